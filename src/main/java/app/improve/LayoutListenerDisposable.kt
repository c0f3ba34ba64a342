/*
 * Removes a global-layout listener from a view's tree observer when the Compose effect that
 * returned this object is disposed.
 */
package app.improve

import androidx.compose.runtime.DisposableEffectResult

import android.view.View
import android.view.ViewTreeObserver

class LayoutListenerDisposable(
    private val view: View,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    override fun dispose() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
