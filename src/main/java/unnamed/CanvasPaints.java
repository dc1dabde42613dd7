/*
 * Element holding drawing state: a canvas, a text paint, stroke, shadow and fill paints, and a
 * weakly referenced cache object. onReset leaves every field unchanged.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public final class CanvasPaints extends ElementBase {
    public Canvas canvas;
    public TextPaint textPaint;
    public Paint strokePaint;
    public Paint shadowPaint;
    public Paint fillPaint;

    public WeakReference cacheRef;

    public CanvasPaints(@NonNull ActionContext context, @NonNull ActionArgs args) {
        super(context, args);
    }

    @Override
    public final void onReset() {}
}
