package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.activity.ClockActivity;
import learn.english.words.activity.MainActivity;
import learn.english.words.activity.WordPlanSettingActivity;

/** Job 6: the home tab's plan row opens the plan screen; its settings icon opens the plan settings. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
        MainActivity.showNotificationAlert = true;
    }

    @Test
    public void aPlanRowOpensItsPlanAndItsIconOpensThePlanSettings() {
        Activity main = FirstRun.toHome("English", R.id.mode_two_rb, 0);
        RecyclerView plans = main.findViewById(R.id.study_plan);
        plans.getChildAt(0).performClick();
        Intent clock = shadowOf(main).getNextStartedActivity();
        assertEquals(ClockActivity.class.getName(), clock.getComponent().getClassName());
        assertEquals("life_basic", clock.getStringExtra("book_id"));
        plans.getChildAt(0).findViewById(R.id.plan_setting).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        System.out.println("settings extras: " + settings.getExtras());
        assertEquals(WordPlanSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("Daily Life Words", settings.getStringExtra("name"));
        assertEquals(10, settings.getIntExtra("wordDayMission", 0));
        assertEquals(15, settings.getIntExtra("count", 0));
        assertEquals(1, settings.getIntExtra("function", 0));
        assertTrue(settings.getStringExtra("oss").endsWith("/book/life_basic.zip"));
    }

    @Test
    public void withNotificationsOffTheRowAsksOnceAndEveryChoiceOpensThePlan() {
        Activity main = FirstRun.toHome("English", R.id.mode_two_rb, 0);
        shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        RecyclerView plans = main.findViewById(R.id.study_plan);
        plans.getChildAt(0).performClick();
        DiyAlertDialog dialog = (DiyAlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("prompt: " + FirstRun.texts(dialog.getWindow().getDecorView()));
        dialog.right2Button.performClick();
        // the settings come over the plan
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertEquals(ClockActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // asked once: the next tap goes straight on
        plans.getChildAt(0).performClick();
        assertEquals(ClockActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }
}
