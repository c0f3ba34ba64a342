/*
 * Hosts a popup ad in an activity that stays undimmed until an ad arrives. onCreate starts
 * listening for a finish event from the view model, then builds a PopupAdView for the placement
 * code passed in through start, sized from the screen width. When the ad loads, the window is
 * dimmed and the popup shown. A click, a close, a load failure or either popup button ends the
 * activity. Click and impression events are reported to the view model with the ad's id whenever
 * adInfo is present.
 */
package shaker.bar.com.presentation.view.obleria

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.ads.AdListener
import app.ads.AdRequest
import app.ads.AdSize
import popup.PopupAdListener
import app.popup2.PopupAdView
import popup.PopupOptions
import app.ui.binding.ContainerBinding2
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import com.obleria.sdk.model.error.ObleRiaAdError
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.R
import timber.log.Timber

class ObleRiaPopupActivity : BaseObleRiaPopupActivity<ContainerBinding2>(
    R.layout.activity_container2
) {
    override fun getPageType2(): String? = null

    private val viewModel: ObleRiaPopupViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // Dim stays at zero so nothing darkens the screen while the ad loads; onAdLoaded raises it
        // to 0.5 just before showing. If loading fails, the activity finishes without ever
        // dimming.
        window.setDimAmount(0f)
        observeEvents()
        loadAd()
    }

    private fun observeEvents() {
        repeatOnCreated {
            viewModel.eventFlow.collectLatest {
                // Only FinishEvent is acted on; any other event type is ignored here.
                if (it is ObleRiaPopupViewModel.PopupEvent.FinishEvent) {
                    finish()
                }
            }
        }
    }

    private fun loadAd() {
        // A missing extra becomes an empty string instead of null.
        val placementCode = intent.getStringExtra("placement_code").orEmpty()
        val adSize = AdSize(getScreenWidth(), calculateAdHeight())
        val popupOptions = buildPopupOptions()
        val adRequest = AdRequest.Builder().apply {
            // The ad request waits at most 3000 ms on its HTTP call.
            setHttpTimeoutMillis(3000)
        }.build()

        val popupAdView = PopupAdView(this).apply {
            this.placementCode = placementCode
            adListener = createAdListener(this)
            setPopupAdListener(createPopupListener(this))
            this.adSize = adSize
            setOptions(popupOptions)
            loadAd(adRequest)
        }

        // The view is added to the container after loadAd is called on it, and the listeners set
        // above handle whatever result follows.
        binding.container.addView(popupAdView)
    }

    private fun createAdListener(popupAdView: PopupAdView): AdListener =
        object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                Timber.d("onAdClicked")
                // When adInfo is null the click is not reported, but the activity still finishes.
                popupAdView.adInfo?.let { adInfo ->
                    viewModel.sendClickEvent(adInfo.adId)
                }
                finish()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                Timber.d("onAdClosed")
                finish()
            }

            override fun onAdFailedToLoad(error: ObleRiaAdError) {
                super.onAdFailedToLoad(error)
                Timber.d("onAdFailedToLoad: $error")
                finish()
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Timber.d("onAdImpression")
                popupAdView.adInfo?.let { adInfo ->
                    viewModel.sendViewEvent(adInfo.adId)
                }
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                Timber.d("onAdLoaded")
                window.setDimAmount(0.5f)
                popupAdView.show()
            }

            override fun onAdOpened() {
                super.onAdOpened()
                Timber.d("onAdOpened")
            }
        }

    private fun createPopupListener(popupAdView: PopupAdView): PopupAdListener =
        object : PopupAdListener {
            override fun onLeftButtonClicked() {
                // Only the left button records a dismiss date in the view model. Both buttons
                // dismiss the popup before finishing.
                viewModel.saveDismissDate()
                popupAdView.dismiss()
                finish()
            }

            override fun onRightButtonClicked() {
                popupAdView.dismiss()
                finish()
            }
        }

    private fun buildPopupOptions() =
        PopupOptions.Builder().apply {
            setImageBorderColor("#00000000")
            setLeftButtonColor("#FFFFFF")
            setLeftButtonFontColor("#A8A8A8")
            setLeftButtonBorderColor("#FFFFFF")
            setLeftButtonFontName(R.font.geomanist_book)
            setRightButtonColor("#FFFFFF")
            setRightButtonFontColor("#464646")
            setRightButtonBorderColor("#FFFFFF")
            setRightButtonFontName(R.font.geomanist_medium)
        }.build()

    /**
     * The same pixel width also drives the height. On a 1080 px wide screen the height is 1080 *
     * 272 / 375 = 783.36, truncated to 783.
     */
    private fun getScreenWidth(): Int =
        resources.displayMetrics.widthPixels

    // 가로/세로 비율 참고 값
    private fun calculateAdHeight(): Int =
        (resources.displayMetrics.widthPixels * 272f / 375f).toInt()

    companion object {
        // Callers supply the placement code here. It travels as the "placement_code" extra that
        // loadAd reads back.
        fun start(context: Context, placementCode: String) {
            context.startActivity(
                Intent(context, ObleRiaPopupActivity::class.java).apply {
                    putExtra("placement_code", placementCode)
                }
            )
        }
    }
}
