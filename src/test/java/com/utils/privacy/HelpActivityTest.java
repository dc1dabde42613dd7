/*
 * Robolectric tests of HelpActivity. The page number in switch_webview_select picks the bundled
 * asset to load, the window title and the toolbar title. Back goes through the web view's history
 * before it closes the screen.
 */
package com.utils.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The terms screen's links open the bundled Terms and Privacy pages. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    /**
     * Both extras are sent on every open; only the page number changes between tests.
     */
    private HelpActivity open(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class)
                .putExtra("show_or_hide_title", 100)
                .putExtra("switch_webview_select", page);
        return Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
    }

    @Test
    public void termsAndPrivacyLoadTheirAssetPages() {
        // 206 selects the terms page and 205 the privacy page.
        HelpActivity terms = open(206);
        assertEquals("file:///android_asset/terms.html", shadowOf(terms.webView).getLastLoadedUrl());
        assertEquals("Terms of Service", terms.getTitle().toString());
        // the page's toolbar stays in the window, with the page's title
        assertTrue(terms.toolbar.isShown());
        assertEquals("Terms of Service", terms.toolbar.getTitle().toString());

        HelpActivity privacy = open(205);
        assertEquals("file:///android_asset/privacy.html", shadowOf(privacy.webView).getLastLoadedUrl());
        assertEquals("Privacy Policy", privacy.getTitle().toString());
    }

    @Test
    public void backWalksThePageHistoryFirst() {
        HelpActivity help = open(205);
        WebView webView = help.webView;
        webView.loadUrl("file:///android_asset/terms.html");
        // The shadow is told that history exists, so back has something to go back to.
        shadowOf(webView).setCanGoBack(true);
        // The key is passed with a null event; only the key code is used for the check.
        help.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals(false, help.isFinishing());
        // Exactly one goBack call is expected, and the activity stays open.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
    }
}
