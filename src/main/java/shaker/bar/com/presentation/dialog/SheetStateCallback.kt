/*
 * Reacts to sheet state changes for BottomSheetWebViewDialog: a drag that starts while the WebView
 * is scrolled down becomes a full expansion, and hiding runs the detach listener.
 */
package shaker.bar.com.presentation.dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetStateCallback(
    private val dialog: BottomSheetWebViewDialog,
    private val behavior: BottomSheetBehavior<*>
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when {
            // For example, with scrollY 120 a drag expands the sheet instead of moving it.
            newState == BottomSheetBehavior.STATE_DRAGGING && dialog.scrollY > 0 ->
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

            newState == BottomSheetBehavior.STATE_HIDDEN -> dialog.detachListener()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) { /* no-op */
    }
}
