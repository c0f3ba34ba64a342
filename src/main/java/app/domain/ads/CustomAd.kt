package app.domain.ads

import app.ads.AdInfo
import app.ads.MediaContent

/** A loaded native ad: its assets by media spec id, and the impression and click it records. */
interface CustomAd {
    val mediaContent: MediaContent?
    val creativeSpecId: String
    val adInfo: AdInfo?
    val availableMediaSpecIds: List<String>?

    fun getImage(mediaSpecId: String): AdImageInfo?
    fun getLandingUrl(mediaSpecId: String): String?
    fun getText(mediaSpecId: String): CharSequence?
    fun getTextWithMeta(mediaSpecId: String): AdTextInfo?
    fun performClick(mediaSpecId: String)
    fun recordImpression()
    fun destroy()

    fun interface AdLoadedListener {
        fun onCustomAdLoaded(customAd: CustomAd)
    }

    interface NativeAdEvents
}
