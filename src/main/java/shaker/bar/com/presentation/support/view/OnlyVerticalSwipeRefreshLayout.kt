/*
 * Keeps the refresh layout from claiming a gesture once the finger drifts sideways past the touch
 * slop, which leaves horizontal drags to the children. ACTION_DOWN records the start X and clears
 * the block flag. Each ACTION_MOVE then compares the horizontal distance against the slop.
 */
package shaker.bar.com.presentation.support.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class OnlyVerticalSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : SwipeRefreshLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var isBlocked = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 터치 시작 지점 X 저장, 차단 아님
                initialX = MotionEvent.obtain(event).x
                isBlocked = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = Math.abs(event.x - initialX)
                // 처음 slop 넘으면 차단
                if (isBlocked || dx > touchSlop) {
                    // The flag latches: after the first crossing, every later move in the gesture
                    // returns false, even if the finger comes back within the slop.
                    isBlocked = true
                    return false
                }
            }
        }
        // 처음 slop 넘기기 전에는 기존 로직(세로 우선)을 따라감
        return super.onInterceptTouchEvent(event)
    }
}
