/*
 * Extensions on activities that hide or show the soft keyboard and that show an update dialog
 * whose update button opens the store listing and whose cancel either finishes the activity or
 * runs a caller action.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import shaker.bar.com.presentation.dialog.UpdateDialog

fun Activity.hideKeyboard() {
    // With nothing focused, a fresh View of this activity stands in so the call still has a view
    // to pass.
    KeyboardUtils.hideKeyboard(this, currentFocus ?: View(this))
}

fun Activity.showKeyboard() {
    KeyboardUtils.showKeyboard(this, currentFocus ?: View(this))
}

fun FragmentActivity.showUpdateDialog(
    forceUpdate: Boolean = false,
    message: String,
    action: () -> Unit = ::unitAction,
    trackingEnabled: Boolean = false
) {
    val dialog = UpdateDialog.newInstance(forceUpdate, message, trackingEnabled, object : UpdateDialog.UpdateDialogListener {
        override fun onUpdate() {
            // Send user to Google Play Store
            val marketIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=shaker.bar.com")
            }
            startActivity(marketIntent)
            // Closes this activity and the ones below it in the same task after the store is
            // launched.
            finishAffinity()
        }

        override fun cancel() {
            // A forced update gives no way to stay, so cancelling finishes the activity; otherwise
            // the caller's action runs.
            if (forceUpdate) finish() else action()
        }
    })

    // Commits even if state was already saved, so the dialog may be dropped on a later restore
    // instead of throwing.
    supportFragmentManager.beginTransaction().add(dialog, "updateDialog").commitAllowingStateLoss()
}

private fun unitAction() = Unit
