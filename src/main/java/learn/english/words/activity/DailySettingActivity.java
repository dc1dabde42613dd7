/*
 * Lets the user pick one of three study modes through radio buttons, each with an intro image that
 * can be expanded or collapsed by a height animation. onCreate reads LEARN_MODE and gives each
 * radio a ModeCheckListener with an index from 0 to 2. It then checks the button for the stored
 * mode and gets the word book DAO. On back press, a WorkerTask thread runs only when savedMode
 * differs from learnMode.
 */
package learn.english.words.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import learn.english.words.R;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBookDao;

import unnamed.WorkerTask;
import unnamed.NavigationClickListener;
import unnamed.ModeCheckListener;
import unnamed.ImageAnimatorListener;
import unnamed.Preferences;
import unnamed.ViewHeightUpdateListener;

public class DailySettingActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    public int savedMode;

    public RadioButton modeOneRadio;
    public RadioButton modeTwoRadio;
    public RadioButton modeThreeRadio;

    public ImageView modeOneIntro;
    public ImageView modeTwoIntro;
    public ImageView modeThreeIntro;
    public int learnMode;
    public EnglishWordBookDao wordBookDao;

    public static void collapse(DailySettingActivity activity, final ImageView v) {
        // Animates the height from its current value down to 0 over 500 ms;
        // ViewHeightUpdateListener receives each value and ImageAnimatorListener receives the
        // animation events.
        final int initialHeight = v.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(initialHeight, 0);
        animator.setDuration(500);
        animator.addUpdateListener(new ViewHeightUpdateListener(v, 1));
        animator.addListener(new ImageAnimatorListener(v, 1));
        animator.start();
    }

    public static void expand(DailySettingActivity activity, final ImageView v) {
        // The view is made visible and measured with UNSPECIFIED specs to get its natural height,
        // e.g. 300 px, and the height is then animated from 0 up to that value over 500 ms.
        v.setVisibility(View.VISIBLE);
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ValueAnimator animator = ValueAnimator.ofInt(0, v.getMeasuredHeight());
        animator.setDuration(500);
        animator.addUpdateListener(new ViewHeightUpdateListener(v, 1));
        animator.start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailysetting);
        // Defaults to 1 when unset, and a stored 0 is also turned into 1, so the second radio is
        // checked in both cases.
        learnMode = Preferences.getInt(this, "LEARN_MODE", 1);
        if (learnMode == 0) {
            learnMode = 1;
        }
        TextView title = findViewById(R.id.title);
        title.setText(getResources().getString(R.string.choose_study_mode));

        modeOneRadio = findViewById(R.id.mode_one_rb);
        modeOneIntro = findViewById(R.id.mode_one_introduce);
        // Each radio gets its own listener index: 0 for mode one, 1 for mode two and 2 for mode
        // three.
        modeOneRadio.setOnCheckedChangeListener(new ModeCheckListener(this, 0));

        modeTwoRadio = findViewById(R.id.mode_two_rb);
        modeTwoIntro = findViewById(R.id.mode_two_introduce);
        modeTwoRadio.setOnCheckedChangeListener(new ModeCheckListener(this, 1));

        modeThreeRadio = findViewById(R.id.mode_three_rb);
        modeThreeIntro = findViewById(R.id.mode_three_introduce);
        modeThreeRadio.setOnCheckedChangeListener(new ModeCheckListener(this, 2));

        ImageView backImage = findViewById(R.id.back);
        backImage.setOnClickListener(new NavigationClickListener(this, 1));
        TitleBarActivity titleBar = findViewById(R.id.toolbar);
        // The toolbar is optional in the layout; its back button gets a listener only when the
        // toolbar is found.
        if (titleBar != null) {
            titleBar.setBackBtnListener(new NavigationClickListener(this, 0));
        }
        // setChecked fires the radio's OnCheckedChangeListener when the state changes, so the
        // stored mode goes through the same handling as a user tap.
        if (learnMode == 0) {
            modeOneRadio.setChecked(true);
        } else if (learnMode == 1) {
            modeTwoRadio.setChecked(true);
        } else if (learnMode == 2) {
            modeThreeRadio.setChecked(true);
        }
        wordBookDao = DataBaseSingleton.getInstance(this).englishWordBookDao();
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs first, so the activity has already started finishing before the
        // WorkerTask thread starts.
        super.onBackPressed();
        if (savedMode != learnMode) {
            Thread thread = new Thread(new WorkerTask(this, 14));
            thread.start();
        }
    }
}
