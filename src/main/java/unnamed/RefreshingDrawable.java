package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Drawable whose content is recomputed by update before it is redrawn (WorkerTask type 18).
 */
public abstract class RefreshingDrawable extends Drawable {

    public abstract void update(boolean changed);
}
