/*
 * Keeps one Matrix as the image transform, calling setImageMatrix after every change;
 * ScaleType.MATRIX set in the constructor makes the view draw through it. onTouchEvent hands every
 * event to the ScaleGestureDetector first, whose listener scales around the pinch focus, then
 * handles single-finger drags by translating by the change since the last recorded position.
 * onLayout posts the fit task while needsFit is true.
 */
package learn.english.words.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.TaskRunnable3;

/**
 * Image view that can be pinched to zoom (between minScale and maxScale) and dragged. After its
 * first layout the picture is fitted to the view width and centered (TaskRunnable3 task 23).
 */
public class TouchEventImageView extends AppCompatImageView {
    public final Matrix matrix = new Matrix();
    public float minScale = 1.0F;
    public float midScale = 1.5F;
    public float maxScale = 4.0F;
    public boolean needsFit = true;
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public TouchEventImageView(Context context) {
        this(context, null);
    }

    public TouchEventImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Reads MSCALE_X alone, which gives the overall scale because this listener always
                // scales both axes by the same factor.
                float current = currentScale();
                float factor = detector.getScaleFactor();
                // The factor is cut so the total scale stays within minScale and maxScale.
                if (current * factor > maxScale) {
                    // Example: at scale 3 with a pinch factor of 1.5 the product 4.5 passes
                    // maxScale 4, so factor becomes 4/3 and the scale lands exactly on 4.
                    factor = maxScale / current;
                } else if (current * factor < minScale) {
                    factor = minScale / current;
                }
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (needsFit) {
            // Posted rather than run at once so it runs after layout finishes, when the view's
            // final size is known.
            post(new TaskRunnable3(this, 23));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event, including those the drag branch ignores, so it can follow
        // both fingers of a pinch.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags with one finger only; a pinch moves through the scale listener.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the last position moves to a finger still down (index 1 if
                // index 0 lifted, else 0), so the next move does not jump by the gap between
                // fingers.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            default:
                break;
        }
        // Always true, so this view keeps receiving the rest of each gesture.
        return true;
    }
}
