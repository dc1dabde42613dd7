/*
 * Stand-in for ZXingLite 1.x (com.king.zxing), not served by any registry here: the scanner's viewfinder, a
 * dimmed screen with a clear square frame in the middle, corner marks and a moving laser line.
 */
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private int laserTop;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to View: unlike ZXingLite, whose viewfinder takes its mask, frame,
     * corner and laser colours from XML attributes, this stub draws with the fixed colours and
     * sizes in onDraw.
     */
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int side = Math.min(width, height) * 5 / 8;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        frame.set(left, top, left + side, top + side);
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        paint.setColor(0x7FFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        canvas.drawRect(frame, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF1FB3E2);
        int corner = side / 10;
        int thick = Math.max(4, side / 80);
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);
        if (laserTop < frame.top || laserTop > frame.bottom - thick) {
            laserTop = frame.top;
        }
        canvas.drawRect(frame.left + thick, laserTop, frame.right - thick, laserTop + thick / 2 + 1, paint);
        laserTop += Math.max(2, side / 100);
        postInvalidateDelayed(20, frame.left, frame.top, frame.right, frame.bottom);
    }
}
