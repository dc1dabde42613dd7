/*
 * ViewValueCurve subclass whose applyToView writes the evaluated value into the first slot of
 * values.
 */
package unnamed;

import android.view.View;

public final class ViewFloatArrayProperty extends ViewValueCurve {

    public float[] values;

    public ViewFloatArrayProperty() {
    }

    @Override
    public final void applyToView(final View view, final float n) {
        this.values[0] = this.evaluate(n);
        throw null;
    }
}
