/*
 * Draws a group of shadow operations as one: draw walks the children in list order and calls each
 * one's draw with the group's stored matrix and the renderer, alpha and canvas it was given.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class ShapeGroup extends ShadowOperation {
    public final ArrayList children;
    public final Matrix matrix;

    public ShapeGroup(ArrayList children, Matrix matrix) {
        this.children = children;
        this.matrix = matrix;
    }

    @Override
    public final void draw(Matrix parentMatrix, ShadowRenderer shadowRenderer, int parentAlpha, Canvas canvas) {
        ArrayList children = this.children;
        // The size is read once, so the list must not change during drawing.
        int size = children.size();
        int index = 0;
        while (index < size) {
            Object child = children.get(index);
            index++;
            // children are drawn with this group's matrix, not the parent's
            ((ShadowOperation) child).draw(matrix, shadowRenderer, parentAlpha, canvas);
        }
    }
}
