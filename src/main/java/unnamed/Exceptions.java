package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import learn.english.words.MyApplication;

/**
 * Static helpers shared by several classes.
 */
public final class Exceptions {
    private Exceptions() {
    }

    /** True when the device has a connected network (checked through the application context). */
    public static boolean hasNetwork() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
