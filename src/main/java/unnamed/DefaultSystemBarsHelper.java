package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;

/**
 * Below API 23 the bar icons cannot be darkened, so both bars are made translucent instead of
 * coloured.
 */
public class DefaultSystemBarsHelper implements SystemBarsHelper {
    @Override
    public void apply(WindowFlagPair statusBarStyle, WindowFlagPair navigationBarStyle, Window window, View view,
                      boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    public void applyWindow(Window window) {
    }
}
