package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Keeps GetFeedBackService bound (and polling) while a feedback screen is visible; the service
 * offers no interface, so nothing is done with the binding.
 */
public class FeedbackServiceConnection implements ServiceConnection {

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
