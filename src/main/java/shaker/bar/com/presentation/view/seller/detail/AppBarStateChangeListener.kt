/*
 * Turns AppBarLayout offset updates into three states. onStateChanged is called only when the new
 * state differs from the last one seen, so subclasses get one call per transition, not one per
 * scroll step. The starting state is IDLE, so a first offset partway through fires no call.
 */
package shaker.bar.com.presentation.view.seller.detail

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

  enum class State {
    EXPANDED, COLLAPSED, IDLE
  }

  private var state = State.IDLE

  override fun onOffsetChanged(
    appBarLayout: AppBarLayout,
    verticalOffset: Int
  ) {
    when {
      verticalOffset == 0 -> {
        if (state != State.EXPANDED) {
          onStateChanged(
            appBarLayout,
            State.EXPANDED
          )
        }
        state = State.EXPANDED
      }
      // Offsets run from 0 down to -totalScrollRange. With a range of 300, -300 is collapsed and
      // -150 is idle.
      abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
        if (state != State.COLLAPSED) {
          onStateChanged(
            appBarLayout,
            State.COLLAPSED
          )
        }
        state = State.COLLAPSED
      }
      else                       -> {
        if (state != State.IDLE) {
          onStateChanged(
            appBarLayout,
            State.IDLE
          )
        }
        state = State.IDLE
      }
    }
  }

  abstract fun onStateChanged(
    appBarLayout: AppBarLayout,
    state: State
  )
}
