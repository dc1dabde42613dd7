/*
 * Builds a dialog whose content sits inside a bottom sheet in a coordinator layout, next to an
 * answer label, a detail row and a tap-outside area. Every content-setting entry point sends its
 * view or layout id through createContentView, which inflates the container, installs the sheet
 * behavior and its callback, and wires the click listeners. The cancelable flag is copied into the
 * sheet's hideable state when the content is created and again whenever it changes, so it can be
 * set before or after the content.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import learn.english.words.R;

public final class ExpandableBottomSheetDialog extends AppCompatDialog {

    public String answer;
    public BottomSheetBehavior behavior;
    public BottomSheetBehavior hiddenBehavior;
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public boolean canceledOnTouchOutsideSet;
    public AnimatorHolder callback;

    /**
     * The int argument goes to AppCompatDialog as the dialog's theme resource id.
     */
    public ExpandableBottomSheetDialog(Context context, int answer) {
        super(context, answer);
    }

    /**
     * An explicit view wins over the layout id. The id is inflated against the coordinator without
     * attaching, so the view gets that parent's layout params but is added only once, to the
     * sheet. The whole container, not the sheet, is returned for the window.
     */
    public View createContentView(View callerView, int layoutResId, ViewGroup.LayoutParams layoutParams) {
        View containerLayout = View.inflate(getContext(), R.layout.bottom_sheet_dialog_with_bottom, null);
        CoordinatorLayout coordinator = containerLayout.findViewById(R.id.coordinator);
        if (layoutResId != 0 && callerView == null) {
            callerView = getLayoutInflater().inflate(layoutResId, coordinator, false);
        }
        FrameLayout bottomSheet = coordinator.findViewById(R.id.design_bottom_sheet);


        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.BLUE);
        // The eight values are x,y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the top corners are rounded, by 50 px.
        drawable.setCornerRadii(new float[]{50, 50,
                50, 50,
                0, 0,
                0, 0});
        bottomSheet.setBackgroundDrawable(drawable);

        // setOnClickListener marks the view clickable even with a null listener, so taps on the
        // sheet are consumed instead of reaching the touch-outside view behind it.
        bottomSheet.setOnClickListener(null);
        TextView textView = containerLayout.findViewById(R.id.checkanswer);
        // The answer field is read only here, so it must be set before any setContentView call for
        // it to show.
        textView.setText(this.answer);
        textView.setOnClickListener(new DialogClickListener(this, 0));
        LinearLayout layoutView = containerLayout.findViewById(R.id.word_detail);
        TextView detailView = containerLayout.findViewById(R.id.detail_text);
        ImageView detailImage = containerLayout.findViewById(R.id.detail_img);


        layoutView.setOnClickListener(new SheetToggleClickListener(this));
        behavior = BottomSheetBehavior.from(bottomSheet);
        DimBottomSheetCallback callback = new DimBottomSheetCallback(this,detailView,detailImage);
        // setBottomSheetCallback logs its deprecation warning and drops any callbacks the behavior
        // already holds, leaving DimBottomSheetCallback as the only one.
        behavior.setBottomSheetCallback(callback);
        // behavior stays null until this point, which is why setCancelable checks it first and why
        // this line applies the flag stored earlier.
        behavior.setHideable(cancelable);
        if (layoutParams == null) {
            bottomSheet.addView(callerView);
        } else {
            bottomSheet.addView(callerView, layoutParams);
        }
        coordinator.findViewById(R.id.touch_outside).setOnClickListener(new DialogClickListener(this, 1));

        return containerLayout;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            if (behavior != null) {
                behavior.setHideable(cancelable);
            }
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Turning on cancel-on-outside raises only the local flag; super.setCancelable and the
        // sheet's hideable state are left as they were.
        if (cancel && !this.cancelable) {
            this.cancelable = true;
        }
        this.canceledOnTouchOutside = cancel;
        this.canceledOnTouchOutsideSet = true;
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(createContentView(null, layoutResId, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(createContentView(view, 0, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(createContentView(view, 0, params));
    }

    public final void setContentInternal(View view) {
        super.setContentView(createContentView(view, 0, null));
    }
}
