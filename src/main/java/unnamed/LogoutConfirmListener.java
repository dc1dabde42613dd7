package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import learn.english.words.activity.AccountActivity;
import learn.english.words.activity.LoginActivity;

/**
 * "Confirm" of the log-out dialog on the account screen: clears the logged-in flag and returns to
 * the login screen.
 */
public final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final DispatchingClickListener listener;

    public LogoutConfirmListener(DispatchingClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AccountActivity activity = (AccountActivity) listener.target;
        SettingsStore.getInstance(activity).putBoolean(SettingsStore.getPreferencesName(activity), "is_login", false);
        dialog.dismiss();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
