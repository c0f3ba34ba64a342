package shaker.bar.com.presentation.support.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.sign

/**
 * NestedScrollableHost은 ViewPager2 안에서 자식 뷰의 스크롤과 부모 ViewPager2의 스크롤이
 * 자연스럽게 연동되도록 도와주는 FrameLayout 기반 유틸리티 뷰입니다.
 * - 자식 뷰(RecyclerView 등)가 더 이상 스크롤할 수 없는 경우에만 부모의 스크롤 이벤트를 허용합니다.
 * - 사용자가 자식 뷰를 스크롤 중일 때는 부모가 이벤트를 가로채지 않도록 처리합니다.
 * - ViewPager2의 orientation(가로/세로)에 따라 자식 뷰의 스크롤 방향을 분석합니다.
 * - 주로 탭 + 리스트 구조(Tab + ViewPager2 + RecyclerView 등)에서 스크롤 충돌을 방지할 때 사용합니다.
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop // 스크롤 판정을 위한 최소 이동 거리
    private var startX = 0f // 터치 시작 X 좌표
    private var startY = 0f // 터치 시작 Y 좌표

    /**
     * 자식 뷰가 주어진 delta만큼 더 스크롤 가능한지 확인합니다.
     * @param orientation 스크롤 방향 (가로/세로)
     * @param delta 스크롤 방향(+1/-1)
     * @return true면 자식 뷰가 더 스크롤 가능
     */
    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // canScroll* expects the content direction, which is opposite to the finger: a delta of
        // -50 (finger moving left or up) checks direction +1.
        val direction = -sign(delta).toInt()
        return when (orientation) {
            // 0 and 1 are ViewPager2.ORIENTATION_HORIZONTAL and ORIENTATION_VERTICAL. Any other
            // value throws.
            0 -> getChild()?.canScrollHorizontally(direction) ?: false
            1 -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * 터치 이벤트에 따라 부모(ViewPager2)의 인터셉트 여부를 결정합니다.
     * - 자식 뷰가 더 이상 스크롤할 수 없을 때만 부모가 이벤트를 가로채도록 함
     * - 자식 뷰가 스크롤 중이면 부모의 스크롤 이벤트를 차단
     */
    private fun updateParentIntercept(e: MotionEvent) {
        val parentViewPager = getParentViewPager() ?: return
        val orientation = parentViewPager.orientation

        // If the child cannot scroll either way, nothing is requested and ViewPager2 keeps its
        // default interception.
        if (canChildScroll(orientation, -1f) || canChildScroll(orientation, 1f)) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = e.x
                    startY = e.y
                    // Blocks interception from the first event; MOVE later decides whether to
                    // release it. requestDisallowInterceptTouchEvent also propagates to every
                    // ancestor.
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - startX
                    val dy = e.y - startY
                    val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                    // Motion along the pager axis counts half. Example: horizontal pager, dx=40,
                    // dy=25 gives 20 vs 25, so the gesture is treated as vertical.
                    val scaledDx = Math.abs(dx) * if (isVpHorizontal) .5f else 1f
                    val scaledDy = Math.abs(dy) * if (isVpHorizontal) 1f else .5f

                    // Below the slop nothing changes, and the DOWN block stays in force.
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        if (isVpHorizontal == (scaledDy > scaledDx)) { // P1: VP 방향과 스크롤 방향이 다른 경우
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else { // P2: VP 방향과 스크롤 방향이 같은 경우
                            if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) { // C2: 자식 뷰가 스크롤 가능한 경우
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else { // C3: 자식 뷰가 더 이상 스크롤 불가능한 경우
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * 자식 뷰를 반환합니다.
     * @return 자식 뷰가 있으면 해당 뷰, 없으면 null
     */
    private fun getChild(): View? = if (childCount > 0) getChildAt(0) else null

    /**
     * 부모 ViewPager2를 찾는 함수
     * - 부모에서부터 ViewPager2를 찾음
     * @return 부모 ViewPager2가 있으면 해당 ViewPager2, 없으면 null
     */
    private fun getParentViewPager(): ViewPager2? {
        // 부모에서부터 ViewPager2를 찾음
        var v = parent as? View
        // Skips ancestors until the first ViewPager2. If none is found, updateParentIntercept does
        // nothing.
        while (v != null && v !is ViewPager2) v = v.parent as? View
        return if (v is ViewPager2) v else null
    }

    /**
     * 터치 이벤트를 가로채서 부모의 이벤트 가로채기 여부를 결정합니다.
     * - updateParentIntercept()를 호출하여 이벤트를 처리합니다.
     * - super.onInterceptTouchEvent()를 호출하여 기본 동작을 유지합니다.
     * @param e 터치 이벤트
     * @return 기본 동작 유지
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        updateParentIntercept(e)
        // Returns FrameLayout's default, so this host only steers its ancestors and leaves events
        // to the child.
        return super.onInterceptTouchEvent(e)
    }
}
