package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Registers a broadcast receiver with the export flags (Context.RECEIVER_EXPORTED 2,
 * RECEIVER_NOT_EXPORTED 4) where the platform takes flags (API 26+); before that without them.
 */
public final class ReceiverHelper {
    private ReceiverHelper() {
    }

    public static Intent register(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.registerReceiver(receiver, filter, flags);
        }
        return context.registerReceiver(receiver, filter);
    }
}
