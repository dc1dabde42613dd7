package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * API 23-25: the status bar takes its scrim and dark icons on a light bar; the navigation bar
 * icons stay light, so it always takes the dark scrim.
 */
public class Api23SystemBarsHelper extends DefaultSystemBarsHelper {
    @Override
    public void apply(WindowFlagPair statusBarStyle, WindowFlagPair navigationBarStyle, Window window, View view,
                      boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getScrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.darkScrim);
        new WindowInsetsControllerCompat(window, view).setAppearanceLightStatusBars(!statusBarIsDark);
    }
}
