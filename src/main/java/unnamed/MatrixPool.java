/*
 * Pools Matrix objects through a shared static pool: obtain takes one, and recycle offers one back
 * unless it is null or the queue already holds 16. Recycled matrices are not reset here, so
 * obtainCopy overwrites a matrix only when a source is given.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.LinkedList;

public abstract class MatrixPool {
    public static final GeometryPoolFactory MATRIX_POOL;
    public static final GeometryPoolFactory FLOAT_ARRAY_POOL;

    static {
        MATRIX_POOL = new GeometryPoolFactory(0);
        FLOAT_ARRAY_POOL = new GeometryPoolFactory(1);
    }

    public static Matrix obtain() {
        return (Matrix) MATRIX_POOL.acquire();
    }

    public static void recycle(Matrix matrix) {
        LinkedList queue = (LinkedList) MatrixPool.MATRIX_POOL.pool;
        if (matrix != null && queue.size() < 16) {
            queue.offer(matrix);
        }
    }

    public static Matrix obtainCopy(Matrix src) {
        Matrix m = MatrixPool.obtain();
        if (src != null) m.set(src);
        return m;
    }

    /**
     * Reads the x and y scale entries; a null matrix gives {0, 0}.
     */
    public static float[] getScale(Matrix m) {
        if (m != null) {
            float[] tmp = new float[9];
            m.getValues(tmp);
            return new float[]{tmp[Matrix.MSCALE_X], tmp[Matrix.MSCALE_Y]};
        } else {
            return new float[2];
        }
    }
}
