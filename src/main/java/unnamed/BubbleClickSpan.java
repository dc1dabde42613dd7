/*
 * Makes a span of text clickable so that a tap opens a WordBubbleDialog for the span's word next
 * to the touch point. The mode decides how the target is cast and which fields supply the touch
 * coordinates, the cached screen height and the slot that keeps the shown dialog: mode 0 expects
 * an AiArticleActivity, 1 a WordExerciseAdapter, 2 a QuoteListFragment, and any other value a
 * WordFragment. Each branch runs the same steps in order: cache the height, build a BubbleLayout
 * aimed at the touch x, pick TOP or BOTTOM from the half that was touched, show the dialog, then
 * pin its window near the touch point.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.xujiaji.happybubble.BubbleLayout;

import learn.english.words.activity.AiArticleActivity;
import learn.english.words.activity.LearnActivity;
import learn.english.words.activity.QuoteActivity;

public final class BubbleClickSpan extends ClickableSpan {
    /**
     * Cast according to mode in onClick, so its runtime type must match the mode or the click
     * throws ClassCastException.
     */
    public final Object target;
    public final int mode;
    /**
     * The word given to the dialog; mode 1 and the default mode lowercase it first, while modes 0
     * and 2 pass it unchanged.
     */
    public final String text;

    public BubbleClickSpan(int mode, String text, Object target) {
        super();
        this.mode = mode;
        this.target = target;
        this.text = text;
    }

    private void setupPaint(TextPaint paint) {
    }

    private void resetPaint(TextPaint paint) {
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0: {
                AiArticleActivity aiArticleActivity = (AiArticleActivity) this.target;
                // The screen height is read once and kept in the activity field, with 0 meaning it
                // has not been measured yet.
                if (aiArticleActivity.screenHeight == 0) {
                    aiArticleActivity.screenHeight = aiArticleActivity.getResources().getDisplayMetrics().heightPixels;
                }
                BubbleLayout bubbleLayout = new BubbleLayout(aiArticleActivity);
                // The bubble's arrow is aimed at the horizontal touch position, truncated to an
                // int.
                bubbleLayout.setLookPosition((int) aiArticleActivity.touchX);
                WordBubbleDialog wordBubbleDialog = new WordBubbleDialog(aiArticleActivity, this.text);
                // The dialog is stored in the activity before it is shown, and show() and
                // getWindow() below go through that field.
                aiArticleActivity.progressHelper = wordBubbleDialog;
                // Show the bubble above the touch point in the lower half, below it otherwise.
                if (aiArticleActivity.touchY > aiArticleActivity.screenHeight / 2.0F) {
                    wordBubbleDialog.setBubbleLayout(bubbleLayout);
                    wordBubbleDialog.setPosition(com.xujiaji.happybubble.BubbleDialog.Position.TOP);
                } else {
                    wordBubbleDialog.setBubbleLayout(bubbleLayout);
                    wordBubbleDialog.setPosition(com.xujiaji.happybubble.BubbleDialog.Position.BOTTOM);
                }

                // The window is adjusted only after show(): its padding is removed, gravity 48
                // (Gravity.TOP) makes y an offset from the top, width -1 is MATCH_PARENT and
                // height -2 is WRAP_CONTENT.
                aiArticleActivity.progressHelper.show();
                Window window = aiArticleActivity.progressHelper.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = 48;
                layoutParams.width = -1;
                layoutParams.height = -2;
                // Example: with screenHeight 2000 the midpoint is 1000, so touchY 1500 gives y =
                // 1500 minus dpToPx(220.0F), and touchY 400 gives y = 400 minus dpToPx(70.0F) plus
                // 100. This is the same test as the TOP/BOTTOM choice, so offset and arrow side
                // always agree.
                if (aiArticleActivity.touchY > aiArticleActivity.screenHeight / 2.0F) {
                    layoutParams.y = (int) aiArticleActivity.touchY - DisplayUtils.dpToPx(220.0F, aiArticleActivity);
                } else {
                    layoutParams.y = (int) aiArticleActivity.touchY - DisplayUtils.dpToPx(70.0F, aiArticleActivity) + 100;
                }
                window.setAttributes(layoutParams);
                break;
            }
            case 1: {
                // In this mode the activity comes from the adapter's activity field; pendingCount
                // holds the cached screen height, and touchDownX and touchDownY hold the touch
                // point.
                LearnActivity fragmentActivity = ((WordExerciseAdapter) this.target).activity;
                String s = this.text.toLowerCase();
                if (fragmentActivity.pendingCount == 0) {
                    fragmentActivity.pendingCount = fragmentActivity.getResources().getDisplayMetrics().heightPixels;
                }
                BubbleLayout bubbleLayout = new BubbleLayout(fragmentActivity);
                bubbleLayout.setLookPosition((int) fragmentActivity.touchDownX);
                WordBubbleDialog wordBubbleDialog = new WordBubbleDialog(fragmentActivity, s);
                fragmentActivity.touchHelper = wordBubbleDialog;
                if (fragmentActivity.touchDownY > fragmentActivity.pendingCount / 2.0F) {
                    wordBubbleDialog.setBubbleLayout(bubbleLayout);
                    wordBubbleDialog.setPosition(com.xujiaji.happybubble.BubbleDialog.Position.TOP);
                } else {
                    wordBubbleDialog.setBubbleLayout(bubbleLayout);
                    wordBubbleDialog.setPosition(com.xujiaji.happybubble.BubbleDialog.Position.BOTTOM);
                }

                fragmentActivity.touchHelper.show();
                Window window = fragmentActivity.touchHelper.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = 48;
                layoutParams.width = -1;
                layoutParams.height = -2;
                if (fragmentActivity.touchDownY > fragmentActivity.pendingCount / 2.0F) {
                    layoutParams.y = (int) fragmentActivity.touchDownY - DisplayUtils.dpToPx(220.0F, fragmentActivity);
                } else {
                    layoutParams.y = (int) fragmentActivity.touchDownY - DisplayUtils.dpToPx(70.0F, fragmentActivity) + 100;
                }

                window.setAttributes(layoutParams);
                break;
            }
            case 2: {
                // The target must be a QuoteListFragment.
                androidx.fragment.app.Fragment fragment = (QuoteListFragment) this.target;
                // Nothing is shown unless fragment.getActivity() is a QuoteActivity.
                if (fragment.getActivity() instanceof QuoteActivity) {
                    QuoteActivity activity = (QuoteActivity) fragment.getActivity();
                    if (activity.screenHeight == 0) {
                        activity.screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
                    }
                    BubbleLayout bubbleLayout = new BubbleLayout(activity);
                    bubbleLayout.setLookPosition((int) activity.touchX);
                    WordBubbleDialog wordBubbleDialog = new WordBubbleDialog(activity, this.text);
                    // Here the dialog is kept in the activity's quoteListener field.
                    activity.quoteListener = wordBubbleDialog;
                    if (activity.touchY > activity.screenHeight / 2.0F) {
                        wordBubbleDialog.setBubbleLayout(bubbleLayout);
                        wordBubbleDialog.setPosition(com.xujiaji.happybubble.BubbleDialog.Position.TOP);
                    } else {
                        wordBubbleDialog.setBubbleLayout(bubbleLayout);
                        wordBubbleDialog.setPosition(com.xujiaji.happybubble.BubbleDialog.Position.BOTTOM);
                    }

                    activity.quoteListener.show();
                    Window window = activity.quoteListener.getWindow();
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.gravity = 48;
                    layoutParams.width = -1;
                    layoutParams.height = -2;
                    if (activity.touchY > activity.screenHeight / 2.0F) {
                        layoutParams.y = (int) activity.touchY - DisplayUtils.dpToPx(220.0F, activity);
                    } else {
                        layoutParams.y = (int) activity.touchY - DisplayUtils.dpToPx(70.0F, activity) + 100;
                    }

                    window.setAttributes(layoutParams);
                }
                break;
            }
            default: {
                // In the default mode the target must be a WordFragment. playCount caches the
                // screen height, and the static fields WordFragment.playbackSpeedMin and
                // playbackSpeedMax are used as the touch x and y.
                WordFragment learnWordFragment = (WordFragment) this.target;
                String s = this.text.toLowerCase();
                // When the fragment is detached, getActivity() is null and the click does nothing.
                if (learnWordFragment.getActivity() != null) {
                    if (learnWordFragment.playCount == 0) {
                        learnWordFragment.playCount = learnWordFragment.getActivity().getResources().getDisplayMetrics().heightPixels;
                    }
                    BubbleLayout bubbleLayout = new BubbleLayout(learnWordFragment.getActivity());
                    bubbleLayout.setLookPosition((int) WordFragment.playbackSpeedMin);
                    WordBubbleDialog wordBubbleDialog = new WordBubbleDialog(learnWordFragment.getActivity(), s);
                    learnWordFragment.wordBubbleDialog = wordBubbleDialog;
                    if (WordFragment.playbackSpeedMax > learnWordFragment.playCount / 2.0F) {
                        wordBubbleDialog.setBubbleLayout(bubbleLayout);
                        wordBubbleDialog.setPosition(com.xujiaji.happybubble.BubbleDialog.Position.TOP);
                    } else {
                        wordBubbleDialog.setBubbleLayout(bubbleLayout);
                        wordBubbleDialog.setPosition(com.xujiaji.happybubble.BubbleDialog.Position.BOTTOM);
                    }

                    learnWordFragment.wordBubbleDialog.show();
                    Window window = learnWordFragment.wordBubbleDialog.getWindow();
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.gravity = 48;
                    params.width = -1;
                    params.height = -2;
                    if (WordFragment.playbackSpeedMax > learnWordFragment.playCount / 2.0F) {
                        params.y = (int) WordFragment.playbackSpeedMax - DisplayUtils.dpToPx(220.0F, learnWordFragment.getActivity());
                    } else {
                        params.y = (int) WordFragment.playbackSpeedMax - DisplayUtils.dpToPx(70.0F, learnWordFragment.getActivity()) + 100;
                    }
                    window.setAttributes(params);
                }
            }
        }

    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // super.updateDrawState is never called, so the link colour and underline that
        // ClickableSpan normally applies are not set. Mode 1 and every mode other than 0 to 2 also
        // clear the underline; the default branch falls through into case 2 and returns. Modes 0
        // and 2 leave the paint untouched.
        switch (mode) {
            case 0:
                break;
            case 1:
                paint.setUnderlineText(false);
                break;
            default:
                paint.setUnderlineText(false);
            case 2:
                return;
        }
    }

}
