package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts of the feedback module; duration 0 is short, 1 long.
 */
public final class ToastUtils {

    public static Toast create(int duration, Context context, String text) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast createFromRes(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }
}
