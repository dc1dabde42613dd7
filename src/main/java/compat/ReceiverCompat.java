/*
 * Forwards receiver registration to ParcelReader.registerReceiver unchanged and returns the Intent
 * it gives back.
 */
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import unnamed.ParcelReader;

/**
 * Receiver registration with export flags for the feedback module.
 */
public final class ReceiverCompat {

    /**
     * flags pass through as given, e.g. 4 for a receiver kept to this app.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return ParcelReader.registerReceiver(context, receiver, filter, flags);
    }
}
