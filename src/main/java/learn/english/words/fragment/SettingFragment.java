/*
 * Builds the settings screen: it inflates a layout, binds each row to a click handler that opens
 * another screen or a share sheet, and keeps two toggles in sync with shared preferences. On every
 * resume a background thread looks up the current user by the stored nickname and fills a table of
 * level badge drawables. It then posts a message to a Handler whose callback writes gold,
 * experience, badge and streak into the views and refreshes the language, study mode, font size
 * and reminder labels from shared preferences. The view fields must be bound in setView before
 * that message is handled, and the lifecycle order of onCreateView before onResume provides this.
 */
package learn.english.words.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.trello.rxlifecycle4.components.support.RxFragment;
import com.jalrodex.about.AboutClient;
import com.jalrodex.about.star.RateStarActivity;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.R;
import learn.english.words.activity.AboutActivity;
import learn.english.words.activity.AudioPlayerActivity;
import learn.english.words.activity.BarrageActivity;
import learn.english.words.activity.DailySettingActivity;
import learn.english.words.activity.FontSizeActivity;
import learn.english.words.activity.MyLibraryActivity;
import learn.english.words.activity.ReminderActivity;
import learn.english.words.activity.SelectLanguageActivity;
import learn.english.words.activity.StoreActivity;
import learn.english.words.activity.VocabularyActivity;
import learn.english.words.activity.WordPlanSettingActivity;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBookDao;
import learn.english.words.database.UserInfo;
import learn.english.words.database.UserInfoDao;
import learn.english.words.utils.MobclickAgentEvent;
import learn.english.words.utils.PrefUtils;
import learn.english.words.utils.ScreenUtils;
import learn.english.words.utils.SharedPreferencesUtils;
import learn.english.words.utils.Utilities;

/**
 * Fragment built on RxFragment that serves as the single click listener for the rows registered in
 * setView; the two switches use their own listeners.
 */
public class SettingFragment extends RxFragment implements View.OnClickListener{
    private UserInfoDao userInfoDao;
    private EnglishWordBookDao englishWordBookDao;

    private ConstraintLayout account;
    private TextView username;
    private TextView goldCount;

    private RelativeLayout vocabulary;
    private TextView nowbook;

    private RelativeLayout dailyPlan;
    private TextView nowplan;

    private RelativeLayout learnMode;
    private TextView nowmode;

    private RelativeLayout language;
    private TextView nowlanguage;

    private RelativeLayout font;
    private TextView nowsize;

    private RelativeLayout reminder;
    private TextView nowClock;

    private LinearLayout myLibrary;
    private ImageView  myLibraryImg;

    private RelativeLayout about;
    private RelativeLayout feedback;
    private RelativeLayout rank;
    private RelativeLayout share;
    private RelativeLayout audio;
    private RelativeLayout store;

    private ImageView exp;
    private LinearLayout layoutExp;
    private ConstraintLayout left;   //展示连续打卡天数
    private ConstraintLayout right;  //展示金币数
    private TextView insist;
    private LinearLayout layoutUserInfo;
    private TextView expCount;
    private TextView expText;
    private RelativeLayout barrage;

    /**
     * Written by the background thread in getData and read by the handler; stays null when no user
     * matches the stored nickname, and the stats block is then skipped.
     */
    private UserInfo userInfo;
    /**
     * Localized level names, ten entries added in setView in the same order as the badge drawables
     * in levelCollect, so index n names badge n.
     */
    private List<String> levelText = new ArrayList<>();
    /**
     * Badge drawable ids indexed by user level, 0 to 9, filled on each getData run before the
     * handler reads them; for example index 2 holds the gold icon.
     */
    private Integer [] levelCollect = new Integer[10];

    private Switch slideDownSearch;
    private Switch noShowTranslation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view =  inflater.inflate(R.layout.fragment_setting, container, false);
        setView(view);
        return view;
    }

    /**
     * Fetches both DAOs from the database singleton on the calling thread, then runs the user
     * query on a new thread so the lookup stays off the thread that owns the views.
     */
    private void getData(){
        englishWordBookDao = DataBaseSingleton.getInstance(getContext()).englishWordBookDao();
        userInfoDao = DataBaseSingleton.getInstance(getContext()).userInfoDao();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Uses the same stored nickname that setView shows after "ID:"; a null result
                // leaves gold, experience, badge and streak untouched.
                userInfo = userInfoDao.getDataByName(PrefUtils.getUserNickName(getContext()));
                levelCollect[0] = R.drawable.icon_bronze ;
                levelCollect[1] = R.drawable.icon_silver;
                levelCollect[2] = R.drawable.icon_gold;
                levelCollect[3] = R.drawable.icon_sapphire ;
                levelCollect[4] = R.drawable.icon_ruby;
                levelCollect[5] = R.drawable.icon_emerald;
                levelCollect[6] = R.drawable.icon_amethyst;
                levelCollect[7] = R. drawable.icon_pearl;
                levelCollect[8] = R.drawable.icon_obsidian;
                levelCollect[9] = R. drawable.icon_diamond;
                // Hands off to the handler so view updates run on the handler's thread; the
                // message's what value 0 is never inspected by the callback.
                handler.sendEmptyMessage(0);
            }
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the labels after the user returns from screens
        // opened in onClick, such as font size or reminder.
        getData();
    }

    /**
     * Binds views and installs listeners once per view creation; switch states are read from
     * preferences here, while label texts are filled later by the handler.
     */
    private void setView(View view){
        username = view.findViewById(R.id.username);
        username.setText("ID:"+PrefUtils.getUserNickName(getContext()));

        vocabulary = view.findViewById(R.id.vocabulary);
        vocabulary.setOnClickListener(this);
        dailyPlan = view.findViewById(R.id.dailyPlan);
        dailyPlan.setOnClickListener(this);
        learnMode = view.findViewById(R.id.learnMode);
        learnMode.setOnClickListener(this);

        account = view.findViewById(R.id.account);
        account.setOnClickListener(this);
        language = view.findViewById(R.id.change_language);
        language.setOnClickListener(this);
        goldCount = view.findViewById(R.id.gold_count);
        expCount = view.findViewById(R.id.exp_count);
        font = view.findViewById(R.id.font_size);
        font.setOnClickListener(this);

        nowbook = view.findViewById(R.id.nowbook);
        nowplan = view.findViewById(R.id.nowplan);
        nowmode = view.findViewById(R.id.nowmode);
        nowlanguage = view.findViewById(R.id.nowlanguage);
        nowsize = view.findViewById(R.id.nowsize);
        reminder = view.findViewById(R.id.reminder);
        reminder.setOnClickListener(this);
        left = view.findViewById(R.id.left);
        left.setOnClickListener(this);
        right = view.findViewById(R.id.right);
        right.setOnClickListener(this);
        slideDownSearch = view.findViewById(R.id.slideDownS);
        // The stored flag defaults to false, so the toggle starts off on first launch; the
        // listener is attached after setChecked, so this initial state neither fires it nor
        // records an event.
        slideDownSearch.setChecked((boolean) SharedPreferencesUtils.getBoolean(getContext(), "SLIDE_DOWN_SEARCH", false));
        slideDownSearch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MobclickAgentEvent.onEvent(requireContext(), "setting_click_drop_down_open_search");
                // Every change, on or off, records the named event before the new value is
                // persisted under the same key read above.
                SharedPreferencesUtils.setBoolean(getContext(), "SLIDE_DOWN_SEARCH", isChecked);
            }
        });
        noShowTranslation = view.findViewById(R.id.noShowTrans);
        noShowTranslation.setChecked(
                (boolean) SharedPreferencesUtils.getBoolean(getContext(),
                "HIDE_TRANSLATION_SWITCH",
                        false));
        noShowTranslation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unlike the slide-down toggle this one records no event; the value is read back
                // as the initial state on the next view creation.
                SharedPreferencesUtils.setBoolean(getContext(), "HIDE_TRANSLATION_SWITCH", isChecked);
            }
        });
        myLibrary = view.findViewById(R.id.my_library);
        myLibrary.setOnClickListener(this);
        myLibraryImg = view.findViewById(R.id.my_library_img);
        // Rounds the library image's corners with a radius of 50 dp converted to pixels for the
        // current screen density.
        Glide.with(getContext())
                .load(R.drawable.word_my_library)
                .apply(new RequestOptions().transforms(new RoundedCorners(ScreenUtils.dp2px(50,requireContext()))))
                .into(myLibraryImg);
        insist = view.findViewById(R.id.insist);
        audio = view.findViewById(R.id.audioplay);
        audio.setOnClickListener(this);
        about = view.findViewById(R.id.about);
        about.setOnClickListener(this);
        feedback = view.findViewById(R.id.feedback);
        feedback.setOnClickListener(this);
        rank = view.findViewById(R.id.rank);
        rank.setOnClickListener(this);
        share = view.findViewById(R.id.share);
        share.setOnClickListener(this);
        nowClock = view.findViewById(R.id.nowclock);
        layoutUserInfo = view.findViewById(R.id.layout_user_info);
        layoutUserInfo.setOnClickListener(this);
        exp = view.findViewById(R.id.level);
        store = view.findViewById(R.id.store);
        store.setOnClickListener(this);
        layoutExp = view.findViewById(R.id.layout_exp);
        layoutExp.setOnClickListener(this);
        barrage = view.findViewById(R.id.barrage);
        barrage.setOnClickListener(this);

        levelText.add(getResources().getString(R.string.bronze));
        levelText.add(getResources().getString(R.string.silver));
        levelText.add(getResources().getString(R.string.gold));
        levelText.add(getResources().getString(R.string.sapphire));
        levelText.add(getResources().getString(R.string.ruby));
        levelText.add(getResources().getString(R.string.emerald));
        levelText.add(getResources().getString(R.string.amethyst));
        levelText.add(getResources().getString(R.string.pearl));
        levelText.add(getResources().getString(R.string.obsidian));
        levelText.add(getResources().getString(R.string.diamond));


        // The language row is hidden for every build channel except the one matched here; it keeps
        // its click listener but cannot be tapped while gone.
        if(!TextUtils.equals(Utilities.getChannel(getContext()), "googleplay")){
            language.setVisibility(View.GONE);
        }

        // Registers a callback with RateStarActivity that sets the IS_RANK preference to true when
        // its click fires; registration happens again on each setView call.
        RateStarActivity.setOnClickListener(new RateStarActivity.onClickListener() {
            @Override
            public void onClick() {
                SharedPreferencesUtils.setBoolean(getContext(), "IS_RANK", true);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; left, right, store and layout_exp all open the same
        // store screen and differ only in the event name they record.
        switch (v.getId()){
            case R.id.barrage:
                BarrageActivity.startUp(requireContext());
                break;
            case R.id.left:
                MobclickAgentEvent.onEvent(requireContext(), "setting_click_persistence_days");
                StoreActivity.startUp(getContext());
                break;
            case R.id.right:
                MobclickAgentEvent.onEvent(requireContext(), "setting_click_gold");
                StoreActivity.startUp(getContext());
                break;
            case R.id.store:
                MobclickAgentEvent.onEvent(requireContext(), "setting_click_learning_partner");
                StoreActivity.startUp(getContext());
                break;
            case R.id.layout_exp:
                MobclickAgentEvent.onEvent(requireContext(), "setting_click_EXP");
                StoreActivity.startUp(getContext());
                break;
            case R.id.learnMode:
                MobclickAgentEvent.onEvent(requireContext(), "setting_click_study_mode");
                DailySettingActivity.startUp(getContext());
                break;
            case R.id.vocabulary:
                // Vocabulary and daily plan open by explicit Intent with the extra "function" set
                // to 0 and record no event, unlike most other rows.
                startActivity(new Intent(getContext(), VocabularyActivity.class).putExtra("function", 0));
                break;
            case R.id.dailyPlan:
                startActivity(new Intent(getContext(), WordPlanSettingActivity.class).putExtra("function", 0));
                break;
            case R.id.change_language: //更换语言
                MobclickAgentEvent.onEvent(requireContext(), "setting_click_switch_language");
                SelectLanguageActivity.startUp(getContext());
                break;
            case R.id.font_size:
                MobclickAgentEvent.onEvent(requireContext(), "setting_click_font_size");
                FontSizeActivity.startUp(getContext());  //改变字体大小
                break;
            case R.id.reminder:  //提醒设置
                MobclickAgentEvent.onEvent(requireContext(), "setting_click_reminders");
                ReminderActivity.startUp(getContext());
                break;
            case R.id.about:
                MobclickAgentEvent.onEvent(requireContext(), "setting_click_about");
                AboutActivity.startUp(getContext());
            break;
            case R.id.audioplay:  //跳转到软件语音方式的选择
                MobclickAgentEvent.onEvent(requireContext(), "setting_click_audio_player");
                AudioPlayerActivity.startUp(getContext());
                break;
            case R.id.feedback:
                MobclickAgentEvent.onEvent(requireContext(), "setting_click_feedback");
                // Feedback and rating are delegated to AboutClient, each passed the app name read
                // from resources.
                AboutClient.startFeedBack(getContext(),getResources().getString(R.string.app_name));
                break;
            case R.id.rank:
                MobclickAgentEvent.onEvent(requireContext(), "setting_click_rank");
                AboutClient.startRateStar(getContext(),getResources().getString(R.string.app_name));
                break;
            case R.id.share:
                MobclickAgentEvent.onEvent(requireContext(), "setting_click_share");
                // Builds and launches the share chooser; see allShare.
                allShare();
                break;
            case R.id.my_library:
                MyLibraryActivity.startUp(requireContext());
                break;
            // Ids without a case, including registered ones such as account and layout_user_info,
            // take no action.
            default:
                break;
        }
    }



    /**
     * Created during field initialization with a Callback and no explicit Looper, so it binds to
     * the Looper of the thread constructing the fragment; messages sent from getData's thread are
     * handled there.
     */
    private Handler handler = new Handler(new Handler.Callback(){
        @Override
        public boolean handleMessage(Message message) {
            // The background lookup can finish after the fragment detaches; with no context the
            // callback returns before touching resources or views.
            if (getContext() == null) {
                return false;
            }
            // The bound check keeps levelCollect indexing within its ten entries; for example
            // level 2 loads the gold drawable, while level 10 or higher skips the whole block, so
            // gold, experience and streak are not updated either.
            if(userInfo != null && userInfo.getLevel() < levelCollect.length) {
                //加载用户信息
                goldCount.setText(String.valueOf(userInfo.getGold()));
                expCount.setText(String.valueOf(userInfo.getExp()));

                Glide.with(getContext())
                        .load(levelCollect[userInfo.getLevel()])
                        .into(exp);

                String insistText = getResources().getString(R.string.main_days_insisted);
                // Streak count defaults to 1 when unset; for example 5 is substituted into the
                // format placeholder of main_days_insisted.
                int day = SharedPreferencesUtils.getInt(getContext(), "DAYS_INSISTED", 1);
                insistText = String.format(insistText, day);

                insist.setText(insistText);
            }

            // Shows the stored language string as is, without mapping it to a display name.
            nowlanguage.setText(SharedPreferencesUtils.getString(getContext(), "LANGUAGE"));

            // LEARN_MODE defaults to 1, so an unset preference shows the second study mode label;
            // any value other than 0 or 1 shows the third.
            int mode = SharedPreferencesUtils.getInt(getContext(), "LEARN_MODE", 1);

            if (mode == 0){
                nowmode.setText(getResources().getString(R.string.study_mode_one));
            }else if(mode == 1){
                nowmode.setText(getResources().getString(R.string.study_mode_two));
            }else{
                nowmode.setText(getString(R.string.study_mode_three));
            }

            // FONT_SIZE defaults to 0, shown as the system size; 1 shows large and any other value
            // shows small.
            int size=SharedPreferencesUtils.getInt(getContext(),"FONT_SIZE",0);

            if (size == 0){
                nowsize.setText(getResources().getString(R.string.system));
            }else if(size == 1){
                nowsize.setText(getResources().getString(R.string.large));
            }else{
                nowsize.setText(getResources().getString(R.string.small));
            }
            // The reminder label is refreshed only while the alarm flag is on; otherwise nowClock
            // keeps whatever text it already has.
            if (SharedPreferencesUtils.getBoolean(getContext(),"START_LEARN_ALARM",false)){
                String time = SharedPreferencesUtils.getString(getContext(),"ALARM_TIME");
                // ALARM_TIME is split on the colon and each part is zero-padded to two digits, so
                // "7:5" becomes "07:05"; a value without a colon yields one part and leaves the
                // label unchanged.
                String[] times=time.split(":");
                if(times!=null&&times.length>1)
                {
                    if(times[0].length()==1)
                        times[0]="0"+times[0];
                    if(times[1].length()==1)
                        times[1]="0"+times[1];
                    nowClock.setText(times[0]+":"+times[1]);
                }
            }
            // Returning false lets the Handler go on to its own handleMessage, which is not
            // overridden here and so does nothing.
            return false;
        }

    });

    /**
     * Opens the system chooser for a plain-text send intent whose body names the app from
     * resources and includes a store link; the subject and chooser title are both the literal
     * "share".
     */
    public void allShare() {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String mTab = "Hello friend,\nrecommend you a nice app " + getResources().getString(R.string.app_name)+" it is feature-rich and easy,\n"+"https://play.google.com/store/apps/details?id=learn.words.learn.english";
        intent.putExtra(Intent.EXTRA_SUBJECT, "share");
        intent.putExtra(Intent.EXTRA_TEXT, mTab);
        startActivity(Intent.createChooser(intent, "share"));
    }
}
