/*
 * Handles the call dialog's three choices: call opens the dialer with the stored number, contact
 * passes the activity to ChannelLauncher, and cancel does nothing.
 */
package shaker.bar.com.presentation.view.webview.product

import android.content.Intent
import android.net.Uri
import shaker.bar.com.presentation.dialog.CallDialog
import app.binding.ChannelLauncher

class PhoneCallListener(
    private val phone: String,
    private val activity: ProductDetailWebViewActivity
) : CallDialog.CallListener {

    override fun call() {
        // With an empty number no intent is started.
        if (phone.isNotEmpty()) {
            // ACTION_DIAL only fills in the dialer; the user still places the call.
            val callIntent = Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:$phone")
            )
            activity.startActivity(callIntent)
        }
    }

    override fun contact() {
        ChannelLauncher.open(activity)
    }

    override fun cancel() {
        // 작업 없음
    }
}
