/*
 * Exceptions subclass built from ActionArgs that also holds a mutable Paint.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintedItem extends Exceptions {
    public Paint paint;

    public PaintedItem(ActionArgs actionArgs) {
        super(actionArgs);
    }
}
