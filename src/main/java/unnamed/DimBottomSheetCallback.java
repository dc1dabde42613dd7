/*
 * Reacts to state changes of a bottom sheet dialog. Hiding drops the window dim to zero. Expanding
 * or collapsing sets a 0.5 dim and swaps the toggle label and the arrow icon. Collapsing also
 * scrolls the word detail back to its top.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import learn.english.words.R;

public final class DimBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final ExpandableBottomSheetDialog dialog;
    public final TextView toggleText;
    public final ImageView arrowIcon;

    public DimBottomSheetCallback(ExpandableBottomSheetDialog dialog, TextView toggletext, ImageView arrowIcon) {
        this.dialog = dialog;
        this.toggleText = toggletext;
        this.arrowIcon = arrowIcon;
    }

    @Override
    public void onSlide(View bottomSheet, float offset) {
        // Only logs the slide offset with the behaviour's current state and changes nothing.
        Log.i("orarwwr", "" + offset + "qwrk" + dialog.behavior.getState());
    }

    @Override
    public void onStateChanged(View page, int layerType) {
        // state 5: hidden
        if (layerType == 5) {
            // The hidden check uses the state passed in, while the later checks read
            // dialog.behavior.getState() again.
            dialog.getWindow().setDimAmount(0f);
            return;
        }

        // state 3: expanded, state 4: collapsed
        if (dialog.behavior.getState() == 3) {
            toggleText.setText(dialog.getContext().getString(R.string.hide_word_detail));
            dialog.getWindow().setDimAmount(0.5f);
            AppUtils.loadImage(R.drawable.ic_baseline_keyboard_arrow_down, Glide.with(dialog.getContext()), arrowIcon);
        } else if (dialog.behavior.getState() == 4) {

            toggleText.setText(dialog.getContext().getString(R.string.detail));
            dialog.getWindow().setDimAmount(0.5f);
            AppUtils.loadImage(R.drawable.ic_baseline_keyboard_arrow_up_blue, Glide.with(dialog.getContext()), arrowIcon);
            // The callback may be null, and then the scroll reset is skipped; its value is cast to
            // DialogWordDetail, so any other type throws ClassCastException.
            AnimatorHolder callback = dialog.callback;
            if (callback != null) {
                DialogWordDetail detail = (DialogWordDetail) callback.value;
                // Resets the detail to the top, so the next expand starts from the first line.
                detail.scrollView.scrollTo(0, 0);
            }
        }
    }

}
