package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import learn.english.words.bean.WordSExercisesBean;
import learn.english.words.bean.WordsBean;

import java.util.List;

import learn.english.words.activity.ClockActivity;
import learn.english.words.database.DailyPlan;

import retrofit2.Retrofit;

/**
 * Shared set-up helpers: Retrofit builders on a base URL and linear layout managers for lists.
 */
public final class RetrofitBuilder {

    /** A Retrofit builder on the given base URL, which must end with '/'. */
    public static Retrofit.Builder createBuilder(String url) {
        return new Retrofit.Builder().baseUrl(url);
    }

    /** Same as createBuilder. */
    public static Retrofit.Builder baseUrl(String url) {
        return createBuilder(url);
    }

    /** Gives the list a non-reversed LinearLayoutManager with the given orientation (1 = vertical). */
    public static void setLayoutManager(RecyclerView recyclerView, int orientation) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }

    /** Same as setLayoutManager. */
    public static void setupVertical(RecyclerView recyclerView, int orientation) {
        setLayoutManager(recyclerView, orientation);
    }

    /** Same as setLayoutManager. */
    public static void setup(RecyclerView recyclerView, int orientation) {
        setLayoutManager(recyclerView, orientation);
    }

    /** Same as createBuilder. */
    public static Retrofit.Builder newBuilder(String url) {
        return createBuilder(url);
    }

    /** Same as setLayoutManager. */
    public static void setupRecyclerView(RecyclerView recyclerView, int orientation) {
        setLayoutManager(recyclerView, orientation);
    }

    /** Same as setLayoutManager. */
    public static void setupLinearLayoutManager(RecyclerView recyclerView, int orientation) {
        setLayoutManager(recyclerView, orientation);
    }

    /** Same as setLayoutManager. */
    public static void configureList(RecyclerView recyclerView, int orientation) {
        setLayoutManager(recyclerView, orientation);
    }

    /** Same as setLayoutManager. */
    public static void configure(RecyclerView recyclerView, int orientation) {
        setLayoutManager(recyclerView, orientation);
    }

    /** Same as setLayoutManager. */
    public static void setLinearLayoutManager(RecyclerView recyclerView, int orientation) {
        setLayoutManager(recyclerView, orientation);
    }

    /**
     * Copies the word's phonetic (symbol) and translation into wordBean, then hands bean to the
     * exercise.
     */
    public static void attachWordBean(WordsBean wordsBean, WordSExercisesBean.WordBean wordBean,
            WordSExercisesBean exercisesBean, WordSExercisesBean.WordBean bean) {
        wordBean.setPhonetic(wordsBean.getSymbol());
        wordBean.setTrans(wordsBean.getChinese());
        exercisesBean.setWordBean(bean);
    }

    /** Appends the word's translation to builder and stores the text as the exercise's result. */
    public static void setContent(WordsBean wordsBean, StringBuilder builder, WordSExercisesBean exercisesBean) {
        builder.append(wordsBean.getChinese());
        exercisesBean.setResult(builder.toString());
    }

    /** Same as setContent. */
    public static void applyContent(WordsBean wordsBean, StringBuilder builder, WordSExercisesBean exercisesBean) {
        setContent(wordsBean, builder, exercisesBean);
    }

    /** True when text holds prefix + word + separator, e.g. ("/", "cat", "/") in "dog/cat/". */
    public static boolean containsPath(StringBuilder prefix, String word, String separator, String text) {
        return text.contains(prefix.append(word).append(separator).toString());
    }

    /** Same as setContent. */
    public static void applyTranslation(WordsBean wordsBean, StringBuilder builder, WordSExercisesBean exercisesBean) {
        setContent(wordsBean, builder, exercisesBean);
    }

    /** Same as attachWordBean. */
    public static void fillBean(WordsBean wordsBean, WordSExercisesBean.WordBean wordBean,
            WordSExercisesBean exercisesBean, WordSExercisesBean.WordBean bean) {
        attachWordBean(wordsBean, wordBean, exercisesBean, bean);
    }

    /** Same as containsPath. */
    public static boolean containsJoined(StringBuilder prefix, String word, String separator, String text) {
        return containsPath(prefix, word, separator, text);
    }

    /** Same as setLayoutManager. */
    public static void setupList(RecyclerView recyclerView, int orientation) {
        setLayoutManager(recyclerView, orientation);
    }

    /** base moved back by n scaled pixels: (int) (base - n * scale). */
    public static int scaledOffset(float scale, int n, int base) {
        return (int) (base - n * scale);
    }

    /** base moved forward by n scaled pixels: (int) (base + n * scale). */
    public static int scaledInset(float scale, int n, int base) {
        return (int) (base + n * scale);
    }

    /** The plan of the clock screen's current day: plans[currentDay - offset]. */
    public static Object currentPlan(ClockActivity activity, int offset, List plans) {
        return plans.get(ClockActivity.getCurrentDay(activity) - offset);
    }

    /** The plan of a 1-based day number: plans[day - offset]. */
    public static Object planAt(Integer day, int offset, List plans) {
        return plans.get(day - offset);
    }

    /**
     * Appends the plan's words and a "/" separator to builder, and returns the clock screen's
     * plan list for the next lookup.
     */
    public static List appendWords(DailyPlan plan, StringBuilder builder, ClockActivity activity) {
        builder.append(plan.getWords()).append("/");
        return ClockActivity.getDailyPlans(activity);
    }

    /** a + b + c. */
    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }
}
