/*
 * Shows the user's level and experience. After inflation it collects its child views and puts the
 * ten tier icons into tierImages in order from bronze to diamond, so a list index matches a level.
 * It then fetches the user DAO and starts a background load with getData. While attached it
 * listens for the "refresh_grade" broadcast. The static helpers give other classes access to the
 * private getData, setIconSize and setProgressbar; setIconSize reads userInfo, so that field must
 * be loaded first.
 */
package learn.english.words.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import learn.english.words.R;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.UserInfo;
import learn.english.words.database.UserInfoDao;

import unnamed.DisplayUtils;
import unnamed.DispatchingClickListener;
import unnamed.WorkerTask;
import unnamed.ProgressUpdateListener;
import unnamed.MessageDispatcher;
import unnamed.ParcelReader;
import unnamed.MultiReceiver;

public class GradeView extends FrameLayout {
    public EXPProgressBar levelProgress;
    public UserInfo userInfo;
    public UserInfoDao userInfoDao;
    public LinearLayout layoutStart;
    public LinearLayout layoutEnd;
    public TextView startText;
    public TextView endText;
    public MultiReceiver refreshReceiver;

    public ImageView startImg, endImg, bronzeImg, silverImg, goldImg, sapphireImg, rubyImg, emeraldImg,
            amethystImg, pearlImg, obsidianImg, diamondImg;

    public final ArrayList spareList = new ArrayList<>();

    public final int[] expThresholds = {0, 50, 100, 200, 300, 400, 500, 1000, 1500, 2000};
    public final Integer[] spareIds = new Integer[10];
    /**
     * setIconSize reads this at i - 1 for icon i, and i is never 0, so entry 0 goes with the
     * silver icon and bronze has none.
     */
    public final Integer[] tierResIds = new Integer[9];
    public final ArrayList<ImageView> tierImages = new ArrayList<>();

    /**
     * UI线程handler
     */
    public final Handler handler = new Handler(new MessageDispatcher(this, 4));

    public GradeView(Context context) {
        this(context, null);
    }

    public GradeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void refreshData(GradeView view) {
        view.getData();
    }

    public static void resizeIcon(GradeView view, ImageView icon) {
        view.setIconSize(icon);
    }

    public static void updateProgress(GradeView view, int exp) {
        view.setProgressbar(exp);
    }

    /**
     * 获取用户等级数据，执行UI动画
     */
    private void getData() {
        // 从数据库读取数据是主线程之外的其他任务，获取数据需要时间，不能放到UI线程运行
        new Thread(new WorkerTask(this, 23)).start();
    }

    /**
     * 设置动态图标大小
     */
    private void setIconSize(ImageView iv) {
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        // 放大当前等级图标
        lp.width = DisplayUtils.dpToPx(50, getContext());
        lp.height = DisplayUtils.dpToPx(50, getContext());
        iv.setLayoutParams(lp);
        int level = userInfo.getLevel();

        // 为高于当前等级的图标加载图片
        for (int i = 1 + level; i < tierImages.size(); i++) {
            Glide.with(getContext()).load(tierResIds[i - 1]).into(tierImages.get(i));
        }
        // 缩小低于当前等级的图标
        if (level > 0) {
            // Counts down from the icon just below the current one and stops before index 0, so
            // bronze is never shrunk; level 1 starts at 0 and skips the loop, while level 3
            // shrinks icons 2 and 1.
            for (int i = level - 1; i > 0; i--) {
                ViewGroup.LayoutParams ls = tierImages.get(i).getLayoutParams();
                ls.width = DisplayUtils.dpToPx(40, getContext());
                ls.height = DisplayUtils.dpToPx(40, getContext());
            }
        }
    }

    private void setProgressbar(int exp) {
        // Counts from 0 to exp over one second, handing each animated value to
        // ProgressUpdateListener with this view.
        ValueAnimator progressAnim = ValueAnimator.ofInt(0, exp);
        progressAnim.setDuration(1000);
        progressAnim.addUpdateListener(new ProgressUpdateListener(this, 7));
        progressAnim.start();
    }

    // 开启监听
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 开启广播接收器
        refreshReceiver = new MultiReceiver(this, 6);
        try {
            // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app; a
            // registration failure is swallowed and the view stays without that listener.
            ParcelReader.registerReceiver(getContext(), refreshReceiver, new IntentFilter("refresh_grade"), Context
                    .RECEIVER_NOT_EXPORTED);
        } catch (Exception ignored) {
            // inner error don't destroy
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 关闭广播接收器
        try {
            // unregisterReceiver throws if the receiver was never registered, for example after a
            // failed registration, so the catch keeps detach from crashing.
            getContext().unregisterReceiver(refreshReceiver);
        } catch (Exception ignored) {
            // inner error don't destroy
        }
    }

    // 读取子控件
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // 查询明细
        ImageView ask = findViewById(R.id.ask);
        ask.setOnClickListener(new DispatchingClickListener(this, 8));
        // 初始化经验与级别进度条
        levelProgress = findViewById(R.id.level);
        // 初始化起止图标
        startImg = findViewById(R.id.start_img);
        endImg = findViewById(R.id.end_img);
        // 初始化级别布局 （当前与预期）
        layoutStart = findViewById(R.id.layout_start);
        layoutEnd = findViewById(R.id.layout_end);
        // 初始化级别名 （当前与预期）
        startText = findViewById(R.id.start_text);
        endText = findViewById(R.id.end_text);
        // 初始化默认图标
        bronzeImg = findViewById(R.id.bronze_img);
        // Each add must keep this order, because setIconSize treats the list index as the level.
        tierImages.add(bronzeImg);
        silverImg = findViewById(R.id.silver_img);
        tierImages.add(silverImg);
        goldImg = findViewById(R.id.gold_img);
        tierImages.add(goldImg);
        sapphireImg = findViewById(R.id.sapphire_img);
        tierImages.add(sapphireImg);
        rubyImg = findViewById(R.id.ruby_img);
        tierImages.add(rubyImg);
        emeraldImg = findViewById(R.id.emerald_img);
        tierImages.add(emeraldImg);
        amethystImg = findViewById(R.id.amethyst_img);
        tierImages.add(amethystImg);
        pearlImg = findViewById(R.id.pearl_img);
        tierImages.add(pearlImg);
        obsidianImg = findViewById(R.id.obsidian_img);
        tierImages.add(obsidianImg);
        diamondImg = findViewById(R.id.diamond_img);
        tierImages.add(diamondImg);
        // 获取用户信息DAO
        userInfoDao = DataBaseSingleton.getInstance(getContext()).userInfoDao();
        // 加载等级数据
        getData();
    }
}
