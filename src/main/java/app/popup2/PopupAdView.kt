/*
 * Builds the popup from the first creative of an ad response. validateAd accepts a response only
 * when that creative has at least one image, and draw then stacks an image view over a row of two
 * text buttons and hides the result. Options are read during draw, so button colors, fonts and the
 * image border must be set before it, while the listener is read at click time. show() makes the
 * ad visible and sends impression logs, and dismiss() hides it again.
 */
package app.popup2

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.ads.BaseAdView
import app.ads.cache.ImageLoader
import com.obleria.sdk.model.response.ObleRiaResponse
import popup.PopupAdListener
import popup.PopupOptions
import shaker.bar.com.R

/**
 * The popup ad: the creative's first image with two buttons under it. It stays hidden until show();
 * a tap on the image opens its landing URL.
 */
class PopupAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseAdView(context, attrs) {
    private var popupAdListener: PopupAdListener? = null
    private var options: PopupOptions? = null
    private var creative: ObleRiaResponse.Creative? = null

    fun setPopupAdListener(listener: PopupAdListener) {
        popupAdListener = listener
    }

    fun setOptions(options: PopupOptions) {
        this.options = options
    }

    override suspend fun validateAd(response: ObleRiaResponse): Boolean =
        response.creatives?.firstOrNull()?.images?.isNotEmpty() == true

    override suspend fun draw(response: ObleRiaResponse) {
        // The !! calls rely on the response having passed validateAd, which checks this same first
        // creative and image; the creative is kept for show().
        val creative = response.creatives!!.first().also { this.creative = it }
        val image = creative.images!!.first()
        val imageView = ImageView(context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            // A drawable already on the image is used; otherwise one is loaded from its
            // resourceUrl.
            setImageDrawable(image.drawable ?: ImageLoader.loadDrawableFromUrl(context, image.resourceUrl))
            // The color must be a string Color.parseColor accepts, such as #FF0000, or parseColor
            // throws.
            options?.imageBorderColor?.let { setBackgroundColor(Color.parseColor(it)) }
            setOnClickListener {
                sendClickLogs(image.clickUrls, shouldLogClick)
                // Without a landing URL, a tap only logs; runCatching absorbs a failure to start
                // an activity for the URL.
                image.landingUrl?.let { url ->
                    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                }
            }
        }
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(button(context.getString(R.string.obleria_popup_hide_today), options?.leftButton) { popupAdListener?.onLeftButtonClicked() })
            addView(button(context.getString(R.string.dialog_btn_close), options?.rightButton) { popupAdListener?.onRightButtonClicked() })
        }
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(imageView)
            addView(buttons)
        })
        visibility = GONE
    }

    /** Shows the loaded ad and records its impression. */
    fun show() {
        visibility = VISIBLE
        // Impressions are sent on each show() call, so showing twice logs twice; before draw,
        // creative is null and so is the list passed.
        sendImpressionsLogs(creative?.impressionUrls)
    }

    fun dismiss() {
        visibility = GONE
    }

    private fun button(text: String, style: PopupOptions.ButtonOptions?, onClick: () -> Unit) =
        TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            // Zero width with weight 1 splits the row evenly between the two buttons; each is 48
            // dp tall.
            layoutParams = LinearLayout.LayoutParams(0, dpToPx(48), 1f)
            style?.color?.let { setBackgroundColor(Color.parseColor(it)) }
            style?.fontColor?.let { setTextColor(Color.parseColor(it)) }
            // If getFont returns null, the default typeface stays.
            style?.fontRes?.let { res -> ResourcesCompat.getFont(context, res)?.let { typeface = it } }
            setOnClickListener { onClick() }
        }
}
