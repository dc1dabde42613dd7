package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Static helpers shared by many screens.
 */
public final class ParcelReader {

    /**
     * Registers a receiver with export flags (Context.RECEIVER_EXPORTED or
     * RECEIVER_NOT_EXPORTED). The flags reach the platform from API 26; before that the plain
     * registration is used.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.registerReceiver(receiver, filter, flags);
        }
        return context.registerReceiver(receiver, filter);
    }
}
