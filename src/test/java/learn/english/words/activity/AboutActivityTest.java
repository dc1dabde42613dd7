/*
 * Checks the about screen opened from the Settings tab's about row: its visible texts, then what
 * each of its two rows starts. The intent that each activity starts is taken from its Robolectric
 * shadow and built into the next activity by hand, since nothing starts it otherwise. Each test
 * begins on a reset app state.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.utils.privacy.HelpActivity;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import unnamed.SettingFragmentTest;

/** The about page shows the version and opens the privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    @Test
    public void privacyAndVersionRows() {
        MainActivity main = SettingFragmentTest.settings();
        FirstRun.tap(SettingFragmentTest.row(main, R.id.about));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        String texts = FirstRun.texts(about.getWindow().getDecorView());
        System.out.println("about: " + texts);
        // The expected string fixes the exact order of the visible texts and the version shown, so
        // a new text view or version number changes it.
        assertEquals("About | Privacy Policy | Version | 6.5 | ", texts);

        FirstRun.tap(about.findViewById(R.id.privacy));
        Intent privacy = shadowOf(about).getNextStartedActivity();
        // The privacy row's intent is built into a real HelpActivity so the page its web view
        // loads can be checked.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, privacy).setup().get();
        System.out.println("privacy: " + help.getTitle() + " " + shadowOf(help.webView).getLastLoadedUrl());
        assertEquals("file:///android_asset/privacy.html", shadowOf(help.webView).getLastLoadedUrl());

        FirstRun.tap(about.findViewById(R.id.version));
        // The version row opens an outside page through an ACTION_VIEW intent, not one of the
        // app's screens.
        Intent store = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=learn.words.learn.english", store.getDataString());
    }
}
