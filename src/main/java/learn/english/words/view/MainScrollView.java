/*
 * Extends NestedScrollView with a drag-and-spring-back effect. When a mostly vertical slide is
 * seen and the view is scrolled to its exact top or bottom, the first child is moved by half the
 * finger's travel. On release or cancel it is animated back to its saved bounds. A long downward
 * release can open the search screen when a stored preference allows it. All of this runs in
 * dispatchTouchEvent before the event is handed to the normal scrolling code.
 */
package learn.english.words.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import learn.english.words.activity.SearchActivity;

import unnamed.Preferences;
import unnamed.SlideDownListener;
import unnamed.SpeedDialClickListener;

public class MainScrollView extends NestedScrollView {

	/**
	 * Holds the child's original layout bounds while it is displaced. When empty, the child is
	 * where layout put it.
	 */
	public final Rect contentRect = new Rect();
	public boolean	contentMoved = false;
	public float lastY;
	public float	curX			= 0.0f;
	public float	curY			= 0.0f;
	public float	prevX			= 0.0f;
	public float	prevY			= 0.0f;
	/**
	 * Both thresholds are raw pixels and are not scaled by density.
	 */
	private float	slideCheckLen	= 12.0f;
	public float	deltaY			= 0.0f;
	public View contentView;
	public boolean	slidingDown			= false;
	public float	downY				= 0.0f;
	private float	slideDownCheckLen	= 500.0f;
	public SlideDownListener slideDownListener;

	public MainScrollView(@NonNull Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
		curX = ev.getX();
		curY = ev.getY();
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Kept to measure the total downward travel when the finger lifts.
				downY = ev.getY();
				break;

			case MotionEvent.ACTION_MOVE:
				float deltaX = curX - prevX;
				deltaY = curY - prevY;
				// A move counts as a slide only when it is more vertical than horizontal and
				// covers over 12 px since the previous event. The flag is set for either direction
				// and cleared only on ACTION_UP or ACTION_CANCEL.
				if (Math.abs(deltaX) < Math.abs(deltaY)) {
					if (Math.abs(deltaY) > slideCheckLen) {
						slidingDown = true;
					}
				}
				break;
		}
		// Updated for every event, including ACTION_DOWN, so the first move is measured from the
		// touch-down point.
		prevX = curX;
		prevY = curY;

		if (slidingDown && contentView != null) {
			switch (ev.getAction()) {
				case MotionEvent.ACTION_MOVE:
					float currentY = ev.getY();
					// dy is positive when the finger moves up. For example, with lastY 400 and
					// currentY 430, dy is -30 and the child is moved 15 px down.
					int dy = (int) (lastY - currentY);

					// lastY is stale on the first move, so that move does not shift the content
					if (!contentMoved) {
						dy = 0;
					}

					lastY = currentY;

					// The child moves only at exactly scrollY 0 or scrollY maxScrollY. Anywhere in
					// between, only lastY and contentMoved are updated.
					int maxScrollY = contentView.getMeasuredHeight() - getHeight(); // 最大滚动范围
					int scrollY = getScrollY(); // 当前滚动位置

					// 只有在顶部或底部时才移动 contentView
					if (scrollY == 0 || scrollY == maxScrollY) {
						// Captured once, at the first displacement, so the spring-back returns to
						// the true original position and not to an intermediate one.
						if (contentRect.isEmpty()) {
							contentRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(),
									contentView.getBottom());
						}
						// 移动 contentView
						contentView.layout(contentView.getLeft(), contentView.getTop() - dy / 2,
								contentView.getRight(),
								contentView.getBottom() - dy / 2);
					}
					contentMoved = true;
					break;

				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					// 手指抬起时回弹
					if (!contentRect.isEmpty()) {
						// The animation gets the displaced top and the saved top as its Y values,
						// and the layout is restored to the saved bounds at once.
						TranslateAnimation anim = new TranslateAnimation(0, 0,
								contentView.getTop(), contentRect.top);
						anim.setDuration(200);
						contentView.startAnimation(anim);
						contentView.layout(contentRect.left, contentRect.top, contentRect.right,
								contentRect.bottom);
						contentRect.setEmpty();
						contentMoved = false;

						// Search opens only on ACTION_UP, not on cancel. The finger must also have
						// moved more than 500 px down since ACTION_DOWN, and a listener must be
						// set. The listener must be a SpeedDialClickListener, or the cast throws.
						if (ev.getAction() == MotionEvent.ACTION_UP && slideDownListener != null
								&& ev.getY() - downY > slideDownCheckLen) {
							boolean slideDownSearch = Preferences.getBoolean(getContext(),
									"SLIDE_DOWN_SEARCH", false);// 下滑搜索开关
							if (slideDownSearch) {
								SearchActivity.start(
										((SpeedDialClickListener) slideDownListener).homeFragment.getActivity(), 1);
							}
						}
					}

					// The slide state is reset on every up or cancel, whether or not the child had
					// been displaced.
					prevX = prevY = deltaY = 0.0f;
					slidingDown = false;
					contentMoved = false;
					break;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onFinishInflate() {
		// The first child is the one that gets dragged. With no children, contentView stays null
		// and the drag logic is skipped.
		if (getChildCount() > 0) {
			contentView = getChildAt(0);
		}
	}

	public void setOnSlideDownListener(SlideDownListener listener) {
		slideDownListener = listener;
	}
}
