package ads.expandable

import player.config.BackgroundStyle
import player.config.CaptionStyle
import player.config.PlaybackOptions
import player.config.TextStyle
import player.config.ThemeColors

/**
 * Display options for the ad's images, video, texts, CTA button and hint asset.
 */
class HintAdOptions(
    radius: Int = 4,
    imageOptions: BackgroundStyle? = null,
    expandedImageOptions: BackgroundStyle? = null,
    expandedVideoOptions: PlaybackOptions? = null,
    ctaButtonOptions: CaptionStyle? = null,
    advertiserTextOptions: TextStyle? = null,
    adTextOptions: TextStyle? = null,
    hintAssetOptions: ThemeColors? = null
) {

    /**
     * Only the constructor clamps. A value assigned to this property later is stored as given.
     */
    var radius = radius

    /**
     * These setters only store the value; nothing is validated or copied.
     */
    var imageOptions: BackgroundStyle? = imageOptions
        set(value) {
            field = value
        }

    var expandedImageOptions: BackgroundStyle? = expandedImageOptions
        set(value) {
            field = value
        }

    var expandedVideoOptions: PlaybackOptions? = expandedVideoOptions
        set(value) {
            field = value
        }

    var ctaButtonOptions: CaptionStyle? = ctaButtonOptions
        set(value) {
            field = value
        }

    var advertiserTextOptions: TextStyle? = advertiserTextOptions
        set(value) {
            field = value
        }

    var adTextOptions: TextStyle? = adTextOptions
        set(value) {
            field = value
        }

    var hintAssetOptions: ThemeColors? = hintAssetOptions
        set(value) {
            field = value
        }

    /**
     * Values outside 0..20 snap to the nearest bound: -3 becomes 0, 25 becomes 20, and 4 stays 4.
     */
    init {
        // Clamp the initial radius to 0..20
        if (radius <= 0) {
            this.radius = 0
        } else if (radius >= 20) {
            this.radius = 20
        }
    }

    /**
     * Builder class for creating [HintAdOptions] with customizable settings.
     */
    class Builder {
        /**
         * The defaults match the constructor's, so an untouched Builder builds the same options as
         * HintAdOptions(). Options never set stay null.
         */
        private var radius: Int = 4
        private var imageOptions: BackgroundStyle? = null
        private var expandedImageOptions: BackgroundStyle? = null
        private var expandedVideoOptions: PlaybackOptions? = null
        private var ctaButtonOptions: CaptionStyle? = null
        private var advertiserTextOptions: TextStyle? = null
        private var adTextOptions: TextStyle? = null
        private var hintAssetOptions: ThemeColors? = null

        /**
         * Builds the [HintAdOptions] instance with the configured settings.
         *
         * @return The built [HintAdOptions] instance.
         */
        fun build() =
            HintAdOptions(
                radius,
                imageOptions,
                expandedImageOptions,
                expandedVideoOptions,
                ctaButtonOptions,
                advertiserTextOptions,
                adTextOptions,
                hintAssetOptions
            )

        /**
         * Sets the text options for the ad text.
         *
         * @param adTextOptions The text options for the ad text.
         * @return The Builder instance.
         */
        fun setAdTextOptions(adTextOptions: TextStyle): Builder {
            // Each setter overwrites any earlier value and returns the same Builder for chaining.
            this.adTextOptions = adTextOptions
            return this
        }

        /**
         * Sets the text options for the advertiser text.
         *
         * @param advertiserTextOptions The text options for the advertiser text.
         * @return The Builder instance.
         */
        fun setAdvertiserTextOptions(advertiserTextOptions: TextStyle): Builder {
            this.advertiserTextOptions = advertiserTextOptions
            return this
        }

        /**
         * Sets the options for the CTA button.
         *
         * @param ctaButtonOptions The options for the CTA button.
         * @return The Builder instance.
         */
        fun setCtaButtonOptions(ctaButtonOptions: CaptionStyle): Builder {
            this.ctaButtonOptions = ctaButtonOptions
            return this
        }

        /**
         * Sets the options for the expanded image.
         *
         * @param expandedImageOptions The options for the expanded image.
         * @return The Builder instance.
         */
        fun setExpandedImageOptions(expandedImageOptions: BackgroundStyle): Builder {
            this.expandedImageOptions = expandedImageOptions
            return this
        }

        /**
         * Sets the options for the expanded view video.
         *
         * @param expandedVideoOptions The options for the expanded view video.
         * @return The Builder instance.
         */
        fun setExpandedVideoOptions(expandedVideoOptions: PlaybackOptions): Builder {
            this.expandedVideoOptions = expandedVideoOptions
            return this
        }

        /**
         * Sets the options for the "Hint" asset.
         *
         * @param hintAssetOptions The options for the "Hint" asset.
         * @return The Builder instance.
         */
        fun setHintAssetOptions(hintAssetOptions: ThemeColors): Builder {
            this.hintAssetOptions = hintAssetOptions
            return this
        }

        /**
         * Sets the options for the image.
         *
         * @param imageOptions The options for the image.
         * @return The Builder instance.
         */
        fun setImageOptions(imageOptions: BackgroundStyle): Builder {
            this.imageOptions = imageOptions
            return this
        }

        /**
         * Sets the corner radius.
         *
         * @param radius The corner radius.
         * @return The Builder instance.
         */
        fun setRadius(radius: Int): Builder {
            // Stored unclamped here. The range 0..20 is applied when build() passes it to the
            // constructor, so setRadius(50) yields a radius of 20.
            this.radius = radius
            return this
        }
    }
}
