package unnamed;

import android.view.View;

/**
 * Click listener that runs the given function on every click.
 */
public final class SupplierClickListener implements View.OnClickListener {
    public final SupplierFn procedure;
    public final int kind;

    public SupplierClickListener(SupplierFn procedure, int kind) {
        this.procedure = procedure;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        procedure.invoke();
    }
}
