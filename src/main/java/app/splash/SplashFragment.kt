/*
 * Splash screen that plays a video ad held by the activity-scoped SplashViewModel. While the
 * fragment is resumed, it collects the view model's splash flow, and each Success calls
 * playObleRiaVideo. That method builds a full-size, centred NestVideoPlayerView for the ad's media
 * content, registers an end-of-video callback, starts playback and adds the player to layoutVideo.
 */
package app.splash

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import app.ads.VideoController
import app.domain.ads.NestVideoPlayerView
import app.domain.model.LocationPermissionFragment
import app.domain.model.Resource
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.R
import shaker.bar.com.presentation.view.splash.SplashViewModel

class SplashFragment : HiltSplashFragment(R.layout.fragment_splash_obleria) {
    /**
     * activityViewModels hands this fragment the same view model instance its host activity uses.
     */
    private val viewModel: SplashViewModel by activityViewModels()

    fun playObleRiaVideo() {
        viewModel.obleRiaCustomAd?.mediaContent?.let {
            // Media without video content returns here, so no player is added.
            if (!it.hasVideoContent()) return

            val videoPlayer = NestVideoPlayerView(requireActivity()).apply {
                mediaContent = it
                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
                    gravity = Gravity.CENTER
                }
            }

            it.videoController?.apply {
                videoLifecycleCallbacks = (object : VideoController.VideoLifecycleCallbacks() {
                    // When playback ends, the completion event is sent before the view model ends
                    // the advertisement.
                    override fun onVideoEnd() {
                        super.onVideoEnd()
                        viewModel.sendSplashPlayCompleteEvent()
                        viewModel.endObleRiaAdvertisement()
                    }
                })

                play()
            }

            binding.layoutVideo.addView(videoPlayer)
        }
    }

    private fun setViewModelObserver() {
        repeatOnResumed {
            // Each Success emission calls playObleRiaVideo again.
            viewModel.splash.collectLatest {
                if (it is Resource.Success) {
                    playObleRiaVideo()
                }
            }
        }
    }

    /**
     * This screen reports no page type.
     */
    override val pageType: String?
        get() = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewModelObserver()
    }
}
