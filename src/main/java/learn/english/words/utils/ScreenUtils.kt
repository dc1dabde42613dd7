/*
 * Reads the screen size and converts between dp and px, using either a given context's density or
 * the system density.
 */
package learn.english.words.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

object ScreenUtils {

    /**
     * 获取屏幕分辨率
     */
    fun getResolution(activity: Activity): IntArray {
        val manager = activity.windowManager
        val metrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(metrics)
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }

    @JvmStatic
    fun dp2px(dpValue: Float, context: Context): Int {
        val scale = context.resources.displayMetrics.density
        // toInt truncates, so 10.5f at density 1.5 gives 15.75, which becomes 15.
        return (dpValue * scale).toInt()
    }

    val Int.pxf: Float
        get() = (this / Resources.getSystem().displayMetrics.density)

    val Int.dpf : Float
        get() = (this * Resources.getSystem().displayMetrics.density)
    val Int.dp : Int
        get() = (this * Resources.getSystem().displayMetrics.density).toInt()

}
