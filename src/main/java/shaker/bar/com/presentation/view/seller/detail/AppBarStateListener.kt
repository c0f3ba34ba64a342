/*
 * Maps the vertical offsets an AppBarLayout reports to EXPANDED, COLLAPSED or IDLE, and calls
 * onStateChanged only when that state differs from the last one stored, so subclasses get one
 * callback per transition rather than one per scroll frame.
 */
package shaker.bar.com.presentation.view.seller.detail

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateListener() : AppBarLayout.OnOffsetChangedListener {

    enum class AppBarState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so an initial mid-range offset reports nothing.
     */
    private var state = AppBarState.IDLE

    abstract fun onStateChanged(appBarLayout: AppBarLayout, appBarState: AppBarState)

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when {
            verticalOffset == 0 -> {
                if (state != AppBarState.EXPANDED) {
                    onStateChanged(appBarLayout, AppBarState.EXPANDED)
                }
                state = AppBarState.EXPANDED
            }

            // With totalScrollRange 300, an offset of -300 is COLLAPSED and -150 falls through to
            // IDLE.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                if (state != AppBarState.COLLAPSED) {
                    onStateChanged(appBarLayout, AppBarState.COLLAPSED)
                }
                state = AppBarState.COLLAPSED
            }

            else -> {
                if (state != AppBarState.IDLE) {
                    onStateChanged(appBarLayout, AppBarState.IDLE)
                }
                state = AppBarState.IDLE
            }
        }
    }
}
