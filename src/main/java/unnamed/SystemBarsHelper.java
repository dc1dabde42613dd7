package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Lays the window out behind the system bars and colours them, as far as the API level allows.
 */
public interface SystemBarsHelper {
    void apply(WindowFlagPair statusBarStyle, WindowFlagPair navigationBarStyle, Window window, View view,
               boolean statusBarIsDark, boolean navigationBarIsDark);

    void applyWindow(Window window);
}
