/*
 * Forwards a pull and its touch displacement to EdgeEffect.onPull.
 */
package unnamed;

import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {
	public static void pullEdge(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
		edgeEffect.onPull(deltaDistance, displacement);
	}
}
