/*
 * A vertical wheel picker drawn straight onto a canvas from a list of Integer values. The item at
 * selectedIndex sits at the centre plus scrollOffset, and the other items are stacked at a pitch
 * of 2.8 times itemSpacing, shrinking and fading with their distance from the centre. Dragging
 * changes scrollOffset. Once it passes half a pitch, the list itself is rotated by one and the
 * offset wraps, so the wheel is circular while selectedIndex stays put. On release, a
 * ScrollTimerTask driven by scrollCallback runs every 10 ms on the Timer. Optional unit labels are
 * drawn beside the centre.
 */
package learn.english.words.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import learn.english.words.R;

import unnamed.DisplayUtils;
import unnamed.ItemSelectedListener;
import unnamed.AppUtils;
import unnamed.Preferences;
import unnamed.ScrollCallback;
import unnamed.ScrollTimerTask;

public class PickerScrollView extends View{

    /**
     * The list is a raw List, but the touch and selection code cast its elements to Integer, so it
     * must hold Integers. It must also be mutable, since rotations remove and add elements.
     */
    public List values;
    /**
     * Index of the centred item. setData sets it to size/2 and setSelected moves it there, while
     * drags rotate values instead of changing it.
     */
    public int selectedIndex;
    /**
     * drawWord takes precedence over drawDay, which takes precedence over the hour and minute
     * labels. Hour and minute can both be on and are then drawn at the same spot.
     */
    public boolean drawWord = false;
    public boolean drawDay = false;
    public boolean drawHour = false;
    public boolean drawMinute = false;

    public Paint paint;
    public ScrollTimerTask scrollTask;
    public ItemSelectedListener selectListener;
    public Timer timer;
    /**
     * Replaced in onMeasure by one sixth of the measured height.
     */
    public float maxTextSize = 20f;

    /**
     * This value is replaced in init by the colorBlackP resource.
     */
    public int normalColor = 0x333333;
    public final float maxAlpha = 255f;
    public final float minAlpha = 120f;

    public int viewWidth;
    public int viewHeight;
    /**
     * Set in onMeasure to half the maximum text size. It is also the smallest text size and the
     * unit of the item pitch (2.8 times this value).
     */
    public float itemSpacing = 10;//两个item之间的间距

    public float scrollOffset = 0f;   // 从中心开始的偏移量
    public float lastTouchY;                // 上一个触摸点的 Y 坐标
    /**
     * Stays false until the first measure, and onDraw draws nothing before that.
     */
    public boolean ready = false;
    public String language;
    public final ScrollCallback scrollCallback = new ScrollCallback(this,4);// 计时器任务的回调

    public PickerScrollView(Context context) {
        super(context);
        init();
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init(){
        normalColor = getResources().getColor(R.color.colorBlackP);
        timer = new Timer();
        values = new ArrayList();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(normalColor);
        language = Preferences.getString(getContext(),"LANGUAGE");
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a height of 300 px gives maxTextSize 50, itemSpacing 25 and an item pitch of
        // 70.
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        maxTextSize = viewHeight / 6f;
        itemSpacing = maxTextSize / 2;
        ready = true;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty list draws nothing, which also avoids values.get on an empty list below.
        if(!ready || values.size() == 0){
            return;
        }
        float x = (float) (viewWidth/2.0);
        float y = (float) (viewHeight/2.0);
        if(drawWord) {
            //画背景框
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getResources().getColor(R.color.colorGrayBackground));
            // The grey band is 32 dp tall, centred vertically, and drawn before the items so the
            // text lies on top of it.
            canvas.drawRect(0, y-DisplayUtils.dpToPx(16,getContext()), viewWidth, y+DisplayUtils.dpToPx(16,getContext()), paint);
            //画 items
            drawItems(canvas);
            //画单位
            paint.setColor(getResources().getColor(R.color.colorBlackP));
            paint.setTextSize(DisplayUtils.dpToPx(13,getContext()));
            // When the LANGUAGE preference read in init equals the Arabic name, the unit text is
            // placed 120 px left of centre instead of 120 px right.
            if(language.equals("العربية")){
                canvas.drawText(getResources().getString(R.string.words),x-120,y+15,paint);
            }else {
                canvas.drawText(getResources().getString(R.string.words),x+120,y+15,paint);
            }
        } else if(drawDay){
            //画背景框
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getResources().getColor(R.color.colorGrayBackground));
            canvas.drawRect(0, y-DisplayUtils.dpToPx(16,getContext()), viewWidth, y+DisplayUtils.dpToPx(16,getContext()), paint);
            //画 items
            drawItems(canvas);
            //画单位
            paint.setColor(getResources().getColor(R.color.colorBlackP));
            paint.setTextSize(DisplayUtils.dpToPx(13,getContext()));
            if(language.equals("العربية")){
                canvas.drawText(getResources().getString(R.string.days),x-120,y+15,paint);
            }else {
                canvas.drawText(getResources().getString(R.string.days),x+120,y+15,paint);
            }
        } else {
            //画 items
            drawItems(canvas);
            //画单位
            if(drawHour){
                paint.setColor(getResources().getColor(R.color.colorBlackP));
                paint.setTextSize(DisplayUtils.dpToPx(13,getContext()));
                if(language.equals("العربية")){
                    canvas.drawText(getResources().getString(R.string.hour),x-120,y+15,paint);
                }else {
                    canvas.drawText(getResources().getString(R.string.hour),x+120,y+15,paint);
                }
            }

            if(drawMinute){
                paint.setColor(getResources().getColor(R.color.colorBlackP));
                paint.setTextSize(DisplayUtils.dpToPx(13,getContext()));
                if(language.equals("العربية")){
                    canvas.drawText(getResources().getString(R.string.minute),x-120,y+15,paint);
                }else {
                    canvas.drawText(getResources().getString(R.string.minute),x+120,y+15,paint);
                }
            }
        }
    }

    public final void drawItems(Canvas canvas) {
        //中心位置以及大小
        float x = (float) (viewWidth/2.0);//文字所在的 x
        float y = (float) (viewHeight/2.0 + scrollOffset);//文字所在的 y
        // The ratio is 1 at the centre and falls with the square of the offset over a quarter of
        // the height. With a height of 300 and an offset of 37.5, it is 1 - 0.25 = 0.75, and it is
        // clamped at 0 from 75 px out. The ratio is then handed to AppUtils.lerp for the size and
        // alpha.
        float linearRatio = (float) (1.0 - Math.pow(scrollOffset / (viewHeight / 4f), 2));
        // 限制缩放比例范围
        if (linearRatio < 0) {
            linearRatio = 0;
        }
        float textSize = AppUtils.lerp(maxTextSize, itemSpacing,linearRatio,itemSpacing);
        paint.setTextSize(textSize);
        paint.setColor(getResources().getColor(R.color.colorBlackP));
        paint.setAlpha((int) AppUtils.lerp(maxAlpha, minAlpha, linearRatio, minAlpha));
        // Subtracting the midpoint of the font's top and bottom centres the text vertically on y
        // instead of on its baseline.
        float baseline = (float) (y - (paint.getFontMetricsInt().bottom/2.0+paint.getFontMetricsInt().top/2.0));
        String text = values.get(selectedIndex) + "";
        paint.setFakeBoldText(true);
        canvas.drawText(text, x, baseline, paint);
        paint.setFakeBoldText(false);
        // Every other item in the list is drawn, walking outward one pitch per step. Items beyond
        // the canvas are simply clipped.
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            drawItem(canvas, i, -1); // 绘制上面
        }
        //绘制下面
        for (int i = 1; (selectedIndex + i) < values.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    public final void drawItem(Canvas canvas, int index, int direction) {
        // Distance of the item from the centre line. With a pitch of 70 and scrollOffset 10, the
        // first item above is 70 - 10 = 60 px away and the first below is 70 + 10 = 80 px away,
        // both measured from the centred item drawn at +10.
        float newScrollOffset = itemSpacing * 2.8f * index + direction * scrollOffset;
        // For index 1 with no offset and a height of 300, the ratio is 1 - (70/75)² ≈ 0.13. Index
        // 2 is already clamped to 0, so it gets the minimum size and alpha.
        float linearRatio = (float) (1.0 - Math.pow(Math.abs(newScrollOffset) / (viewHeight / 4f), 2));

        // 限制缩放比例范围
        if (linearRatio < 0) {
            linearRatio = 0;
        }

        float textSize = AppUtils.lerp(maxTextSize, itemSpacing,linearRatio,itemSpacing);
        paint.setTextSize(textSize);
        paint.setColor(normalColor);
        paint.setAlpha((int) AppUtils.lerp(maxAlpha, minAlpha, linearRatio, minAlpha));

        float y = (float) (viewHeight / 2.0 + (direction * newScrollOffset));//文字所在的 y
        float baseline = (float) (y - (paint.getFontMetricsInt().bottom/2.0+paint.getFontMetricsInt().top/2.0));
        float x = (float) (viewWidth/2.0);//文字所在的 x
        String text = values.get(selectedIndex + (index * direction)) + "";
        canvas.drawText(text, x, baseline, paint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 停止计时器任务
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                }
                lastTouchY = event.getY();
                return true;

            case MotionEvent.ACTION_MOVE:
                if (values.isEmpty()) {
                    return true;
                }
                scrollOffset += (event.getY() - lastTouchY);
                // Passing half a pitch downward moves the last value to the front, which brings
                // the item that was above the centre into selectedIndex. The offset wraps by one
                // pitch: with a pitch of 70, an offset of 40 becomes -30. The branch below does
                // the mirror image for an upward drag.
                if (scrollOffset > itemSpacing * 2.8f / 2) {
                    moveLastToFirst();
                    scrollOffset -= itemSpacing * 2.8f;
                } else if (scrollOffset < -2.8f * itemSpacing / 2) {
                    Integer firstItem = (Integer)values.get(0);
                    values.remove(0);
                    values.add(firstItem);
                    scrollOffset += itemSpacing * 2.8f;
                }
                lastTouchY = event.getY();
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 手指抬起时启动计时器任务
                if (Math.abs(scrollOffset) < 0.0001) {
                    scrollOffset = 0f;
                    return true;
                }
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                }

                scrollTask = new ScrollTimerTask(scrollCallback);
                // The task starts at once and repeats every 10 ms. Scheduling on a cancelled Timer
                // throws, which is why onAttachedToWindow recreates it after a detach.
                timer.schedule(scrollTask, 0, 10);
                return true;
        }
        return true;
    }

    /**
     * 将最后一个条目移到列表前面
     */
    public final void moveLastToFirst() {
        // This would throw on an empty list. The callers here reach it only when the list has
        // elements.
        Integer lastItem = (Integer) values.get(values.size() - 1);
        values.remove(values.size() - 1);
        values.add(0, lastItem);
    }

    /**
     * Finds the first value equal to the argument and rotates the list until that value sits at
     * index size/2. For five values with the match at 4, the offset is 2 - 4 = -2, so the first
     * value is moved to the end twice and selectedIndex ends at 2. If no value matches, nothing
     * changes.
     */
    public void setSelected(int selectedValue) {
        for (int i = 0; i < values.size(); i++) {
            int o = (int) values.get(i);
            if (o == selectedValue) {
                selectedIndex = i;
                int layoutCount = values.size()/2;
                int offset = layoutCount - selectedIndex;
                if(offset < 0){
                    for (int j = 0; j < -offset; j++) {
                        Integer zeroItem = (Integer) values.get(0);
                        values.remove(0);
                        values.add(zeroItem);
                        selectedIndex -= 1;
                    }
                } else if(offset > 0){
                    for (int j = 0; j < offset; j++) {
                        moveLastToFirst();
                        selectedIndex += 1;
                    }
                }
                invalidate();
                return;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer == null) {
            timer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The running task and the timer are both cancelled, so no ticks arrive after detach. The
        // timer is set to null so that a reattach builds a new one.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void setOnSelectListener(ItemSelectedListener listener) {
        selectListener = listener;
    }

    public void setData(List<Integer> items) {
        // The caller's list is stored directly, so later rotations reorder that same list. An
        // empty list leaves selectedIndex at 0 and draws nothing.
        values = items;
        //重置 index
        selectedIndex = values.size()/2;
        invalidate();
    }

    public void setDrawWord(boolean drawWord) {
        // These setters do not invalidate, so a change shows on the next draw.
        this.drawWord = drawWord;
    }

    public void setDrawDay(boolean drawDay) {
        this.drawDay = drawDay;
    }

    public void setDrawHour(boolean drawHour) {
        this.drawHour = drawHour;
    }

    public void setDrawMinute(boolean drawMinute) {
        this.drawMinute = drawMinute;
    }
}
