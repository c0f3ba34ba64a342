/*
 * Builds and shows a promotional popup: an image loaded with Glide plus left, right and close
 * controls, each of which dismisses the popup and informs an optional PopupListener. Builder
 * inflates the layout and finds its views, setData fills the id, name, image URL and landing links
 * from a Popup, and build hands everything to PopupDialog, whose init copies the Builder's fields
 * once. execute then creates the AlertDialog, wires the click handlers and starts the image load;
 * the dialog is shown from Glide's callback. Builder fields set after build are not seen, though
 * changes made directly to the shared views are.
 */
package app.popup

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.binding.BackPressExitHandler
import app.binding.TodayReadChecker
import app.promo.Popup
import shaker.bar.com.R
import app.util.setOnSingleClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import shaker.bar.com.presentation.view.webview.WebViewActivity

class PopupDialog private constructor(val builder: Builder) {

    interface PopupListener {
        fun onPopupView()
        fun onImageClick()
        fun onLeftButtonClick()
        fun onRightButtonClick()
        fun onCloseButtonClick()
    }

    class Builder(
        val activity: Activity,
        val isEventPopup: Boolean
    ) {
        /**
         * Inflated with a null parent, so the view gets no layout params from a container; the
         * AlertDialog later takes it through setView.
         */
        val mModalView: View = LayoutInflater.from(activity).inflate(R.layout.popup_dialog, null)
        val popUpImage: ImageView = mModalView.findViewById(R.id.imgPopup)
        val leftButton: TextView = mModalView.findViewById(R.id.btnLeft)
        val rightButton: TextView = mModalView.findViewById(R.id.btnRight)
        val closeButton: ImageView = mModalView.findViewById(R.id.btnClose)

        var popUpImageUrl: String? = null
        var rightButtonUrl: String? = null
        var imageLandingURL: String? = null

        var listener: PopupListener? = null

        var mCheckRead: TodayReadChecker? = null

        var id: Int = 0
        var name: String? = null

        fun setData(popUpContent: Popup): Builder {
            id = popUpContent.id
            name = popUpContent.name
            popUpImageUrl = popUpContent.image

            // With a obleRiaBundle, both URLs come from the bundle and may be null there. Without
            // one, the image and the right button open the same link.
            imageLandingURL =
                if (popUpContent.obleRiaBundle != null) {
                    popUpContent.obleRiaBundle?.imageLandingURL
                } else {
                    popUpContent.link
                }

            rightButtonUrl =
                if (popUpContent.obleRiaBundle != null) {
                    popUpContent.obleRiaBundle?.ctaButtonLandingURL
                } else {
                    popUpContent.link
                }

            // An empty text keeps the layout's default label
            if (popUpContent.buttonText != "") {
                rightButton.apply {
                    text = popUpContent.buttonText
                }
            }

            return this
        }

        fun setCheckRead(checkRead: TodayReadChecker): Builder {
            mCheckRead = checkRead
            return this
        }

        /**
         * Must run before build, because the PopupDialog init copies listener only once.
         */
        fun setPopupListener(listener: PopupListener) {
            this.listener = listener
        }

        fun build(): PopupDialog {
            return PopupDialog(this)
        }
    }

    var alertDialog: AlertDialog? = null

    private val activity: Context
    private val modalView: View
    private val closeButton: ImageView

    private val listener: PopupListener?

    private val popupLazy by lazy {
        createPopup()
    }

    private val eventPopup: Boolean

    private val leftButton: TextView
    private val popUpImage: ImageView
    private val popUpImageUrl: String?

    private val rightButton: TextView
    private val rightButtonUrl: String?

    private val checkRead: TodayReadChecker?

    private val id: Int?
    private val name: String?
    private val imageLandingUrl: String?

    init {
        activity = builder.activity
        modalView = builder.mModalView
        eventPopup = builder.isEventPopup

        popUpImageUrl = builder.popUpImageUrl
        imageLandingUrl = builder.imageLandingURL

        rightButtonUrl = builder.rightButtonUrl

        popUpImage = builder.popUpImage
        leftButton = builder.leftButton
        rightButton = builder.rightButton

        checkRead = builder.mCheckRead
        closeButton = builder.closeButton

        listener = builder.listener

        id = builder.id
        name = builder.name
    }

    /**
     * Used only for non-event popups. A back press sends ACTION_DOWN and then ACTION_UP, and only
     * the UP event is forwarded to the lazily made BackPressExitHandler and consumed, so one press
     * makes one onBackPressed call. Other keys return false and keep their default handling.
     */
    private fun onKeyBack(di: DialogInterface?, i: Int, event: KeyEvent): Boolean {
        if (i == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            getPopup().onBackPressed()
            return true
        }

        return false
    }

    /**
     * Each click handler dismisses the dialog before notifying the listener. The image and the
     * right button then go on to open their landing link.
     */
    private fun onImageClicked(v: View) {
        alertDialog?.dismiss()
        listener?.onImageClick()
        openLink(imageLandingUrl)
    }

    private fun onCloseClicked(v: View) {
        alertDialog?.dismiss()
        listener?.onCloseButtonClick()
    }

    /**
     * Only the left button calls setTodayRead, and it does so before dismissing.
     */
    private fun onLeftClicked(v: View) {
        checkRead?.setTodayRead()
        alertDialog?.dismiss()
        listener?.onLeftButtonClick()
    }

    private fun onRightClicked(v: View) {
        alertDialog?.dismiss()
        listener?.onRightButtonClick()
        openLink(rightButtonUrl)
    }

    private fun getPopup(): BackPressExitHandler {
        return popupLazy
    }

    // The dialog is only shown once its image has loaded
    private fun createImageListener(): RequestListener<Drawable> {
        return object: RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                // Returning false lets Glide go on to the target's own failure handling; nothing
                // shows the dialog on this path.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                // Returning true tells Glide the event is handled, so the image is not set into
                // the view and a popup for a closing activity is never shown.
                if (activity is Activity && activity.isFinishing) {
                    return true
                }

                // execute assigns alertDialog before loadImage starts the request.
                if (alertDialog != null) {
                    alertDialog?.run {
                        show()
                        listener?.onPopupView()
                    }
                }

                return false
            }
        }
    }

    private fun createPopup(): BackPressExitHandler {
        return BackPressExitHandler(builder.activity)
    }

    // Web links open in the in-app web view, other schemes go to the system
    private fun openLink(value: String?) {
        try {
            val uri = Uri.parse(value)

            if (uri.scheme == "https" || uri.scheme == "http") {
                activity.let {
                    if (it is Activity) {
                        WebViewActivity.start(it, value ?: "")
                    }
                }
            } else {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                activity.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadImage() {
        // activity always holds the Builder's Activity, so the cast holds. A finishing or
        // destroyed activity skips the request, and with it the popup; Glide.with also rejects a
        // destroyed activity.
        if ((activity as Activity).isFinishing) {
            return
        }

        if (activity.isDestroyed) {
            return
        }

        // Decodes at the source's full pixel size in 32-bit ARGB, with no downsampling to the
        // view's size.
        val options = RequestOptions()
            .format(DecodeFormat.PREFER_ARGB_8888)
            .override(Target.SIZE_ORIGINAL)

        // Disk and memory caches are both skipped, so every execute downloads the image again.
        val glide = Glide.with(activity).load(popUpImageUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
        glide.skipMemoryCache(true)
            .apply(options)
            .listener(createImageListener())
            .into(popUpImage)
    }

    fun execute() {
        alertDialog = AlertDialog.Builder(activity).apply {
            setView(modalView)

            // A regular popup cannot be cancelled and routes back presses through onKeyBack. An
            // event popup can be closed with back, which calls no listener method because no
            // cancel listener is set.
            if (eventPopup == false) {
                setCancelable(false)
                setOnKeyListener(::onKeyBack)
            } else {
                setCancelable(true)
            }
        }.create()

        // A transparent window background, so only the popup layout itself is drawn.
        alertDialog!!.window?.setBackgroundDrawable(ColorDrawable(0))

        popUpImage.setOnSingleClickListener(::onImageClicked)

        closeButton.setOnSingleClickListener(::onCloseClicked)

        leftButton.setOnSingleClickListener(::onLeftClicked)

        rightButton.setOnSingleClickListener(::onRightClicked)

        loadImage()
    }
}
