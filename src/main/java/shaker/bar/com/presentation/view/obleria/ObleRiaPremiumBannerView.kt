/*
 * Wraps one expandable ad banner in a layout and relays its callbacks to a host listener, tagged
 * with the current ad id and watched seconds. The banner child is built and configured once in
 * init. request() then resets the shared state, stores the host listener, sets the placement code
 * and starts the load. SDK ad, video and CTA callbacks read the adId and playedSeconds fields,
 * which are filled as loading and seeking progress, and pass them to the host. Until request() has
 * run, no host listener is set and every event is only logged.
 */
package shaker.bar.com.presentation.view.obleria

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdRequest
import app.ads.AdSize
import app.ads.VideoController
import com.obleria.sdk.model.error.ObleRiaAdError
import ads.expandable.ExpandableBannerView
import ads.expandable.HintAdOptions
import ads.expandable.PremiumBannerAdListener as VideoOptions
import shaker.bar.com.R
import player.config.CaptionStyle
import player.config.PlaybackOptions
import player.config.TextStyle
import player.config.ThemeColors
import timber.log.Timber

class ObleRiaPremiumBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays 0 until onAdLoaded calls updateAdId, so events sent before that carry 0; request()
     * resets it to 0 for each new load.
     */
    private var adId = 0L
    /**
     * Whole seconds taken only from the last seek report, not from ongoing playback, so a video
     * played without seeking reports 0.
     */
    private var playedSeconds = 0

    /**
     * Null until request() sets it; every forward uses a safe call, so events arriving while it is
     * null are dropped.
     */
    private var adListener: AdListener? = null

    private val fontResourceId = R.font.robotomono_medium

    interface AdListener {
        fun onAdClicked(adId:Long)

        fun onAdFailedToLoad()
        fun onAdImpression(adId:Long)
        fun onAdLoaded()
        fun onCtaButtonClicked(adId:Long, playedSeconds:Int)
        fun onVideoEnd(adId:Long, playedSeconds:Int)
        fun onVideoPause(adId:Long, playedSeconds:Int)
        fun onVideoStart(adId:Long)
    }

    /**
     * The banner is the only child and sits at index 0; updateAdId and request both read
     * getChildAt(0), so inserting another view before it would make them silently do nothing.
     */
    init {
        val premiumBannerView = createBannerView()
        addView(premiumBannerView)
    }

    /**
     * Each load gets a fresh request with a 3000 ms HTTP timeout.
     */
    private fun buildAdRequest(): AdRequest {
        return AdRequest.Builder()
            .setHttpTimeoutMillis(3000)
            .build()
    }

    private fun buildPremiumBannerOptions(): HintAdOptions {
        // 1) 광고 텍스트 스타일
        val adTextStyle = TextStyle.Builder()
            .setFontColor("#FFFFFF")
            .setFontName(fontResourceId)        // 폰트 리소스 ID
            .setFontSize(12f)
            .build()

        // 2) 광고주 텍스트 스타일
        val advertiserTextStyle = TextStyle.Builder()
            .setFontColor("#FFFFFF")
            .setFontName(fontResourceId)        // 폰트 리소스 ID
            .setFontSize(12f)
            .build()

        // 3) CTA 버튼 스타일
        val ctaButtonStyle = CaptionStyle.Builder()
            .setBackgroundColor("#0D0D0D")
            .setFontColor("#FFFFFF")
            .setFontName(fontResourceId)        // 폰트 리소스 ID
            .setFontSize(12f)
            .build()

        // 4) 확장 비디오 설정
        val expandedVideo = PlaybackOptions.Builder()
            .setPlayCondition("AUTO_START")
            .setQuality("HIGH")
            .setStartMuted(true)
            .build()

        // 5) 배경/강조 색상
        val bgUnfold = ThemeColors.Builder()
            .setPrimaryColor("#1E1E1E")         // 배경 색상
            .setSecondaryColor("#FFFFFF")       // 강조 색상
            .build()

        // 6) 광고 모듈 전체 옵션 조합
        return HintAdOptions.Builder()
            .setAdTextOptions(adTextStyle)       // 광고 문구
            .setRadius(8)                        // 라운드 처리
            .setAdvertiserTextOptions(advertiserTextStyle) // 광고주 이름
            .setCtaButtonOptions(ctaButtonStyle)           // CTA 버튼
            .setExpandedVideoOptions(expandedVideo)        // 확장 비디오
            .setHintAssetOptions(bgUnfold)                 // 유도 에셋
            .build()
    }


    /**
     * All three listener groups are attached here, before the view is added, so no callback can
     * fire without a handler.
     */
    private fun createBannerView(): ExpandableBannerView {
        val premiumBannerView = ExpandableBannerView(context)
        premiumBannerView.adSize = AdSize.FLUID
        premiumBannerView.setFontSizeUnit(1)
        premiumBannerView.setExpandableBannerAdSize(AdSize.FLUID)
        premiumBannerView.setOptions(buildPremiumBannerOptions())

        setAdListeners(premiumBannerView)
        setVideoCallbacks(premiumBannerView)
        setPremiumBannerListeners(premiumBannerView)

        return premiumBannerView
    }

    /**
     * Falls back to 0 when the banner has no ad info or the ad info has no id.
     */
    private fun updateAdId(){
        val banner = this.getChildAt(0)
        if (banner is ExpandableBannerView) {
            val adInfo = banner.adInfo
            adId = adInfo?.adId ?: 0
        }
    }


    private fun setAdListeners(premiumBannerView: ExpandableBannerView) {
        premiumBannerView.adListener = (object : app.ads.AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                Timber.tag("ObleRia").d("onAdClicked")
                adListener?.onAdClicked(adId)
            }

            override fun onAdFailedToLoad(error: ObleRiaAdError) {
                super.onAdFailedToLoad(error)
                Timber.tag("ObleRia").e("onAdFailedToLoad: ${error.message}")
                adListener?.onAdFailedToLoad()
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Timber.tag("ObleRia").d("onAdImpression")
                adListener?.onAdImpression(adId)
            }

            // The id is refreshed after the host is told the ad loaded, so the host cannot read
            // the new id inside onAdLoaded; later events carry it.
            override fun onAdLoaded() {
                super.onAdLoaded()
                Timber.tag("ObleRia").d("onAdLoaded")
                adListener?.onAdLoaded()
                updateAdId()
            }
        })
    }

    /**
     * Integer division truncates toward zero, so 2999 ms gives 2 seconds and anything below 1000
     * ms gives 0.
     */
    private fun setPlayedDuration(duration: Long){
        playedSeconds = (duration/1000).toInt()
    }

    private fun setPremiumBannerListeners(premiumBannerView: ExpandableBannerView) {
        // VideoOptions is an import alias for PremiumBannerAdListener; only the CTA click is
        // overridden and forwarded with the stored watch time.
        premiumBannerView.premiumBannerAdListener = (object : VideoOptions() {
            override fun onCtaButtonClicked() {
                super.onCtaButtonClicked()
                Timber.tag("ObleRia").d("onCtaButtonClicked")
                adListener?.onCtaButtonClicked(adId, playedSeconds)
            }
        })
    }

    private fun setVideoCallbacks(premiumBannerView: ExpandableBannerView) {
        premiumBannerView.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
            override fun onVideoEnd() {
                super.onVideoEnd()
                Timber.tag("ObleRia").d("onVideoEnd")
                adListener?.onVideoEnd(adId, playedSeconds)
            }

            override fun onVideoPause() {
                super.onVideoPause()
                Timber.tag("ObleRia").d("onVideoPause")
                adListener?.onVideoPause(adId, playedSeconds)
            }

            // Play is only logged; the host hears about video start through onVideoStart instead.
            override fun onVideoPlay() {
                super.onVideoPlay()
                Timber.tag("ObleRia").d("onVideoPlay")
            }

            // The reported duration in milliseconds becomes the seconds later sent with pause, end
            // and CTA events.
            override fun onVideoSeekProcessed(duration: Long) {
                super.onVideoSeekProcessed(duration)
                Timber.tag("ObleRia").d("onVideoSeekProcessed: $duration")
                setPlayedDuration(duration)
            }

            override fun onVideoStart() {
                super.onVideoStart()
                Timber.tag("ObleRia").d("onVideoStart")
                adListener?.onVideoStart(adId)
            }
        })
    }

    // 광고 로드 시작
    fun request(placementCode: String, adListener: AdListener? = null) {
        // Clearing both values first keeps a previous ad's id and watch time out of the new ad's
        // events.
        adId = 0
        playedSeconds = 0
        this.adListener = adListener
        val banner = this.getChildAt(0)

        // If the child is not the expected banner, the call silently loads nothing and the
        // listener stays stored.
        if (banner is ExpandableBannerView) {
            banner.placementCode = placementCode
            banner.loadAd(buildAdRequest())
        }
    }

    companion object {
        /**
         * Placement code usable for trying the banner without a real placement.
         */
        const val PLACEMENT_CODE_SAMPLE = "SAMPLE_EXPANDABLE_BANNER_VIDEO_APP"
    }
}
