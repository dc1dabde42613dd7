/*
 * Handles the barrage switch. Turning it on changes the label, then either starts the barrage or,
 * on Android 6.0 and later without overlay permission, opens the system permission screen. Turning
 * it off changes the label and stops and hides any running barrage.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

import learn.english.words.R;
import learn.english.words.activity.BarrageActivity;
import learn.english.words.view.BarrageView;

/**
 * The barrage on/off switch. Turning it on without overlay permission opens the system screen
 * that grants it; onResume then starts the barrage once the permission is there.
 */
public final class BarrageSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final BarrageActivity activity;
    public final int type;

    public BarrageSwitchListener(BarrageActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.barrageText.setText(activity.getString(R.string.stop_barrage));
            // Before API 23 overlay permission comes with the install, so the check only applies
            // from M on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())));
                // The barrage is not started here; the switch stays checked and the label already
                // reads stop.
                return;
            }
            activity.showBarrage();
        } else {
            activity.barrageText.setText(activity.getString(R.string.start_barrage));
            // With no barrage view created yet, only the static working flag is cleared, which
            // BarrageHandler checks before showing each bubble.
            BarrageView barrageView = BarrageView.instance;
            if (barrageView != null) {
                barrageView.setWorking(false);
                barrageView.setVisibility(View.GONE);
            } else {
                BarrageView.working = false;
            }
        }
    }
}
