package unnamed;

import android.view.Window;

/**
 * Window.setDecorFitsSystemWindows exists only from API level 30, so callers must guard older
 * devices.
 */
public abstract class WindowInsetsHelper {


    // 方法：设置窗口的 FitsSystemWindows 标志
    public static void setDecorFits(Window window, boolean decorFitsSystemWindows) {
        // 调用 window 对象的 setDecorFitsSystemWindows() 方法，并传入 decorFitsSystemWindows 参数
        // 该方法用于设置窗口中的装饰部分是否适应系统窗口（如状态栏和导航栏）的边界
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
