/*
 * Stand-in for HappyBubble (com.xujiaji.happybubble), a library no registry here serves: a frame that draws its
 * children on a white rounded rectangle with a pointed arrow ("look") on one side, the arrow placed at a given
 * distance along that side (setLookPosition).
 */
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    /** The side of the bubble the arrow points out of. */
    public enum Look {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final int radius;
    private final int lookWidth;
    private final int lookLength;
    private final int contentPadding;
    private Look look = Look.BOTTOM;
    private int lookPosition = -1;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        // The AttributeSet goes only to FrameLayout, so in this stub a BubbleLayout inflated from
        // XML keeps the fixed white fill, shadow, radius, padding and arrow size set below and the
        // bottom arrow, unlike HappyBubble, which reads its own layout attributes (arrow side,
        // position, length and width, bubble colour, radius, padding, shadow) from this set.
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = (int) (8 * density);
        lookWidth = (int) (16 * density);
        lookLength = (int) (10 * density);
        contentPadding = (int) (8 * density);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(3 * density, 0, density, 0x33000000);
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
        setWillNotDraw(false);
        updatePadding();
    }

    /** Distance in pixels from the bubble's left (or, for a side arrow, top) edge to the arrow's middle. */
    public void setLookPosition(int lookPosition) {
        this.lookPosition = lookPosition;
        invalidate();
    }

    public void setLook(Look look) {
        this.look = look;
        updatePadding();
        invalidate();
    }

    private void updatePadding() {
        int p = contentPadding;
        setPadding(p + (look == Look.LEFT ? lookLength : 0), p + (look == Look.TOP ? lookLength : 0),
                p + (look == Look.RIGHT ? lookLength : 0), p + (look == Look.BOTTOM ? lookLength : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        rect.set(look == Look.LEFT ? lookLength : 0, look == Look.TOP ? lookLength : 0,
                w - (look == Look.RIGHT ? lookLength : 0), h - (look == Look.BOTTOM ? lookLength : 0));
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        boolean horizontalSide = look == Look.TOP || look == Look.BOTTOM;
        float start = horizontalSide ? rect.left : rect.top;
        float end = horizontalSide ? rect.right : rect.bottom;
        float half = lookWidth / 2f;
        float middle = lookPosition < 0 ? (start + end) / 2f : lookPosition;
        middle = Math.max(start + radius + half, Math.min(end - radius - half, middle));
        switch (look) {
            case TOP:
                path.moveTo(middle - half, rect.top);
                path.lineTo(middle, 0);
                path.lineTo(middle + half, rect.top);
                break;
            case BOTTOM:
                path.moveTo(middle - half, rect.bottom);
                path.lineTo(middle, h);
                path.lineTo(middle + half, rect.bottom);
                break;
            case LEFT:
                path.moveTo(rect.left, middle - half);
                path.lineTo(0, middle);
                path.lineTo(rect.left, middle + half);
                break;
            default:
                path.moveTo(rect.right, middle - half);
                path.lineTo(w, middle);
                path.lineTo(rect.right, middle + half);
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
