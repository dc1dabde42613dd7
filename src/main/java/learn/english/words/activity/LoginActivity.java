/*
 * Skips straight to MainActivity when the stored "is_login" flag is set. Otherwise it shows the
 * account and password form, whose login row is handled by a DispatchingClickListener.
 */
package learn.english.words.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import learn.english.words.R;

import unnamed.DispatchingClickListener;
import unnamed.SettingsStore;

public class LoginActivity extends BaseActivity {

  public EditText accountInput;
  public EditText passwordInput;
  public RelativeLayout loginButton;
  public ImageView loginIcon;
  public ProgressBar loadingBar;

  @Override public final void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    setContentView(R.layout.activity_login);

    // A missing flag reads as false, so the form is shown.
    boolean isLogin = SettingsStore.getInstance(this)
        .getBoolean(SettingsStore.getPreferencesName(this), "is_login", false);

    if (isLogin) {
      // already logged in, open the home page
      startActivity(new Intent(LoginActivity.this, MainActivity.class));
      finish();
    }

    accountInput = findViewById(R.id.account);
    passwordInput = findViewById(R.id.password);
    loginButton = findViewById(R.id.login);
    // The views are kept in public fields so code outside this class can reach them.
    loginButton.setOnClickListener(new DispatchingClickListener(this, 9));
    loginIcon = findViewById(R.id.icon_login);
    loadingBar = findViewById(R.id.loading_progress);
  }
}
