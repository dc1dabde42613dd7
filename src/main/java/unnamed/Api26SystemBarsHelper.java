/*
 * Styles both system bars for edge-to-edge drawing. Each bar gets its own scrim colour and icon
 * tone from its style and dark flag.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * API 26-28: both bars take their scrim, with dark icons on a light bar.
 */
public class Api26SystemBarsHelper extends Api23SystemBarsHelper {
    @Override
    public void apply(WindowFlagPair statusBarStyle, WindowFlagPair navigationBarStyle, Window window, View view,
                      boolean statusBarIsDark, boolean navigationBarIsDark) {
        // Content is drawn behind both bars, which is why each bar gets a scrim colour below.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getScrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.getScrim(navigationBarIsDark));
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
        controller.setAppearanceLightStatusBars(!statusBarIsDark);
        // Each flag is inverted, so a dark bar gets light icons and a light bar gets dark ones.
        controller.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }
}
