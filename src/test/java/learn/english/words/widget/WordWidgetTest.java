/*
 * Checks the word widget's list the way a launcher reads it. rows binds WordListService, takes its
 * RemoteViewsFactory, polls until more than one row is filled, and joins the row words. Once a
 * plan is opened through ClockActivityTest.openPlan, a count of 5 gives five named words and "All"
 * gives ten. Before any plan is imported, the factory holds one row carrying the empty message.
 * The settings icon on a placed widget starts WidgetActivity with the stored count.
 */
package learn.english.words.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.activity.ClockActivityTest;
import learn.english.words.activity.WidgetActivity;
import unnamed.WordListRemoteViewsFactory;

/** The word widget lists today's words of the current plan, as the home screen's launcher shows it. */
@RunWith(RobolectricTestRunner.class)
public class WordWidgetTest {
    private Context app;

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
        app = RuntimeEnvironment.getApplication();
    }

    /** What the launcher does with the widget's list: binds WordListService and reads the factory's rows. */
    private static String rows(int widgetId, String count) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordListService.class)
                .putExtra("widget_id", widgetId).putExtra("word_list_count", count);
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(WordListService.class).onGetViewFactory(intent);
        // onCreate and then onDataSetChanged run before any rows are read, as a bound
        // RemoteViewsService list is driven.
        factory.onCreate();
        factory.onDataSetChanged();
        StringBuilder out = new StringBuilder();
        // The text is rebuilt on every poll, and the wait ends only at two or more rows. The
        // empty-list case below has exactly one row.
        StandIns.waitFor(() -> {
            out.setLength(0);
            for (int i = 0; i < factory.getCount(); i++) {
                // Each RemoteViews is inflated against the application with no parent, so its word
                // TextView can be read.
                TextView word = factory.getViewAt(i).apply(RuntimeEnvironment.getApplication(), null).findViewById(R.id.word);
                out.append(word.getText()).append(' ');
            }
            return factory.getCount() > 1;
        });
        return out.toString().trim();
    }

    @Test
    public void aPlacedWidgetListsTodaysWordsAndItsSettingsIconOpensTheWidgetScreen() throws Exception {
        Activity main = FirstRun.toHome("English", R.id.mode_three_rb, 0);
        ClockActivityTest.openPlan(main);
        // The stored count of 5 is what the settings intent is later expected to carry.
        app.getSharedPreferences("widget_type_word", Context.MODE_PRIVATE).edit().putString("word_list_count", "5").commit();

        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WordWidget.class, R.layout.word_widget_layout);
        assertEquals("apple bread kitchen window family", rows(id, "5"));
        // "All" lists every word of today, which is ten for this plan.
        assertEquals(10, rows(id, "All").split(" ").length);

        shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById(R.id.setting).performClick(); // a widget on the launcher: no FirstRun.tap
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WidgetActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("5", settings.getStringExtra("word_list_count"));
    }

    @Test
    public void beforeThePlanIsImportedTheListSaysItIsEmpty() {
        FirstRun.toHome("English", R.id.mode_three_rb, 0);
        Intent intent = new Intent(app, WordListService.class).putExtra("widget_id", 1).putExtra("word_list_count", "10");
        // The factory is cast so its lastUpdateTime can be read. onCreate is not called here, and
        // lastUpdateTime > 0 shows that the update has run.
        WordListRemoteViewsFactory factory = (WordListRemoteViewsFactory) Robolectric.setupService(WordListService.class).onGetViewFactory(intent);
        factory.onDataSetChanged();
        StandIns.waitFor(() -> factory.lastUpdateTime > 0);
        assertEquals(1, factory.getCount());
        TextView row = factory.getViewAt(0).apply(app, null).findViewById(R.id.word);
        assertEquals(app.getString(R.string.barrage_empty), row.getText().toString());
    }
}
