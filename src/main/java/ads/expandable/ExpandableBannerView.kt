/*
 * Renders an expandable banner ad: a banner image with an ad badge and an optional hint view, plus
 * a hidden panel that holds a wide image or a video with CTA, advertiser and text overlays. draw
 * resets the per-ad tracking flags, builds the banner inside an inner frame, then builds the panel
 * and places both in a container whose kind depends on the creative's display method. Tapping the
 * hint animates the panel open, either growing over the banner or stretching in a vertical stack
 * beside it, and the close button or the end of the video animates it shut. Click, impression and
 * expanded-impression tracking each fire once per ad unless the creative allows duplicates. The
 * flags are re-armed on draw, on collapse, on resume and on destroy. The panel's target size is
 * computed once, after the panel is posted, and is shared by the open and close handlers.
 */
package ads.expandable

import com.obleria.sdk.enums.premiumBanner.ExpandableDisplayMethod.BANNER_COVERED
import com.obleria.sdk.enums.premiumBanner.ExpandableDisplayMethod.BANNER_UNCOVERED
import com.obleria.sdk.enums.premiumBanner.ExpandableLayout.LAYOUT_1
import com.obleria.sdk.enums.premiumBanner.ExpandableLayout.LAYOUT_2
import com.obleria.sdk.enums.premiumBanner.ExpandableLayout.LAYOUT_3
import com.obleria.sdk.enums.premiumBanner.ExpandableLayout.LAYOUT_4
import com.obleria.sdk.enums.premiumBanner.ExpandablePosition.BANNER_TOP
import com.obleria.sdk.enums.premiumBanner.ExpandableType
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.AnimatedImageDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ads.AdSize
import app.ads.BaseAdView
import app.ads.MediaAdView
import app.ads.VideoController
import com.obleria.sdk.model.error.ObleRiaAdError
import com.obleria.sdk.model.response.ObleRiaResponse
import com.obleria.sdk.model.response.ObleRiaResponse.Creative
import app.ads.cache.ImageLoader
import app.ads.cache.UiUtils
import crashreport.fadeIn
import crashreport.fadeOut
import app.util.getDp
import crashreport.getLocationRelativeToParent
import crashreport.isAtLeastHalfVisible
import crashreport.isGIFAndSupported
import errors.ErrorCode
import player.config.TextStyle
import shaker.bar.com.R.drawable as DrawableResources
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Expandable banner view rendering expandable image/video creatives with animated expansion.
 */
class ExpandableBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseAdView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Receives the premium-banner events raised here: profile, advertiser, CTA and
     * expanded-content clicks, panel open and close, expanded impressions, and panel position and
     * size on every animation frame.
     */
    var premiumBannerAdListener: PremiumBannerAdListener? = null
    /**
     * Set only by buildExpandedVideo. The profile, advertiser and CTA button handlers pause it
     * before opening a landing page, and the hint handlers start it when the panel opens.
     */
    var videoView: MediaAdView? = null
        private set
    /**
     * Size of the expanded panel. A null value falls back to fluid layout params in
     * createAdSizeLayoutParams, and calculateImageSize uses its pixel width as the panel content
     * width when that width is positive.
     */
    private var expandableBannerAdSize: AdSize? = null
    /**
     * Styling for text, CTA, hint, image and video. Each builder falls back to its own literal
     * default when this or the nested option is null.
     */
    private var options: HintAdOptions? = null
    /**
     * Wrapped by buildExpandedVideo, which forwards every event and also collapses the panel on
     * video end. It is read while draw runs, so setting it afterwards only affects the next draw.
     */
    private var videoLifecycleCallbacks: VideoController.VideoLifecycleCallbacks? = null

    /**
     * Tap target that opens the panel. It is null when the creative has no hint asset, and then no
     * open handler is ever attached, so the panel stays hidden.
     */
    private var hintAssetView: HintView? = null
    /**
     * Recreated on every buildExpandableLayout call. Its click runs the collapse animation, and
     * the video-end callback clicks it programmatically.
     */
    private var closeButton: ImageView? = null
    /**
     * Kept together with bannerLayoutListener only so destroy can unregister the banner's
     * impression listener.
     */
    private var bannerLayoutView: View? = null
    private var bannerLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * A FrameLayout for BANNER_COVERED, so the panel added later draws on top of the banner. A
     * vertical LinearLayout otherwise, so panel and banner sit one above the other. It must be
     * assigned before buildExpandableLayout, which dereferences it with !!.
     */
    private var adContainer: ViewGroup? = null
    /**
     * Holds the banner image. Its current height is the collapsed height that the covered
     * animation starts from and returns to.
     */
    private var innerLayout: FrameLayout? = null
    /**
     * The expandable panel. It is created GONE and made VISIBLE only by a hint tap, and it goes
     * back to GONE when the collapse animation ends.
     */
    private var expandedLayout: FrameLayout? = null
    /**
     * Either the wide ImageView or the MediaAdView. trackExpandedImpression chooses which
     * impression URLs to send based on its runtime type.
     */
    private var expandedContent: View? = null
    /**
     * Set when a hint tap starts an open, and cleared only when a collapse animation ends, or on
     * draw or destroy. While it is set, further hint taps return at once, so the open animation
     * cannot restart halfway through.
     */
    private val expandedOpened = AtomicBoolean(false)

    // Expandable-specific click and impression dedupe flags
    private var shouldLogProfileClick = true
    private var shouldLogAdClick = true
    private var shouldLogCtaClick = true
    private var shouldLogHintClick = true
    private var shouldLogImageClick = true
    /**
     * Cleared after the first expanded impression unless the creative allows duplicate
     * impressions. ON_RESUME, draw and destroy set it back to true.
     */
    private var shouldLogExpandedImpression = true

    /**
     * Read while draw builds the panel, so it has to be set before draw to affect the current ad.
     */
    fun setExpandableBannerAdSize(expandableBannerAdSize: AdSize) {
        this.expandableBannerAdSize = expandableBannerAdSize
    }

    /**
     * Read by every builder during draw, so it has to be set before draw to style the current ad.
     */
    fun setOptions(options: HintAdOptions) {
        this.options = options
    }

    fun setVideoLifecycleCallbacks(videoLifecycleCallbacks: VideoController.VideoLifecycleCallbacks) {
        this.videoLifecycleCallbacks = videoLifecycleCallbacks
    }

    /**
     * Builds a 36dp square pinned to the top end of its FrameLayout parent. The 8dp padding on
     * each side leaves a 20dp area for the icon.
     */
    private fun createCloseButton(): ImageView {
        val closeButton = ImageView(context)
        closeButton.setImageResource(DrawableResources.obleria_close)
        val closeButtonParams = FrameLayout.LayoutParams(getDp(36), getDp(36), Gravity.END)
        val padding = getDp(8)
        closeButton.setPadding(padding, padding, padding, padding)
        closeButton.layoutParams = closeButtonParams
        return closeButton
    }

    /**
     * Builds an empty, unstyled TextView when the creative has no CTA. Callers still add it to the
     * layout. With a CTA, it applies text options, the default translucent black background,
     * per-layout padding, the click handler and 12px rounded corners.
     */
    private fun createCtaButton(creative: Creative): TextView {
        val ctaButton = TextView(context)
        val cta = creative.ctaButtons?.firstOrNull()
        if (cta != null) {
            val ctaOptions = options?.ctaButtonOptions
            applyTextOptions(ctaButton, ctaOptions)
            ctaButton.text = cta.value
            ctaButton.setBackgroundColor(Color.parseColor(ctaOptions?.backgroundColor ?: "#B3000000"))

            // In LAYOUT_2 and LAYOUT_4 the button sits inside the bottom bar with a transparent
            // background, so it gets vertical padding only. The vertical LAYOUT_3 button spans the
            // full width and gets larger padding on all sides.
            if (creative.layout?.layout in listOf(LAYOUT_2, LAYOUT_4)) {
                ctaButton.setPadding(0, getDp(4), 0, getDp(4))
            } else if (creative.layout?.layout == LAYOUT_3 && creative.layout?.expandableType == ExpandableType.VERTICAL) {
                ctaButton.setPadding(getDp(12), getDp(10), getDp(12), getDp(10))
            } else {
                ctaButton.setPadding(getDp(8), getDp(4), getDp(8), getDp(4))
            }

            ctaButton.setOnClickListener {
                premiumBannerAdListener?.onCtaButtonClicked()
                // The flag keeps tracking to the first click. A sendDuplicateClickLog of null
                // counts as false, so the flag is cleared and later clicks only notify the
                // listener and open the landing page.
                if (shouldLogCtaClick) {
                    sendTrackingLogs(cta.clickUrls)
                }
                if (creative.sendDuplicateClickLog != true) {
                    shouldLogCtaClick = false
                }
                // Pauses any expanded video before leaving for the landing page, then reports the
                // open to the base ad listener.
                cta.landingUrl?.let { landingUrl ->
                    videoView?.pause()
                    val autoOpenIntent = Intent(Intent.ACTION_VIEW, landingUrl.toUri())
                    context.startActivity(autoOpenIntent)
                    adListener?.onAdOpened()
                }
            }

            // A freshly created view is never laid out yet, so the layout-change branch runs here.
            // That listener removes itself after the first layout and then applies the rounded
            // outline.
            if (ViewCompat.isLaidOut(ctaButton) && !ctaButton.isLayoutRequested) {
                ctaButton.outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(viewOutlet: View, outline: Outline) {
                        outline.setRoundRect(0, 0, viewOutlet.width, viewOutlet.height, 12f)
                    }
                }
                ctaButton.clipToOutline = true
            } else {
                ctaButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        v.outlineProvider = object : ViewOutlineProvider() {
                            override fun getOutline(viewOutlet: View, outline: Outline) {
                                outline.setRoundRect(0, 0, viewOutlet.width, viewOutlet.height, 12f)
                            }
                        }
                        v.clipToOutline = true
                    }
                })
            }
        }
        return ctaButton
    }

    /**
     * Suspends while ImageLoader fetches the drawable. If the load returns null, the 24dp view
     * stays empty but keeps its click handler. Without an AdProfile image the view has no size or
     * handler, but it still gets the oval outline.
     */
    private suspend fun buildAdProfileImage(creative: Creative): ImageView {
        val adProfile = ImageView(context)
        val adProfileImage = creative.images?.firstOrNull { it.code == "AdProfile" }
        if (adProfileImage != null) {
            val adProfileParams = LinearLayout.LayoutParams(getDp(24), getDp(24))
            adProfile.layoutParams = adProfileParams
            ImageLoader.loadDrawableFromUrl(adProfile.context, adProfileImage.resourceUrl)?.also {
                adProfile.setImageDrawable(it)
            }
            adProfile.setOnClickListener {
                premiumBannerAdListener?.onAdProfileClicked()
                // Unlike the CTA handler, this passes the dedupe flag into sendClickLogs instead
                // of checking it first, and then clears it when duplicates are not allowed.
                sendClickLogs(adProfileImage.clickUrls, shouldLogProfileClick)
                if (creative.sendDuplicateClickLog != true) {
                    shouldLogProfileClick = false
                }
                adProfileImage.landingUrl?.let { landingUrl ->
                    videoView?.pause()
                    val autoOpenIntent = Intent(Intent.ACTION_VIEW, landingUrl.toUri())
                    adProfile.context.startActivity(autoOpenIntent)
                    adListener?.onAdOpened()
                }
            }
        }

        // The oval outline is built from the view's own width and height, so the 24dp square is
        // clipped to a circle.
        if (ViewCompat.isLaidOut(adProfile) && !adProfile.isLayoutRequested) {
            adProfile.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setOval(0, 0, view.width, view.height)
                }
            }
            adProfile.clipToOutline = true
        } else {
            adProfile.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    v.removeOnLayoutChangeListener(this)
                    v.outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(view: View, outline: Outline) {
                            outline.setOval(0, 0, view.width, view.height)
                        }
                    }
                    v.clipToOutline = true
                }
            })
        }
        return adProfile
    }

    /**
     * Stays an empty TextView when there is no AdText entry. Marking it clickable without a
     * listener makes it consume taps, so they do not reach the content underneath.
     */
    private fun createAdText(creative: Creative): TextView {
        val adText = TextView(context)
        val text = creative.texts?.firstOrNull { it.code == "AdText" }
        if (text != null) {
            applyTextOptions(adText, options?.adTextOptions)
            adText.isClickable = true
            adText.text = text.value
        }
        return adText
    }

    /**
     * The 8dp start margin separates the name from the profile image in the row the two share.
     * Without an Advertiser text, the view stays empty and has no click handler.
     */
    private fun createAdvertiserText(creative: Creative): TextView {
        val advertiser = TextView(context)
        val advertiserLayoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        advertiserLayoutParams.setMargins(getDp(8), 0, 0, 0)
        advertiser.layoutParams = advertiserLayoutParams

        val text = creative.texts?.firstOrNull { it.code == "Advertiser" }
        if (text != null) {
            applyTextOptions(advertiser, options?.advertiserTextOptions)
            advertiser.text = text.value
            // Sends tracking before notifying the listener, which is the reverse of the CTA
            // handler's order. It also pauses the video before opening the landing page.
            advertiser.setOnClickListener {
                if (shouldLogAdClick) {
                    sendTrackingLogs(text.clickUrls)
                }
                if (creative.sendDuplicateClickLog != true) {
                    shouldLogAdClick = false
                }
                premiumBannerAdListener?.onAdvertiserClicked()
                text.landingUrl?.let { landingUrl ->
                    videoView?.pause()
                    val autoOpenIntent = Intent(Intent.ACTION_VIEW, landingUrl.toUri())
                    context.startActivity(autoOpenIntent)
                    adListener?.onAdOpened()
                }
            }
        }
        return advertiser
    }

    /**
     * Sizes the WideBannerImage through calculateImageSize and centers it. The click handler is
     * attached only when the drawable loads, so a failed load leaves the image inert. Without a
     * matching image, the view has no layout params of its own.
     */
    private suspend fun buildExpandedImage(creative: Creative): ImageView {
        val expandedImage = ImageView(context)
        val image = creative.images?.firstOrNull { it.code == "WideBannerImage" }
        if (image != null) {
            val size = calculateImageSize(image.width, image.height)
            expandedImage.layoutParams = FrameLayout.LayoutParams(size.first, size.second, Gravity.CENTER)
            ImageLoader.loadDrawableFromUrl(expandedImage.context, image.resourceUrl)?.also {
                expandedImage.setImageDrawable(it)
                expandedImage.setOnClickListener {
                    premiumBannerAdListener?.onExpandedAdClicked()

                    if (shouldLogImageClick) {
                        sendTrackingLogs(image.clickUrls)
                    }
                    if (creative.sendDuplicateClickLog != true) {
                        shouldLogImageClick = false
                    }

                    image.landingUrl?.let { landingUrl ->
                        val autoOpenIntent = Intent(Intent.ACTION_VIEW, landingUrl.toUri())
                        expandedImage.context.startActivity(autoOpenIntent)
                        adListener?.onAdOpened()
                    }
                }
            }
        }
        // Posting defers the check until the view is attached and has a drawable. An animated GIF
        // on a supported platform starts here, and is started again after the open animation.
        expandedImage.post {
            val drawable = expandedImage.drawable
            if (drawable != null && isGIFAndSupported(drawable)) {
                (drawable as? AnimatedImageDrawable)?.start()
            }
        }
        return expandedImage
    }

    /**
     * Wraps the external lifecycle callbacks so that the end of the video clicks the close button
     * and collapses the panel. The size comes from the media content's dimensions, with 0 used
     * when no content is available.
     */
    private suspend fun buildExpandedVideo(creative: Creative): MediaAdView? {
        val callbacks = object : VideoController.ForwardingVideoLifecycleCallbacks(videoLifecycleCallbacks) {
            override fun onVideoEnd() {
                super.onVideoEnd()
                closeButton?.performClick()
            }
        }
        val expandedVideo = MediaAdView(context, callback = callbacks, options = options?.expandedVideoOptions)
        expandedVideo.setResource(creative)
        val videoContent = expandedVideo.mediaView.mediaContent
        val size = calculateImageSize(videoContent?.width ?: 0, videoContent?.height ?: 0)
        expandedVideo.layoutParams = FrameLayout.LayoutParams(size.first, size.second, Gravity.CENTER)
        val vastModelResponse = creative.vastModelResponse
        if (vastModelResponse != null) {
            // Click tracking is shared with the expanded image through shouldLogImageClick. A
            // click while the video plays pauses it and opens the landing page. A click while it
            // is paused or stopped resumes playback instead.
            expandedVideo.setOnClickListener {
                premiumBannerAdListener?.onExpandedAdClicked()

                if (shouldLogImageClick) {
                    sendTrackingLogs(vastModelResponse.clickUrls)
                }
                if (creative.sendDuplicateClickLog != true) {
                    shouldLogImageClick = false
                }
                if (expandedVideo.mediaView.mPlayer?.isPlaying() == true) {
                    expandedVideo.pause()
                    expandedVideo.mediaView.mediaContent?.landingUrl?.let { landingUrl ->
                        val autoOpenIntent = Intent(Intent.ACTION_VIEW, landingUrl.toUri())
                        expandedVideo.context.startActivity(autoOpenIntent)
                        adListener?.onAdOpened()
                    }
                } else {
                    expandedVideo.play()
                }
            }
        }

        // Publishing the view lets other handlers pause it and the hint handler start it with
        // animation.
        videoView = expandedVideo
        return videoView
    }

    /**
     * Builds the hidden panel and attaches its open and close behaviour. The panel uses the
     * expanded ad size. It gets bottom gravity for a BANNER_TOP position and top gravity
     * otherwise. Inside, a vertical stack holds a content frame for the media plus its overlays,
     * and a bottom bar that only LAYOUT_2 and LAYOUT_4 fill.
     */
    private suspend fun buildExpandableLayout(creative: Creative): FrameLayout? {
        val frameLayout = FrameLayout(context).apply {
            layoutParams = createAdSizeLayoutParams(expandableBannerAdSize, (adContainer)!!).apply {
                if (this is FrameLayout.LayoutParams) {
                    gravity = if (creative.layout?.expandablePosition == BANNER_TOP) Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL else Gravity.TOP or Gravity.CENTER_HORIZONTAL
                }
            }
            visibility = View.GONE
        }
        // Stored in the field before anything else runs, because calculateImageSize and the later
        // post block read the field.
        this.expandedLayout = frameLayout

        val animatedLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        }
        expandedLayout?.addView(animatedLayout)
        val constraintLayout = FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

        val buttonLayout = FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

        // Vertical column pinned to the bottom start of the content frame. It holds the profile
        // row and the ad text in LAYOUT_3.
        val linearLayout = LinearLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START)
            orientation = LinearLayout.VERTICAL
            gravity = android.view.Gravity.CENTER_VERTICAL
        }
        // Horizontal row made of the profile image followed by the advertiser name.
        val linearLayout2 = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = android.view.Gravity.CENTER_VERTICAL
        }

        // Created before the content builders, so the video-end callback finds a button to click
        // and every layout branch can add it.
        closeButton = createCloseButton()
        val cta = createCtaButton(creative)
        val adProfileImg = buildAdProfileImage(creative)
        val advertiser = createAdvertiserText(creative)
        val adText = createAdText(creative)
        val expandedContent = when (creative.type) {
            "EXPANDABLE_BANNER_IMAGE" -> buildExpandedImage(creative)
            "EXPANDABLE_BANNER_VIDEO" -> buildExpandedVideo(creative)
            else -> null
        }
        this.expandedContent = expandedContent

        linearLayout2.addView(adProfileImg)
        linearLayout2.addView(advertiser)

        // Bottom margins in dp that depend on the media type. adTextHeight lifts the overlaid CTA,
        // and ctaMargin spaces the ad text from the bottom edge. For example, an image creative in
        // horizontal LAYOUT_3 puts the CTA 14dp up and the text 12dp up.
        val adTextHeight = if (creative.type == "EXPANDABLE_BANNER_IMAGE") 14 else 20
        val ctaMargin = if (creative.type == "EXPANDABLE_BANNER_IMAGE") 12 else 14

        // The content frame sits above the bottom bar. In LAYOUT_1 and LAYOUT_3 the bar gets no
        // children and wraps to zero height.
        animatedLayout.addView(constraintLayout)
        animatedLayout.addView(buttonLayout)

        when (creative.layout?.layout) {
            // The CTA overlays the bottom-end corner of the media. The profile row and the ad text
            // are built but never attached in this layout.
            LAYOUT_1 -> {
                cta.layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END).apply {
                    setMargins(0, 0, getDp(8), getDp(adTextHeight))
                }

                constraintLayout.apply {
                    addView(expandedContent)
                    addView(closeButton)
                    addView(cta)
                }
            }

            LAYOUT_2 -> {
                cta.apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL or Gravity.END).apply {
                        setMargins(0, getDp(6), getDp(12), getDp(6))
                    }
                }
                constraintLayout.apply {
                    addView(expandedContent)
                    addView(closeButton)
                }

                // The whole bar is tappable and shares shouldLogCtaClick with the CTA button
                // inside it, so one tracking send covers both.
                buttonLayout.apply {
                    addView(cta)
                    setBackgroundColor(Color.parseColor(options?.ctaButtonOptions?.backgroundColor ?: "#000000"))
                    creative.ctaButtons?.firstOrNull()?.let { ctaButton ->
                        setOnClickListener {
                            premiumBannerAdListener?.onCtaButtonClicked()

                            if (shouldLogCtaClick) {
                                sendTrackingLogs(ctaButton.clickUrls)
                            }
                            if (creative.sendDuplicateClickLog != true) {
                                shouldLogCtaClick = false
                            }

                            ctaButton.landingUrl?.let { landingUrl ->
                                val autoOpenIntent = Intent(Intent.ACTION_VIEW, landingUrl.toUri())
                                context.startActivity(autoOpenIntent)
                                adListener?.onAdOpened()
                            }
                        }
                    }
                }
            }

            // The horizontal variant overlays both the CTA, bottom end, and the text column,
            // bottom start, on the media.
            LAYOUT_3 -> {
                if (creative.layout?.expandableType == ExpandableType.HORIZONTAL) {
                    cta.layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END).apply {
                        setMargins(0, 0, getDp(8), getDp(adTextHeight))
                    }
                    adText.layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                        setMargins(getDp(8), 0, 0, getDp(ctaMargin))
                    }
                    linearLayout2.layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                        setMargins(getDp(8), 0, 0, getDp(4))
                    }

                    constraintLayout.apply {
                        addView(expandedContent)
                        addView(closeButton)
                        addView(cta)
                    }

                    linearLayout.apply {
                        addView(linearLayout2)
                        addView(adText)
                    }

                    constraintLayout.addView(linearLayout)
                } else {
                    linearLayout.layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START)
                    linearLayout2.layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                        setMargins(getDp(16), 0, getDp(16), getDp(8))
                    }
                    adText.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                        setMargins(getDp(16), 0, getDp(16), getDp(16))
                    }
                    cta.apply {
                        gravity = Gravity.CENTER
                        layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                            setMargins(getDp(16), 0, getDp(16), getDp(20))
                        }
                    }

                    constraintLayout.apply {
                        addView(expandedContent)
                        addView(closeButton)
                    }

                    linearLayout.apply {
                        addView(linearLayout2)
                        addView(adText)
                        addView(cta)
                    }

                    constraintLayout.addView(linearLayout)
                }
            }

            // The ad text overlays the media at the bottom start. The bar holds the profile row at
            // the start and the transparent CTA at the end. The horizontal variant uses 8dp insets
            // and the vertical one 16dp.
            LAYOUT_4 -> {
                if (creative.layout?.expandableType == ExpandableType.HORIZONTAL) {
                    adText.layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START).apply {
                        setMargins(getDp(8), 0, 0, getDp(6))
                    }
                    linearLayout2.layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL or Gravity.START).apply {
                        setMargins(getDp(8), 0, 0, 0)
                    }
                } else {
                    adText.layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START).apply {
                        setMargins(getDp(16), 0, 0, getDp(6))
                    }
                    linearLayout2.layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL or Gravity.START).apply {
                        setMargins(getDp(16), 0, 0, 0)
                    }
                }

                cta.apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL or Gravity.END).apply {
                        setMargins(0, getDp(6), getDp(12), getDp(6))
                    }
                }

                constraintLayout.apply {
                    addView(expandedContent)
                    addView(closeButton)
                    addView(adText)
                }

                buttonLayout.apply {
                    addView(cta)
                    addView(linearLayout2)
                    setBackgroundColor(Color.parseColor(options?.ctaButtonOptions?.backgroundColor ?: "#000000"))
                }
            }
            // With no layout, nothing is added to the content frame, so the media is never shown.
            null -> {}
        }

        // Size the expanded layout once it is posted, then wire the expand and collapse handlers
        var initialHeight = 0
        // Captured by the post block and by both handlers, which read the same values. The == 0
        // guards mean each dimension is taken only once.
        var targetWidth = 0
        var targetHeight = 0
        // Runs after the panel is attached. The hint listener is wired only here, so taps on the
        // hint before this block runs do nothing.
        expandedLayout?.post {
            // These views are hidden when an open starts, faded in when it ends, and faded out on
            // close. The CTA is included only when it overlays the media. In the bar layouts it
            // stays visible with the bar.
            val views = mutableListOf<View?>(linearLayout, linearLayout2, adText, closeButton)
            if (listOf(LAYOUT_1, LAYOUT_3).contains(creative.layout?.layout)) {
                views.add(cta)
            } else {
                // An unconstrained measure gives the bar's natural height. That height becomes
                // initialHeight, the part of the panel reserved below the media. It stays 0 in
                // LAYOUT_1 and LAYOUT_3.
                buttonLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                if (initialHeight == 0) {
                    initialHeight = buttonLayout.measuredHeight
                }
            }
            (expandedLayout)?.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            if (targetWidth == 0) {
                // A positive explicit width, meaning a fixed ad size, wins. MATCH_PARENT and
                // WRAP_CONTENT are negative, so those fall back to the measured width. The height
                // below follows the same rule.
                targetWidth = if (((expandedLayout)?.layoutParams?.width ?: 0) > 0) {
                    (expandedLayout)?.layoutParams?.width ?: 0
                } else {
                    (expandedLayout)?.measuredWidth ?: 0
                }
            }
            if (targetHeight == 0) {
                targetHeight = if (((expandedLayout)?.layoutParams?.height ?: 0) > 0) {
                    (expandedLayout)?.layoutParams?.height ?: 0
                } else {
                    (expandedLayout)?.measuredHeight ?: 0
                }
            }

            // Uses the width of the layout inherited from the base view as the limit for the
            // panel.
            val containerWidth = obleRiaLayout.width
            val ratioW = containerWidth.toDouble() / targetWidth
            // Scales a panel that is too wide down to the container, keeping the bar height. For
            // example, a container of 1000, a target of 1200x900 and a bar of 100 give a height of
            // 100 + (800*0.833).toInt() = 766 and a width of 1000. A 1200x800 media view becomes
            // 1000x666.
            if (targetWidth > containerWidth) {
                targetHeight = initialHeight + ((targetHeight - initialHeight) * ratioW).toInt()
                targetWidth = containerWidth

                val updatedRatio = (targetWidth.toDouble()) / ((expandedContent?.layoutParams?.width ?: 1).toDouble())
                expandedContent?.layoutParams?.width = targetWidth
                expandedContent?.layoutParams?.height = ((expandedContent?.layoutParams?.height ?: 0) * updatedRatio).toInt()
            }

            // Shrinks the media when it and the bar overflow the target height, keeping the aspect
            // ratio. For example, a target of 600, a bar of 100 and media of 1000x700 give a media
            // height of 500 and a width of (1000*500/700).toInt() = 714.
            if ((expandedContent?.layoutParams?.height ?: 0) + initialHeight > targetHeight) {
                val scaled = ((targetHeight - initialHeight).toDouble()) / ((expandedContent?.layoutParams?.height ?: 1).toDouble())
                expandedContent?.layoutParams?.height = targetHeight - initialHeight
                expandedContent?.layoutParams?.width = ((expandedContent?.layoutParams?.width ?: 0) * scaled).toInt()
            }

            if (creative.layout?.layout == LAYOUT_3 && creative.layout?.expandableType == ExpandableType.VERTICAL) {
                // The vertical LAYOUT_3 CTA has 16dp margins on both sides, so its width is the
                // panel width minus 32dp.
                cta.layoutParams.width = targetWidth - getDp(32)
            }

            when (creative.layout?.expandableDisplayMethod) {
                // Covered mode reveals the panel over the banner. A width animation of 500ms clips
                // in from the right edge at banner height. A height animation, delayed 500ms so it
                // starts after the width one, then grows the panel from banner height to
                // targetHeight over 600ms.
                BANNER_COVERED -> {
                    hintAssetView?.setOnClickListener {
                        // Drops taps while an open or an expanded state is active. The flag is set
                        // before any other work, so a quick double tap cannot start two
                        // animations.
                        if (expandedOpened.get()) return@setOnClickListener
                        expandedOpened.set(true)
                        hintAssetView?.stopAnimation()

                        // Hint tracking is deduplicated with its own flag, following the same
                        // sendDuplicateClickLog rule as the other clicks.
                        creative.hintAssets?.firstOrNull()?.let { hintAsset ->
                            if (shouldLogHintClick) {
                                sendTrackingLogs(hintAsset.clickUrls)
                            }
                            if (creative.sendDuplicateClickLog != true) {
                                shouldLogHintClick = false
                            }
                        }
                        premiumBannerAdListener?.onExpandedAdOpened()

                        // Copies the shared var into a val, so every animator frame uses the width
                        // computed in the post block.
                        val targetWidth = targetWidth

                        val widthAnimator = ValueAnimator.ofInt(0, targetWidth).apply {
                            duration = 500
                            interpolator = AccelerateInterpolator()
                            addUpdateListener { animator ->
                                val currentWidth = animator.animatedValue as Int
                                // The clip starts at targetWidth - currentWidth. For example,
                                // halfway through a 1000px target the clip spans x 500 to 1000, so
                                // the panel appears to grow leftward from its right edge.
                                val adjustedWidth = targetWidth - currentWidth
                                val calculatedBounds = Rect(adjustedWidth, 0, targetWidth, innerLayout?.height ?: 0)
                                expandedLayout!!.setClipBounds(calculatedBounds)
                                notifyExpandedPositionChanged(currentWidth, innerLayout?.height ?: 0)
                            }
                        }

                        expandedLayout?.alpha = 1f
                        setInvisible(views)
                        val expandedVideo = videoView
                        expandedVideo?.playWithAnimation(true)

                        // The animators are created and started only when the panel is not already
                        // visible. Setting width, height and gravity first makes the first frame
                        // start at banner size.
                        expandedLayout?.let { layout ->
                            if (layout.visibility != View.VISIBLE) {
                                layout.visibility = View.VISIBLE
                                layout.layoutParams.width = targetWidth
                                layout.layoutParams.height = innerLayout?.height ?: 0
                                // For a top position, the banner frame is pinned to the bottom end
                                // of the container while the panel is open.
                                if (creative.layout?.expandablePosition == BANNER_TOP) {
                                    (innerLayout?.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.BOTTOM or Gravity.END
                                }
                                layout.requestLayout()

                                val heightAnimator = ValueAnimator.ofInt(innerLayout?.height ?: 0, targetHeight).apply {
                                    startDelay = 500
                                    duration = 600
                                    interpolator = AccelerateInterpolator()

                                    addUpdateListener { animator ->
                                        val height = animator.animatedValue as Int
                                        val calculatedBounds = Rect(0, 0, targetWidth, height)
                                        // Each frame widens the clip to the full width and sets
                                        // the real height, then reports the new size to the
                                        // listener.
                                        layout.setClipBounds(calculatedBounds)
                                        layout.layoutParams.height = height
                                        layout.requestLayout()
                                        notifyExpandedPositionChanged(targetWidth, height)
                                    }

                                    addListener(object : AnimatorListenerAdapter() {
                                        // After the growth, the overlays fade in, the expanded
                                        // impression is tracked, and an image panel starts its
                                        // GIF. A video is already playing by this point.
                                        override fun onAnimationEnd(animation: Animator) {
                                            setFadeIn(views)
                                            trackExpandedImpression(creative)
                                            if ((videoView == null) && (expandedContent is ImageView)) {
                                                (expandedContent as ImageView).let { imageView ->
                                                    startAnimatedImage(imageView)
                                                }
                                            }
                                        }
                                    })
                                }

                                // Both animators are started together. The height animator's 500ms
                                // startDelay makes the two run one after the other.
                                AnimatorSet().apply {
                                    playTogether(widthAnimator, heightAnimator)
                                    start()
                                }
                            }
                        }
                    }
                    // Collapse shrinks the panel from targetHeight back to the banner's current
                    // height. It does not check expandedOpened, so a tap on close while the panel
                    // is hidden still animates it and notifies the listener.
                    closeButton?.setOnClickListener {
                        premiumBannerAdListener?.onExpandedAdClosed()
                        expandedLayout?.let { layout ->
                            setFadeOut(views)
                            val heightAnimator = ValueAnimator.ofInt(targetHeight, innerLayout?.height ?: 0).apply {
                                duration = 600
                                addUpdateListener { animator ->
                                    interpolator = DecelerateInterpolator()
                                    val height = animator.animatedValue as Int
                                    layout.layoutParams.height = height
                                    layout.requestLayout()
                                    notifyExpandedPositionChanged(targetWidth, height)
                                }
                                addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationStart(animation: Animator) {
                                    }

                                    // At the end the panel is hidden, the hint is allowed to open
                                    // it again, and a fresh banner impression is permitted.
                                    override fun onAnimationEnd(animation: Animator) {
                                        layout.visibility = View.GONE
                                        expandedOpened.set(false)
                                        shouldLogImpression = true
                                    }
                                })
                            }
                            heightAnimator.start()
                        }
                    }
                }

                // Uncovered mode only animates height, from 0 to targetHeight over 600ms, with no
                // clip. In the vertical container the panel grows beside the banner instead of
                // over it.
                BANNER_UNCOVERED -> {
                    hintAssetView?.setOnClickListener {
                        if (expandedOpened.get()) return@setOnClickListener
                        expandedOpened.set(true)
                        hintAssetView?.stopAnimation()

                        creative.hintAssets?.firstOrNull()?.let { hintAsset ->
                            if (shouldLogHintClick) {
                                sendTrackingLogs(hintAsset.clickUrls)
                            }
                            if (creative.sendDuplicateClickLog != true) {
                                shouldLogHintClick = false
                            }
                        }
                        premiumBannerAdListener?.onExpandedAdOpened()
                        expandedLayout?.alpha = 1f
                        setInvisible(views)
                        val expandedVideo = videoView
                        expandedVideo?.playWithAnimation(true)
                        expandedLayout?.let { expandableLayout ->
                            if (expandableLayout.visibility != View.VISIBLE) {
                                expandableLayout.visibility = View.VISIBLE
                                expandableLayout.layoutParams.width = targetWidth
                                // Starting at height 0 keeps the first frame from flashing the
                                // full panel before the animation begins.
                                expandableLayout.layoutParams.height = 0
                                if (creative.layout?.expandablePosition == BANNER_TOP) {
                                    (innerLayout?.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.BOTTOM or Gravity.END
                                }
                                expandableLayout.requestLayout()

                                val heightAnimator = ValueAnimator.ofInt(0, targetHeight).apply {
                                    duration = 600
                                    interpolator = AccelerateInterpolator()
                                    addUpdateListener { animator ->
                                        val progress = animator.animatedValue as Int
                                        expandableLayout.layoutParams.height = progress
                                        expandableLayout.requestLayout()
                                        notifyExpandedPositionChanged(targetWidth, progress)
                                    }
                                    addListener(object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            setFadeIn(views)
                                            trackExpandedImpression(creative)
                                            if ((videoView == null) && (expandedContent is ImageView)) {
                                                (expandedContent as ImageView).let { imageView ->
                                                    startAnimatedImage(imageView)
                                                }
                                            }
                                        }
                                    })
                                }

                                heightAnimator.start()
                            }
                        }
                    }
                    closeButton?.setOnClickListener {
                        premiumBannerAdListener?.onExpandedAdClosed()
                        expandedLayout?.let { layout ->
                            setFadeOut(views)
                            // Collapses to zero height. The end listener hides the panel and
                            // re-arms the hint and the banner impression, as in covered mode.
                            val heightAnimator = ValueAnimator.ofInt(targetHeight, 0).apply {
                                duration = 600
                                addUpdateListener { animator ->
                                    interpolator = DecelerateInterpolator()
                                    val height = animator.animatedValue as Int
                                    layout.layoutParams.height = height
                                    layout.requestLayout()
                                    notifyExpandedPositionChanged(targetWidth, height)
                                }

                                addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationStart(animation: Animator) {
                                    }

                                    override fun onAnimationEnd(animation: Animator) {
                                        layout.visibility = View.GONE
                                        expandedOpened.set(false)
                                        shouldLogImpression = true
                                    }
                                })
                            }
                            heightAnimator.start()
                        }
                    }
                }

                else -> Unit
            }
        }

        // Fill color for the side bars that waitForPreDraw adds around oversized media, a
        // translucent white by default.
        val backgroundColor = options?.expandedImageOptions?.backgroundColor ?: "#CCFFFFFF"

        // Dereferences the content and the panel with !!. The panel always exists at this point,
        // and content exists for both known creative types.
        waitForPreDraw((expandableBannerAdSize), contentView = expandedContent!!, viewGroup = expandedLayout!!, color = Color.parseColor(backgroundColor))
        return this.expandedLayout
    }

    /**
     * Applies size, color and typeface in the unit that getFontSizeUnit returns. The defaults are
     * 12 and white. fontName is parsed as a font resource id, and any failure while parsing or
     * loading keeps the current typeface.
     */
    private fun applyTextOptions(textView: TextView, options: TextStyle?) {
        textView.setTextSize(getFontSizeUnit()!!, options?.fontSize ?: 12f)
        textView.setTextColor(Color.parseColor(options?.fontColor ?: "#FFFFFF"))
        options?.fontName?.let {
            try {
                textView.typeface = ResourcesCompat.getFont(context, it.toInt())
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Checks once, just before the first draw, whether the content is larger than the ad size. If
     * so, it inserts two filler views sized to the leftover width, one as the first child and one
     * as the last. The listener removes itself first, so it runs only once.
     */
    private fun waitForPreDraw(
        adSize: AdSize?,
        contentView: View,
        viewGroup: ViewGroup,
        color: Int,
    ) {
        contentView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                contentView.viewTreeObserver.removeOnPreDrawListener(this)
                val imageSize = contentView.width to contentView.height
                val viewGroupSize = viewGroup.width to viewGroup.height

                // For a null or fluid size this pair is (-1, -2), the MATCH_PARENT and
                // WRAP_CONTENT constants. Both are below any laid-out size, so the fillers are
                // added in that case.
                val viewSize = createAdSizeLayoutParams(adSize, viewGroup).run {
                    width to height
                }

                if (viewSize.first < imageSize.first || viewSize.second < imageSize.second) {
                    val fillerBefore = View(context).apply {
                        setBackgroundColor(color)
                        layoutParams = createLayoutParams(viewGroup, (viewGroupSize.first - imageSize.first), viewGroupSize.second)
                    }
                    val fillerAfter = View(context).apply {
                        setBackgroundColor(color)
                        layoutParams = createLayoutParams(viewGroup, (viewGroupSize.first - imageSize.first), viewGroupSize.second)
                    }
                    viewGroup.addView(fillerBefore, 0)
                    viewGroup.addView(fillerAfter)
                }
                // Returning true lets the current frame draw, with the new fillers appearing on
                // the next layout pass.
                return true
            }
        })
    }

    /**
     * Builds layout params of the type the parent expects. Fillers in a FrameLayout are pinned to
     * the top.
     */
    private fun createLayoutParams(viewGroup: ViewGroup, width: Int, height: Int): ViewGroup.LayoutParams = when (viewGroup) {
        is LinearLayout -> LinearLayout.LayoutParams(width, height)
        is FrameLayout -> FrameLayout.LayoutParams(width, height).apply { gravity = Gravity.TOP }
        else -> ViewGroup.LayoutParams(width, height)
    }

    /**
     * Converts an ad size into layout params that match the parent's type, treating null as fluid.
     */
    private fun createAdSizeLayoutParams(adSize: AdSize?, viewGroup: ViewGroup): ViewGroup.LayoutParams {
        val size = adSize ?: AdSize.FLUID
        val (width, height) = calculateAdSizePair(size)
        return when (viewGroup) {
            is LinearLayout -> LinearLayout.LayoutParams(width, height)
            is FrameLayout -> FrameLayout.LayoutParams(width, height)
            else -> ViewGroup.LayoutParams(width, height)
        }
    }

    private fun calculateAdSizePair(adSize: AdSize?): Pair<Int, Int> {
        val width: Int
        val height: Int

        // Fluid maps to full width and wrapped height. Every other size takes its dimensions from
        // calculateAdSize.
        val size = adSize ?: AdSize.FLUID
        when (size) {
            AdSize.FLUID -> {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.WRAP_CONTENT
            }

            else -> {
                val dimensions = calculateAdSize(size)
                width = dimensions.first
                height = dimensions.second
            }
        }
        return width to height
    }

    /**
     * Requires a non-empty creative list whose first creative has a layout. A null list gives
     * false.
     */
    private fun hasExpandableLayout(response: ObleRiaResponse): Boolean {
        return response.creatives?.isNotEmpty() == true && response.creatives?.get(0)?.layout != null
    }

    /**
     * Each type check also requires the layout, so a response of the right type but with no layout
     * fails validation.
     */
    private fun isExpandableImage(response: ObleRiaResponse): Boolean {
        return response.type == "EXPANDABLE_BANNER_IMAGE" && hasExpandableLayout(response)
    }

    private fun isExpandableVideo(response: ObleRiaResponse): Boolean {
        return response.type == "EXPANDABLE_BANNER_VIDEO" && hasExpandableLayout(response)
    }

    /**
     * Null entries are skipped, so the list can include views that a layout never built or
     * attached.
     */
    private fun setFadeIn(views: List<View?>) {
        views.forEach { view ->
            view?.fadeIn()
        }
    }

    private fun setInvisible(views: List<View?>) {
        views.forEach { view ->
            view?.visibility = View.INVISIBLE
        }
    }

    private fun setFadeOut(views: List<View?>) {
        views.forEach { view ->
            view?.fadeOut()
        }
    }

    /**
     * Logs only when at least half the view is visible and the flag is set, and clears the flag
     * first. It returns true only when it sends, which lets the banner listener unregister after
     * one successful impression.
     */
    private fun logImpressionIfVisible(impressionUrls: List<String>?): Boolean {
        if (isAtLeastHalfVisible() && shouldLogImpression) {
            shouldLogImpression = false
            sendImpressionsLogs(impressionUrls)
            return true
        }
        return false
    }

    /**
     * Does nothing when there is no drawable or when the GIF check fails. Otherwise it starts an
     * AnimatedImageDrawable.
     */
    private fun startAnimatedImage(adImage: ImageView) {
        val drawable = adImage.drawable ?: return
        if (!isGIFAndSupported(drawable)) return
        (drawable as? AnimatedImageDrawable)?.start()
    }

    /**
     * Each open after a collapse calls this. Only the first call sends unless the creative allows
     * duplicate impressions, or an ON_RESUME, draw or destroy re-arms the flag.
     */
    private fun trackExpandedImpression(creative: Creative) {
        if (shouldLogExpandedImpression) {
            if (creative.sendDuplicateImpressionLog != true) {
                shouldLogExpandedImpression = false
            }

            // Image content reports the WideBannerImage impression URLs, and video content reports
            // the VAST response's URLs. Any other content sends null.
            val impressionUrls = when (expandedContent) {
                is ImageView -> creative.images?.firstOrNull { it.code == "WideBannerImage" }?.impressionUrls
                is MediaAdView -> creative.vastModelResponse?.impressionUrls
                else -> null
            }

            sendTrackingLogs(impressionUrls)
            premiumBannerAdListener?.onExpandedAdImpression()
        }
    }

    /**
     * Reports the panel's position relative to its parent along with the given size. The position
     * falls back to 0, 0 when no location is returned.
     */
    private fun notifyExpandedPositionChanged(
        targetWidth: Int,
        targetHeight: Int,
    ) {
        val location = expandedLayout?.getLocationRelativeToParent()

        premiumBannerAdListener?.onExpandedAdPositionChanged(
            location?.get(0) ?: 0,
            location?.get(1) ?: 0,
            targetWidth,
            targetHeight,
        )
    }

    /**
     * Rebuilds the whole ad for a response. Each flag is re-armed first, so a new ad tracks from
     * scratch. The creative list can be empty, in which case it returns after styling the base
     * layout and adds nothing.
     */
    override suspend fun draw(response: ObleRiaResponse) {
        shouldLogImpression = true
        shouldLogClick = true

        shouldLogProfileClick = true
        shouldLogAdClick = true
        shouldLogCtaClick = true
        shouldLogHintClick = true
        shouldLogImageClick = true
        shouldLogExpandedImpression = true

        expandedOpened.set(false)

        // When the parent is a LinearLayout, obleRiaLayout is replaced by a fresh LinearLayout
        // before the outline is applied.
        if (parent is LinearLayout) {
            obleRiaLayout = LinearLayout(context)
        }
        // Applies 8dp rounded corners now if the layout is already laid out, otherwise once on its
        // next layout.
        obleRiaLayout.apply {
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                outlineProvider = BannerOutlineProvider()
                clipToOutline = true
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        v.outlineProvider = BannerOutlineProvider()
                        v.clipToOutline = true
                    }
                })
            }
        }

        // Only the first creative is used.
        val creative = response.creatives?.firstOrNull() ?: return

        adContainer = when (creative.layout?.expandableDisplayMethod) {
            BANNER_COVERED -> {
                FrameLayout(context)
            }

            else -> {
                LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    gravity = android.view.Gravity.CENTER
                }
            }
        }

        layoutParams = setLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, obleRiaLayout)

        // Must exist before buildBannerImage, which dereferences it with !! for its filler check,
        // and before calculateImageSize measures it.
        innerLayout = FrameLayout(context).apply {
            layoutParams = createAdSizeLayoutParams(adSize, adContainer!!).apply {
                if (this is FrameLayout.LayoutParams) gravity = Gravity.CENTER
            }
        }

        val bannerImageContainer = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
        }

        val bannerImage = buildBannerImage(creative)

        bannerImageContainer.addView(bannerImage)
        innerLayout?.addView(bannerImageContainer)

        // Deferred until the image is attached, so that a decoded GIF drawable is present when it
        // starts.
        bannerImage.post {
            startAnimatedImage(bannerImage)
        }

        bannerImageContainer.addView(createAdBadge(creative))
        // The hint is created before the panel is built, so the panel's posted setup finds it and
        // attaches the open handler.
        createHintAssetView(creative)?.let { bannerImageContainer.addView(it) }

        // A top position in uncovered mode adds the panel before the banner in the vertical stack,
        // so it opens above it. In every other case the panel comes after the banner. In a covered
        // FrameLayout, coming later means it draws on top.
        if (creative.layout?.expandablePosition == BANNER_TOP && creative.layout?.expandableDisplayMethod == BANNER_UNCOVERED) {
            adContainer?.addView(buildExpandableLayout(creative))
            adContainer?.addView(innerLayout)
            addView(adContainer)
        } else {
            adContainer?.addView(innerLayout)
            adContainer?.addView(buildExpandableLayout(creative))
            addView(adContainer)
        }
    }

    /**
     * Places the hint at the bottom-end corner of the banner, with 8dp horizontal and 6dp vertical
     * padding.
     */
    private fun createHintAssetView(creative: Creative): HintView? {
        // With no hint asset, hintAssetView is cleared and this returns null.
        val hintAsset = creative.hintAssets?.firstOrNull() ?: run {
            // Clearing the field stops a hint view left over from an earlier draw from receiving
            // the new panel's handlers.
            hintAssetView = null
            return null
        }
        hintAssetView = HintView(
            context = context,
            info = hintAsset,
            options = options?.hintAssetOptions,
            fontSizeUnit = getFontSizeUnit()!!,
        )
        val layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END)
        hintAssetView?.setPadding(getDp(8), getDp(6), getDp(8), getDp(6))

        hintAssetView?.layoutParams = layoutParams
        return hintAssetView
    }

    /**
     * Builds an empty TextView when the creative has no badge value. Otherwise it shows a bold
     * 8-unit grey label at the top start, with 8dp margins.
     */
    private fun createAdBadge(creative: Creative): TextView {
        val adBadge = TextView(context)
        creative.adBadges?.firstOrNull()?.value?.let { adBadgeValue ->
            adBadge.layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                setMargins(getDp(8), getDp(8), 0, 0)
            }
            adBadge.isClickable = true
            adBadge.text = adBadgeValue
            adBadge.setTextSize(getFontSizeUnit()!!, 8.0f)
            adBadge.setTypeface(null, Typeface.BOLD)
            adBadge.setTextColor(Color.rgb(179, 179, 179))
            adBadge.setBackgroundResource(DrawableResources.obleria_ad_badge)
            adBadge.setPadding(getDp(6), getDp(4), getDp(6), getDp(4))
        }
        return adBadge
    }

    /**
     * Keeps the aspect ratio height/width and picks the width. The expanded ad size's pixel width
     * wins when it is positive. Otherwise the banner frame's natural width is used, but only when
     * it is narrower than the image. For example, a 1200x600 image with an 800px frame gives
     * 800x400.
     */
    private fun calculateImageSize(imageWidth: Int, imageHeight: Int): Pair<Int, Int> {
        val aspectRatio = imageHeight.toDouble() / imageWidth.toDouble()
        var width = imageWidth
        val availableWidth = expandableBannerAdSize?.getWidthInPixels(context) ?: 0
        if (availableWidth > 0) {
            // Recomputes the same pixel width that was just checked to be positive.
            width = expandableBannerAdSize?.getWidthInPixels(context) ?: 0
        } else {
            innerLayout?.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val adjustedWidth = innerLayout?.measuredWidth ?: 0
            if (adjustedWidth < imageWidth) width = adjustedWidth
        }
        val height = (width * aspectRatio).toInt()
        return width to height
    }

    /**
     * Uses the dark-mode image variant when the system is in dark mode. Without a matching image
     * it returns a bare ImageView and skips the filler check. The image's width and height are
     * used directly as pixel layout sizes.
     */
    private suspend fun buildBannerImage(creative: Creative): ImageView {
        val mode = if (UiUtils.isDarkMode(context)) "BannerImageDarkmode" else "BannerImage"
        val banner = ImageView(context)
        val bannerImage = creative.images?.firstOrNull { it.code == mode } ?: return banner
        banner.layoutParams = FrameLayout.LayoutParams(bannerImage.width, bannerImage.height, Gravity.CENTER)
        ImageLoader.loadDrawableFromUrl(banner.context, bannerImage.resourceUrl)?.also { drawable ->
            banner.setImageDrawable(drawable)
            banner.setOnClickListener {
                // Passes the base click flag into sendClickLogs, then clears it unless the
                // creative allows duplicate clicks.
                sendClickLogs(bannerImage.clickUrls, shouldLogClick)
                if (creative.sendDuplicateClickLog != true) {
                    shouldLogClick = false
                }
                bannerImage.landingUrl?.let { landingUrl ->
                    val autoOpenIntent = Intent(Intent.ACTION_VIEW, landingUrl.toUri())
                    banner.context.startActivity(autoOpenIntent)
                    adListener?.onAdOpened()
                }
            }
            // Checks visibility on every layout pass until one impression is logged. It is stored
            // so destroy can unregister it if it is still attached.
            val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (logImpressionIfVisible(bannerImage.impressionUrls)) {
                        banner.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            }
            bannerLayoutView = banner
            bannerLayoutListener = layoutListener
            banner.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
        // The options' image background wins over the color carried by the image itself.
        val background = options?.imageOptions?.backgroundColor ?: bannerImage.backgroundColor
        waitForPreDraw(adSize, banner, innerLayout!!, Color.parseColor(background))
        return banner
    }

    override suspend fun validateAd(response: ObleRiaResponse): Boolean =
        isExpandableImage(response) || isExpandableVideo(response)

    /**
     * Lazy creation makes every access return the same observer instance for this view.
     */
    override val lifecycleEventObserver: LifecycleEventObserver
        get() = lifecycleObserver.value

    private val lifecycleObserver = lazy {
        LifecycleEventObserver { _, event ->
            when (event) {
                // On resume, both impression flags are re-armed and a relayout is forced. If the
                // banner's layout listener is still registered, that relayout gives it another
                // visibility check.
                Lifecycle.Event.ON_RESUME -> {
                    shouldLogImpression = true
                    shouldLogExpandedImpression = true
                    requestLayout()
                    invalidate()
                }

                else -> Unit
            }
        }
    }

    /**
     * Re-arms every dedupe flag and the open guard, unregisters the banner listener while its tree
     * observer is alive, and destroys the video. It also empties the panel. videoView keeps its
     * reference until the next video is built.
     */
    override fun destroy() {
        super.destroy()
        // Reset expandable click and impression dedupe flags
        shouldLogProfileClick = true
        shouldLogAdClick = true
        shouldLogCtaClick = true
        shouldLogHintClick = true
        shouldLogImageClick = true
        shouldLogExpandedImpression = true

        expandedOpened.set(false)
        bannerLayoutListener?.let { listener ->
            bannerLayoutView?.viewTreeObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(listener)
        }
        bannerLayoutListener = null
        bannerLayoutView = null
        videoView?.destroy()
        expandedLayout?.removeAllViews()
    }

    // Clips the ad layout to rounded corners.
    private inner class BannerOutlineProvider : ViewOutlineProvider() {
        /**
         * The outline is rebuilt from the view's size on each call, so the 8dp corners follow the
         * view when it resizes.
         */
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, getDp(8).toFloat())
        }
    }

    companion object
}
