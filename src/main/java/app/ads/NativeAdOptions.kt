package app.ads

/*
* A class for specifying properties for a {@code NativeAd}.
*/

class NativeAdOptions() {
    /**
     * These defaults match the Builder's, so NativeAdOptions() and Builder().build() give equal
     * settings.
     */
    private var videoOptions: ObleRiaVideoOptions = ObleRiaVideoOptions.Builder().build()
    private var returnUrlsForImageAssets = false

    /**
     * Returns the video options.
     */
    fun getObleRiaVideoOptions(): ObleRiaVideoOptions {
        return videoOptions
    }

    fun shouldReturnUrlsForImageAssets(): Boolean {
        return returnUrlsForImageAssets
    }

    /**
     * Builder for [NativeAdOptions] objects.
     */
    class Builder {
        private var videoOptions: ObleRiaVideoOptions = ObleRiaVideoOptions.Builder().build()
        private var returnUrlsForImageAssets = false

        /**
         * Specifies the options that should be used for videos included in native ads.
         */
        fun setVideoOptions(obleRiaVideoOptions: ObleRiaVideoOptions): Builder {
            this.videoOptions = obleRiaVideoOptions
            return this
        }

        fun setReturnUrlsForImageAssets(returnUrlsForImageAssets: Boolean): Builder {
            this.returnUrlsForImageAssets = returnUrlsForImageAssets
            return this
        }

        /**
         * Returns an {@link NativeAdOptions} configured with the specified options.
         */
        fun build(): NativeAdOptions {
            return NativeAdOptions(videoOptions, returnUrlsForImageAssets)
        }
    }

    /**
     * This constructor is private, so non-default options come only from Builder. The primary
     * constructor first builds default video options, which are then replaced here.
     */
    private constructor(videoOptions: ObleRiaVideoOptions, returnUrlsForImageAssets: Boolean)
            : this() {
        this.videoOptions = videoOptions
        this.returnUrlsForImageAssets = returnUrlsForImageAssets
    }
}
