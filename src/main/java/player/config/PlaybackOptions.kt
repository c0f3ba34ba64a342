/*
 * Video playback settings extending AdsVideoOptions. The constructor forwards muting, play
 * condition and quality to the parent with crossOriginSupported fixed to true, then overrides
 * those three as its own properties and adds background and progress bar colors. The nested
 * Builder starts from the same defaults as the constructor and passes all five values through
 * unchanged. Unlike the style classes, no color here goes through validateColor.
 */
package player.config

import app.ads.AdsVideoOptions

class PlaybackOptions(
    startMuted: Boolean = true,
    playCondition: String = "AUTO_START",
    quality: String = "AUTO",
    val backgroundColor: String = "#CCFFFFFF",
    val progressBarColor: String = "#FFFFFF"
) : AdsVideoOptions(
    startMuted,
    playCondition,
    crossOriginSupported = true,
    desiredQuality = quality
) {

    override val startMuted: Boolean = startMuted
    override val playCondition: String = playCondition
    override val quality: String = quality

    class Builder {
        private var startMuted: Boolean = true
        private var playCondition: String = "AUTO_START"
        private var quality: String = "AUTO"
        private var backgroundColor: String = "#CCFFFFFF"
        private var progressBarColor: String = "#FFFFFF"

        fun setStartMuted(startMuted: Boolean) = apply {
            this.startMuted = startMuted
        }

        fun setPlayCondition(playCondition: String) = apply {
            this.playCondition = playCondition
        }

        fun setQuality(quality: String) = apply {
            this.quality = quality
        }

        fun setBackgroundColor(backgroundColor: String) = apply {
            this.backgroundColor = backgroundColor
        }

        fun setProgressBarColor(progressBarColor: String) = apply {
            this.progressBarColor = progressBarColor
        }

        /**
         * Arguments are positional, so quality must stay third, ahead of the two colors.
         */
        fun build(): PlaybackOptions {
            return PlaybackOptions(
                startMuted, playCondition, quality, backgroundColor, progressBarColor
            )
        }
    }
}
