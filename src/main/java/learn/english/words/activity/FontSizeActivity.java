/*
 * Lets the user pick one of three text sizes and stores the choice under the "FONT_SIZE"
 * preference as 0 (system), 1 (large) or 2 (small). On creation the stored value checks the
 * matching radio button. Tapping a row saves its value and closes the screen, and the large and
 * small rows also start GuideActivity first.
 */
package learn.english.words.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import learn.english.words.R;

import unnamed.Preferences;

public class FontSizeActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Stored value for the system size, and the default when nothing has been saved yet.
   */
  public static final int SYSTEM_FONT_SIZE = 0;
  public RelativeLayout systemRow;
  public RelativeLayout largeRow;
  public RelativeLayout smallRow;
  public RadioButton systemRadio;
  public RadioButton largeRadio;
  public RadioButton smallRadio;
  public int fontSizeSetting;

  @Override public final void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    setContentView(R.layout.activity_fontsize);

    fontSizeSetting = Preferences.getInt(this, "FONT_SIZE",
        SYSTEM_FONT_SIZE);
    TextView titleTextView = findViewById(R.id.title);
    titleTextView.setText(getResources().getString(R.string.font_size));

    systemRow = findViewById(R.id.system);
    smallRow = findViewById(R.id.small);
    largeRow = findViewById(R.id.large);
    systemRow.setOnClickListener(this);
    smallRow.setOnClickListener(this);
    largeRow.setOnClickListener(this);

    systemRadio = findViewById(R.id.system_rb);
    largeRadio = findViewById(R.id.large_rb);
    smallRadio = findViewById(R.id.small_rb);
    // Any stored value other than 0 or 1 lands in the last branch, so an unknown value shows small
    // as checked.
    if (fontSizeSetting == SYSTEM_FONT_SIZE) {
      systemRadio.setChecked(true);
    } else if (fontSizeSetting == 1) {
      systemRadio.setChecked(false);
      largeRadio.setChecked(true);
    } else {
      systemRadio.setChecked(false);
      smallRadio.setChecked(true);
    }
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.system) {
      // Unlike the other two rows, choosing the system size does not open GuideActivity.
      Preferences.putInt(this, "FONT_SIZE", 0);
      finish();
    } else if (v.getId() == R.id.large) {
      Preferences.putInt(this, "FONT_SIZE", 1);
      startActivity(new Intent(FontSizeActivity.this, GuideActivity.class));
      finish();
    } else if (v.getId() == R.id.small) {
      Preferences.putInt(this, "FONT_SIZE", 2);
      startActivity(new Intent(FontSizeActivity.this, GuideActivity.class));
      finish();
    }
  }
}
