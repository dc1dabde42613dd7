package unnamed;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.R$string;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Level;

public class AppCallbacks implements LogOutput, DigestProvider, MenuModeListener, Options, SourceCallback, WindowInsetsHandler, SummarySource {

    public static AppCallbacks INSTANCE;

    // Checks that bytes[index, limit) form well-formed UTF-8
    public static boolean isValidUtf8(byte[] array, int index, int limit) {
        while (index < limit && array[index] >= 0) {
            index += 1;
        }

        while (index < limit) {
            int byte0 = array[index++];
            if (byte0 < 0) {
                final int obj;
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

                if (byte0 < -16) {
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
    public void onAttach(MenuBuilder menu) {

    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    @Override
    public Object newDigest() {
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
    public CharSequence getSummary(Preference preference) {
        final ListPreference listPreference = (ListPreference) preference;
        CharSequence entry = null;

        if (TextUtils.isEmpty(entry)) {
            return preference.e.getString(R$string.not_set);
        } else {
            return entry;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        InsetsValue statusBars = insets.impl.getInsets(1);

        View view = v;
        int statusBars2 = statusBars.top;
        InsetsValue cutout = insets.impl.getInsets(128);

        int statusBars3 = cutout.top;
        InsetsValue ime = insets.impl.getInsets(2);

        view.setPadding(ime.left,
                Math.max(statusBars2, statusBars3),

                ime.right, ime.bottom);

        return insets;
    }
}
