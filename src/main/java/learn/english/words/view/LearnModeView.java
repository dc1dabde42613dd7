/*
 * Draws a horizontal tab bar with its own painted background. Mode 1 holds a learn tab and a
 * review tab split by a slanted divider, and mode 2 holds only a learn tab on a rounded rectangle.
 * learnProgress decides which side is filled and which is outlined, and it also decides the tab
 * weights. setMode rebuilds the child tabs. setLearnProgress reweights the existing tabs and
 * recolours them. draw paints the background first and then lets LinearLayout draw the tab text
 * over it.
 */
package learn.english.words.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import learn.english.words.R;

import unnamed.LearnModeClickListener;
import unnamed.LearnModeListener;
import unnamed.ShowPrimeRunnable;
import unnamed.SupplierClickListener;
import unnamed.SupplierFn;

public final class LearnModeView extends LinearLayout {

	/**
	 * Shared by both draw helpers across frames. Each helper resets the path or the rect, and sets
	 * the style, colour and path effect it needs, before drawing.
	 */
	public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	public final Path path = new Path();

	public final RectF rect = new RectF();

	// 1: learn and review tabs, 2: learn tab only
	public int	learnMode;

	/**
	 * Sizes are scaled from dp by the screen density. At density 2 the corner radius and arrow
	 * width are 60 px and the inset is 8 px.
	 */
	public final float				density;
	public final float				cornerRadius;
	public final float				arrowWidth;
	public final float				inset;
	public final CornerPathEffect	cornerEffect;
	public final int				learnColor;
	public final int				reviewColor;

	public TextView learnTv;
	public TextView reviewTv;

	public LearnModeListener listener;

	public int	learnProgress;

	public LearnModeView(final Context context) {
		this(context, null);
	}

	public LearnModeView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LearnModeView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		density = context.getResources().getDisplayMetrics().density;

		cornerRadius = 30F * density;
		arrowWidth = 30F * density;
		inset = 4F * density;

		cornerEffect = new CornerPathEffect(4F * density);

		learnColor = 0xFF124DE6;
		reviewColor = 0xFF75A3FF;

		learnMode = 1;

		setOrientation(LinearLayout.HORIZONTAL);
		// LinearLayout is flagged as not drawing by default, so its draw can be skipped. Clearing
		// the flag makes sure the overridden draw runs and paints the background.
		setWillNotDraw(false);
		// learnProgress is still 0 here, so the learn tab starts with weight 0.65 and the review
		// tab with 0.35.
		setMode(1);
	}

	public static void refreshLayout(final LearnModeView view) {
		view.requestLayout();
		view.invalidate();
	}

	/**
	 * The width is 0 with a weight, so LinearLayout shares the bar's width among the tabs in
	 * proportion to their weights. The given procedure runs when the tab is clicked.
	 */
	public final TextView createTab(final String text, final float weight, final SupplierFn procedure) {
		final TextView tv = new TextView(getContext());
		tv.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight));
		tv.setText(text);
		tv.setTextColor(Color.WHITE);
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(18);
		tv.setOnClickListener(new SupplierClickListener(procedure, 4));
		return tv;
	}

	@Override
	public void draw(final Canvas canvas) {
		final float w = (float) getWidth();
		final float h = (float) getHeight();
		// Any mode other than 1 or 2 paints no background, but the children are still drawn.
		switch (learnMode) {
			case 1:
				drawCombinedMode(canvas, this.path, this.rect, w, h);
				break;

			case 2:
				drawLearnMode(canvas, this.path, this.rect, w, h);
				break;

			default:
				break;
		}
		// Called after the background so the tab text lands on top of it.
		super.draw(canvas);
	}

	private void drawCombinedMode(final Canvas canvas, final Path path, final RectF rect, final float w,
			final float h) {
		// The divider's centre is placed at 55% of the width when learnProgress is 0 and at 45%
		// otherwise. For example, with w = 1000 and arrowWidth = 60, x3 = 550, the top of the
		// slant is at 580 and the bottom is at 520.
		final float weight = (this.learnProgress == 0) ? 0.55F : 0.45F;
		final float x3 = weight * w;
		final float halfInset = this.inset / 2F;

		// The corner effect softens the sharp corners where the slant meets the top and bottom
		// edges. It is cleared again at the end of the method.
		this.paint.setPathEffect(this.cornerEffect);
		path.reset();
		this.paint.setStyle(Paint.Style.FILL);
		this.paint.setColor((this.learnProgress == 0) ? this.learnColor : this.reviewColor);
		final float y2 = h / 2F;
		// The left shape is traced from mid-left, round the top-left corner, along the top to the
		// upper end of the slant, down the slant to the bottom, and round the bottom-left corner.
		// Its slant is shifted left by half the inset.
		path.moveTo(0F, y2);
		path.lineTo(0F, this.cornerRadius);
		path.quadTo(0F, 0F, this.cornerRadius, 0F);
		final float x13 = this.arrowWidth / 2F;
		final float x2 = x3 + x13;
		final float x1 = x3 - x13;
		path.lineTo(x2 - halfInset, 0F);
		path.lineTo(x1 - halfInset, h);
		path.lineTo(this.cornerRadius, h);
		final float y3 = h - this.cornerRadius;
		path.quadTo(0F, h, 0F, y3);
		path.close();
		canvas.drawPath(path, this.paint);

		path.reset();
		// When learnProgress is 0, the right side is only outlined in the review colour while the
		// left is filled with the learn colour. Otherwise the right is filled with the learn
		// colour and the left with the review colour.
		if (this.learnProgress == 0) {
			this.paint.setStyle(Paint.Style.STROKE);
			this.paint.setStrokeWidth(this.density * 2F);
			this.paint.setColor(this.reviewColor);
			// The stroke is centred on the path, so every edge is pulled in by half the stroke
			// width to keep the outline inside the view. At density 2 that is 2 px.
			final float offset = this.paint.getStrokeWidth() / 2F;
			final float x7 = w - offset;
			path.moveTo(x7, y2);
			path.lineTo(x7, y3);
			path.quadTo(x7, h - offset, w - this.cornerRadius, h - offset);
			// The right shape's slant is shifted right by half the inset, plus the stroke offset,
			// leaving a gap of one inset between the two shapes.
			path.lineTo(x1 + halfInset + offset, h - offset);
			path.lineTo(x2 + halfInset + offset, offset);
			path.lineTo(w - this.cornerRadius, offset);
			path.quadTo(x7, offset, x7, this.cornerRadius);
			path.close();
		} else {
			this.paint.setStyle(Paint.Style.FILL);
			this.paint.setColor(this.learnColor);
			path.moveTo(w, y2);
			path.lineTo(w, y3);
			path.quadTo(w, h, w - this.cornerRadius, h);
			path.lineTo(x1 + halfInset, h);
			path.lineTo(x2 + halfInset, 0F);
			path.lineTo(w - this.cornerRadius, 0F);
			path.quadTo(w, 0F, w, this.cornerRadius);
			path.close();
		}
		canvas.drawPath(path, this.paint);
		this.paint.setPathEffect(null);
	}

	private void drawLearnMode(final Canvas canvas, final Path tempPath, final RectF rect, final float w,
			final float h) {
		// Mode 2 paints a single rounded rectangle over the full size. The colour follows the same
		// learnProgress rule as the left shape in mode 1.
		this.paint.setPathEffect(null);
		this.paint.setColor((this.learnProgress == 0) ? this.learnColor : this.reviewColor);
		this.paint.setStyle(Paint.Style.FILL);
		rect.set(0F, 0F, w, h);
		canvas.drawRoundRect(rect, this.cornerRadius, this.cornerRadius, this.paint);
	}

	public final int getLearnMode() {
		return learnMode;
	}

	public final TextView getLearnTv() {
		return learnTv;
	}

	public final LearnModeListener getListener() {
		return listener;
	}

	public final TextView getReviewTv() {
		return reviewTv;
	}

	public void setLearnMode(final int learnMode) {
		this.learnMode = learnMode;
	}

	/**
	 * Only mode 1 reweights the tabs. The weights swap to 0.35 and 0.65 for any non-zero progress.
	 * The runnable at the end is posted in every mode.
	 */
	public void setLearnProgress(final int progress) {
		learnProgress = progress;
		if (learnMode == 1) {
			final Pair weights;
			if (progress == 0) {
				weights = new Pair(0.65F, 0.35F);
			} else {
				weights = new Pair(0.35F, 0.65F);
			}
			final float weight1 = ((Number) weights.first).floatValue();
			final float weight2 = ((Number) weights.second).floatValue();
			final View leTv = learnTv;
			ViewGroup.LayoutParams lLP;
			if (leTv != null) {
				lLP = leTv.getLayoutParams();
			} else {
				lLP = null;
			}
			// Both tabs must carry LinearLayout.LayoutParams. If either tab is missing or has
			// other params, no weight or colour changes are made.
			if (!(lLP instanceof LayoutParams)) {
				lLP = null;
			}
			final LayoutParams L1 = (LayoutParams) lLP;
			final View rvTv = reviewTv;
			ViewGroup.LayoutParams lLP2;
			if (rvTv != null) {
				lLP2 = rvTv.getLayoutParams();
			} else {
				lLP2 = null;
			}
			if (!(lLP2 instanceof LayoutParams)) {
				lLP2 = null;
			}
			final LayoutParams L2 = (LayoutParams) lLP2;
			if (L1 != null && L2 != null) {
				L1.weight = weight1;
				L2.weight = weight2;
				final View leTv2 = learnTv;
				if (leTv2 != null) {
					// Setting the params again is what makes the changed weights take effect in a
					// new layout pass.
					leTv2.setLayoutParams(L1);
				}
				final View rvTv2 = reviewTv;
				if (rvTv2 != null) {
					rvTv2.setLayoutParams(L2);
				}
				final int learnProgress = this.learnProgress;
				final TextView rvTv1 = reviewTv;
				// The review text is dark blue when its side is only outlined (progress 0) and
				// white when its side is filled.
				if (learnProgress == 0) {
					if (rvTv1 != null) {
						rvTv1.setTextColor(ContextCompat.getColor(getContext(), R.color.colorDBlue));
					}
				} else if (rvTv1 != null) {
					rvTv1.setTextColor(Color.WHITE);
				}
			}
		}
		post(new ShowPrimeRunnable(this, 8));
	}

	public final void setLearnTv(final TextView textView) {
		learnTv = textView;
	}

	public final void setListener(final LearnModeListener listener) {
		this.listener = listener;
	}

	/**
	 * Every call drops all children and builds new tabs. In mode 2 only learnTv is replaced, so
	 * reviewTv still holds the earlier review tab even though it is no longer a child. Any other
	 * mode leaves the bar empty.
	 */
	public void setMode(final int mode) {
		learnMode = mode;
		removeAllViews();
		switch (learnMode) {
			case 1: {
				Pair weights;
				if (learnProgress == 0) {
					weights = new Pair(0.65F, 0.35F);
				} else {
					weights = new Pair(0.35F, 0.65F);
				}
				final float weight1 = ((Number) weights.first).floatValue();
				final float weight2 = ((Number) weights.second).floatValue();
				final String string = getResources().getString(R.string.to_learn);
				// The click listeners are built with 1 for the learn tab and 2 for the review tab
				// here, and with 0 for the single tab in mode 2.
				this.learnTv = createTab(string, weight1, new LearnModeClickListener(this, 1));
				final String string1 = getResources().getString(R.string.to_review);
				this.reviewTv = createTab(string1, weight2, new LearnModeClickListener(this, 2));
				addView(this.learnTv);
				addView(this.reviewTv);
				final int learnProgress = this.learnProgress;
				final TextView rvTv = reviewTv;
				if (learnProgress == 0) {
					if (rvTv != null) {
						rvTv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorDBlue));
					}
				} else if (rvTv != null) {
					rvTv.setTextColor(Color.WHITE);
				}
			}
			break;
			case 2: {
				final String string2 = getResources().getString(R.string.to_learn);
				this.learnTv = createTab(string2, 1F, new LearnModeClickListener(this, 0));
				addView(this.learnTv);
			} break;
		}
	}

	public final void setReviewTv(final TextView textView) {
		reviewTv = textView;
	}
}
