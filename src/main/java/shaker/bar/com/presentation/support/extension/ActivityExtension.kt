/*
 * Activity helpers that toggle the keyboard and show an update prompt that opens the store listing
 * or cancels.
 */
package shaker.bar.com.presentation.support.extension

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.fragment.app.FragmentActivity

import shaker.bar.com.presentation.dialog.UpdateDialog

fun Activity.hideKeyboard() {
    // Falls back to a new View when nothing holds focus.
    hideKeyboard(currentFocus ?: View(this))
}

fun Activity.showKeyboard() {
    showKeyboard(currentFocus ?: View(this))
}

fun FragmentActivity.showUpdateDialog(isForce: Boolean = false, message: String, action: () -> Unit = {}) {
    val dialog = UpdateDialog.newInstance(isForce, message, onClickListener = object : UpdateDialog.UpdateDialogListener {
        override fun onUpdate() {
            startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("https://play.google.com/store/apps/details?id=shaker.bar.com") })
            // Closes this activity and those below it with the same affinity.
            finishAffinity()
        }

        // Cancelling a forced prompt finishes this activity instead of running action.
        override fun cancel() = if (isForce) finish() else action()

    })

    // Commits even after state is saved, so the dialog can be lost on restore.
    supportFragmentManager.beginTransaction().add(dialog, "updateDialog").commitAllowingStateLoss()
}
