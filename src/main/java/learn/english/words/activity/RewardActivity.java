/*
 * Shows the reward screen at the end of a study round. start2 puts five extras into the intent,
 * and onCreate reads them back with defaults. sign decides which reward rows are visible and
 * whether the values animate and the coin sound plays, and learnMode sets the coin amount to 10 or
 * 20. Ten badge icons and names are filled in matching index order before TaskRunnable3 (tag 7)
 * starts on a new thread, and FINISH_ONE_ROUND is stored as true. One MediaPlayer is created in
 * onCreate, reused by playSound and released in onDestroy.
 */
package learn.english.words.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

import learn.english.words.R;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.UserInfo;
import learn.english.words.database.UserInfoDao;

import unnamed.DispatchingClickListener;
import unnamed.PlayerPreparedListener;
import unnamed.Preferences;
import unnamed.RewardAnimatorListener;
import unnamed.TaskRunnable3;

public class RewardActivity extends BaseActivity {
    public UserInfoDao userInfoDao;
    public TextView expValue, coinValue, congratulationText;
    public LinearLayout expLayout, coinLayout;
    public ImageView finishImage;
    public TextView doneButton;
    public MediaPlayer player;

    public boolean isUpgrade;
    public int sign;
    public int learnMode;
    public String learnText;
    public boolean isMissionDone = false;
    public UserInfo userInfo;

    /**
     * Parallel to badgeNames: index 0 is bronze and index 9 is diamond in both. Both are filled in
     * onCreate before the background task starts.
     */
    public final Integer[] badgeIcons = new Integer[10];
    public final ArrayList badgeNames = new ArrayList<String>();

    /**
     * The extra keys must match the ones onCreate reads. learnText is stored under "learn".
     */
    public static void start2(Context context, int sign, String learnText, boolean isUpgrade, boolean isMissionDone, int learnMode) {
        Intent intent = new Intent(context, RewardActivity.class);
        intent.putExtra("sign", sign);
        intent.putExtra("learn", learnText);
        intent.putExtra("isMissionDone", isMissionDone);
        intent.putExtra("isUpgrade", isUpgrade);
        intent.putExtra("learnMode", learnMode);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        player = new MediaPlayer();

        // A missing learnMode defaults to 1, which gives 20 coins. A missing sign defaults to 0,
        // which shows both rows.
        learnMode = getIntent().getIntExtra("learnMode", 1);
        sign = getIntent().getIntExtra("sign", 0);
        isUpgrade = getIntent().getBooleanExtra("isUpgrade", false);
        learnText = getIntent().getStringExtra("learn");
        isMissionDone = getIntent().getBooleanExtra("isMissionDone", false);


        expValue = findViewById(R.id.exp_value);
        coinValue = findViewById(R.id.coin_value);

        expLayout = findViewById(R.id.layoutExp);
        coinLayout = findViewById(R.id.layoutCoin);
        finishImage = findViewById(R.id.finish_img);
        doneButton = findViewById(R.id.done);

        TextView learnInfo = findViewById(R.id.learnInfo);
        learnInfo.setText(learnText);
        congratulationText = findViewById(R.id.congratulation);

        com.bumptech.glide.Glide.with(this).load(R.drawable.alert_good).into(finishImage);

        if (isMissionDone) {
            congratulationText.setText(getString(R.string.congratulation_finish_two));
        }
        // sign 0 keeps both rows and animates mode 0 to 10. sign 1 hides the exp row. sign 2 hides
        // both rows and skips the animation and sound below. Any other value keeps both rows and
        // animates only mode 1.
        switch (sign) {
            case 1:
                expLayout.setVisibility(View.GONE);
                break;
            case 2:
                expLayout.setVisibility(View.GONE);
                coinLayout.setVisibility(View.GONE);
                break;
            case 0:
                animateValue(10, 0);
        }
        if (sign != 2) {
            // learnMode 0 animates mode 1 to 10, and any other mode animates it to 20.
            if (learnMode == 0) {
                animateValue(10, 1);
            } else {
                animateValue(20, 1);
            }

            playSound(R.raw.coin);
        }
        doneButton.setOnClickListener(new DispatchingClickListener(this, 18));
        badgeIcons[0] = R.drawable.icon_bronze;
        badgeIcons[1] = R.drawable.icon_silver;
        badgeIcons[2] = R.drawable.icon_gold;
        badgeIcons[3] = R.drawable.icon_sapphire;
        badgeIcons[4] = R.drawable.icon_ruby;
        badgeIcons[5] = R.drawable.icon_emerald;
        badgeIcons[6] = R.drawable.icon_amethyst;
        badgeIcons[7] = R.drawable.icon_pearl;
        badgeIcons[8] = R.drawable.icon_obsidian;
        badgeIcons[9] = R.drawable.icon_diamond;

        badgeNames.add(getResources().getString(R.string.bronze));
        badgeNames.add(getResources().getString(R.string.silver));
        badgeNames.add(getResources().getString(R.string.gold));
        badgeNames.add(getResources().getString(R.string.sapphire));
        badgeNames.add(getResources().getString(R.string.ruby));
        badgeNames.add(getResources().getString(R.string.emerald));
        badgeNames.add(getResources().getString(R.string.amethyst));
        badgeNames.add(getResources().getString(R.string.pearl));
        badgeNames.add(getResources().getString(R.string.obsidian));
        badgeNames.add(getResources().getString(R.string.diamond));

        // The DAO is assigned before the thread starts, so TaskRunnable3 finds it set.
        userInfoDao = DataBaseSingleton.getInstance(this).userInfoDao();
        (new Thread(new TaskRunnable3(this, 7))).start();

        //设置完成一个回合
        Preferences.setBoolean(this, "FINISH_ONE_ROUND", true);
    }

    public final void playSound(int resId) {
        //播放声音
        try {
            // reset puts the single shared player back to idle, so it can take a new data source
            // on each call.
            player.reset();
            AssetFileDescriptor fd = getResources().openRawResourceFd(resId);
            try {
                player.setVolume((float) 0.5, (float) 0.5);
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } finally {
                // The descriptor is closed once setDataSource has its offset and length, even if
                // setting the source fails. On IOException the stack trace is printed and no sound
                // plays.
                fd.close();
            }
            player.prepareAsync();
            player.setOnPreparedListener(new PlayerPreparedListener(5));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void animateValue(int animationEndValue, int mode) {
        // Counts from 0 to the end value over 1200 ms. Each frame goes to RewardAnimatorListener
        // with the mode, where onCreate uses 0 for the exp row and 1 for the coin amount.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, animationEndValue);
        valueAnimator.setDuration(1200);
        valueAnimator.addUpdateListener(new RewardAnimatorListener(this, mode));
        valueAnimator.start();
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }


}
