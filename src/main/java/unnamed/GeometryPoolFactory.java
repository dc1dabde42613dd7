/*
 * Pool that creates and recycles Matrix objects for kind 0 and RectF objects for any other kind,
 * passing 3 to the Pool constructor.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

public final class GeometryPoolFactory extends Pool {
    public final int kind;

    public GeometryPoolFactory(int kind) {
        super(3);
        this.kind = kind;
    }

    @Override
    public final Object createInstance() {
        switch (this.kind) {
            case 0:
                return new Matrix();
            default:
                return new RectF();
        }
    }

    /**
     * Returns the same object after resetting a Matrix to identity or a RectF to empty. The object
     * must match the kind, or the cast throws ClassCastException.
     */
    @Override
    public final Object resetObject(Object p0) {
        Object result;
        switch (this.kind) {
            case 0:
                Matrix matrix = (Matrix) p0;
                matrix.reset();
                result = matrix;
                break;
            default:
                RectF rect = (RectF) p0;
                rect.setEmpty();
                result = rect;
                break;
        }
        return result;
    }
}
