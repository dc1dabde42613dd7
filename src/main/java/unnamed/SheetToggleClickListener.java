package unnamed;

import android.view.View;

/**
 * The "details" toggle of an ExpandableBottomSheetDialog: it expands a collapsed sheet and
 * collapses an expanded one; DimBottomSheetCallback then updates the toggle's text and arrow.
 */
public final class SheetToggleClickListener implements View.OnClickListener {
    public final ExpandableBottomSheetDialog dialog;

    public SheetToggleClickListener(ExpandableBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 3 is BottomSheetBehavior.STATE_EXPANDED, 4 STATE_COLLAPSED.
        if (dialog.behavior.getState() == 3) {
            dialog.behavior.setState(4);
        } else {
            dialog.behavior.setState(3);
        }
    }
}
