package widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** A transparent overlay that tells its screen about each touch and lets the touch pass through. */
class TouchInterceptView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val productDetailView: ProductDetailView,
) : View(context, attrs, defStyleAttr) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        productDetailView.onTouch()
        return false
    }
}
