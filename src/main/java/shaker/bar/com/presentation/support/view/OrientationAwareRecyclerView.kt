package shaker.bar.com.presentation.support.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * RecyclerView의 레이아웃 방향(수평/수직)에 따른 스크롤 동작을 개선하기 위한 커스텀 RecyclerView 클래스.
 * - 현재 레이아웃 방향(수평/수직)에 맞는 스크롤만 허용
 * - 터치 이동 방향으로 스크롤 가능할 때만 이벤트를 가로챔
 * - 스크롤 중에 터치가 시작되면 스크롤을 멈추고 이벤트를 가로챔
 * - 터치 이벤트의 스크롤 해제 상태 추적
 */
class OrientationAwareRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var downX = 0f
    private var downY = 0f
    private var isScrolling = false
    private var touchReleased = false

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Both DRAGGING and SETTLING count as scrolling.
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                // Any scroll that starts while touchReleased is true is stopped immediately.
                if (isScrolling && touchReleased) {
                    // 터치가 해제된 상태에서 스크롤이 시작되면 멈춤
                    stopScroll()
                }
            }
        })
    }

    /**
     * 터치 이벤트 처리
     * - DOWN: 터치 시작시 초기화
     * - MOVE: 스크롤 방향 결정
     * - UP/CANCEL: 터치 해제 상태로 표시
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Without a layout manager there is no scroll axis, so default handling applies.
        val lm = layoutManager ?: return super.onInterceptTouchEvent(e)

        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                // A DOWN during a scroll stops it and takes the gesture, so the tap does not reach
                // an item. touchReleased is left unchanged on this path.
                if (isScrolling) {
                    stopScroll()
                    return true
                }
                touchReleased = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                val dy = e.y - downY
                // Equal movement counts as horizontal: dx=10, dy=-10 is a horizontal touch.
                val isHorizontalTouch = abs(dx) >= abs(dy)
                // 현재 RecyclerView의 스크롤 가능 방향 확인
                val isHorizontalScrollable = lm.canScrollHorizontally()
                val isVerticalScrollable = lm.canScrollVertically()
                // 터치 이동 방향과 스크롤 가능 방향이 일치하는 경우에만 이벤트 전달
                if ((isHorizontalTouch && isHorizontalScrollable) || (!isHorizontalTouch && isVerticalScrollable)) {
                    return super.onInterceptTouchEvent(e)
                }
                // 일치하지 않으면 가로채지 않음
                return false
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                touchReleased = true
                post { touchReleased = false }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
