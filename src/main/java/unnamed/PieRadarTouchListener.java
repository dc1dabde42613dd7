/*
 * Turns touches on a pie or radar chart into rotation and fling data. onTouch first offers each
 * event to the gesture detector. Only events the detector leaves unconsumed reach the rotation
 * logic, and only while the chart's F flag is set. A press records the start point and angle
 * offset, a move past the drag threshold switches touchMode from 0 to 6 and claims the touch, and
 * later moves set the rotation. While the chart's g flag is set, touch angles are sampled, and on
 * release they yield angularVelocity.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieRadarChartBase;

import java.util.ArrayList;

public final class PieRadarTouchListener extends ChartGestureListenerBase {

    /**
     * Press position; the drag threshold is measured from it.
     */
    public TouchPoint touchStart;
    /**
     * Touch angle at press minus the rotation then, so setting rotation to the current angle minus
     * this keeps the grabbed point under the finger. For example, a press at 100 with rotation 30
     * gives 70, and moving to 130 sets rotation 60.
     */
    public float startAngle;
    public ArrayList velocitySamples;
    public long animationStartTime;
    /**
     * Fling speed from the last release in degrees per second, negative when the direction check
     * at release yields 0.
     */
    public float angularVelocity;

    public PieRadarTouchListener(Chart chart) {
        super(chart);
        touchStart = new TouchPoint();
        velocitySamples = new ArrayList();
    }

    /**
     * The angle is the chart's f(x, y) for the point, timed on the animation clock. With samples
     * at 0 and 400 ms, adding one at 1500 drops the 0 ms sample (1500 ms old, three samples) and
     * then stops at two.
     */
    public final void addVelocitySample(float touchX, float touchY) {
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        ArrayList samples = this.velocitySamples;
        float angle = ((PieRadarChartBase) this.chart).f(touchX, touchY);
        VelocitySample sample = new VelocitySample();
        sample.time = currentAnimationTimeMillis;
        sample.angle = angle;
        samples.add(sample);
        // keep only the samples of the last second, but at least two
        for (int size = samples.size(); size - 2 > 0 && currentAnimationTimeMillis - ((VelocitySample) samples.get(0)).time > 1000L; size--) {
            samples.remove(0);
        }
    }

    @Override
    public final void onLongPress(MotionEvent motionevent) {
        ((PieRadarChartBase) chart).getOnChartGestureListener();
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }

    /**
     * Acts only when the chart's f flag is set: it then calls the chart's a() and b(null) and
     * reports the tap handled, otherwise it declines it.
     */
    @Override
    public final boolean onSingleTapUp(MotionEvent motionevent) {
        Chart chart1 = chart;
        PieRadarChartBase piRadarChartBase = (PieRadarChartBase) chart1;
        piRadarChartBase.getOnChartGestureListener();
        if (!piRadarChartBase.f) {
            return false;
        }
        motionevent.getX();
        motionevent.getY();
        piRadarChartBase.a();
        chart1.b(null);
        return true;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        ArrayList samples = velocitySamples;
        TouchPoint touchPoint = touchStart;
        if (!gestureDetector.onTouchEvent(motionevent)) {
            Chart chart1 = chart;
            PieRadarChartBase piRadarChartBase = (PieRadarChartBase) chart1;
            if (piRadarChartBase.F) {
                float touchX = motionevent.getX();
                float touchY = motionevent.getY();
                int action = motionevent.getAction();
                // Actions are MotionEvent codes: 0 ACTION_DOWN, 1 ACTION_UP, 2 ACTION_MOVE; other
                // actions fall through to return true.
                if (action != 0) {
                    if (action == 1) {
                        if (piRadarChartBase.g) {
                            float velocity;
                            angularVelocity = 0.0F;
                            addVelocitySample(touchX, touchY);
                            if (!samples.isEmpty()) {
                                VelocitySample first = (VelocitySample) samples.get(0);
                                VelocitySample last = (VelocitySample) samples.get(samples.size() - 1);
                                // newest sample whose angle differs from the last one
                                VelocitySample previous = first;
                                for (int i = samples.size() - 1; i >= 0; i--) {
                                    previous = (VelocitySample) samples.get(i);
                                    if (previous.angle != last.angle) {
                                        break;
                                    }
                                }
                                // The span runs from the first to the last sample in seconds; a
                                // zero span is replaced by 0.1 s so the division below stays
                                // finite.
                                float timeDelta = (float) (last.time - first.time) / 1000F;
                                if (timeDelta == 0.0F) {
                                    timeDelta = 0.1F;
                                }
                                // A jump of over 270 degrees is read as crossing 0/360 and flips
                                // the direction, so previous 350 and last 10 counts as increasing.
                                int clockwise = last.angle >= previous.angle ? 1 : 0;
                                if (Math.abs(last.angle - previous.angle) > 270D) {
                                    clockwise ^= 1;
                                }
                                // Unwraps the first and last angles so the speed uses the short
                                // arc: first 350 and last 10 make last 370, a 20 degree span, or
                                // 40 deg/s over 0.5 s. This changes the stored samples, which the
                                // next press clears.
                                if (last.angle - first.angle > 180F) {
                                    first.angle += 360D;
                                } else if (first.angle - last.angle > 180F) {
                                    last.angle += 360D;
                                }
                                velocity = Math.abs((last.angle - first.angle) / timeDelta);
                                if (clockwise == 0) {
                                    velocity = -velocity;
                                }
                            } else {
                                velocity = 0.0F;
                            }
                            angularVelocity = velocity;
                            // Only a non-zero speed stamps animationStartTime and requests a
                            // redraw on the next animation frame.
                            if (velocity != 0.0F) {
                                animationStartTime = AnimationUtils.currentAnimationTimeMillis();
                                DisplayMetrics metrics = ViewUtils.metrics;
                                chart1.postInvalidateOnAnimation();
                            }
                        }
                        ViewParent viewParent = piRadarChartBase.getParent();
                        if (viewParent != null) {
                            viewParent.requestDisallowInterceptTouchEvent(false);
                        }
                        touchMode = 0;
                        chart1.getOnChartGestureListener();
                        return true;
                    }
                    if (action == 2) {
                        if (piRadarChartBase.g) {
                            addVelocitySample(touchX, touchY);
                        }
                        if (touchMode == 0) {
                            float x1 = touchPoint.x;
                            float y1 = touchPoint.y;
                            float x = touchX - x1;
                            float y = touchY - y1;
                            // Distance is Euclidean in pixels, so a move of (6, 8) is 10 px, and
                            // it is compared with dpToPx(8).
                            if ((float) Math.sqrt(y * y + x * x) > ViewUtils.dpToPx(8F)) {
                                touchMode = 6;
                                ViewParent viewParent = piRadarChartBase.getParent();
                                if (viewParent != null) {
                                    viewParent.requestDisallowInterceptTouchEvent(true);
                                }
                                chart1.getOnChartGestureListener();
                                return true;
                            }
                        }
                        // The move that crosses the threshold returns above, so the angle first
                        // changes on the next move.
                        if (touchMode == 6) {
                            piRadarChartBase.setRotationAngle(piRadarChartBase.f(touchX, touchY) - startAngle);
                            piRadarChartBase.invalidate();
                        }
                        chart1.getOnChartGestureListener();
                        return true;
                    }
                } else {
                    chart1.getOnChartGestureListener();
                    // A press discards the previous fling speed and samples so they do not mix
                    // with the new drag.
                    angularVelocity = 0.0F;
                    samples.clear();
                    if (piRadarChartBase.g) {
                        addVelocitySample(touchX, touchY);
                    }
                    startAngle = piRadarChartBase.f(touchX, touchY) - piRadarChartBase.getRawRotationAngle();
                    touchPoint.x = touchX;
                    touchPoint.y = touchY;
                }
            }
        }
        return true;
    }

}
