/*
 * Provides Context extensions for dialogs, error routing, device feedback and system-service
 * lookups. The dialog builders each configure a MessageDialog with a title, a description, button
 * labels and a callback, then show it through a FragmentManager. That manager defaults to the
 * context's own supportFragmentManager, so callers holding a plain Context must pass one.
 * processError sits on top of the builders and turns each DialogEvent subtype into a dialog, an
 * activity finish or a screen launch. The remaining helpers wrap vibration, keyboard, clipboard,
 * location and device-ID services, and @JvmName top-level twins expose some of them to Java as
 * plain static calls.
 */
package app.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import app.binding.ChannelLauncher
import app.data.error.DialogEvent
import app.data.error.DialogEvent.*
import app.dialog2.MessageDialogFragment
import app.log.Logger

import shaker.bar.com.R
import shaker.bar.com.presentation.dialog.MessageDialog
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.auth.login.LoginPlatformActivity
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.main.MainActivity
import shaker.bar.com.presentation.view.passport.PassportFragment
import shaker.bar.com.presentation.view.server.ServerCheckActivity

/**
 * Returns true only when both the fine and the coarse location permissions are granted, so a user
 * who granted only coarse location gets false.
 */
val Context.isAllowedLocationPermission: Boolean
    get() = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

/**
 * Null title or description become empty strings before reaching the dialog. The default
 * fragmentManager casts this context to FragmentActivity at call time, so calling from any other
 * context without passing a manager throws ClassCastException.
 */
fun Context.showDialog(
    title: String? = "",
    description: String? = "",
    negativeButton: String = "",
    positiveButton: String = "",
    negativeFunction: () -> Unit = {},
    positiveFunction: () -> Unit = {},
    fragmentManager: FragmentManager = (this as FragmentActivity).supportFragmentManager
) {
    val dialog = MessageDialog(this).also {
        it.setContent(title ?: "")
        it.setDescription(description ?: "")
        it.setNegativeButton(negativeButton)
        it.setPositiveButton(positiveButton)
        // Each button press invokes its lambda exactly once. The defaults are empty lambdas, so an
        // omitted function leaves that button with no effect.
        it.setCallback(object : MessageDialog.MessageCallback {
            override fun onNegative() {
                negativeFunction.invoke()
            }

            override fun onPositive() {
                positiveFunction.invoke()
            }
        })
    }
    dialog.show(fragmentManager)
}

/**
 * Sets only a positive button, labelled from R.string.btn_dialog_confirm. The negative callback is
 * empty, so action runs only on confirm. The description gravity defaults to centred both
 * horizontally and vertically.
 */
fun Context.showConfirmDialog(
    title: String? = "",
    description: String? = "",
    descriptionGravity: Int = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL,
    action: () -> Unit = {},
    fragmentManager: FragmentManager = (this as FragmentActivity).supportFragmentManager
) {
    val dialog = MessageDialog(this).also {
        it.setContent(title ?: "")
        it.setDescription(description ?: "")
        it.setDescriptionGravity(descriptionGravity)
        it.setPositiveButton(getString(R.string.btn_dialog_confirm))
        it.setCallback(object : MessageDialog.MessageCallback {
            override fun onNegative() {
            }

            override fun onPositive() {
                action.invoke()
            }
        })
    }
    dialog.show(fragmentManager)
}

/**
 * An empty content falls back to the server-error string; for example, showCsDialog("") shows
 * R.string.dialog_description_server_error. Note that action is bound to the cancel button, while
 * the positive button always opens ChannelLauncher.
 */
fun Context.showCsDialog(
    content: String = "",
    action: () -> Unit = {},
    fragmentManager: FragmentManager = (this as FragmentActivity).supportFragmentManager
) {
    val description = if (content.isEmpty()) getString(R.string.dialog_description_server_error) else content
    val dialog = MessageDialog(this).also {
        it.setContent(description)
        it.setNegativeButton(getString(R.string.btn_dialog_cancel))
        it.setPositiveButton(getString(R.string.dialog_button_goto_cs))
        it.setCallback(object : MessageDialog.MessageCallback {
            override fun onNegative() {
                action.invoke()
            }

            override fun onPositive() {
                ChannelLauncher.open(this@showCsDialog)
            }
        })
    }
    dialog.show(fragmentManager)
}

/**
 * Has no parameters for text or callbacks: cancel does nothing, and the positive button starts
 * LoginPlatformActivity from this context.
 */
fun Context.showLoginDialog(fragmentManager: FragmentManager = (this as FragmentActivity).supportFragmentManager) {
    val dialog = MessageDialog(this).also {
        it.setContent(getString(R.string.dialog_title_need_login))
        it.setNegativeButton(getString(R.string.btn_dialog_cancel))
        it.setPositiveButton(getString(R.string.btn_dialog_move_login))

        it.setCallback(object : MessageDialog.MessageCallback {
            override fun onNegative() {
            }

            override fun onPositive() {
                startActivity(Intent(this@showLoginDialog, LoginPlatformActivity::class.java))
            }
        })
    }

    dialog.show(fragmentManager)
}

/**
 * Delegates to ContextCompat, so the colour is resolved against this context's theme on API levels
 * that support themed colours.
 */
fun Context.compatColor(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.compatDrawable(drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

fun Context.showShortToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

/**
 * Maps one DialogEvent to its UI reaction. Where a dialog is shown, action is generally bound to
 * the positive button and negativeAction to the negative one. Every dialog is shown on the given
 * fragmentManager, so its default carries the same FragmentActivity cast as showDialog.
 */
fun Context.processError(
    error: DialogEvent,
    negativeAction: () -> Unit = {},
    action: () -> Unit = {},
    fragmentManager: FragmentManager = (this as FragmentActivity).supportFragmentManager
) {
    // Logs every event first, including the subtypes whose branches below do nothing.
    Logger.e("processError > $error")
    // NothingDialog, MovePreviousPageDialog, MovePickupDateReservation and InputBoxError are only
    // logged. negativeAction reaches only CartClear, MoveCartPageDialog, MovePaymentHistoryDialog
    // and the two passport expiry branches; every other branch ignores it. ConfirmDialog places
    // the error message in the title slot, not the description.
    when (error) {
        is NothingDialog -> {
        }
        is CsDialog -> showCsDialog(error.errorMessage, action, fragmentManager)
        is ConfirmDialog -> showConfirmDialog(error.errorMessage, action = action, fragmentManager = fragmentManager)
        is CartClear -> showDialog(
            error.errorMessage,
            negativeButton = "취소",
            positiveButton = "담기",
            negativeFunction = negativeAction,
            positiveFunction = action,
            fragmentManager = fragmentManager
        )
        is LocationDiscrepancy -> showDialog(
            error.errorMessage,
            negativeButton = "닫기",
            positiveButton = "방문픽업 주문",
            positiveFunction = action,
            fragmentManager = fragmentManager
        )
        is Finish -> {
            // Finishing happens only for a FragmentActivity; for any other context this event is a
            // no-op after logging.
            if (this is FragmentActivity) {
                finish()
            }
        }
        is CsCloseDialog ->
            showCsDialog(
                error.errorMessage,
                {
                    // For CsCloseDialog, cancelling finishes the screen, while choosing the
                    // customer-service button leaves it open.
                    if (this is FragmentActivity) {
                        finish()
                    }
                },
                fragmentManager
            )
        is UpdateDialog -> {
            if (this is FragmentActivity) {
                // false marks the update as optional; the ForceUpdateDialog branch passes true
                // with the same message source.
                showUpdateDialog(false, error.errorMessage)
            }
        }
        is ForceUpdateDialog -> {
            if (this is FragmentActivity) {
                showUpdateDialog(true, error.errorMessage)
            }
        }
        is ServerCheck -> {
            // Unlike the finish branches, this launch is not gated on the context being a
            // FragmentActivity.
            ServerCheckActivity.start(this)
        }
        is MovePreviousPageDialog -> {
        }
        is MovePickupDateReservation -> {
        }
        is MoveCartPageDialog -> {
            showDialog(
                error.errorMessage,
                negativeButton = "취소",
                positiveButton = "장바구니 가기",
                negativeFunction = negativeAction,
                positiveFunction = {
                    val type = when {
                        // when stops at the first true branch, so a message containing both this
                        // keyword and a later one maps to Store. A message matching none of the
                        // keywords falls back to Partner.
                        error.errorMessage.contains("스토어") -> ServiceType.Store
                        error.errorMessage.contains("CU") -> ServiceType.CU
                        error.errorMessage.contains("택배") -> ServiceType.Shipment
                        error.errorMessage.contains("면세점") -> ServiceType.TelvaTroShop
                        error.errorMessage.contains("해외직구") -> ServiceType.GlobalShipment
                        // This check is still reachable for messages that skip the earlier
                        // similar-looking keyword, because String.contains is case-sensitive by
                        // default.
                        error.errorMessage.contains("CuBar") -> ServiceType.CuBar
                        else -> ServiceType.Partner
                    }
                    CartActivity.start(this, type)
                },
                fragmentManager = fragmentManager
            )
        }
        is ShowDuplicateRestockDialog -> {
            // Title and description are fixed literals rather than the event message. Confirming
            // runs action, and the negative callback finishes a FragmentActivity.
            showDialog(
                "이미 알림 신청이 완료되었어요",
                "다른 판매처 또는 다른 상품의 알림을<br>신청해보세요.",
                positiveButton = "확인",
                negativeFunction = {
                    if (this is FragmentActivity) {
                        finish()
                    }
                },
                positiveFunction = action,
                fragmentManager = fragmentManager
            )
        }
        is MoveProductDetailDialog -> {
            // Closing finishes a FragmentActivity instead of calling negativeAction; the positive
            // button runs the caller's action.
            showDialog(
                error.errorMessage,
                negativeButton = "닫기",
                positiveButton = "상품정보 보기",
                negativeFunction = {
                    if (this is FragmentActivity) {
                        finish()
                    }
                },
                positiveFunction = action,
                fragmentManager = fragmentManager
            )
        }
        is MoveHomeDialog -> {
            // The confirm button always returns to MainActivity on the home tab, and the caller's
            // action is not used in this branch.
            showConfirmDialog(
                error.errorMessage,
                action = {
                    MainActivity.returnToMain(
                        this,
                        MainActivity.ARG_TAB_HOME
                    )
                },
                fragmentManager = fragmentManager
            )
        }
        is MovePaymentHistoryDialog -> {
            showDialog(
                error.errorMessage,
                negativeButton = "닫기",
                positiveButton = "주문내역 가기",
                negativeFunction = negativeAction,
                positiveFunction = action,
                fragmentManager = fragmentManager
            )
        }
        is ShowCartCouponRestrictionDialog -> {
            // No title is passed, so the title stays at its default empty string and the message
            // appears only as the description.
            showDialog(
                description = error.errorMessage,
                negativeButton = "취소",
                positiveButton = "구매하기",
                positiveFunction = action,
                fragmentManager = fragmentManager
            )
        }
        is InputBoxError -> {
        }
        is ShowPassportRequireDialog -> {
            // Uses MessageDialogFragment instead of MessageDialog and ignores both caller lambdas.
            MessageDialogFragment(
                error.errorMessage,
                object : MessageDialogFragment.ActionListener {
                    override fun onClose() {
                        // 특별한 액션 없이 닫힘
                    }
                    // Opens the passport sheet on the same fragmentManager; the sheet and the
                    // information dialog use different tags, so they are tracked separately.
                    override fun onRegister() {
                        val passportFragment = PassportFragment()
                        passportFragment.show(fragmentManager, "passportBottomSheetDialog")
                    }
                }
            ).show(fragmentManager, "passportRegistrationInformationDialog")
        }

        is ShowPassportExpiredDialog -> {
            // Shares the title and the positive flow with the six-month branch below; the two
            // differ only in the negative button label.
            showDialog(
                title = "여권 만료일 안내",
                description = error.errorMessage,
                negativeButton = "닫기",
                positiveButton = "지금 변경하기",
                negativeFunction = { negativeAction.invoke() },
                positiveFunction = {
                    val passportFragment = PassportFragment()
                    passportFragment.show(fragmentManager, "passportBottomSheetDialog")
                },
                fragmentManager = fragmentManager
            )
        }

        is ShowPassportExpire6MonthDialog -> {
            showDialog(
                title = "여권 만료일 안내",
                description = error.errorMessage,
                negativeButton = "계속 주문하기",
                positiveButton = "지금 변경하기",
                negativeFunction = { negativeAction.invoke() },
                positiveFunction = {
                    val passportFragment = PassportFragment()
                    passportFragment.show(fragmentManager, "passportBottomSheetDialog")
                },
                fragmentManager = fragmentManager
            )
        }
    }
}

/**
 * On API 29 and above this plays the predefined heavy-click effect; older devices fall back to a
 * 30 ms one-shot buzz. The safe call skips vibration when the service lookup returns null.
 */
fun Context.vibrateHeavyClick() {
    val vibrator = this.getSystemService(Vibrator::class.java)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        vibrator?.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK))
    } else {
        vibrator?.vibrate(30)
    }
}

/**
 * Uses the same 30 ms fallback as vibrateHeavyClick, so below API 29 the tick, click and
 * heavy-click helpers all feel identical.
 */
fun Context.vibrateTick() {
    val vibrator = this.getSystemService(Vibrator::class.java)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        vibrator?.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
    } else {
        vibrator?.vibrate(30)
    }
}

/**
 * Uses the predefined click effect on API 29 and above, and the shared 30 ms fallback below.
 */
fun Context.vibrateClick() {
    val vibrator = this.getSystemService(Vibrator::class.java)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        vibrator?.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
    } else {
        vibrator?.vibrate(30)
    }
}

/**
 * Relies on the view's window token, so the view should be attached to a window for the hide
 * request to reach the right window.
 */
fun Context.hideKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        view.windowToken, 0
    )
}

/**
 * The input method normally shows the keyboard only when the view has focus, so callers request
 * focus first.
 */
fun Context.showKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
        view, 0
    )
}

/**
 * Since API 26, ANDROID_ID is scoped to the app signing key and user, so other apps on the same
 * device see a different value.
 */
@SuppressLint("HardwareIds")
fun Context.getSSAID(): String {
    return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
}

/**
 * A distinct JVM name keeps this top-level twin from clashing with the extension above, which also
 * compiles to a static getSSAID(Context).
 */
@JvmName("getSSAIDOf")
fun getSSAID(context: Context): String = context.getSSAID()

/**
 * Both this twin and the extension getter would otherwise compile to the same static
 * isAllowedLocationPermission(Context) signature.
 */
@JvmName("isAllowedLocationPermissionOf")
fun isAllowedLocationPermission(context: Context): Boolean = context.isAllowedLocationPermission

@JvmName("isAllowedGPSPermissionOf")
fun isAllowedGPSPermission(context: Context): Boolean = context.isAllowedGPSPermission

/**
 * Despite the name, this checks whether the GPS provider is enabled in settings, not whether a
 * permission is granted; a device using only network location returns false.
 */
val Context.isAllowedGPSPermission: Boolean
    get() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

/**
 * Every copy shows a confirmation toast. The clip label is fixed, and the toast text is a literal
 * rather than a string resource.
 */
fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("clipboard", text)
    clipboard.setPrimaryClip(clip)
    Toast.makeText(this, "복사되었습니다.", Toast.LENGTH_SHORT).show()
}

/**
 * The Activity check must come first because an Activity is itself a ContextWrapper. Only one
 * level of wrapping is unwrapped, so a wrapper around another wrapper around an Activity returns
 * false.
 */
fun Context.isActivityDestroyed(): Boolean {
    return if (this is Activity) {
        // 일반 Activity에 대해 isDestroyed 확인
        this.isDestroyed
    } else if (this is ContextWrapper) {
        // ContextWrapper인 경우 baseContext를 확인
        val baseContext = this.baseContext
        return if (baseContext is Activity) {
            baseContext.isDestroyed
        } else false
    } else {
        // 그 외의 Context는 Activity가 아니므로 항상 false
        false
    }
}
