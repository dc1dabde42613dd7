package unnamed;

import android.app.Activity;

/**
 * Small checks shared by the screens.
 */
public final class PlanUtils {

    /** True while the activity exists and is neither finishing nor destroyed. */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Gives the list a non-reversed LinearLayoutManager with the given orientation (1 = vertical). */
    public static void configureLayout(androidx.recyclerview.widget.RecyclerView recyclerView, int orientation) {
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }

    /** Same as configureLayout. */
    public static void applyLinearLayout(androidx.recyclerview.widget.RecyclerView recyclerView, int orientation) {
        configureLayout(recyclerView, orientation);
    }

    /**
     * Whether list contains prefix + word + suffix; the builder holds the prefix and is appended to,
     * e.g. ("/", "apple", "/") looks for "/apple/".
     */
    public static boolean containsWord(StringBuilder prefix, String word, String suffix, String list) {
        prefix.append(word);
        prefix.append(suffix);
        return list.contains(prefix.toString());
    }

    /** a + b. */
    public static String join(String a, String b) {
        return a + b;
    }

    /** a + b + c. */
    public static String join(String a, String b, String c) {
        return a + b + c;
    }
}
