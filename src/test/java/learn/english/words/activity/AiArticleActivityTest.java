/*
 * Exercises the AI article screen opened from the home screen's AI card. The first test runs a
 * first start, downloads the book to get its plan lists, generates an article from the first
 * list's words, taps a word span, then saves and deletes the article while polling the Room table
 * off the main thread. The other two write a one-day plan straight into the plan tables. One
 * checks generating with no words chosen, the other a book whose day count equals its one list.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowToast;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.sql.DBManager;
import unnamed.BubbleClickSpan;

/** An AI article from a plan list, its words tappable, saved in Room and deleted again. */
@RunWith(RobolectricTestRunner.class)
public class AiArticleActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    /** The AI card first asks to download the book (no plan yet); once downloaded it opens the article screen. */
    static AiArticleActivity open() {
        MainActivity main = (MainActivity) FirstRun.toHome("English", R.id.mode_three_rb, 2);
        FirstRun.tap(main.mainFragment.getView().findViewById(R.id.id_ai_article));
        // No plan exists yet, so the first tap must start no activity and only show the download
        // dialog.
        assertNull(shadowOf(main).peekNextStartedActivity());
        androidx.appcompat.app.AlertDialog download = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        FirstRun.tap(download.getButton(DialogInterface.BUTTON_POSITIVE));
        // Waits for the plans to load before cardOpens taps the card again.
        StandIns.waitFor(() -> main.mainFragment.dailyPlans != null);
        return cardOpens(main);
    }

    static AiArticleActivity cardOpens(MainActivity main) {
        MainActivity.isRunning = true; // a Prime user, set by the test alone
        FirstRun.tap(main.mainFragment.getView().findViewById(R.id.id_ai_article));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The card passes the book id as an extra; homeWithOneDay writes its plan under the same
        // id.
        assertEquals("life_basic", intent.getStringExtra("book_id"));
        AiArticleActivity article = Robolectric.buildActivity(AiArticleActivity.class, intent).setup().get();
        // Runs what the screen posted during setup, so its lists are in place before the tests
        // read them.
        ShadowLooper.idleMainLooper();
        return article;
    }

    @Test
    public void anArticleFromTheListIsShownTappableSavedAndDeleted() throws Exception {
        AiArticleActivity article = open();
        System.out.println("lists: " + FirstRun.texts(article.getWindow().getDecorView()));
        // Tapping the first list's row must fill pendingWords with more than one word; the first
        // of them is looked for in the article text later.
        FirstRun.tap(FirstRun.row(article.wordListFragment.recyclerView, 0));
        assertTrue(article.wordListFragment.pendingWords.size() > 1);
        String first = article.wordListFragment.pendingWords.get(0).getWord();
        FirstRun.tap(article.binding.generateButton);
        // the article is revealed step by step with short delays on the main looper: let its clock run
        long end = System.currentTimeMillis() + 20_000;
        while (!(article.binding.articleView.getVisibility() == View.VISIBLE && !article.loadingDialog.isShowing())
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Asserted after the loop, since the loop also ends without error on timeout.
        assertEquals(View.VISIBLE, article.binding.articleView.getVisibility());
        String text = article.binding.articleTv.getText().toString();
        System.out.println("article: " + text);
        assertTrue(text, text.contains(first));
        DataBaseSingleton db = DataBaseSingleton.getInstance(article);
        // The save reaches Room after the article shows, so the row count is polled; the query
        // runs through offMain, and a failure there ends the test.
        StandIns.waitFor(() -> {
            try {
                return FirstRun.offMain(() -> db.articleDao().getAllData()).size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // Each tappable word is a BubbleClickSpan on the article text; more than three are
        // expected, and the first is invoked directly, not through a touch.
        BubbleClickSpan[] spans = ((Spanned) article.binding.articleTv.getText()).getSpans(0, text.length(), BubbleClickSpan.class);
        assertTrue(spans.length > 3);
        spans[0].onClick(article.binding.articleTv);
        // A word tap must show the progress helper, which is dismissed before the back press.
        assertTrue(article.progressHelper.isShowing());
        article.progressHelper.dismiss();

        // The back press and the title bar's right button lead to articleRv, whose first row holds
        // the saved article deleted below.
        article.onBackPressed();
        FirstRun.tap(article.binding.activity.rightButton);
        String saved = FirstRun.texts(article.binding.articleRv);
        System.out.println("saved: " + saved);
        FirstRun.tap(FirstRun.row(article.binding.articleRv, 0).findViewById(R.id.delete));
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        FirstRun.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Drains the dialog's callbacks before sentences is checked as empty.
        ShadowLooper.idleMainLooper();
        assertEquals(0, article.sentences.size());
        // The list empties at once, but the Room row goes later, so the table is polled until it
        // is empty.
        StandIns.waitFor(() -> {
            try {
                return FirstRun.offMain(() -> db.articleDao().getAllData()).isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** A first run, then a plan of one day (apple, bread, water) for the book. */
    static void homeWithOneDay() {
        // The plan table is named after the book id; its single DailyPlan has ids, words and
        // translations as "/"-separated lists of three, which line up by position.
        FirstRun.toHome("English", R.id.mode_three_rb, 2);
        DBManager plans = DBManager.getInstance(RuntimeEnvironment.getApplication());
        plans.addListTable("life_basic");
        DailyPlan day1 = new DailyPlan();
        day1.setDay(1);
        day1.setIds("1/2/3");
        day1.setWords("apple/bread/water");
        day1.setTrans("苹果/面包/水");
        plans.insertPlan("life_basic", day1);
    }

    @Test
    public void generateWithoutWordsAsksForWords() throws Exception {
        homeWithOneDay();
        // A new MainActivity reads the plan just written, not the state the first run left.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIns.waitFor(() -> home.mainFragment.dailyPlans != null);
        AiArticleActivity article = cardOpens(home);
        // The one-day plan gives four rows. With no row tapped, generate must show the
        // word_for_generate toast and leave the article hidden.
        assertEquals(4, article.wordListFragment.recyclerView.getAdapter().getItemCount());
        FirstRun.tap(article.binding.generateButton);
        assertEquals(article.getString(R.string.word_for_generate), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, article.binding.articleView.getVisibility());
    }

    /** On the plan's last day (the book's day count equals its number of lists) the card still opens the screen. */
    @Test
    public void theLastDayOfThePlanOpensTheArticleScreen() throws Exception {
        homeWithOneDay();
        DataBaseSingleton db = DataBaseSingleton.getInstance(RuntimeEnvironment.getApplication());
        FirstRun.offMain(() -> {
            // With setTotalDay(1) the book's day count equals its one plan list, the last-day
            // case; upData writes it back before the home screen is built.
            EnglishWordBook book = db.englishWordBookDao().getDataByName("life_basic");
            book.setTotalDay(1);
            db.englishWordBookDao().upData(book);
            return null;
        });
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIns.waitFor(() -> home.mainFragment.dailyPlans != null);
        AiArticleActivity article = cardOpens(home);
        // The spinner must hold exactly one entry, matching the single plan list.
        assertEquals(1, article.binding.spinner.getCount());
        assertTrue(article.wordListFragment.recyclerView.isShown());
    }
}
