package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * kind 0 targets a BaseDialogFragment, and any other kind an ExpandableBottomSheetDialog.
 */
public final class SheetCallback extends ViewTransformer {
    public final int kind;
    public final Object target;


    public SheetCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    private final void onSlideStart(View bottomSheet, float slideOffset) {
    }

    private final void onSlideEnd(View bottomSheet, float slideOffset) {
    }

    @Override
    public final void transformPage(View bottomSheet, float slideOffset) {
    }

    @Override
    public final void setLayerType(View bottomSheet, int newState) {
        switch (this.kind) {
            // State 5 is BottomSheetBehavior.STATE_HIDDEN. Swiping the sheet away dismisses the
            // dialog.
            case 0:
                if (newState == 5) {
                    ((BaseDialogFragment) target).dismissInternal(false, false);
                }
                break;
            default:
                ExpandableBottomSheetDialog dialog = (ExpandableBottomSheetDialog) target;
                if (newState == 5) {
                    dialog.dismiss();
                    // After the dismiss, a stored hiddenBehavior, if present, gets C(3).
                    BottomSheetBehavior behavior = dialog.hiddenBehavior;
                    if (behavior != null) {
                        behavior.C(3);
                    }
                }
                break;
        }
    }
}
