package unnamed;

import android.view.Gravity;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drag state of one drawer edge of a DrawerLayout; WorkerTask type 19 uses it to let the drawer
 * on that edge peek out.
 */
public final class DrawerPeekCallback {
    public final DrawerLayout drawerLayout;
    public final ViewDragHelper dragger;
    /** Absolute edge gravity: 3 left, 5 right. */
    public final int gravity;
    /** Set once the children's touch was cancelled for a peek. */
    public boolean childrenCanceledTouch;

    public DrawerPeekCallback(DrawerLayout drawerLayout, ViewDragHelper dragger, int gravity) {
        this.drawerLayout = drawerLayout;
        this.dragger = dragger;
        this.gravity = gravity;
    }

    /**
     * The child laid out on the given absolute horizontal edge, or null when that edge has no
     * drawer.
     */
    public View findDrawer(int edgeGravity) {
        int direction = drawerLayout.getLayoutDirection();
        int count = drawerLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = drawerLayout.getChildAt(i);
            int childGravity = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity;
            if ((Gravity.getAbsoluteGravity(childGravity, direction) & Gravity.HORIZONTAL_GRAVITY_MASK) == edgeGravity) {
                return child;
            }
        }
        return null;
    }
}
