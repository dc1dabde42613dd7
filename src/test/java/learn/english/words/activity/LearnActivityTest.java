package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import unnamed.WordExerciseFragment;

/**
 * Job 9: the plan screen's learn card opens the learning session on the imported plan's words: word cards with
 * phonetics, translation and audio, skipping words to the ignore list, then the built-in exercises.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
        // the device's player: every source plays for 0.8 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(800, 0));
    }

    /** From the home screen's plan row to the plan screen, whose learn card opens the session. */
    static LearnActivity openLearn(int modeRadio) {
        Activity main = FirstRun.toHome("English", modeRadio, 0);
        RecyclerView plans = main.findViewById(R.id.study_plan);
        plans.getChildAt(0).performClick();
        StandIns.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StandIns.waitFor(() -> clock.dailyPlans != null && FirstRun.texts(clock.learnNumView).contains("list1"));
        clock.findViewById(R.id.action_start_learn).performClick();
        Intent intent = shadowOf(clock).getNextStartedActivity();
        assertEquals("list1", intent.getStringExtra("learnInfo"));
        assertEquals("life_basic", intent.getStringExtra("id"));
        LearnActivity learn = Robolectric.buildActivity(LearnActivity.class, intent).setup().get();
        StandIns.waitFor(() -> learn.loadingPage.getVisibility() == View.GONE);
        return learn;
    }

    static void idle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
        }
    }

    static void next(LearnActivity learn, int times) {
        for (int i = 0; i < times; i++) {
            learn.findViewById(R.id.next).performClick();
            idle();
        }
    }

    /** Taps the option at {@code index} of the exercise on screen, then the check button. */
    static void answer(WordExerciseFragment page, int index) {
        RecyclerView options = page.optionsList;
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1080, 3000);
        options.getChildAt(index).performClick();
        idle();
        page.checkButton.performClick();
        idle();
    }

    static WordExerciseFragment unanswered(LearnActivity learn) {
        for (Object o : learn.getSupportFragmentManager().getFragments()) {
            if (o instanceof WordExerciseFragment && ((WordExerciseFragment) o).getView() != null && !((WordExerciseFragment) o).answered) {
                WordExerciseFragment page = (WordExerciseFragment) o;
                return page;
            }
        }
        return null;
    }

    @Test
    public void aSessionShowsTheCardsSkipsWordsAndEndsAfterTheExercises() throws Exception {
        LearnActivity learn = openLearn(R.id.mode_three_rb);
        String card = FirstRun.texts(learn.recyclerCard);
        System.out.println("LEARN card " + card);
        assertTrue(card, card.contains("apple | n. a round fruit with red, green or yellow skin | /ˈæpəl/ | /ˈæpl/"));
        assertEquals("1/10", learn.pageText.getText().toString());
        File audio = new File(learn.getFilesDir(), "music/apple.mp3");
        StandIns.waitFor(audio::isFile);
        next(learn, 6);
        System.out.println("LEARN card " + FirstRun.texts(learn.recyclerCard));
        for (int i = 0; i < 8; i++) {
            learn.findViewById(R.id.learn_skip).performClick();
            idle();
        }
        DataBaseSingleton db = DataBaseSingleton.getInstance(learn);
        StandIns.waitFor(() -> {
            try {
                String ignored = FirstRun.offMain(() -> db.englishWordBookDao().getDataByName("life_basic")).getIgnoreList();
                return ignored != null && ignored.endsWith("umbrella/");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        EnglishWordBook book = FirstRun.offMain(() -> db.englishWordBookDao().getDataByName("life_basic"));
        System.out.println("LEARN ignored " + book.getIgnoreList());
        System.out.println("LEARN end " + FirstRun.texts(learn.getWindow().getDecorView()));
        // the test-type button: only choosing the word and choosing the translation
        learn.findViewById(R.id.test_type).performClick();
        Intent types = shadowOf(learn).getNextStartedActivity();
        assertEquals(TestTypeActivity.class.getName(), types.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<TestTypeActivity> typeScreen = Robolectric.buildActivity(TestTypeActivity.class, types).setup();
        typeScreen.get().findViewById(R.id.cb_type_sentence).performClick();
        typeScreen.get().findViewById(R.id.cb_type_select_term).performClick();
        typeScreen.get().onBackPressed();
        typeScreen.pause().stop().destroy();
        idle();
        System.out.println("LEARN types " + unnamed.Preferences.getStringOrDefault(learn, "practice_test_type", "?"));
        learn.findViewById(R.id.action_start).performClick();
        StandIns.waitFor(() -> learn.exerciseAdapter != null && learn.exerciseAdapter.getCount() > 0);
        idle();
        // a harmless mistake on the first exercise, the right answer on the second
        for (int round = 0; round < 2; round++) {
            StandIns.waitFor(() -> {
                View decor = learn.getWindow().getDecorView();
                decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                decor.layout(0, 0, 1080, 1920);
                return unanswered(learn) != null;
            });
            WordExerciseFragment page = unanswered(learn);
            System.out.println("LEARN ex " + round + " " + FirstRun.texts(page.getView()));
            assertTrue(FirstRun.texts(page.getView()).contains("Choose the "));
            int right = page.exerciseBean.getAnswer();
            answer(page, round == 0 ? (right + 1) % page.options.size() : right);
            assertEquals(round != 0, page.lastCorrect);
            System.out.println("LEARN after " + learn.pageText.getText());
        }
        StandIns.waitFor(() -> "2/2".equals(learn.pageText.getText().toString()));
        assertEquals(1, learn.wrongWordsList.size());
        assertEquals("apple", ((learn.english.words.bean.WordListBean.DataEntity) learn.wrongWordsList.get(0)).getWord());
    }
}
