package shaker.bar.com.presentation.support.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import shaker.bar.com.R
import app.util.getDp

/**
 * CoachMarkView는 사용자가 앱의 특정 기능을 쉽게 이해할 수 있도록 도와주는 커스텀 온보딩 안내 뷰입니다.
 * - 현재 화면 전체를 dimmed overlay로 덮고, 특정 타겟 뷰만 하이라이트해서 보여줍니다.
 * - 하이라이트 영역은 둥근 사각형 형태입니다.
 * - 사용자가 하이라이트된 영역을 클릭하거나, 뷰 전체를 클릭해도 안내가 사라지고 DismissListener로 이벤트를 전달합니다.
 * - 타겟 뷰의 위치와 크기를 자동으로 계산하여 정확한 위치에 하이라이트를 적용합니다.
 */
class CoachMarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    interface DismissListener {
        fun onDismiss()
    }

    /**
     * Opaque fill for the whole view; only the area under targetRect is later erased from it.
     */
    private val overlayPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_bottom_sheet_overlay_background)
    }
    /**
     * CLEAR sets pixels to fully transparent. It is applied to the offscreen bitmap in onDraw, so
     * it erases only overlay pixels and not what the window shows beneath this view.
     */
    private val clearPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private var cornerRadius: Float = 22.getDp().toFloat()
    private val highlightPadding = 4.getDp().toFloat() // 하이라이트 영역 확장용

    private var target: View? = null
    private var targetRect: RectF? = null
    var onDismissListener: DismissListener? = null

    /**
     * 타겟 뷰의 위치와 크기를 기반으로 하이라이트 영역을 계산합니다.
     * - 상대 좌표로 변환하여 정확한 위치에 하이라이트 적용
     * - 설정된 패딩만큼 하이라이트 영역을 확장
     */
    private fun updateHighlightRect(targetView: View, view: CoachMarkView) {
        val location = IntArray(2)
        // Both positions are screen coordinates, so subtracting the overlay's position gives the
        // target's position inside this view. Example: target 200x50 at screen (100, 300), overlay
        // at (0, 80), padding 8px gives RectF(92, 212, 308, 278).
        targetView.getLocationOnScreen(location)
        val x = location[0].toFloat()
        val y = location[1].toFloat()

        val overlayLocation = IntArray(2)
        view.getLocationOnScreen(overlayLocation)
        val overlayX = overlayLocation[0].toFloat()
        val overlayY = overlayLocation[1].toFloat()

        // 오버레이 좌표로 변환
        val relativeX = x - overlayX
        val relativeY = y - overlayY

        // 패딩을 적용한 하이라이트 영역 계산
        view.targetRect = RectF(
            relativeX - highlightPadding,
            relativeY - highlightPadding,
            relativeX + targetView.width + highlightPadding,
            relativeY + targetView.height + highlightPadding
        )
        view.invalidate()
    }

    /**
     * 커스텀 드로잉으로 오버레이와 하이라이트 영역을 렌더링합니다.
     * - PorterDuff Mode.CLEAR를 사용하여 타겟 영역만 투명하게 처리
     * - 둥근 사각형 형태의 하이라이트 영역
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A new full-size bitmap is allocated on every draw. Bitmap.createBitmap throws if width
        // or height is 0.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val tempCanvas = Canvas(bitmap)
        tempCanvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), overlayPaint)
        // Until setTarget's posted block runs, targetRect is null and the overlay is drawn without
        // a hole.
        targetRect?.let { rect ->
            tempCanvas.drawRoundRect(rect, cornerRadius, cornerRadius, clearPaint)
        }
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }

    /**
     * 터치 이벤트를 처리합니다.
     * - ACTION_DOWN 시 하이라이트 영역 안이면 뷰를 숨기고 DismissListener로 이벤트 전달 후 터치를 소비하지 않음
     * - ACTION_UP 시 뷰를 숨기고 DismissListener로 이벤트 전달
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rect = targetRect
        return if (rect != null) {
            // event.action is compared unmasked, so pointer-down/up events of other fingers fall
            // into else and are consumed.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (rect.contains(event.x, event.y)) {
                        visibility = GONE
                        onDismissListener?.onDismiss()
                        // Returning false on DOWN gives up the whole gesture, so the touch passes
                        // through the hole to the view underneath.
                        false // 하이라이트 영역 터치는 소비하지 않음
                    } else {
                        // Consuming DOWN outside the hole keeps the gesture here, so its UP
                        // reaches the ACTION_UP branch and dismisses.
                        true
                    }
                }
                MotionEvent.ACTION_UP -> {
                    visibility = GONE
                    onDismissListener?.onDismiss()
                    true
                }
                else -> true
            }
        } else {
            // With no highlight yet, no touch is consumed and every event reaches the views below.
            false
        }
    }

    /**
     * 타겟 뷰를 설정하고 하이라이트 영역을 계산합니다.
     * - post()를 사용하여 뷰가 그려진 후 위치 정보를 가져옵니다.
     */
    fun setTarget(targetView: View) {
        this.target = targetView
        val view = this
        // 타겟 뷰의 위치를 정확히 계산하기 위해 post 사용
        targetView.post {
            updateHighlightRect(targetView, view)
        }
    }
}
