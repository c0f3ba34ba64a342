/*
 * Extension helpers on Context for device identity, resources, clipboard, keyboard, toasts,
 * permission checks and a shared set of MessageDialog popups. processError is the central entry
 * point: it maps each ErrorInfo subtype to logging, finishing the activity, opening another
 * screen, or one of the dialog builders defined below. Every dialog helper fills a MessageDialog,
 * wires its two callbacks and shows it on a FragmentManager. When no manager is passed, the
 * default casts the receiver to FragmentActivity, so calling without one from any other Context
 * throws ClassCastException. The top-level wrappers at the end expose three of these checks to
 * Java callers as plain static methods.
 */
package shaker.bar.com.presentation.support.extension

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.binding.ChannelLauncher
import dm.ErrorInfo
import shaker.bar.com.R
import shaker.bar.com.presentation.dialog.MessageDialog
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.auth.login.LoginPlatformActivity
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.server.ServerCheckActivity

@SuppressLint("HardwareIds")
fun Context.getSSAID(): String {
    // Reads the per-device Android ID from secure settings through the receiver's ContentResolver.
    return Settings.Secure.getString(
        contentResolver,
        Settings.Secure.ANDROID_ID
    )
}

fun Context.compatColor(resource: Int): Int {
    return ContextCompat.getColor(this, resource)
}

fun Context.compatDrawable(resource: Int): Drawable? {
    return ContextCompat.getDrawable(this, resource)
}

fun Context.copyToClipboard(text: String) {
    // Builds a plain-text clip, makes it the primary clip, then confirms with a short toast.
    val clipboardManager = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipData = ClipData.newPlainText("clipboard", text)
    clipboardManager.setPrimaryClip(clipData)
    Toast.makeText(this, "복사되었습니다.", Toast.LENGTH_SHORT).show()
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager =
        this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flag 0 hides the keyboard unconditionally; the view only supplies the window token, so it
    // must be attached to a window.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.showKeyboard(view: View) {
    val inputMethodManager =
        this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(view, 0)
}

fun Context.showShortToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * negativeAction only reaches the CartError and CartConflictError dialogs; action is reused by
 * several branches with different meanings (a close action, a confirm action or a positive
 * action).
 */
fun Context.processError(
    error: ErrorInfo,
    negativeAction: () -> Unit = {},
    action: () -> Unit = {},
    fragmentManager: FragmentManager = (this as FragmentActivity).supportFragmentManager
) {
    when (error) {
        is ErrorInfo.CsError -> {
            // In the CS dialog, action runs when the close button is pressed; the other button
            // opens the support channel.
            this.showCsDialog(error.errorMessage, action, fragmentManager)
        }

        is ErrorInfo.ConfirmError -> {
            Log.e("error", error.toString())
            this.showConfirmDialog(error.errorMessage, action = action, fragmentManager = fragmentManager)

        }

        is ErrorInfo.LogOnlyError -> {
            Log.e("error", error.toString())
        }

        is ErrorInfo.FinishError -> {
            Log.e("error", error.toString())
            // Finishing needs an activity, so a non-activity Context only gets the log line.
            if (this is FragmentActivity) {
                this.finish()
            }
        }

        is ErrorInfo.ServiceUnavailableError -> {
            // Closing this dialog finishes the activity, while the caller's action is not used at
            // all.
            this.showCsDialog(error.errorMessage, action = {
                if (this@processError is FragmentActivity) {
                    this@processError.finish()
                }
            }, fragmentManager)
        }

        is ErrorInfo.UpdateOptionalError -> {
            // The update dialog comes from FragmentActivity, so for other Contexts this branch
            // does nothing.
            if (this is FragmentActivity) {
                this.showUpdateDialog(isForce = false, message = error.errorMessage)
            }
        }

        is ErrorInfo.UpdateRequiredError -> {
            if (this is FragmentActivity) {
                this.showUpdateDialog(isForce = true, message = error.errorMessage)
            }
        }

        is ErrorInfo.CartError -> {
            // The description is empty and the cart button ignores action, always opening
            // CartActivity.
            this.showDialog(error.errorMessage, "", "취소", "장바구니 가기", negativeAction, {
                // The cart tab to open is picked from the wording of the error message
                var type: ServiceType = ServiceType.Partner
                // Keywords are tested in this order, so a message containing both the store and CU
                // keywords opens the Store tab; a message with none of them falls back to Partner.
                if (error.errorMessage.contains("스토어")) {
                    type = ServiceType.Store
                } else if (error.errorMessage.contains("CU")) {
                    type = ServiceType.CU
                } else if (error.errorMessage.contains("택배배송")) {
                    type = ServiceType.Shipment
                }
                CartActivity.start(this@processError, type)
            }, fragmentManager)

        }

        is ErrorInfo.CartConflictError -> {
            this.showDialog(error.errorMessage, "", "취소", "담기", negativeAction, action, fragmentManager)
        }

        is ErrorInfo.QuantityError -> {
            // No negative function is passed here, so the close button only dismisses, and action
            // runs on the positive button.
            this.showDialog(error.errorMessage, "", "닫기", "방문픽업 주문", fragmentManager = fragmentManager, positiveFunction = action)
        }

        is ErrorInfo.ServerCheckError -> {
            // Shows no dialog; it only starts the server-check screen.
            ServerCheckActivity.start(this)
        }
    }
}

fun Context.showLoginDialog(value: String = "", fragmentManager: FragmentManager = (this as FragmentActivity).supportFragmentManager) {
    val dialog = MessageDialog(this)
    dialog.setContent(getString(R.string.dialog_content_login))
    dialog.setNegativeButton(getString(R.string.dialog_btn_close))
    dialog.setPositiveButton(getString(R.string.dialog_btn_login))
    dialog.setCallback(object : MessageDialog.MessageCallback {
        override fun onNegative() {
        }

        override fun onPositive() {
            val intent = Intent(this@showLoginDialog, LoginPlatformActivity::class.java)
            // The caller's origin is forwarded as the "from_activity" extra only when non-empty,
            // so the default "" starts login without it.
            if (value.isNotEmpty()) {
                intent.putExtra("from_activity", value)
            }
            this@showLoginDialog.startActivity(intent)
        }
    })
    dialog.show(fragmentManager)
}

fun Context.showCsDialog(
    content: String = "",
    action: () -> Unit = {},
    fragmentManager: FragmentManager = (this as FragmentActivity).supportFragmentManager
) {
    // An empty content falls back to the generic CS message string resource.
    val message = content.ifEmpty { getString(R.string.dialog_content_cs) }
    val dialog = MessageDialog(this)
    dialog.setContent(message)
    dialog.setNegativeButton(getString(R.string.dialog_btn_close))
    dialog.setPositiveButton(getString(R.string.dialog_btn_cs))
    dialog.setCallback(object : MessageDialog.MessageCallback {
        override fun onNegative() {
            action()
        }

        override fun onPositive() {
            ChannelLauncher.open(this@showCsDialog)
        }
    })
    dialog.show(fragmentManager)
}

fun Context.showConfirmDialog(
    content: String? = "",
    description: String? = "",
    action: () -> Unit = {},
    fragmentManager: FragmentManager = (this as FragmentActivity).supportFragmentManager
) {
    val dialog = MessageDialog(this)
    // Null content or description becomes an empty string before reaching the dialog.
    dialog.setContent(content.orEmpty())
    dialog.setDescription(description.orEmpty())
    // Only a positive button label is set here, and action runs on that button alone.
    dialog.setPositiveButton(getString(R.string.dialog_btn_confirm))
    dialog.setCallback(object : MessageDialog.MessageCallback {
        override fun onNegative() {
        }

        override fun onPositive() {
            action()
        }
    })
    dialog.show(fragmentManager)
}

fun Context.showDialog(
    content: String? = "",
    description: String? = "",
    negativeButton: String = "",
    positiveButton: String = "",
    negativeFunction: () -> Unit = {},
    positiveFunction: () -> Unit = {},
    fragmentManager: FragmentManager = (this as FragmentActivity).supportFragmentManager
) {
    // Button labels default to empty strings, so callers set the ones they want shown.
    val dialog = MessageDialog(this)
    dialog.setContent(content.orEmpty())
    dialog.setDescription(description.orEmpty())
    dialog.setNegativeButton(negativeButton)
    dialog.setPositiveButton(positiveButton)
    dialog.setCallback(object : MessageDialog.MessageCallback {
        override fun onNegative() {
            negativeFunction()
        }

        override fun onPositive() {
            positiveFunction()
        }
    })
    dialog.show(fragmentManager)
}

fun Context.isAllowedLocationPermission(): Boolean {
    // Both fine and coarse must be granted, so a user who granted only approximate location gets
    // false.
    return ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
}

fun Context.isAllowedGPSPermission(): Boolean {
    val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Checks only whether the GPS provider is switched on in system settings, not any runtime
    // grant.
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

/**
 * The extension already compiles to a static getSSAID(Context), so this same-signature wrapper
 * needs a different JVM name to avoid a clash.
 */
@JvmName("getSSAIDOf")
fun getSSAID(context: Context): String = context.getSSAID()

@JvmName("isAllowedLocationPermissionOf")
fun isAllowedLocationPermission(context: Context): Boolean = context.isAllowedLocationPermission()

@JvmName("isAllowedGPSPermissionOf")
fun isAllowedGPSPermission(context: Context): Boolean = context.isAllowedGPSPermission()
