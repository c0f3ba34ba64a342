package app.ads

/**
 * Options specifying the behaviors to use when serving ads
 * with video assets. Use [ObleRiaVideoOptions.Builder] to construct one.
 */
open class ObleRiaVideoOptions(
    /**
     * Indicates whether you want the videos to be muted.
     */
    startMuted: Boolean = true,

    /**
     * Indicates how you want the videos to be played with the additional ad unit properties.
     *
     * <p>e.g. {@link ObleRiaVideoOptions.NEST_ADS_PLAY_CONDITION_AUTO_START}.
     */
    playCondition: String = NEST_ADS_PLAY_CONDITION_CUSTOM,

    /**
     * Indicates whether you request custom controller for the videos.
     */
    customControlRequested: Boolean = true,

    /**
     * Indicates which quality of videos you request.
     */
    quality: String = NEST_ADS_VIDEO_QUALITY_AUTO,
) {
    /**
     * The constructor parameters are exposed as open properties so subclasses can override them.
     */
    open val startMuted: Boolean = startMuted
    open val playCondition: String = playCondition
    open val customControlsRequested: Boolean = customControlRequested
    open val quality: String = quality

    class Builder {
        // Default values
        private var startMuted: Boolean = true
        /**
         * These defaults must match the constructor defaults, so Builder().build() equals
         * ObleRiaVideoOptions().
         */
        private var playCondition: String = NEST_ADS_PLAY_CONDITION_CUSTOM
        private var customControlsRequested: Boolean = true
        private var quality: String = NEST_ADS_VIDEO_QUALITY_AUTO

        fun setStartMuted(startMuted: Boolean): Builder {
            this.startMuted = startMuted
            return this
        }

        /**
         * The value is not checked against the play condition constants, so any string is kept.
         */
        fun setPlayCondition(playCondition: String): Builder {
            this.playCondition = playCondition
            return this
        }

        fun setCustomControlsRequested(customControlsRequested: Boolean): Builder {
            this.customControlsRequested = customControlsRequested
            return this
        }

        /**
         * The value is not checked against the quality constants, so any string is kept.
         */
        fun setQuality(quality: String): Builder {
            this.quality = quality
            return this
        }

        /**
         * Returns a ObleRiaVideoOptions instance configured with the specified options.
         */
        fun build(): ObleRiaVideoOptions {
            // Arguments are positional, in the constructor's order: startMuted, playCondition,
            // customControlsRequested, quality.
            return ObleRiaVideoOptions(startMuted, playCondition, customControlsRequested, quality)
        }
    }

    companion object {
        // Play Condition Options
        const val NEST_ADS_PLAY_CONDITION_AUTO_START = "AUTO_START"
        /**
         * Play conditions are passed as plain strings, so callers should use these constants
         * rather than literals.
         */
        const val NEST_ADS_PLAY_CONDITION_AUTO_START_ON_WIFI = "AUTO_START_ON_WIFI"
        const val NEST_ADS_PLAY_CONDITION_MANUAL_START = "MANUAL_START"
        const val NEST_ADS_PLAY_CONDITION_CUSTOM = "CUSTOM"

        // Video Quality Options
        const val NEST_ADS_VIDEO_QUALITY_AUTO = "AUTO"
        const val NEST_ADS_VIDEO_QUALITY_LOW = "LOW"
        const val NEST_ADS_VIDEO_QUALITY_MEDIUM = "MEDIUM"
        const val NEST_ADS_VIDEO_QUALITY_HIGH = "HIGH"
    }
}
