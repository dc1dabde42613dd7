package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import learn.english.words.activity.ReminderActivity;

/**
 * The reminder screen's rows: 0 "run in background" opens the maker's auto-start screen (or the
 * app details page), 1 opens the battery-optimisation list so the app can be whitelisted.
 */
public final class ClickListener implements View.OnClickListener {
    public final ReminderActivity activity;
    public final int type;

    public ClickListener(ReminderActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                try {
                    activity.startActivity(activity.getAutoStartIntent());
                } catch (Exception e) {
                    // The maker's screen is missing on this device: the app details page instead.
                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null)));
                }
                return;
            default:
                activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
                return;
        }
    }
}
