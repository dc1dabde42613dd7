/*
 * Checks that the policy screen loads the HTML given in the htmlData extra into its web view,
 * unchanged, and that its back control finishes the screen.
 */
package com.jalrodex.about.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;

/** Another version's screen (no route in this one): the privacy policy shown from the htmlData extra. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    @Test
    public void showsTheGivenPolicyAndBackCloses() {
        String html = "<h1>Privacy</h1><p>Words stay on this device.</p>";
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class,
                new Intent().putExtra("htmlData", html)).setup().get();
        WebView web = page.findViewById(R.id.webView);
        System.out.println("privacy policy web view: " + shadowOf(web).getLastLoadDataWithBaseURL().data);
        // The extra must reach loadDataWithBaseURL as the same string, with nothing added or
        // removed.
        assertEquals(html, shadowOf(web).getLastLoadDataWithBaseURL().data);
        // Back closes the screen rather than going back inside the web view.
        FirstRun.tap(page.findViewById(R.id.back));
        assertTrue(page.isFinishing());
    }
}
