package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import learn.english.words.activity.LearnActivity;
import learn.english.words.activity.MainActivity;

/**
 * Button callbacks of the home screen's DiyAlertDialogs, selected by kind:
 * 15 run-in-background (MainActivity), 17 overlay permission for the barrage (SpeedDialClickListener),
 * 28 notification permission before a plan opens (MainFragment, extra is the Runnable to go on with),
 * 29 next day's words (MainFragment). Every button dismisses the dialog.
 */
public final class DialogActionListener implements LifecycleCallback {
    public final Object owner;
    public final DiyAlertDialog dialog;
    public final Object extra;
    public final int kind;
    public final boolean flag;

    public DialogActionListener(Object owner, DiyAlertDialog dialog, Object extra, int kind, boolean flag) {
        this.owner = owner;
        this.dialog = dialog;
        this.extra = extra;
        this.kind = kind;
        this.flag = flag;
    }

    /** Right button: grant or confirm. */
    @Override
    public void onSuccess() {
        dialog.dismiss();
        switch (kind) {
            case 15: {
                MainActivity activity = (MainActivity) owner;
                // Asks the system to exempt the app from battery optimisation (API 23+).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                }
                return;
            }
            case 17: {
                MainFragment fragment = ((SpeedDialClickListener) owner).homeFragment;
                // The barrage starts in onResume once the permission has been granted.
                fragment.pendingBarrage = true;
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + fragment.getContext().getPackageName()));
                fragment.startActivity(intent);
                return;
            }
            case 28: {
                Context context = ((MainFragment) owner).getContext();
                // The plan opens as well; the notification settings come over it.
                ((Runnable) extra).run();
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                context.startActivity(intent);
                return;
            }
            case 29: {
                MainFragment fragment = (MainFragment) owner;
                // The next day's list is the one after the current day, e.g. "list4" on day 3.
                if (fragment.currentBook != null) {
                    LearnActivity.startLearn(fragment.getContext(), "list" + (fragment.dayIndex + 1),
                            fragment.currentBook.getBook_id(), false);
                }
                return;
            }
            default:
        }
    }

    /** Middle button: for the notification prompt, do not ask again and go on. */
    @Override
    public void onFailure2() {
        dialog.dismiss();
        if (kind == 28) {
            Preferences.putBoolean(((MainFragment) owner).getContext(), "NOTIFICATION_ALLOW_ALERT", true);
            ((Runnable) extra).run();
        }
    }

    /** Left button: cancel; the notification prompt still goes on with the plan. */
    @Override
    public void onCancel() {
        dialog.dismiss();
        if (kind == 28) {
            ((Runnable) extra).run();
        }
    }
}
