/*
 * Stateless helpers for the shop screens: status-bar styling, thousands formatting, safe color and
 * integer parsing, dp-to-pixel and date conversion, screen height and the distance between two
 * coordinates. No method shares state with another. Most parsers and formatters catch failures and
 * return 0 or "" instead of throwing.
 */
package app.binding

import android.app.Activity
import android.graphics.Color
import android.location.Location
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar

object ShopUtils {
    fun setStatusBarColor(w: Window, color: Int) {
        // clear FLAG_TRANSLUCENT_STATUS flag:
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // finally change the color
        w.statusBarColor = color


        val decor: View = w.decorView
        // Assigning, not OR-ing, leaves the light-status-bar flag as the only visibility flag on
        // the decor view, so any flags set on it before are dropped.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun changeDecimalFormat(value: Int?): String {
        // "###,###" groups digits in threes, for example 1234567 becomes "1,234,567" with the
        // default locale's separator; a null value is formatted as 0.
        val df = DecimalFormat("###,###")
        return df.format(value ?: 0)
    }

    fun getParseColor(colorString: String?): Int {
        var color = 0
        try {
            // A name or hex string that Color.parseColor rejects, or a null string, ends in the
            // catch, so the caller gets 0, a fully transparent color.
            color = Color.parseColor(colorString)
        } catch (e: Exception) {
            color = 0
        }
        return color
    }

    fun checkStringNotNullAndNotEmpty(value: String?): Boolean = !value.isNullOrEmpty()

    /**
     * Uses the system-wide display density, and toInt truncates: 10 dp at density 2.75 gives 27.5,
     * which becomes 27.
     */
    fun dpToPx(dp: Int): Int = (dp * android.content.res.Resources.getSystem().displayMetrics.density).toInt()

    fun getDateFromSeconds(seconds: Long, pattern: String?): String {
        return try {
            val calendar: Calendar = Calendar.getInstance()
            // The input is whole seconds, so it is scaled to milliseconds; the Calendar uses the
            // default time zone, and a null or invalid pattern makes SimpleDateFormat throw,
            // giving "".
            calendar.setTimeInMillis(seconds * 1000)
            SimpleDateFormat(pattern).format(calendar.getTime())
        } catch (e: Exception) {
            ""
        }
    }

    fun getScreenHeight(activity: Activity): Int {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    fun parseInt(value: String?): Int {
        if (value == null) return 0
        return try {
            // Anything toInt rejects, such as "12a", "" or a value beyond Int range, falls to the
            // catch and yields 0.
            value.toInt()
        } catch (e: Exception) {
            0
        }
    }

    fun calculateDistance(
        curLat: Double,
        curLng: Double,
        targetLat: Double,
        targetLng: Double
    ): Float {
        val me = Location("")
        me.latitude = curLat
        me.longitude = curLng

        val you = Location("")
        you.latitude = targetLat
        you.longitude = targetLng

        // distanceTo returns meters as a Float between the two points.
        return me.distanceTo(you)
    }
}
