/*
 * Robolectric tests of the feedback page. One test opens it from the settings list, sends an issue
 * and a suggestion, polls the bound service, and checks the replies and the cleared cache. Another
 * checks the send rules and that text typed offline is kept for the next visit. The last drives
 * the older feedback screen and its help menu. Taps go through FirstRun.tap, and results that
 * arrive later are awaited with StandIns.waitFor.
 */
package com.jalrodex.about.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.jalrodex.about.R;
import com.jalrodex.about.feedback.user.MessageInfo;

import learn.english.words.FirstRun;
import learn.english.words.StandIns;
import learn.english.words.activity.MainActivity;
import unnamed.SettingFragmentTest;

/** Feedback to the developer, sent to feedback.php, with the replies GetFeedBackService fetches. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackClientActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    /**
     * ListView only makes child views for rows on the screen, so each row is selected and laid out
     * before it is read. Its child index is its position minus the first visible one: row 6 with
     * row 4 at the top is child 2.
     */
    static String shown(FeedBackClientActivity page) {
        ListView list = page.messageList;
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            list.setSelection(i);
            ShadowLooper.idleMainLooper();
            out.append(FirstRun.texts(list.getChildAt(i - list.getFirstVisiblePosition())));
        }
        return out.toString();
    }

    /** Robolectric binds no real service: the test runs the bound service's poll as the system would. */
    static GetFeedBackService bindService(FeedBackClientActivity page) {
        GetFeedBackService service = Robolectric.buildService(GetFeedBackService.class).create().get();
        service.onBind(new Intent(page, GetFeedBackService.class));
        return service;
    }

    @Test
    public void anIssueIsSentAndTheRepliesShow() {
        MainActivity main = SettingFragmentTest.settings();
        FirstRun.tap(SettingFragmentTest.row(main, learn.english.words.R.id.feedback));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedBackClientActivity.class.getName(), open.getComponent().getClassName());
        FeedBackClientActivity page = Robolectric.buildActivity(FeedBackClientActivity.class, open).setup().get();
        // Setup alone must bind exactly one connection; the test then creates and binds the
        // service itself.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        GetFeedBackService service = bindService(page);
        // Before anything is sent, the welcome message is the only entry.
        StandIns.waitFor(() -> page.messages.size() == 1);
        System.out.println("opened: " + shown(page));
        assertTrue(shown(page).contains("Welcome! Send us your questions"));

        FirstRun.tap(page.issueButton);
        page.contentEdit.setText("The audio stops after two words");
        FirstRun.tap(page.submitButton);
        // A sent message joins the list at once, at the next index, and the edit box is emptied.
        StandIns.waitFor(() -> page.messages.size() == 2);
        assertEquals("", page.contentEdit.getText().toString());
        assertEquals("The audio stops after two words", ((MessageInfo) page.messages.get(1)).getContent());

        // The type is switched before the second send, so the replies can tell the two apart.
        FirstRun.tap(page.suggestionButton);
        page.contentEdit.setText("Add a dark theme");
        FirstRun.tap(page.submitButton);
        StandIns.waitFor(() -> page.messages.size() == 3);

        // One start command runs one poll; the two replies take the count from 3 to 5.
        service.onStartCommand(null, 0, 1);
        StandIns.waitFor(() -> page.messages.size() == 5);
        String texts = shown(page);
        System.out.println("after sending: " + texts);
        // The issue's reply must carry the quoted text and the version part, and the suggestion's
        // reply only its quoted text.
        assertTrue(texts.contains("Thank you for your issue: \"The audio stops after two words\" (version 2.2, 14)"));
        assertTrue(texts.contains("Thank you for your suggestion: \"Add a dark theme\""));
        SharedPreferences cache = page.getSharedPreferences("cache", 0);
        // Any value above 1700000000000 ms shows that the poll wrote a current clock time, not the
        // default 0.
        assertTrue(cache.getLong("time", 0) > 1700000000000L);
        // After successful sends the cached draft is empty.
        assertEquals("", cache.getString("content_cache", ""));
    }

    @Test
    public void typeAndTextAreRequiredAndOfflineTextIsKept() {
        FeedBackClientActivity page = Robolectric.buildActivity(FeedBackClientActivity.class).setup().get();
        page.contentEdit.setText("Crash on the test page");
        // Text without a type is refused with the type toast, so the type is checked first.
        FirstRun.tap(page.submitButton);
        assertEquals("Choose from Issue and Suggestion", ShadowToast.getTextOfLatestToast());
        FirstRun.tap(page.issueButton);
        // With a type chosen but no text, the text toast comes instead.
        page.contentEdit.setText("");
        FirstRun.tap(page.submitButton);
        assertEquals("Please input text", ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network the manager reports is set to disconnected, so the next send sees no
        // connection.
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        page.contentEdit.setText("Crash on the test page");
        FirstRun.tap(page.submitButton);
        System.out.println("offline: " + ShadowToast.getTextOfLatestToast());
        assertEquals(page.getString(R.string.feedback_fail_by_without_network), ShadowToast.getTextOfLatestToast());
        // An offline send queues nothing; the text goes to the "cache" preferences instead.
        assertTrue(page.pendingFeedbacks.isEmpty());
        assertEquals("Crash on the test page", page.getSharedPreferences("cache", 0).getString("content_cache", ""));
        // A new page instance fills its edit box from that cached text.
        FeedBackClientActivity again = Robolectric.buildActivity(FeedBackClientActivity.class).setup().get();
        assertEquals("Crash on the test page", again.contentEdit.getText().toString());
    }

    @Test
    public void theOldScreenKeepsItsUnsendableTextAndItsHelpMenuOpensTheFaq() {
        com.jalrodex.about.feedback.MainActivity screen =
                Robolectric.buildActivity(com.jalrodex.about.feedback.MainActivity.class).setup().get();
        FirstRun.tap(screen.issueRadio);
        screen.messageEditText.setText("Sent from the old screen");
        FirstRun.tap(screen.submitButton);
        // the deprecated screen has no address to post to (URL ""): the send fails and the text is kept
        StandIns.waitFor(() -> screen.cachePrefs.contains("content_cache"));
        System.out.println("old screen: " + ShadowToast.getTextOfLatestToast());
        assertEquals(screen.getString(R.string.feedback_fail_by_without_network), ShadowToast.getTextOfLatestToast());
        assertEquals("Sent from the old screen", screen.cachePrefs.getString("content_cache", ""));
        // The failed send adds nothing to the message list.
        assertTrue(screen.messages.isEmpty());
        shadowOf(screen).clickMenuItem(R.id.action_help);
        Intent faq = shadowOf(screen).getNextStartedActivity();
        // The FAQ page is built from the intent the menu started, so it gets whatever that intent
        // carries.
        FeedbackFAQActivity page = Robolectric.buildActivity(FeedbackFAQActivity.class, faq).setup().get();
        System.out.println("faq: " + page.getSupportActionBar().getTitle());
        assertEquals("FAQ", page.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, page.faqWebView.getVisibility());
    }
}
