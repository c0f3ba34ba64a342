/*
 * Wraps a click listener and drops any click arriving within intervalMillis of the last accepted
 * one, timed by the monotonic elapsedRealtime clock.
 */
package app.binding

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(private var intervalMillis: Int = 1000, private val onClickListener: View.OnClickListener) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if ((SystemClock.elapsedRealtime() - lastClickTime) < intervalMillis) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        onClickListener.onClick(v)
    }
}
