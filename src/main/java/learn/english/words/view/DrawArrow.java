/*
 * Draws a progress graphic scaled against a 720 by 1080 pixel reference screen. When mode is 0 it
 * strokes a white circle with three small triangles on it at -18, 58 and 162 degrees, a blue arc
 * from the top that grows 90 degrees per progress step, and three labels, two of which turn from
 * grey to blue as progress rises. Any other mode draws a vertical line ending in a downward
 * triangle, with one label beside it. Every constructor calls init to set the paint, colors, scale
 * and stroke width, and mode and progress are public fields that draw reads on each pass.
 */
package learn.english.words.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import learn.english.words.R;

import unnamed.RetrofitBuilder;

public class DrawArrow extends View {
    /**
     * Reused for every shape; draw resets its stroke width, style and color at the start of each
     * pass, because the triangle code leaves it in FILL style.
     */
    public Paint paint;
    public int whiteColor;
    public int blueColor;
    /**
     * The smaller of width/720 and height/1080: on a 1080 x 1920 screen the ratios are 1.5 and
     * 1.78, giving 1.5.
     */
    public float scale;
    public int strokeWidth;

    public DrawArrow(Context context) {
        super(context);
        init(context);
    }

    public DrawArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DrawArrow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Reads both color resources once into fields, so draw does no resource lookups.
     */
    public final void init(Context paramContext) {
        paint = new Paint(); // 新建画刷
        whiteColor = getResources().getColor(R.color.colorWhiteCool);
        blueColor = getResources().getColor(R.color.colorBlueDark);
        DisplayMetrics metrics = paramContext.getResources().getDisplayMetrics();
        scale = Math.min(metrics.widthPixels / 720f, metrics.heightPixels / 1080f);
        // At scale 1.5 this is round(7.5) = 8 px.
        strokeWidth = Math.round(5 * scale);
    }


    // 模式 0 弧线 1 直线
    public int mode;
    /**
     * Chooses how much of the circle is blue in mode 0: 0 none, 1 to 3 a quarter, half or three
     * quarters, and any other value, negative included, the whole ring.
     */
    public int progress = 0; // 进度
    @Override
    public final void draw(Canvas canvas) {
        // The centre uses integer division of the width and height, so odd sizes round down.
        super.draw(canvas);
        // 圆心
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        // Radius comes from scale, the base length 50 and cx through the RetrofitBuilder helper.
        int radius = RetrofitBuilder.scaledOffset(scale, 50, cx);  // 设置半径
        paint.setStrokeWidth(strokeWidth);// 画笔的宽度 px
//        如果把抗锯齿功能关掉的话，那么图形的边界就会产生明显的锯齿。
        paint.setAntiAlias(true); // 抗锯齿功能。
        // STROKE must be in force when the circle and any arc are drawn; the triangle code
        // switches to FILL only after them.
        paint.setStyle(Paint.Style.STROKE);// 设置填充样式， 空心 环
        paint.setColor(whiteColor); // 设置白色
        if (mode == 0) {  // 模式 0 画弧线
            // 画圆环
            canvas.drawCircle(cx, cy, radius, paint);
            // 以坐标、半径为半径的弧,左上右下
            RectF rect = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            // Progress 0 draws no arc, and all three triangles stay white.
            if (progress == 0) {
                paint.setColor(whiteColor);
                float value = -18;
                float angle = (float) Math.toRadians(value);
                // Each triangle starts on the circle: with cx = cy = 200 and radius 100, -18
                // degrees gives x = (int)(200 + 95.1) = 295 and y = (int)(200 - 30.9) = 169;
                // negative angles land above the centre because canvas y grows downward.
                int x = (int) (cx + Math.cos(angle) * radius);
                int y = (int) (cy + Math.sin(angle) * radius);
                Path path1 = new Path();
                // 移动至起始点
                path1.moveTo(x, y);
                // The other two corners are derived from that start point and scale through the
                // RetrofitBuilder helpers.
                path1.lineTo(RetrofitBuilder.scaledOffset(scale, 30, x), RetrofitBuilder.scaledOffset(scale, 12, y));
                path1.lineTo(RetrofitBuilder.scaledInset(scale, 6, x), RetrofitBuilder.scaledOffset(scale, 32, y));
                path1.close(); // 结束
                // FILL makes the triangle solid; STROKE comes back only at the start of the next
                // draw.
                paint.setStyle(Paint.Style.FILL); // 实心
                canvas.drawPath(path1, paint);

                value = 58;
                angle = (float) Math.toRadians(value);
                x = (int) (cx + Math.cos(angle) * radius);
                y = (int) (cy + Math.sin(angle) * radius);
                Path path2 = new Path();
                path2.moveTo(x, y);
                path2.lineTo(RetrofitBuilder.scaledInset(scale, 15, x), RetrofitBuilder.scaledOffset(scale, 32, y));
                path2.lineTo(RetrofitBuilder.scaledInset(scale, 32, x), RetrofitBuilder.scaledInset(scale, 2, y));
                path2.close(); // 结束
                paint.setStyle(Paint.Style.FILL); // 实心
                canvas.drawPath(path2, paint);
                value = 162;
                angle = (float) Math.toRadians(value);
                x = (int) (cx + Math.cos(angle) * radius);
                y = (int) (cy + Math.sin(angle) * radius);

                Path path3 = new Path();
                path3.moveTo(x, y);
                path3.lineTo(RetrofitBuilder.scaledInset(scale, 33, x), RetrofitBuilder.scaledInset(scale, 19, y));
                path3.lineTo(RetrofitBuilder.scaledOffset(scale, 10, x), RetrofitBuilder.scaledInset(scale, 30, y));
                path3.close(); // 结束
                paint.setStyle(Paint.Style.FILL); // 实心
                canvas.drawPath(path3, paint);
            } else if (progress == 1) {
                paint.setColor(blueColor); // 设置color
                // The sweep starts at -90, the top, and runs clockwise 90 degrees to the right
                // side; useCenter false keeps it an open arc.
                canvas.drawArc(rect, -90, 90, false, paint);
                float value = -18;
                float angle = (float) Math.toRadians(value);
                int x = (int) (cx + Math.cos(angle) * radius);
                int y = (int) (cy + Math.sin(angle) * radius);
                Path path1 = new Path();
                path1.moveTo(x, y);
                path1.lineTo(RetrofitBuilder.scaledOffset(scale, 30, x), RetrofitBuilder.scaledOffset(scale, 12, y));
                path1.lineTo(RetrofitBuilder.scaledInset(scale, 6, x), RetrofitBuilder.scaledOffset(scale, 32, y));
                path1.close(); // 结束
                paint.setStyle(Paint.Style.FILL); // 实心
                canvas.drawPath(path1, paint);

                // At progress 1 only the first triangle is blue; the paint turns white again for
                // the second and third.
                paint.setColor(whiteColor); // 设置color
                value = 58;
                angle = (float) Math.toRadians(value);
                x = (int) (cx + Math.cos(angle) * radius);
                y = (int) (cy + Math.sin(angle) * radius);
                Path path2 = new Path();
                path2.moveTo(x, y);
                path2.lineTo(RetrofitBuilder.scaledInset(scale, 15, x), RetrofitBuilder.scaledOffset(scale, 32, y));
                path2.lineTo(RetrofitBuilder.scaledInset(scale, 32, x), RetrofitBuilder.scaledInset(scale, 2, y));
                path2.close(); // 结束
                paint.setStyle(Paint.Style.FILL); // 实心
                canvas.drawPath(path2, paint);
                value = 162;
                angle = (float) Math.toRadians(value);
                x = (int) (cx + Math.cos(angle) * radius);
                y = (int) (cy + Math.sin(angle) * radius);
                Path path3 = new Path();
                path3.moveTo(x, y);
                path3.lineTo(RetrofitBuilder.scaledInset(scale, 33, x), RetrofitBuilder.scaledInset(scale, 19, y));
                path3.lineTo(RetrofitBuilder.scaledOffset(scale, 10, x), RetrofitBuilder.scaledInset(scale, 30, y));
                path3.close(); // 结束
                paint.setStyle(Paint.Style.FILL); // 实心
                canvas.drawPath(path3, paint);
            } else if (progress == 2) {
                paint.setColor(blueColor); // 设置color
                // 180 degrees reaches the bottom; the first two triangles stay blue and the color
                // switches to white before the third.
                canvas.drawArc(rect, -90, 180, false, paint);
                float value = -18;
                float angle = (float) Math.toRadians(value);
                int x = (int) (cx + Math.cos(angle) * radius);
                int y = (int) (cy + Math.sin(angle) * radius);
                Path path1 = new Path();
                path1.moveTo(x, y);
                path1.lineTo(RetrofitBuilder.scaledOffset(scale, 30, x), RetrofitBuilder.scaledOffset(scale, 12, y));
                path1.lineTo(RetrofitBuilder.scaledInset(scale, 6, x), RetrofitBuilder.scaledOffset(scale, 32, y));
                path1.close(); // 结束
                paint.setStyle(Paint.Style.FILL); // 实心
                canvas.drawPath(path1, paint);

                value = 58;
                angle = (float) Math.toRadians(value);
                x = (int) (cx + Math.cos(angle) * radius);
                y = (int) (cy + Math.sin(angle) * radius);
                Path path2 = new Path();
                path2.moveTo(x, y);
                path2.lineTo(RetrofitBuilder.scaledInset(scale, 15, x), RetrofitBuilder.scaledOffset(scale, 32, y));
                path2.lineTo(RetrofitBuilder.scaledInset(scale, 32, x), RetrofitBuilder.scaledInset(scale, 2, y));
                path2.close(); // 结束
                paint.setStyle(Paint.Style.FILL); // 实心
                canvas.drawPath(path2, paint);
                paint.setColor(whiteColor); // 设置color
                value = 162;
                angle = (float) Math.toRadians(value);
                x = (int) (cx + Math.cos(angle) * radius);
                y = (int) (cy + Math.sin(angle) * radius);
                Path path3 = new Path();
                path3.moveTo(x, y);
                path3.lineTo(RetrofitBuilder.scaledInset(scale, 33, x), RetrofitBuilder.scaledInset(scale, 19, y));
                path3.lineTo(RetrofitBuilder.scaledOffset(scale, 10, x), RetrofitBuilder.scaledInset(scale, 30, y));
                path3.close(); // 结束
                paint.setStyle(Paint.Style.FILL); // 实心
                canvas.drawPath(path3, paint);
            } else if (progress == 3) {
                paint.setColor(blueColor); // 设置color
                // 270 degrees reaches the left side; no color change follows, so all three
                // triangles are blue.
                canvas.drawArc(rect, -90, 270, false, paint);
                float value = -18; // 角度
                float angle = (float) Math.toRadians(value);
                int x = (int) (cx + Math.cos(angle) * radius);
                int y = (int) (cy + Math.sin(angle) * radius);
                Path path1 = new Path();
                path1.moveTo(x, y);
                path1.lineTo(RetrofitBuilder.scaledOffset(scale, 30, x), RetrofitBuilder.scaledOffset(scale, 12, y));
                path1.lineTo(RetrofitBuilder.scaledInset(scale, 6, x), RetrofitBuilder.scaledOffset(scale, 32, y));
                path1.close(); // 结束
                paint.setStyle(Paint.Style.FILL); // 实心
                canvas.drawPath(path1, paint);

                value = 58;
                angle = (float) Math.toRadians(value);
                x = (int) (cx + Math.cos(angle) * radius);
                y = (int) (cy + Math.sin(angle) * radius);
                Path path2 = new Path();
                path2.moveTo(x, y);
                path2.lineTo(RetrofitBuilder.scaledInset(scale, 15, x), RetrofitBuilder.scaledOffset(scale, 32, y));
                path2.lineTo(RetrofitBuilder.scaledInset(scale, 32, x), RetrofitBuilder.scaledInset(scale, 2, y));
                path2.close(); // 结束
                paint.setStyle(Paint.Style.FILL); // 实心
                canvas.drawPath(path2, paint);
                value = 162;
                angle = (float) Math.toRadians(value);
                x = (int) (cx + Math.cos(angle) * radius);
                y = (int) (cy + Math.sin(angle) * radius);
                Path path3 = new Path();
                path3.moveTo(x, y);
                path3.lineTo(RetrofitBuilder.scaledInset(scale, 33, x), RetrofitBuilder.scaledInset(scale, 19, y));
                path3.lineTo(RetrofitBuilder.scaledOffset(scale, 10, x), RetrofitBuilder.scaledInset(scale, 30, y));
                path3.close(); // 结束
                paint.setStyle(Paint.Style.FILL); // 实心
                canvas.drawPath(path3, paint);
            } else {
                paint.setColor(blueColor); // 设置color
                // Any other progress draws the full ring and no triangles.
                canvas.drawArc(rect, -90, 360, false, paint);
            }
            // 文字相关设置
            float value2 = -50;
            // Label anchors are found on the circle like the triangle points: -50 degrees is up
            // and right, 50 down and right, 130 down and left.
            float angle = (float) Math.toRadians(value2);
            int x = (int) (cx + Math.cos(angle) * radius);
            int y = (int) (cy + Math.sin(angle) * radius);
            TextPaint textPaint = new TextPaint();
            textPaint.setFakeBoldText(true); // 设置粗体
            textPaint.setAntiAlias(true); // 抗锯齿
            textPaint.setColor(blueColor); // 文字颜色
            // Text size and the 75-unit layout width follow scale: at 1.5 they are 27 px and 113
            // px, and a longer label wraps inside that width.
            textPaint.setTextSize(Math.round(18 * scale)); // 文字大小
            // StaticLayout draws at the canvas origin, so the canvas is moved to the label
            // position and then moved back by the same amount so later coordinates stay relative
            // to the view.
            canvas.translate(RetrofitBuilder.scaledInset(scale, 5, x), RetrofitBuilder.scaledOffset(scale, 35, y));
            new StaticLayout("5 mins later", textPaint, Math.round(75 * scale),
                    Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true).draw(canvas);
            canvas.translate(-RetrofitBuilder.scaledInset(scale, 5, x), -RetrofitBuilder.scaledOffset(scale, 35, y)); // 恢复坐标系
            value2 = 50;
            angle = (float) Math.toRadians(value2);
            x = (int) (cx + Math.cos(angle) * radius);
            y = (int) (cy + Math.sin(angle) * radius);
            canvas.translate(x, y);
            // The first label is always blue; this one uses #E7E7E7 while progress is below 1 and
            // blue from 1 on.
            if (progress < 1) {
                textPaint.setColor(Color.parseColor("#E7E7E7")); // 文字颜色
            } else {
                textPaint.setColor(blueColor); // 文字颜色
            }
            new StaticLayout("30 mins later", textPaint, Math.round(75 * scale),
                    Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true).draw(canvas);
            canvas.translate(-x, -y);
            value2 = 130;
            angle = (float) Math.toRadians(value2);
            x = (int) (cx + Math.cos(angle) * radius);
            y = (int) (cy + Math.sin(angle) * radius);
            // Nothing is drawn after this label in this pass, so this translate has no matching
            // move back.
            canvas.translate(RetrofitBuilder.scaledOffset(scale, 60, x), y);
            // This label uses #E7E7E7 until progress reaches 2.
            if (progress < 2) {
                textPaint.setColor(Color.parseColor("#E7E7E7")); // 文字颜色
            } else {
                textPaint.setColor(blueColor); // 文字颜色
            }
            new StaticLayout("12 hrs later", textPaint, Math.round(75 * scale),
                    Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true)
                    .draw(canvas);
        } else {
            // 微型时钟竖线段
            if (progress > 0) {
                // Only progress above 0 turns the line blue; otherwise the paint keeps the white
                // set before the mode check.
                paint.setColor(blueColor); // 设置blue
            }
            paint.setStyle(Paint.Style.FILL);// 实心
            // The line reaches twice the scaled 65 above and below the centre: at scale 1.5,
            // round(97.5) = 98, so it spans cy - 196 to cy + 196.
            canvas.drawLine(cx, cy - (Math.round(65 * scale) * 2), cx,
                    Math.round(65 * scale) * 2 + cy, paint);
            Path path1 = new Path(); // 绘制指向下方的三角形作为箭头
            // The triangle's base sits on the line's lower end, 2 x round(10 x scale) to each
            // side, and its tip is 2 x round(80 x scale) below the centre: at 1.5 that is 30 px
            // each side and cy + 240.
            path1.moveTo(Math.round(10 * scale) * 2 + cx, Math.round(65 * scale) * 2 + cy);
            path1.lineTo(cx, Math.round(80 * scale) * 2 + cy);
            path1.lineTo(cx - Math.round(10 * scale) * 2, Math.round(65 * scale) * 2 + cy);
            path1.close(); // 结束
            canvas.drawPath(path1, paint);
            // 在竖线段旁打时间
            TextPaint textPaint = new TextPaint();
            textPaint.setFakeBoldText(true); // 设置粗体
            textPaint.setAntiAlias(true); // 抗锯齿
            textPaint.setColor(blueColor); // 文字颜色
            textPaint.setTextSize(Math.round(18 * scale)); // 文字大小
            // 输入的内容，画笔，显示的宽度
            StaticLayout staticLayout = new StaticLayout("12 hrs later", textPaint, Math.round(75 * scale),
                    Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
            // The text's left edge sits at cx, beside the line, and its top is raised by half the
            // layout height so the text is centred on cy.
            canvas.translate(cx, cy - staticLayout.getHeight() / 2);// 左上角， 移动文字所在区域
            staticLayout.draw(canvas);
        }
    }
}
