package crashreport

import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Rect
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View

/** This app's own package info. */
fun Context.getPackageInfo(): PackageInfo = packageManager.getPackageInfo(packageName, 0)

/** Shows the view by fading it in. */
fun View.fadeIn(duration: Long = 300L) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).start()
}

/** Hides the view by fading it out. */
fun View.fadeOut(duration: Long = 300L) {
    animate().alpha(0f).setDuration(duration).withEndAction { visibility = View.GONE }.start()
}

/** True when at least half of the view's area is on screen. */
fun View.isAtLeastHalfVisible(): Boolean {
    if (!isShown || width == 0 || height == 0) return false
    val rect = Rect()
    if (!getGlobalVisibleRect(rect)) return false
    return rect.width().toLong() * rect.height() * 2 >= width.toLong() * height
}

/** The view's x and y inside its parent. */
fun View.getLocationRelativeToParent(): IntArray {
    val own = IntArray(2).also { getLocationInWindow(it) }
    val parentLocation = IntArray(2).also { (parent as? View)?.getLocationInWindow(it) }
    return intArrayOf(own[0] - parentLocation[0], own[1] - parentLocation[1])
}

/** True when the drawable is an animated image the platform plays (API 28+). */
fun isGIFAndSupported(drawable: Drawable): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && drawable is AnimatedImageDrawable

fun fadeIn(view: View) = view.fadeIn()

fun fadeOut(view: View) = view.fadeOut()

@JvmName("isViewAtLeastHalfVisible")
fun isAtLeastHalfVisible(view: View): Boolean = view.isAtLeastHalfVisible()
