/*
 * Stand-in for HappyBubble (com.xujiaji.happybubble), a library no registry here serves: a dialog that shows
 * its content inside a BubbleLayout on the chosen side (Position) of a clicked view, with the bubble's arrow
 * pointing back at it. Built on a plain Dialog; the window is placed with WindowManager.LayoutParams.
 */
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {

    /** Where the bubble sits relative to the clicked view (or touch point). */
    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private BubbleLayout bubbleLayout;
    private View contentView;
    private View clickedView;
    private Position position = Position.TOP;
    private boolean calBar;

    public BubbleDialog(Context context) {
        this(context, R.style.bubble_dialog);
    }

    public BubbleDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public BubbleDialog setBubbleLayout(BubbleLayout bubbleLayout) {
        this.bubbleLayout = bubbleLayout;
        return this;
    }

    public BubbleDialog setPosition(Position position) {
        this.position = position;
        return this;
    }

    /** With true, the status bar's height is taken off the window's vertical offset. */
    public BubbleDialog calBar(boolean calBar) {
        this.calBar = calBar;
        return this;
    }

    public BubbleDialog setClickedView(View clickedView) {
        this.clickedView = clickedView;
        return this;
    }

    public BubbleDialog addContentView(View view) {
        this.contentView = view;
        return this;
    }

    @Override
    public void show() {
        if (bubbleLayout == null) {
            bubbleLayout = new BubbleLayout(getContext());
        }
        switch (position) {
            case LEFT:
                bubbleLayout.setLook(BubbleLayout.Look.RIGHT);
                break;
            case RIGHT:
                bubbleLayout.setLook(BubbleLayout.Look.LEFT);
                break;
            case BOTTOM:
                bubbleLayout.setLook(BubbleLayout.Look.TOP);
                break;
            default:
                bubbleLayout.setLook(BubbleLayout.Look.BOTTOM);
                break;
        }
        if (contentView != null && contentView.getParent() != bubbleLayout) {
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            bubbleLayout.removeAllViews();
            bubbleLayout.addView(contentView);
        }
        if (bubbleLayout.getParent() == null) {
            setContentView(bubbleLayout);
        }
        Window window = getWindow();
        if (window != null && clickedView != null) {
            placeNextTo(window, clickedView);
        }
        super.show();
    }

    private void placeNextTo(Window window, View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        if (calBar) {
            location[1] -= statusBarHeight();
        }
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        bubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int bubbleWidth = bubbleLayout.getMeasuredWidth();
        int bubbleHeight = bubbleLayout.getMeasuredHeight();
        int anchorCenterX = location[0] + anchor.getWidth() / 2;
        int anchorCenterY = location[1] + anchor.getHeight() / 2;
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        switch (position) {
            case LEFT:
                params.x = location[0] - bubbleWidth;
                params.y = anchorCenterY - bubbleHeight / 2;
                bubbleLayout.setLookPosition(anchorCenterY - params.y);
                break;
            case RIGHT:
                params.x = location[0] + anchor.getWidth();
                params.y = anchorCenterY - bubbleHeight / 2;
                bubbleLayout.setLookPosition(anchorCenterY - params.y);
                break;
            case BOTTOM:
                params.x = anchorCenterX - bubbleWidth / 2;
                params.y = location[1] + anchor.getHeight();
                break;
            default:
                params.x = anchorCenterX - bubbleWidth / 2;
                params.y = location[1] - bubbleHeight;
                break;
        }
        if (position == Position.TOP || position == Position.BOTTOM) {
            params.x = Math.max(0, Math.min(screenWidth - bubbleWidth, params.x));
            bubbleLayout.setLookPosition(anchorCenterX - params.x);
        }
        params.y = Math.max(0, params.y);
        window.setAttributes(params);
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    private int statusBarHeight() {
        int id = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getContext().getResources().getDimensionPixelSize(id) : 0;
    }
}
