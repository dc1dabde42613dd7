package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

/**
 * Small string and image-loading helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** builder + a + b as a string. */
    public static String buildString(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    /** True when text contains prefix + word + suffix. */
    public static boolean containsJoined(String prefix, String word, String suffix, String text) {
        return text.contains(prefix + word + suffix);
    }

    /** Same as containsJoined. */
    public static boolean containsConcat(String prefix, String word, String suffix, String text) {
        return containsJoined(prefix, word, suffix, text);
    }

    /** Loads the drawable resource into the view. */
    public static void loadInto(int resId, RequestManager requestManager, ImageView view) {
        requestManager.load(resId).into(view);
    }
}
