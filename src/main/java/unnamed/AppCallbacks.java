/*
 * Groups unrelated callbacks in one object: a UTF-8 well-formedness check, an event-bus logger
 * writing to standard output, a pool factory that builds SHA-256 digest adapters, a
 * list-preference summary and a window-insets handler that pads a view. The menu, reset and
 * setItem callbacks do nothing, and isSupported always returns false.
 */
package unnamed;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.R;

import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Level;

public class AppCallbacks implements org.greenrobot.eventbus.Logger, FactoryPools.Factory, MenuBuilder.Callback, Options, SourceCallback, OnApplyWindowInsetsListener, Preference.SummaryProvider {

    public static AppCallbacks INSTANCE;

    // Checks that bytes[index, limit) form well-formed UTF-8
    public static boolean isValidUtf8(byte[] array, int index, int limit) {
        // Skips the leading run of ASCII bytes, which are non-negative as signed Java bytes, so
        // pure ASCII input returns true without the multi-byte checks.
        while (index < limit && array[index] >= 0) {
            index += 1;
        }

        while (index < limit) {
            int byte0 = array[index++];
            if (byte0 < 0) {
                final int obj;
                // A lead below -32 (0xE0) starts a two-byte sequence: leads under -62 (0xC0, 0xC1)
                // would be overlong and fail, and the continuation byte must be at most -65
                // (0xBF).
                if (byte0 < -32) {
                    if (index >= limit) {
                        return false;
                    }

                    if (byte0 >= -62) {
                        if (array[index++] <= -65) {
                            continue;
                        }
                    }

                    return false;
                }

                // A lead of 0xE0..0xEF starts a three-byte sequence: after 0xE0 the second byte
                // must be at least -96 (0xA0) to rule out overlong forms, and after 0xED (-19) it
                // must be below -96 to reject surrogate code points.
                if (byte0 < -16) {
                    // With fewer than two bytes left after the lead, the truncated tail goes to
                    // Utf8Util.incompleteState and counts as valid only when that returns 0.
                    if (index >= limit - 1) {
                        obj = Utf8Util.incompleteState(array, index, limit);
                        return obj == 0;
                    }

                    int byte1 = array[index++];
                    if (byte1 <= -65 && (byte0 != -32 || byte1 >= -96) && (byte0 != -19 || byte1 < -96)) {
                        if (array[index++] <= -65) {
                            continue;
                        }
                    }

                    return false;
                }

                if (index >= limit - 2) {
                    obj = Utf8Util.incompleteState(array, index, limit);
                    return obj == 0;
                }

                int byte1 = array[index++];
                if (byte1 <= -65) {
                    // This is zero only for a valid four-byte start. For 0xF0 (-16), byte0 << 28
                    // is 0, so byte1 0x90 (-112) gives 0 but 0x8F gives -1 (overlong). For 0xF4,
                    // byte0 << 28 is 2^30, so 0x8F passes but 0x90 shifts to 1, which is above
                    // U+10FFFF.
                    int varOffset0 = (byte1 + (byte0 << 28) + 112) >> 30;
                    if (varOffset0 == 0) {
                        byte1 = array[index++];
                        if (byte1 <= -65) {
                            if (array[index++] <= -65) {
                                continue;
                            }
                        }
                    }
                }

                return false;
            }
        }

        return true;
    }

    public boolean isSupported(CharSequence plainTextTrailing) {
        return false;
    }

    /**
     * Log a message (for debugging).
     *
     * @param level   the severity level, e.g., java.util.logging.Level.INFO
     * @param message the message text
     */
    @Override
    public void log(Level level, String message) {
        System.out.println("[" + level + "] " + message);
    }

    /**
     * Log a message (for debugging).
     *
     * @param level     the severity level, e.g., java.util.logging.Level.INFO
     * @param message   the message text
     * @param throwable a Throwable whose stack trace is printed
     */
    @Override
    public void log(Level level, String message, Throwable throwable) {
        System.out.println("[" + level + "] " + message);
        throwable.printStackTrace(System.out);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {

    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    @Override
    public Object create() {
        // Each pooled object wraps a new SHA-256 MessageDigest; if the algorithm is missing,
        // Logger.failWithCause gets the exception and null is returned.
        try {
            return new DigestAdapter(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            Logger.failWithCause(e);
            return null;
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void setItem(int position, Object item) {

    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        // Only a ListPreference works here, because the cast throws ClassCastException otherwise;
        // a null or empty entry shows the not_set string instead.
        final ListPreference listPreference = (ListPreference) preference;
        CharSequence entry = listPreference.getEntry();

        if (TextUtils.isEmpty(entry)) {
            return preference.getContext().getString(R.string.not_set);
        } else {
            return entry;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());

        View view = v;
        int statusBars2 = statusBars.top;
        Insets cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout());

        int statusBars3 = cutout.top;
        Insets ime = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

        // Top padding is the larger of the status-bar and display-cutout top insets, so a cutout
        // taller than the status bar is still cleared; the other sides use the navigation-bar
        // insets, and the insets are returned unconsumed.
        view.setPadding(ime.left,
                Math.max(statusBars2, statusBars3),

                ime.right, ime.bottom);

        return insets;
    }
}
