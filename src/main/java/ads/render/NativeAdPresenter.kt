/*
 * Wraps one native ad creative from an ObleRia response so views can look up its texts, images and
 * landing URLs by media spec id. At construction, the text, CTA and badge entries are merged into
 * one map, and the image and profile image entries into another. The keys of both maps become the
 * available spec ids. Clicks and impressions send tracking logs through AdUtils and notify the
 * listener. A successful landing open makes the lifecycle observer report the ad closed on the
 * next resume. destroy detaches that observer and drops the context and maps, so performClick must
 * not be called after it.
 */
package ads.render

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.AdInfo
import app.ads.AdListener
import app.ads.AdUtils
import app.ads.MediaContent
import app.domain.ads.AdImageInfo
import app.domain.ads.AdTextInfo
import app.domain.ads.CustomAd
import app.nest.ads.AbstractVideoAd
import app.nest.ads.AdAction
import ads.tracking.TrackingEvent2
import com.obleria.sdk.model.response.ObleRiaResponse

class NativeAdPresenter(
    private var context: Context?,
    events: CustomAd.NativeAdEvents?,
    private var listener: AdListener?,
    private var adResponse: ObleRiaResponse.Creative,
    var mediaContentResponse: AbstractVideoAd?,
    override val mediaContent: MediaContent?,
    override val creativeSpecId: String
) : CustomAd {
    /**
     * Overwritten by each landing open attempt with whether startActivity succeeded, and read on
     * resume to decide whether to report a close.
     */
    private var landingOpened = false
    /**
     * Limits the close report to once per presenter, however many resumes follow.
     */
    private var closeReported = false
    /**
     * Stays true after an impression only when the response allows duplicate impression logs.
     */
    private var impressionPending = true
    override var adInfo: AdInfo? = null
        private set
    /**
     * Spec ids whose click was already logged; it stays empty when sendDuplicateClickLog is true,
     * so then every click is logged.
     */
    private var clickedSpecIds = ArrayList<String>()
    private var lifecycleObserver: LifecycleEventObserver? = null
    private var textMap: Map<String, AdTextInfo>? = null
    private var imageMap: Map<String, AdImageData>? = null
    override val availableMediaSpecIds: List<String>?
    internal var adActions: List<Map<String, AdAction>>

    init {
        textMap = buildTextMap()
        imageMap = buildImageMap()
        // 텍스트 맵과 이미지 맵의 키로 SpecId 목록 구성 (비어 있으면 null)
        val textSpecIds = textMap?.keys?.toList()
        val imageSpecIds = imageMap?.keys?.toList()
        // Both maps are non-null here. Text keys come first, then image keys, and a code present
        // in both appears twice. For texts {title, cta} and images {main}, the list is [title,
        // cta, main]; with no entries at all, it is null.
        availableMediaSpecIds =
            listOfNotNull(textSpecIds, imageSpecIds).flatten().takeIf { it.isNotEmpty() }
        registerLifecycleObserver(context)
        buildAdInfo(adResponse)
        // A single-element list holding the spec-id-to-action map, passed to
        // AdUtils.sendTrackingLog on every click and impression.
        adActions = listOf(adResponse.customAdActions())
    }

    private fun buildImageMap(): Map<String, AdImageData> {
        // A null list yields an empty map, a null code throws, and when two entries share a code
        // the later one wins.
        val images = mapOf(*(adResponse.images ?: emptyList()).map { info: ObleRiaResponse.Creative.ImageInfo ->
            info.code!! to AdImageData(
                info.resourceUrl,
                info.drawable,
                info.width,
                info.height,
                info.landingUrl
            )
        }.toTypedArray())

        // Merged after regular images, so on a shared code the profile image replaces the regular
        // one.
        val profileImages = mapOf(*(adResponse.profileImages ?: emptyList()).map { info: ObleRiaResponse.Creative.ProfileImageInfo ->
            info.code!! to AdImageData(
                info.resourceUrl,
                info.drawable,
                info.width,
                info.height,
                info.landingUrl
            )
        }.toTypedArray())

        // 이미지 맵과 프로필 이미지 맵을 병합
        return images + profileImages
    }

    private fun buildTextMap(): Map<String, AdTextInfo> {
        val texts = mapOf(*(adResponse.texts ?: emptyList()).map { info: ObleRiaResponse.Creative.TextInfo ->
            info.code!! to AdTextInfo(
                info.value, info.landingUrl
            )
        }.toTypedArray())

        val ctaButtons = mapOf(*(adResponse.ctaButtons ?: emptyList()).map { info: ObleRiaResponse.Creative.CtaButtonInfo ->
            info.code!! to AdTextInfo(
                info.value, info.landingUrl
            )
        }.toTypedArray())

        // Merged last, so a badge code equal to a text or CTA code replaces that entry.
        val adBadges = mapOf(*(adResponse.adBadges ?: emptyList()).map { info: ObleRiaResponse.Creative.AdBadgeInfo ->
            info.code!! to AdTextInfo(
                info.value, info.landingUrl
            )
        }.toTypedArray())

        // 텍스트, CTA, 광고 뱃지 맵을 모두 병합
        return texts + ctaButtons + adBadges
    }

    private fun findAdAction(mediaSpecId: String): AdAction? {
        return adResponse.customAdActions()[mediaSpecId]
    }

    @Throws(Exception::class)
    private fun openUrl(context: Context, landingUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse(landingUrl))
        // startActivity can throw, for example when no activity handles the URI; tryOpenUrl turns
        // that into false.
        context.startActivity(intent)
    }

    private fun handleLandingClick(mediaSpecId: String, adAction: AdAction, context: Context) {
        openLandingUrl(adAction, context)
    }

    private fun openLandingUrl(adAction: AdAction, context: Context) {
        val landingUrl = adAction.landingUrl
        // A null landing URL leaves landingOpened as it was.
        if (landingUrl != null) {
            landingOpened = tryOpenUrl(context, landingUrl)
        }
    }

    private fun registerLifecycleObserver(context: Context?) {
        // The observer is built even when the context is not a LifecycleOwner, but it is then
        // never registered and no close is reported.
        val lifecycleOwner = context as? LifecycleOwner
        lifecycleObserver = LifecycleEventObserver { source, event ->
            onLifecycleEvent(
                source,
                event
            )
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.lifecycle.addObserver(lifecycleObserver!!)
        }
    }

    private fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            if (landingOpened && !closeReported) {
                listener?.onAdClosed()
                closeReported = true
            }
        }
    }

    private fun buildAdInfo(creative: ObleRiaResponse.Creative) {
        // All four ids must be present; if any is null, adInfo stays null.
        if (creative.adId != null && creative.adGroupId != null
            && creative.campaignId != null && creative.adProductId != null
        ) {
            adInfo = AdInfo(
                creative.adProductId, creative.campaignId,
                creative.adGroupId, creative.adId
            )
        }
    }

    override fun getImage(mediaSpecId: String): AdImageInfo? {
        return imageMap?.get(mediaSpecId)
    }

    override fun getLandingUrl(mediaSpecId: String): String? {
        val adAction = findAdAction(mediaSpecId)
        return adAction?.landingUrl
    }

    override fun getText(mediaSpecId: String): CharSequence? {
        return textMap?.get(mediaSpecId)?.value
    }

    override fun getTextWithMeta(mediaSpecId: String): AdTextInfo? {
        return textMap?.get(mediaSpecId)
    }

    override fun performClick(mediaSpecId: String) {
        // Example without duplicate logging: the first click on "cta" is logged and recorded. A
        // second click skips the log but still notifies the listener and opens the landing page
        // again.
        if (!clickedSpecIds.contains(mediaSpecId)) {
            AdUtils.sendTrackingLog(
                adActions,
                mediaContentResponse,
                TrackingEvent2.Click, mediaSpecId
            )
        }
        if (adResponse.sendDuplicateClickLog != true) {
            clickedSpecIds.add(mediaSpecId)
        }

        listener?.onAdClicked()

        val adAction = findAdAction(mediaSpecId)
        if (adAction != null) {
            // context is null after destroy, so this throws if called then.
            handleLandingClick(mediaSpecId, adAction, this.context!!)
        }
    }

    override fun recordImpression() {
        // Example: with sendDuplicateImpressionLog null or false, the first call logs and clears
        // the flag, and later calls only notify the listener; with true, every call logs.
        if (impressionPending) {
            AdUtils.sendTrackingLog(adActions, trackingType = TrackingEvent2.Impression)
        }
        if (adResponse.sendDuplicateImpressionLog != true) {
            impressionPending = false
        }
        listener?.onAdImpression()
    }

    override fun destroy() {
        // Runs before context is cleared, since the owner is taken from it.
        unregisterLifecycleObserver(context as? LifecycleOwner)
        context = null
        textMap = null
        imageMap = null
        mediaContentResponse = null
        // 동영상 컨트롤러 해제
        mediaContent?.videoController?.close()
    }

    private fun unregisterLifecycleObserver(lifecycleOwner: LifecycleOwner?) {
        val observer = lifecycleObserver
        if (observer != null) {
            if (lifecycleOwner != null) {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
            // Cleared even when the owner is null, so a second destroy skips removal.
            lifecycleObserver = null
        }
    }

    private fun tryOpenUrl(context: Context, landingUrl: String): Boolean {
        return try {
            openUrl(context, landingUrl)
            true
        } catch (e: Exception) {
            false
        }
    }
}
