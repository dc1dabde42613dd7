/*
 * Tests the quote widget and the widget settings screen through Robolectric's app-widget shadow. A
 * placed quote widget draws a stored quote, an update broadcast redraws the quote whose id it
 * records in the widget_type_quote preferences, and the star marks that quote as liked. The
 * WidgetActivity tests open the screen from a word widget's settings icon and check what saving
 * does. That covers the download tip when no quotes are stored, the stored replace time, and for
 * word widgets the list count and the repeating alarm. Much of this work finishes later, so
 * results are polled with StandIns.waitFor rather than asserted at once.
 */
package learn.english.words.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.activity.MainActivity;
import learn.english.words.activity.QuoteActivity;
import learn.english.words.activity.WidgetActivity;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.Quote;
import learn.english.words.receiver.UpdateQuoteWidgetReceiver;
import unnamed.QuoteListFragment;

/** The quote widget shows stored quotes and marks favourites; the widget screen saves and places widgets. */
@RunWith(RobolectricTestRunner.class)
public class QuoteWidgetTest {
    private Context app;

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aPlacedQuoteWidgetShowsAStoredQuoteAndItsStarMarksAFavourite() throws Exception {
        MainActivity main = (MainActivity) FirstRun.toHome("English", R.id.mode_three_rb, 2);
        FirstRun.tap(main.mainFragment.getView().findViewById(R.id.id_quote));
        QuoteActivity quotes = Robolectric.buildActivity(QuoteActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Opening the quote screen from the home card and waiting until its second page lists more
        // than one quote means the widget has stored quotes to draw.
        StandIns.waitFor(() -> ((QuoteListFragment) quotes.fragments.get(1)).quotes.size() > 1);

        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = shadowOf(manager).createWidget(QuoteWidget.class, R.layout.quote_widget_layout);
        // every id the widget draws (0-989) holds a stored quote, so the placed widget shows one at once
        StandIns.waitFor(() -> ((TextView) shadowOf(manager).getViewFor(id).findViewById(R.id.content)).getText().length() > 0);
        // one update alarm draws again and shows the quote whose id it keeps
        SharedPreferences widgetPrefs = app.getSharedPreferences("widget_type_quote", Context.MODE_PRIVATE);
        // Setting quote_id to -1 first lets the wait below tell when the update has recorded a new
        // id.
        widgetPrefs.edit().putInt("quote_id", -1).commit();
        new UpdateQuoteWidgetReceiver().onReceive(app, new Intent("update_quote_widget"));
        StandIns.waitFor(() -> widgetPrefs.getInt("quote_id", -1) >= 0);
        DataBaseSingleton db = DataBaseSingleton.getInstance(app);
        // The quote read back by that id is the one the widget's content has to match.
        Quote drawn = FirstRun.offMain(() -> db.quoteDao().getDataById(widgetPrefs.getInt("quote_id", -1)));
        StandIns.waitFor(() -> drawn.getContent().contentEquals(((TextView) shadowOf(manager).getViewFor(id).findViewById(R.id.content)).getText()));
        View widget = shadowOf(manager).getViewFor(id);
        String shown = ((TextView) widget.findViewById(R.id.content)).getText().toString();
        System.out.println("quote widget: " + shown);

        // the widget lies on the launcher, in no window of the app, so no FirstRun.tap
        widget.findViewById(R.id.collected).performClick();
        // The like is polled until exactly one liked quote exists. offMain's checked exception is
        // turned into an AssertionError inside the polling lambda.
        StandIns.waitFor(() -> {
            try {
                return FirstRun.offMain(() -> db.quoteDao().getDataOfLike()).size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        Quote liked = FirstRun.offMain(() -> db.quoteDao().getDataOfLike()).get(0);
        // The liked quote is the one that was shown when the star was clicked.
        assertEquals(shown, liked.getContent());
    }

    @Test
    public void switchingAWordWidgetToQuotesWithNoneStoredAsksToDownloadThemFirst() {
        FirstRun.toHome("English", R.id.mode_three_rb, 2);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = shadowOf(manager).createWidget(WordWidget.class, R.layout.word_widget_layout);
        shadowOf(manager).getViewFor(id).findViewById(R.id.setting).performClick(); // a widget on the launcher: no FirstRun.tap
        WidgetActivity screen = Robolectric.buildActivity(WidgetActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Choosing quotes and saving while none are stored shows the download tip, and afterwards
        // the quote replace time reads "24h".
        FirstRun.tap(screen.findViewById(R.id.button_quote));
        FirstRun.tap(screen.findViewById(R.id.save));
        assertEquals(screen.getString(R.string.download_quote_tip), ShadowToast.getTextOfLatestToast());
        assertEquals("24h", app.getSharedPreferences("widget_type_quote", Context.MODE_PRIVATE).getString("quote_replace_time", ""));
        // with a quote widget placed, the quote is picked on a worker thread, whose tip shows on the main thread
        shadowOf(manager).createWidget(QuoteWidget.class, R.layout.quote_widget_layout);
        // The toast count taken before the second save is the baseline, and the wait ends once a
        // newer toast has been shown.
        int toasts = ShadowToast.shownToastCount();
        FirstRun.tap(screen.findViewById(R.id.save));
        StandIns.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        System.out.println("widget editor: " + FirstRun.texts(screen.getWindow().getDecorView()) + " toast: " + ShadowToast.getTextOfLatestToast());
        assertEquals(screen.getString(R.string.download_quote_tip), ShadowToast.getTextOfLatestToast());
        // The screen stays open after the tip rather than finishing.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theWordWidgetsSettingsIconOpensTheScreenWhoseSaveKeepsTheCountAndRefreshesTheWidget() {
        FirstRun.toHome("English", R.id.mode_three_rb, 2);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = shadowOf(manager).createWidget(WordWidget.class, R.layout.word_widget_layout);
        shadowOf(manager).getViewFor(id).findViewById(R.id.setting).performClick(); // a widget on the launcher: no FirstRun.tap
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WidgetActivity screen = Robolectric.buildActivity(WidgetActivity.class, settings).setup().get();
        // Choosing 10 stores the count as the string "10". The next scheduled alarm repeats every
        // 10 × 60 × 1000 = 600,000 ms.
        FirstRun.tap(screen.findViewById(R.id.button_10));
        FirstRun.tap(screen.findViewById(R.id.save));
        assertEquals("10", app.getSharedPreferences("widget_type_word", Context.MODE_PRIVATE).getString("word_list_count", ""));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(10 * 60 * 1000L, shadowOf(alarms).peekNextScheduledAlarm().interval);
    }
}
