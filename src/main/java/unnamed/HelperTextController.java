/*
 * Manages the caption row under a TextInputLayout, where an int caption type selects what is
 * shown: 1 the error view, 2 the helper view, 0 neither. Caption views go into a horizontal
 * LinearLayout that is built on first use; its first child is a weighted FrameLayout that holds
 * types 0 and 1. setCaptionState moves from currentState to nextState either at once or through a
 * fade-and-slide AnimatorSet, and in both cases then calls back into the input layout.
 * refreshCaption and shouldAnimateCaption decide the target state and whether the move is
 * animated.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class HelperTextController {
    public final Context context;
    public final TextInputLayout inputLayout;
    /**
     * Pixel distance that an entering caption slides down from; it is read once from resources in
     * the constructor.
     */
    public final float captionTranslationY;
    public LinearLayout helperLayout;
    public FrameLayout errorFrame;
    /**
     * Number of caption views attached; when it drops to zero, the whole row is hidden.
     */
    public int captionCount;
    /**
     * Caption type shown now: 0 none, 1 error, 2 helper.
     */
    public int currentState;
    /**
     * Target caption type; it is compared with currentState to decide whether anything changes or
     * animates.
     */
    public int nextState;
    /**
     * Latest transition set, kept so that cancelCaptionAnimation can stop it.
     */
    public AnimatorSet animatorSet;
    public boolean errorEnabled;
    public CharSequence errorText;
    public int errorTextAppearance;
    public AppCompatTextView errorView;
    public ColorStateList errorTextColors;
    public CharSequence helperText;
    public boolean helperTextEnabled;
    public AppCompatTextView helperView;
    public ColorStateList helperTextColors;
    public int helperTextAppearance;
    public CharSequence errorContentDescription;
    public Typeface typeface;

    public HelperTextController(TextInputLayout inputLayout) {
        Context context = inputLayout.getContext();
        this.context = context;
        this.inputLayout = inputLayout;
        this.captionTranslationY =
                context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
    }

    /**
     * On the first call it creates the row, then places the view: types 0 and 1 share the weighted
     * frame and so overlap in one slot, while any other type is appended after the frame at
     * wrap-content size.
     */
    public final void addCaptionView(AppCompatTextView captionView, int index) {

        // Both containers are created together, so both being null means this is the first call.
        if (this.helperLayout == null && this.errorFrame == null) {
            Context context = this.context;
            this.helperLayout = new LinearLayout(context);
            this.helperLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout layout = this.helperLayout;
            TextInputLayout inputLayout = this.inputLayout;
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row spans the input layout's
            // width.
            inputLayout.addView(layout, -1, -2);
            this.errorFrame = new FrameLayout(context);
            // Zero width with weight 1 lets the frame take all the space left after the
            // wrap-content captions.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, 1.0F);
            this.helperLayout.addView(this.errorFrame, params);
            // The padding copies values from the edit text, so it can only be applied once an edit
            // text exists.
            if (inputLayout.getEditText() != null) {
                this.updateCaptionPadding();
            }
        }
        if (index != 0 && index != 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            this.helperLayout.addView(captionView, params);
        } else {
            this.errorFrame.setVisibility(View.VISIBLE);
            this.errorFrame.addView(captionView);
        }

        // The row is made visible on every add, because removeCaptionView hides it when the count
        // reaches zero.
        this.helperLayout.setVisibility(View.VISIBLE);
        this.captionCount += 1;
    }

    /**
     * Aligns the caption row with the edit text. When Preferences.isRtl returns true, fixed
     * dimension resources give the start, top and end padding; otherwise start and end mirror the
     * edit text's own padding and top uses the default dimension. Bottom padding is always 0, and
     * the method does nothing until both the row and the edit text exist.
     */
    public final void updateCaptionPadding() {
        if (this.helperLayout != null) {
            TextInputLayout inputLayout = this.inputLayout;
            if (inputLayout.getEditText() != null) {
                EditText editText = inputLayout.getEditText();
                Context context = this.context;
                boolean scaled = Preferences.isRtl(context);
                LinearLayout layout = this.helperLayout;
                int horizontalPadding = R.dimen.material_helper_text_font_1_3_padding_horizontal;
                WeakHashMap tagMap = ViewCompatHelper.tagMap;
                int paddingStart = editText.getPaddingStart();
                int start = scaled
                        ? context.getResources().getDimensionPixelSize(horizontalPadding)
                        : paddingStart;
                int topPadding = R.dimen.material_helper_text_font_1_3_padding_top;
                int defaultTop = context.getResources()
                        .getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
                int top = scaled
                        ? context.getResources().getDimensionPixelSize(topPadding)
                        : defaultTop;
                int endPadding = R.dimen.material_helper_text_font_1_3_padding_horizontal;
                int paddingEnd = editText.getPaddingEnd();
                layout.setPaddingRelative(start, top,
                        scaled ? context.getResources().getDimensionPixelSize(endPadding) : paddingEnd,
                        0);
            }
        }
    }

    public final void cancelCaptionAnimation() {
        Animator animator = this.animatorSet;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Adds animators for one caption only when its view exists, its feature is enabled, and it is
     * the caption leaving or entering. The leaving caption fades to alpha 0 over 167 ms; the
     * entering one fades to 1 over 167 ms and also slides from -captionTranslationY to 0 over 217
     * ms. E.g. going from error (1) to helper (2), the error view gets one fade-out and the helper
     * view gets a fade-in plus a slide.
     */
    public final void addAnimators(ArrayList animators, boolean enabled, AppCompatTextView captionView, int captionType, int currentState, int nextState) {

        if (captionView != null && enabled && (captionType == nextState || captionType == currentState)) {
            float alpha = nextState == captionType ? 1.0F : 0.0F;
            ObjectAnimator fade = ObjectAnimator.ofFloat(captionView, View.ALPHA, alpha);
            fade.setDuration(167L);
            fade.setInterpolator(Interpolators.alpha);
            animators.add(fade);
            if (nextState == captionType) {
                ObjectAnimator slide = ObjectAnimator.ofFloat(captionView, View.TRANSLATION_Y,
                        -this.captionTranslationY, 0.0F);
                slide.setDuration(217L);
                slide.setInterpolator(Interpolators.translation);
                animators.add(slide);
            }
        }

    }

    public final boolean shouldShowError() {
        return this.nextState == 1 && this.errorView != null && !TextUtils.isEmpty(this.errorText);
    }

    /**
     * Type 1 maps to the error view and type 2 to the helper view; any other type, including 0,
     * gives null, which callers check before touching the view.
     */
    public final TextView getCaptionView(int captionType) {
        if (captionType != 1) {
            return captionType != 2 ? null : this.helperView;
        } else {
            return this.errorView;
        }
    }

    /**
     * If the error is showing now, the target becomes the helper when it is enabled and has text,
     * and nothing otherwise; in any other state nextState is left as it is. The new text passed on
     * is null, so shouldAnimateCaption compares the error view's text with null.
     */
    public final void refreshCaption() {
        this.errorText = null;
        // Stops any running transition so that it does not run alongside the one applied below.
        this.cancelCaptionAnimation();
        if (this.currentState == 1) {
            if (this.helperTextEnabled && !TextUtils.isEmpty(this.helperText)) {
                this.nextState = 2;
            } else {
                this.nextState = 0;
            }
        }

        int currentState = this.currentState;
        int nextState = this.nextState;
        this.setCaptionState(this.shouldAnimateCaption(this.errorView, null), currentState, nextState);
    }

    /**
     * Reverses addCaptionView: types 0 and 1 come out of the frame and other types out of the row
     * itself. Every call decrements captionCount, even for a view that was never attached, and the
     * row is hidden at zero; before the row exists the call does nothing.
     */
    public final void removeCaptionView(AppCompatTextView view, int type) {
        ViewGroup layout = this.helperLayout;
        if (layout != null) {
            ViewGroup frame;
            if ((type == 0 || type == 1) && (frame = this.errorFrame) != null) {
                frame.removeView(view);
            } else {
                layout.removeView(view);
            }
            int remaining = --this.captionCount;
            View helperLayout = this.helperLayout;
            if (remaining == 0) {
                helperLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Animates only when the input layout is laid out and enabled, and then only if the state
     * changes, there is no caption view, or the view's text differs from newText; e.g. the same
     * state with text changing from "A" to "B" still animates.
     */
    public final boolean shouldAnimateCaption(AppCompatTextView captionView, CharSequence newText) {

        WeakHashMap tagMap = ViewCompatHelper.tagMap;
        TextInputLayout inputLayout = this.inputLayout;
        return inputLayout.isLaidOut() && inputLayout.isEnabled()
                && (this.nextState != this.currentState || captionView == null
                || !TextUtils.equals(captionView.getText(), newText));
    }

    public final void setCaptionState(boolean animate, int oldState, int newState) {
        // Matching states return early, so the input layout is not updated either.
        if (oldState == newState) {
            return;
        }
        // Animated path: it builds fades for both captions and hands the old and new views and
        // states to FadeOutAnimListener; currentState is not assigned on this path.
        if (animate) {
            AnimatorSet set = new AnimatorSet();
            this.animatorSet = set;
            ArrayList animators = new ArrayList<>();
            this.addAnimators(animators, this.helperTextEnabled, this.helperView, 2, oldState, newState);
            this.addAnimators(animators, this.errorEnabled, this.errorView, 1, oldState, newState);
            AnimatorHelper.playTogether(set, animators);
            TextView oldView = this.getCaptionView(oldState);
            TextView newView = this.getCaptionView(newState);
            set.addListener(new FadeOutAnimListener(this, newState, oldView, oldState, newView));
            set.start();
        } else if (oldState != newState) {
            if (newState != 0) {
                View shownView = this.getCaptionView(newState);
                if (shownView != null) {
                    shownView.setVisibility(View.VISIBLE);
                    shownView.setAlpha(1.0F);
                }
            }

            if (oldState != 0) {
                TextView hiddenView = this.getCaptionView(oldState);
                if (hiddenView != null) {
                    hiddenView.setVisibility(View.INVISIBLE);
                    if (oldState == 1) {
                        hiddenView.setText(null);
                    }
                }
            }

            this.currentState = newState;
        }

        // These calls run after either path, so the input layout is updated against the new
        // caption state.
        TextInputLayout inputLayout = this.inputLayout;
        inputLayout.q();
        inputLayout.s(animate, false);
        inputLayout.z();
    }
}
