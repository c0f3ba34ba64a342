package keyboard

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Calls back with the keyboard's visibility each time it changes on the activity's content view. */
class KeyboardVisibilityListener(private val activity: Activity) {
    fun listen(onChanged: (Boolean) -> Unit) {
        val root = activity.findViewById<View>(android.R.id.content)
        var visible = false
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val now = ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) == true
            if (now != visible) {
                visible = now
                onChanged(now)
            }
        }
    }
}
