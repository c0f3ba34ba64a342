/*
 * Pairs a CustomAd with the media specs that describe its creative, and turns them into display
 * fields. Each field finds the first spec of one MediaSpecType, then passes that spec's id to the
 * ad's text, image or landing-URL lookup. When no spec of that type exists, an empty id is passed
 * instead. When the lookup yields nothing, the field falls back to an empty string, 1 or -1.
 */
package ads

import app.domain.ads.CustomAd

data class ObleRiaBundle(
    val priority: Int = 0,
    val customAd: CustomAd,
    val mediaSpecs: List<ObleRiaPlacement.CreativeSpec.MediaSpec> = emptyList(),
) {
    companion object {
        const val MAX_NUMBER_OF_ADS = 100
        const val TIME_OUT_MILLIS = 3000
    }

    /**
     * Gives -1 when adInfo or its adId is null.
     */
    val adId: Int
        get() = customAd.adInfo?.adId?.toInt() ?: -1

    val adName: String
        get() {
            // Only the first spec whose type matches is used, so any later duplicates of the same
            // type are ignored.
            val mediaSpecId = mediaSpecs.find { it.type == MediaSpecType.Name.value }?.id ?: ""
            return customAd.getText(mediaSpecId)?.toString() ?: ""
        }

    val ctaButtonLandingURL: String
        get() {
            val mediaSpecId =
                mediaSpecs.find { it.type == MediaSpecType.CtaButton.value }?.id ?: ""
            return customAd.getLandingUrl(mediaSpecId) ?: ""
        }

    val ctaButtonMediaSpecId: String
        get() {
            return mediaSpecs.find { it.type == MediaSpecType.CtaButton.value }?.id ?: ""
        }

    val ctaButtonText: String
        get() {
            val mediaSpecId =
                mediaSpecs.find { it.type == MediaSpecType.CtaButton.value }?.id ?: ""
            return customAd.getText(mediaSpecId)?.toString() ?: ""
        }

    val duration: Int
        get() {
            val mediaSpecId =
                mediaSpecs.find { it.type == MediaSpecType.Duration.value }?.id ?: ""
            // A missing spec, missing text or text that is not a whole number, such as "5s", all
            // give 1.
            return customAd.getText(mediaSpecId)?.toString()?.toIntOrNull() ?: 1
        }

    // 0 when a video spec exists, 1 when a duration spec exists, otherwise 2
    val mediaType: Int
        get() {
            // Video is checked first, so a bundle that has both video and duration specs gives 0.
            if (mediaSpecs.any { it.type == MediaSpecType.Video.value }) {
                return 0
            } else if (mediaSpecs.any { it.type == MediaSpecType.Duration.value }) {
                return 1
            }
            return 2
        }

    val image: String
        get() {
            val mediaSpecId = mediaSpecs.find { it.type == MediaSpecType.Image.value }?.id ?: ""
            return customAd.getImage(mediaSpecId)?.uri ?: ""
        }

    val imageLandingURL: String
        get() {
            val mediaSpecId = mediaSpecs.find { it.type == MediaSpecType.Image.value }?.id ?: ""
            return customAd.getLandingUrl(mediaSpecId) ?: ""
        }

    val imageMediaSpecId: String
        get() {
            return mediaSpecs.find { it.type == MediaSpecType.Image.value }?.id ?: ""
        }

    /**
     * Each value is compared with a spec's type by exact, case-sensitive string equality.
     */
    sealed class MediaSpecType(val value: String = "") {
        data object CtaButton : MediaSpecType("cta_button")
        data object Duration : MediaSpecType("duration")
        data object Image : MediaSpecType("image")
        data object Name : MediaSpecType("name")
        data object Video : MediaSpecType("video")
    }
}
