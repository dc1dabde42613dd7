/*
 * Checks the terms view that GuideActivity shows on first start. Tapping terms_go removes the
 * view, saves IsFirstRunWelcome as false and shows the guide layout. The next launch skips the
 * terms and opens MainActivity. The two clickable spans in terms_detail open HelpActivity, and
 * terms_exit finishes the activity.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.utils.privacy.HelpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import learn.english.words.FirstRun;
import learn.english.words.StandIns;

import learn.english.words.R;

/** The first start shows the terms; "go" leads on to the guide, "exit" closes the app. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Before
    public void freshProcess() throws Exception {
        // Only a fresh process is needed here; no test reaches the home screen through FirstRun.
        StandIns.freshProcess();
    }

    /** Starts the app as the launcher does. */
    private static Activity launch() {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // The intent carries the launcher's action and category, while the class is fixed to
        // GuideActivity by buildActivity.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        return Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
    }

    @Test
    public void firstStartShowsTheTermsGoLeadsOnAndTheNextStartSkipsThem() {
        Activity first = launch();
        assertNotNull(first.getWindow().getDecorView().findViewById(R.id.terms_go));
        FirstRun.tap(first.getWindow().getDecorView().findViewById(R.id.terms_go));
        assertNull(first.getWindow().getDecorView().findViewById(R.id.terms_go));
        // Read with a default of true, so the test only passes if false was actually written.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(first).getBoolean("IsFirstRunWelcome", true));
        assertTrue(first.findViewById(R.id.guideLayout).isShown());

        Activity second = launch();
        // The second launch happens in the same process and reads the saved flag, so no terms view
        // appears.
        assertNull(second.getWindow().getDecorView().findViewById(R.id.terms_go));
        Intent next = shadowOf(second).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void theTermsAndPrivacyLinksOpenTheirPages() {
        Activity activity = launch();
        TextView detail = activity.getWindow().getDecorView().findViewById(R.id.terms_detail);
        ClickableSpan[] links = ((Spanned) detail.getText()).getSpans(0, detail.getText().length(), ClickableSpan.class);
        // onClick is called directly on each span instead of through a touch on the text.
        links[0].onClick(detail);
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), terms.getComponent().getClassName());
        // switch_webview_select is read with a default of 0, so a missing extra fails; each span
        // sends its own value.
        assertEquals(206, terms.getIntExtra("switch_webview_select", 0));
        links[1].onClick(detail);
        assertEquals(205, shadowOf(activity).getNextStartedActivity().getIntExtra("switch_webview_select", 0));
    }

    @Test
    public void exitClosesTheApp() {
        Activity activity = launch();
        FirstRun.tap(activity.getWindow().getDecorView().findViewById(R.id.terms_exit));
        assertTrue(activity.isFinishing());
    }
}
