/*
 * Closes its target once the bottom sheet reports state 5, BottomSheetBehavior.STATE_HIDDEN. Slide
 * callbacks do nothing, so dragging alone never closes anything. The target is cast by kind inside
 * onStateChanged, so a target of the wrong type fails only when a state change arrives.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * kind 0 targets a DialogFragment, and any other kind an ExpandableBottomSheetDialog.
 */
public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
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
    public final void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        switch (this.kind) {
            case 0:
                // Only the hidden state dismisses; expanded, collapsed, dragging and settling
                // leave the dialog open.
                if (newState == 5) {
                    ((DialogFragment) target).dismiss();
                }
                break;
            default:
                // For this kind the cast happens on every state change, before the state is
                // checked.
                ExpandableBottomSheetDialog dialog = (ExpandableBottomSheetDialog) target;
                if (newState == 5) {
                    dialog.dismiss();
                    // After the dismiss, a stored hiddenBehavior, if present, is set back to STATE_EXPANDED (3).
                    BottomSheetBehavior behavior = dialog.hiddenBehavior;
                    if (behavior != null) {
                        behavior.setState(3);
                    }
                }
                break;
        }
    }
}
