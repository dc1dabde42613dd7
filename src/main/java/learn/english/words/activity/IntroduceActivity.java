/*
 * Shows one image: onCreate finds the TouchEventImageView in the layout and has Glide load the
 * curve drawable into it.
 */
package learn.english.words.activity;

import android.os.Bundle;

import learn.english.words.R;
import learn.english.words.view.TouchEventImageView;

public class IntroduceActivity extends BaseActivity {

  public static final int DEFAULT_VALUE = 0;
  public TouchEventImageView introImage;

  @Override public final void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    setContentView(R.layout.activity_introduce);

    introImage = findViewById(R.id.img);
    // with(this) ties the load to this activity's lifecycle.
    com.bumptech.glide.Glide.with(this)
        .load(R.drawable.curve)
        .into(introImage);
  }
}
