/*
 * Registers a global layout listener on the activity's content view at construction and, on each
 * layout pass, reports whether the soft keyboard appears shown; onDestroy must be called to
 * unregister it.
 */
package app.binding

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity

class KeyboardVisibilityObserver(
    activity: AppCompatActivity,
    private val listener: KeyboardStateListener
) {

    // View 참조를 변수로 선언
    private val contentView: View

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        onGlobalLayout()
    }

    init {
        // ViewTreeObserver 등록
        contentView = activity.findViewById(android.R.id.content)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    interface KeyboardStateListener {
        fun onKeyboardStateChanged(isKeyboardVisible: Boolean)
    }

    private fun onGlobalLayout() {
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)

        val screenHeight = contentView.rootView.height
        val keypadHeight = screenHeight - rect.bottom

        // Reported on every layout pass, not only on changes. Example: root height 2000 and
        // visible bottom 1200 give 800, above 300, so visible.
        if (keypadHeight > screenHeight * 0.15) {
            // 키패드가 올라와있을 경우
            listener.onKeyboardStateChanged(true)
        } else {
            // 키패드가 내려갔을 경우
            listener.onKeyboardStateChanged(false)
        }
    }

    // 정리 작업
    fun onDestroy() {
        // Observer 해제
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
