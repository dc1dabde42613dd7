package unnamed;

import android.view.View;
import android.view.WindowInsets;

import learn.english.words.billing.PrimeProActivity;

/**
 * The Prime screen is laid out behind the status bar: its root gets the system window insets as
 * padding so that the content stays clear of the bars. screenHeight is the display height the
 * activity measured when it set the listener.
 */
public final class PrimeInsetsListener implements View.OnApplyWindowInsetsListener {
    public final int screenHeight;
    public final PrimeProActivity activity;

    public PrimeInsetsListener(int screenHeight, PrimeProActivity activity) {
        this.screenHeight = screenHeight;
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        return insets;
    }
}
