/*
 * Shows text messages that scroll across a floating overlay window drawn above other apps. The
 * constructor adds the view to the WindowManager, reads settings from Preferences and posts
 * message 0 to the BarrageHandler after 100 ms. showBarrage takes the next entry from the static
 * messages list in a cycle, adds a TextView at the top and animates it from the right edge to past
 * the left edge. Touch drags move the window up or down, and setWorking restarts or clears the
 * handler's queue; the static instance and working fields are shared by all callers.
 */
package learn.english.words.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionClickListener;
import unnamed.BarrageAnimListener;
import unnamed.BarrageHandler;
import unnamed.BarrageItem;
import unnamed.DisplayUtils;
import unnamed.Preferences;

/**
 * 弹幕视图容器
 */
public class BarrageView extends RelativeLayout {
    /**
     * Set by getInstance on its first call; stays null until then.
     */
    public static BarrageView instance = null;
    /**
     * Receives the delayed message 0 posted by the constructor and the message sent by
     * setWorking(true); setWorking(false) empties its queue.
     */
    public final BarrageHandler handler = new BarrageHandler(this, 1);
    public final WindowManager windowManager;// Windows提供了一个窗口管理器来负责窗口程序的管理。
    public final int pronunciationType;
    public final MediaPlayer mediaPlayer;// 音频播放
    /**
     * Milliseconds each message takes to cross the view; showBarrage copies it into each item.
     */
    public int duration = 6000;  // 动画时间
    // view的属性：view高度
    public int lineHeight = 0;
    public WindowManager.LayoutParams layoutParams; //可以用window manager动态修改新窗口的窗口属性
    public float rawY = 0;  //触摸点在屏幕上的Y坐标
    /**
     * Raw screen distance from the window's y to the finger at ACTION_DOWN.
     */
    public float touchOffset; //定义浮动窗口Y触摸轴位置
    // 消息集合
    public static final ArrayList<String> messages = new ArrayList<>();
    // 弹幕数量设置
    public int barrageSize = 1;
    // 暂停、播放
    public static boolean working = false;
    // 当前弹幕的索引
    public int messageIndex = 0;

    /**
     * singleton模式
     */
    public static BarrageView getInstance(Context context) {
        // Once a view exists, later calls return it and ignore their context; the second check
        // under the lock stops two threads that both saw null from each creating a view.
        if (instance == null) {
            //如果要在多线程场景中使用DoubleCheck,必须要在instance变量上添加 volatile 关键字。
            synchronized (BarrageView.class) {
                if (instance == null) {
                    instance = new BarrageView(context);
                }
            }
        }
        return instance;
    }
    // 初始化背景图
    private GradientDrawable getBottomBackground() {
        // A new drawable is built per call, so each message TextView gets its own; the eight radii
        // are x and y pairs for the four corners, 50 px each.
        GradientDrawable gd = new GradientDrawable();
        // 颜色
        gd.setColor(Color.parseColor("#99555555"));
        // 圆角
        gd.setCornerRadii(new float[]{50, 50, 50, 50, 50, 50, 50, 50});
        return gd;
    }
    // 得到行高：返回矩形的高度 = （底边 - 顶边） 需要文字的内容和大小
    private int getLineHeight() {
        // Measures only the first message, so messages must hold at least one string or get(0)
        // throws; the result is that text's bounds height at size 16.
        String text = messages.get(0);
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(16);
        Rect rect;
        rect = new Rect();
        textView.getPaint().getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    public BarrageView(final Context context) {
        super(context);
        // 初始化windowManager
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);// window manager
        handler.sendEmptyMessageDelayed(0, 100);
        working = true;
        // 弹幕数量设置
        barrageSize = Preferences.getInt(getContext(), "BARRAGE_SET_SIZE", 10);
        // 使用之前的读音的设定
        pronunciationType = Preferences.getInt(getContext(), "PRONUNCIATION_TYPE", 0);
        // 准备音频播放器
        mediaPlayer = new MediaPlayer();
        // A view still being constructed is not attached yet, so this branch runs and the view
        // becomes its own window.
        if (!isAttachedToWindow()) {
            layoutParams = new WindowManager.LayoutParams();
            //设置窗口大小
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.TOP;
            // 设置窗口类型
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;//窗口类型是应用覆盖，必须声明SYSTEM_ALERT_WINDOW权限
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;//系统提示窗口，显示在应用窗口之上
            }
            //设置浮动窗口距顶部的位置
            layoutParams.y = DisplayUtils.dpToPx(60, context);
            // The flags below keep key focus away from this window and let touches outside its
            // bounds reach the windows behind it.
            layoutParams.format = PixelFormat.TRANSPARENT;
            //设置浮动窗口不可获得焦点
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
            windowManager.addView(this, layoutParams);//添加此视图
        }
    }

    // 播放弹幕
    public static void showBarrage(final BarrageView barrageView) {
        // The list must not be empty, or messages.get throws.
        BarrageItem item = new BarrageItem();
        // 如果大于数组大小了
        if (barrageView.messageIndex >= messages.size()) {
            // With 3 messages and messageIndex 3, the index resets to 0, messages.get(0) is shown
            // and messageIndex becomes 1.
            barrageView.messageIndex = 0;
        }
        // 拿到当前弹幕的内容
        String text = messages.get(barrageView.messageIndex);
        // 索引自增
        barrageView.messageIndex++;
        item.textView = new TextView(barrageView.getContext());// 新建文本
        item.textView.setText(text);// 设置内容
        item.text = text;
        item.textView.setPadding(20, 0, 20, 3);
        item.textView.setTextSize(16);// 字体大小
        item.textView.setBackground(barrageView.getBottomBackground());// 背景，为圆角hardcode的
        item.textView.setMaxLines(1);// 设置显示最大行数为1行
        item.textView.setTextColor(Color.WHITE);
        // 文字的宽度 = （右边 - 左边） 需要文字的内容和大小
        Rect rect = new Rect();
        // getTextBounds 获得文字的最小矩阵边界大小
        item.textView.getPaint().getTextBounds(text, 0, text.length(), rect);
        // Bounds width of the text alone, without the 20 px side padding; it sets where the
        // animation ends.
        item.width = rect.width();
        // 动画执行时间
        item.duration = barrageView.duration;
        barrageView.lineHeight = barrageView.getLineHeight();
        // 视图宽度
        int dx = barrageView.getWidth();
        // 相对布局
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 新建一个顶部对齐的 布局对象
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Every message is pinned to the top with no margin, so messages shown close together
        // share one row. The animator below runs from the view width to minus the text width minus
        // 50: a 1080 px view and 200 px text go from 1080 to -250 over 6000 ms, each value handed
        // to BarrageAnimListener with the item.
        layoutParams.topMargin = 0; // 顶部边距
        // 加入view
        barrageView.addView(item.textView, layoutParams);
        // 动画，从视图右边移动到左边之外 属性动画
        ValueAnimator animator = ValueAnimator.ofFloat(dx, -item.width - 50);
        // 动画运行时间
        animator.setDuration(item.duration);
        // 动画更新监听
        animator.addUpdateListener(new BarrageAnimListener(barrageView, item));
        // 动画开始执行
        animator.start();
        // 点击弹幕事件
        item.textView.setOnClickListener(new ActionClickListener(0, barrageView, item));
    }
    // 设置窗口是否正在运行
    public void setWorking(boolean working) {
        // true sends message 0 at once; false removes every pending message and callback because
        // the token is null.
        BarrageView.working = working;
        if (BarrageView.working) {
            handler.sendEmptyMessage(0);
        } else {
            handler.removeCallbacksAndMessages(null);
        }
    }
    // 窗口动作各种动作
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Saved only on down, so every later move and up in the gesture reuses this press
                // point, measured from the window's y so the window stays under the finger.
                touchOffset = rawY - layoutParams.y;// 触摸点相对窗口y的偏移
                break;
            // Move and up use the same formula with gravity TOP. A finger pressed at rawY 500 on a
            // window at y 120 gives touchOffset 380, so a move to rawY 600 gives y = 220.
            case MotionEvent.ACTION_MOVE: // 移动窗口
                // The window has a visible background only during a drag; ACTION_UP makes it
                // transparent again.
                setBackgroundColor(Color.parseColor("#99555555"));
                layoutParams.y = (int) (rawY - touchOffset);//保持最顶端的位置，窗体上面
                windowManager.updateViewLayout(BarrageView.this, layoutParams);
                break;
            case MotionEvent.ACTION_UP: // 停止移动，更新窗口位置
                setBackgroundColor(Color.TRANSPARENT);
                layoutParams.y = (int) (rawY - touchOffset);//保持最顶端的位置，窗体上面
                windowManager.updateViewLayout(BarrageView.this, layoutParams);
                break;
        }
        // Returning true for every action keeps the MOVE and UP events of the gesture coming to
        // this view.
        super.onTouchEvent(event);
        return true;
    }
    // 窗口焦点变化时重新计算行高
    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Needs at least one entry in messages, like every getLineHeight call.
        lineHeight = getLineHeight();
    }
}
