package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import learn.english.words.activity.LoginActivity;
import learn.english.words.activity.MainActivity;

/**
 * Result of the login request: on an answer the account is stored as logged in and the home screen
 * opens; on an error the login button comes back.
 */
public final class LoginSubscriber implements Observer<Object> {
    public final LoginActivity activity;

    public LoginSubscriber(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object result) {
        String prefs = SettingsStore.getPreferencesName(activity);
        SettingsStore.getInstance(activity).putBoolean(prefs, "is_login", true);
        SettingsStore.getInstance(activity).putString(prefs, "user_nick_name", activity.accountInput.getText().toString());
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.loadingBar.setVisibility(View.GONE);
        activity.loginButton.setVisibility(View.VISIBLE);
        Toast.makeText(activity, e.getMessage() + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
