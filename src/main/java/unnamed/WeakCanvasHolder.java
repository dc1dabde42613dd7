/*
 * Session handler that carries a Canvas and a weak reference; onRelease does nothing and
 * construction is left to the base class.
 */
package unnamed;

import android.graphics.Canvas;

import java.lang.ref.WeakReference;

public final class WeakCanvasHolder extends BaseSessionHandler {
    public Canvas canvas;
    public WeakReference canvasRef;

    @Override
    public final void onRelease() {

    }

    public WeakCanvasHolder(ActionContext context, ActionArgs args) {
        super(context, args);
    }
}
