/*
 * Watches one activity's decor view and reports soft keyboard show and hide transitions to a
 * single listener. A subclass calls startObserving, which registers a callback that calls
 * stopObserving when the activity is destroyed, stores the listener and attaches the global layout
 * listener. On each layout pass, the code compares the bottom edge of the visible frame with the
 * first value seen during a check. A jump equal to the navigation bar's height counts as that bar
 * changing, not as the keyboard.
 */
package gun0912.tedkeyboardobserver

import android.app.Activity
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import lifecycle.SingleActivityLifecycleCallbacks

abstract class BaseKeyboardObserver constructor(private val activity: Activity) {
    private lateinit var onKeyboardListener: OnKeyboardListener

    private var isKeyboardShown: Boolean = false
    /**
     * Bottom edge from the previous check. It is used only to detect a jump exactly the size of
     * the navigation bar.
     */
    private var previousWindowHeight: Int

    private val decorView: View = activity.window.decorView

    /**
     * Lazy, so the baseline is read at the first layout check rather than at construction.
     */
    private val originalWindowHeight: Int by lazy { getVisibleWindowBottom() }

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        checkKeyboardState()
    }

    private val softKeyButtonHeight: Int

    init {
        previousWindowHeight = getVisibleWindowBottom()

        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val originalWindowHeight = displayMetrics.heightPixels
        val realDisplayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getRealMetrics(realDisplayMetrics)
        // Physical height minus usable height, e.g. 2400 - 2280 = 120 pixels for an on-screen
        // navigation bar.
        this.softKeyButtonHeight = realDisplayMetrics.heightPixels - originalWindowHeight
    }

    private fun getVisibleWindowBottom(): Int {
        val visibleWindowRect = Rect()
        decorView.getWindowVisibleDisplayFrame(visibleWindowRect)

        return visibleWindowRect.bottom
    }

    private fun isSoftKeyButtonChange(): Boolean {
        return Math.abs(previousWindowHeight - getVisibleWindowBottom()) == softKeyButtonHeight
    }

    private fun checkKeyboardState() {
        val visibleWindowBottom = getVisibleWindowBottom()
        if (isSoftKeyButtonChange()) {
            previousWindowHeight = visibleWindowBottom
            return
        }

        previousWindowHeight = visibleWindowBottom
        // Any bottom other than the baseline counts as the keyboard being shown.
        val isKeyboardShow = originalWindowHeight != visibleWindowBottom

        // Only transitions are reported, so repeated layout passes in the same state notify
        // nothing.
        if (isKeyboardShown == isKeyboardShow) {
            return
        }

        isKeyboardShown = isKeyboardShow

        onKeyboardListener.onKeyboardChange(isKeyboardShow)
    }

    private fun registerLifecycleCallbacks() {
        val application = activity.application
        application.registerActivityLifecycleCallbacks(object :
            SingleActivityLifecycleCallbacks(activity) {
            override fun onActivityDestroyed() {
                stopObserving()
            }

            override fun onActivityCreated() = Unit
        })
    }

    protected fun startObserving(onKeyboardListener: OnKeyboardListener) {
        registerLifecycleCallbacks()

        // Assigned before the layout listener is attached, because checkKeyboardState reads this
        // lateinit property.
        this.onKeyboardListener = onKeyboardListener
        decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    protected open fun stopObserving() {
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    interface OnKeyboardListener {
        fun onKeyboardChange(isShow: Boolean)
    }

}
