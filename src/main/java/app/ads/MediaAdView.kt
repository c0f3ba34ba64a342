/*
 * Stacks a video player, a thumbnail image, a play button, two sound toggle buttons and a thin
 * progress bar in one FrameLayout, and switches their visibility as playback changes. Callers
 * first call setResource, which configures the player from the creative's VAST data and loads the
 * thumbnail. They then call playWithAnimation, which picks from the play condition whether to
 * reveal the player or show the play button. The player's autoPlayCondition flag is written by
 * lifecycle events, by play, pause and stop, and by setAutoPlayCondition. Controller callbacks
 * keep the buttons and progress bar in step with the player, and destroy closes the player and
 * removes the lifecycle observer.
 */
package app.ads

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.obleria.sdk.model.response.ObleRiaResponse

import app.domain.ads.NestVideoPlayerView
import player.config.PlaybackOptions
import ads.render.VideoMediaContent
import com.obleria.sdk.enums.premiumBanner.ExpandableLayout
import com.obleria.sdk.enums.premiumBanner.ExpandableType
import shaker.bar.com.R.drawable as DrawableResources
import app.ads.cache.ImageLoader
import app.ads.cache.UiUtils as LifecycleUtils
import app.ads.cache.NetworkStateChecker
import crashreport.fadeIn
import crashreport.fadeOut
import app.util.getDp

/**
 * With null options, the progress bar is white, playback starts muted (only startMuted == false
 * unmutes) and the player is configured with AUTO_START.
 */
class MediaAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    // options
    private val options: PlaybackOptions? = null,
    // callback
    private val callback: VideoController.VideoLifecycleCallbacks? = null,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Starts GONE and is shown only when the thumbnail is faded out or playback starts.
     */
    internal val mediaView: NestVideoPlayerView =
        NestVideoPlayerView(context).apply {
            this.isCustomAd = false
        }
    /**
     * Only the first image in the creative whose code equals this value becomes the thumbnail.
     */
    private val imageCode = "ThumbnailImage"

    private val thumbnailView = ImageView(context)
    private val playButton = ImageView(context)
    private val soundOnButton = ImageView(context)
    private val soundOffButton = ImageView(context)
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    /**
     * Stays null until setMediaView finds a VAST response, so before that the public controls only
     * change button visibility.
     */
    private var videoController: VideoController? = null

    private val lifecycleLazy: Lazy<Lifecycle?> = lazy {
        // Resolved lazily from the context; if no owner is found it is null and the observer is
        // never added or removed.
        val owner = LifecycleUtils.findLifecycleOwner(context)
        owner?.lifecycle
    }
    private val lifecycle by lifecycleLazy

    // 생명주기 이벤트에 따라 자동 재생 조건을 켜거나 끕니다.
    private val lifecycleObserverLazy = lazy {
        // Playback may auto-start only between create/resume and pause; ON_START and other events
        // leave the flag unchanged.
        LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> mediaView.autoPlayCondition = true
                Lifecycle.Event.ON_RESUME -> mediaView.autoPlayCondition = true
                Lifecycle.Event.ON_PAUSE -> mediaView.autoPlayCondition = false
                Lifecycle.Event.ON_STOP -> mediaView.autoPlayCondition = false
                Lifecycle.Event.ON_DESTROY -> mediaView.autoPlayCondition = false
                else -> {}
            }
        }
    }
    /**
     * add and remove both read this delegate, so destroy removes the same instance that
     * setMediaView added.
     */
    private val lifecycleEventObserver by lifecycleObserverLazy

    // 미디어뷰의 초기 가시성 설정
    init {
        mediaView.visibility = GONE

        // 플레이 버튼 커스텀
        playButton.setImageResource(DrawableResources.obleria_play)
        // The 40dp play button sits centered over the thumbnail or player.
        playButton.layoutParams = LayoutParams(getDp(40), getDp(40), Gravity.CENTER)
        playButton.visibility = GONE
        playButton.setOnClickListener { onPlayClick(it) }

        // 사운드 버튼 커스텀
        soundOnButton.setImageResource(DrawableResources.obleria_sound_on)
        // Both sound buttons share the 36dp start-corner slot and only one of them should be
        // visible at a time; the 8dp padding shrinks the icon inside the touch area.
        val soundOnLayoutParams = LayoutParams(getDp(36), getDp(36), Gravity.START)
        val soundOnPadding = getDp(8)
        soundOnButton.setPadding(soundOnPadding, soundOnPadding, soundOnPadding, soundOnPadding)
        soundOnButton.layoutParams = soundOnLayoutParams
        soundOnButton.visibility = GONE
        soundOnButton.setOnClickListener { onMuteClick(it) }

        soundOffButton.setImageResource(DrawableResources.obleria_sound_off)
        val soundOffLayoutParams = LayoutParams(getDp(36), getDp(36), Gravity.START)
        val soundOffPadding = getDp(8)
        soundOffButton.setPadding(soundOffPadding, soundOffPadding, soundOffPadding, soundOffPadding)
        soundOffButton.layoutParams = soundOffLayoutParams
        soundOffButton.visibility = GONE
        soundOffButton.setOnClickListener { onUnMuteClick(it) }

        // A 2dp bar pinned to the bottom; setMediaView may later add a bottom margin.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, getDp(2))
        params.gravity = Gravity.BOTTOM
        progressBar.layoutParams = params
        progressBar.visibility = GONE
        // A max of 10000 lets updateProgress express progress in hundredths of a percent.
        progressBar.max = 10000

        // Custom Progress Drawable
        val backgroundDrawable = ShapeDrawable(RectShape())
        // The semi-transparent gray track stays under the progress layer.
        backgroundDrawable.paint.color = Color.parseColor("#80A0A0A0")
        backgroundDrawable.setIntrinsicHeight(1)

        // Color.parseColor throws IllegalArgumentException if the configured string is not a
        // recognized color.
        val progressBarColor = options?.progressBarColor ?: "#FFFFFF"
        val progressDrawable = ShapeDrawable(RectShape())
        progressDrawable.paint.color = Color.parseColor(progressBarColor)
        progressDrawable.setIntrinsicHeight(1)
        // The clip grows from the left edge as ProgressBar raises its level with progress, so the
        // fill widens left to right.
        val tempClipDrawable = ClipDrawable(
            progressDrawable,
            Gravity.START,
            ClipDrawable.HORIZONTAL
        )
        val layerDrawable =
            LayerDrawable(
                arrayOf(
                    backgroundDrawable,
                    tempClipDrawable
                )
            )
        // ProgressBar locates its track and fill layers by these ids.
        layerDrawable.setId(0, android.R.id.background)
        layerDrawable.setId(1, android.R.id.progress)
        progressBar.progressDrawable = layerDrawable

        // Add order is drawing order: the thumbnail covers the player, and the buttons and
        // progress bar sit above both.
        addView(mediaView)
        addView(thumbnailView)
        addView(playButton)
        addView(soundOnButton)
        addView(soundOffButton)
        addView(progressBar)
    }

    private fun onPlayClick(view: View) = play()
    private fun onMuteClick(view: View) = mute()
    private fun onUnMuteClick(view: View) = unMute()

    /**
     * 미디어뷰를 해제하고 생명주기 관찰자를 제거합니다.
     */
    internal fun destroy() {
        // Must run after setMediaView to detach the observer it registered.
        mediaView.close()
        lifecycle?.removeObserver(lifecycleEventObserver)
    }

    /**
     * 동영상을 음소거 상태로 설정합니다.
     * 음소거 해제 버튼을 표시하고 음소거 버튼을 숨깁니다.
     */
    fun mute() {
        // Shows the sound-off icon, which is tapped to unmute.
        videoController?.mute(true)
        soundOnButton.visibility = GONE
        soundOffButton.visibility = VISIBLE
    }

    /**
     * 동영상을 일시정지 상태로 설정합니다.
     * 재생 버튼을 표시하고 자동 재생 조건을 중지합니다.
     */
    fun pause() {
        // Clearing autoPlayCondition keeps the player from auto-resuming until play or a resume
        // event sets it again.
        videoController?.pause()
        playButton.visibility = VISIBLE
        mediaView.autoPlayCondition = false
    }

    /**
     * 동영상 재생을 시작합니다.
     * 썸네일을 페이드아웃하고 미디어뷰를 표시한 후 재생을 시작합니다.
     */
    fun play() {
        // Only the first play fades the thumbnail away; later calls just resume the controller.
        if (thumbnailView.visibility == VISIBLE) {
            fadeOut(thumbnailView)
            mediaView.visibility = VISIBLE
        }
        videoController?.play()
        playButton.visibility = GONE
        mediaView.autoPlayCondition = true
    }

    /**
     * 초기 광고 컨트롤 설정을 구성합니다.
     * 썸네일, 재생 버튼, 음소거 버튼, 진행 바의 가시성을 설정합니다.
     *
     * @param resetAll true인 경우 썸네일로 재설정, false인 경우 상태에 따라 다른 설정 적용
     */
    internal fun playWithAnimation(resetAll: Boolean = true) {
        // true returns to the thumbnail-only state with every control hidden; false fades in the
        // controls and applies the play condition.
        if (resetAll) {
            thumbnailView.alpha = 1f
            thumbnailView.visibility = VISIBLE
            playButton.visibility = GONE
            mediaView.visibility = GONE
            progressBar.visibility = GONE
            soundOnButton.visibility = GONE
            soundOffButton.visibility = GONE
        } else {
            fadeIn(progressBar)
            // A null startMuted or null options falls into the muted branch.
            if (options?.startMuted == false) {
                fadeIn(soundOnButton)
                videoController?.mute(false)
            } else {
                fadeIn(soundOffButton)
                videoController?.mute(true)
            }

            // MANUAL_START always waits for a tap, AUTO_START_ON_WIFI reveals the player only on
            // WIFI, and any other value, including null, reveals it at once.
            if (options?.playCondition == "MANUAL_START") {
                fadeIn(playButton)
            } else if (options?.playCondition == "AUTO_START_ON_WIFI") {
                val networkType = NetworkStateChecker.getNetworkType(context);
                if (networkType == "WIFI") {
                    fadeOut(thumbnailView)
                    mediaView.visibility = VISIBLE
                } else {
                    fadeIn(playButton)
                }
            } else {
                fadeOut(thumbnailView)
                mediaView.visibility = VISIBLE
            }
        }
    }

    /**
     * 자동 재생 조건을 설정합니다.
     * AUTO_START 또는 AUTO_START_ON_WIFI 조건에 따라 자동 재생 여부를 결정합니다.
     * 네트워크 상태와 사용자 설정을 확인하여 자동 재생을 활성화합니다.
     */
    internal fun setAutoPlayCondition() {
        // Only ever sets the flag to true; on a non-WIFI network under AUTO_START_ON_WIFI the
        // earlier value is kept.
        if (options?.playCondition == "AUTO_START" || options?.playCondition == null) {
            mediaView.autoPlayCondition = true
        } else if (options?.playCondition == "AUTO_START_ON_WIFI") {
            val networkType = NetworkStateChecker.getNetworkType(context);
            if (networkType == "WIFI") {
                mediaView.autoPlayCondition = true
            }
        }
    }

    /**
     * 광고 미디어의 썸네일과 동영상을 설정합니다.
     * 이미지 로드와 레이아웃 재설정을 포함한 초기화 작업을 수행합니다.
     *
     * @param media 설정할 광고 미디어 정보를 담은 Creative 객체
     */
    internal suspend fun setResource(media: ObleRiaResponse.Creative) {
        // setMediaView runs first and without suspending, so the controller is ready before the
        // suspending thumbnail load finishes.
        setMediaView(media)
        loadThumbnail(media)
    }

    /**
     * 동영상 재생을 중지합니다.
     * 비디오 컨트롤러에 중지 신호를 보내고 재생 버튼을 표시합니다.
     */
    fun stop() {
        // Unlike pause, this sends stop to the controller; both show the play button and clear
        // auto-play.
        videoController?.stop()
        playButton.visibility = VISIBLE
        mediaView.autoPlayCondition = false
    }

    /**
     * 동영상의 음소거를 해제합니다.
     * 음소거 버튼을 표시하고 음소거 해제 버튼을 숨깁니다.
     */
    fun unMute() {
        // Shows the sound-on icon, which is tapped to mute again.
        videoController?.mute(false)
        soundOnButton.visibility = VISIBLE
        soundOffButton.visibility = GONE
    }

    /**
     * 동영상 재생 진행 상황에 따라 프로그레스 바를 업데이트합니다.
     * 부드러운 애니메이션으로 진행 바를 갱신합니다.
     *
     * @param currentPosition 현재 재생 위치
     * @param totalDuration 전체 동영상 길이
     */
    internal fun updateProgress(currentPosition: Long, totalDuration: Long) {
        // A zero or negative duration is skipped, avoiding division by zero.
        if (totalDuration > 0) {
            // For example, 15000 ms of 30000 ms gives 5000, half the bar.
            val progress = (10000 * currentPosition / totalDuration).toInt()
            val progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, progress).apply {
                // Below 1% (progress under 100) the bar jumps at once, in the last 1% it animates
                // over 100 ms, and otherwise over 600 ms; for example, 5000 animates over 600 ms
                // from the current value.
                duration =
                    if (progress < 100) 0L else if (10000 - progress < 100) 100L else 600L
                interpolator = LinearInterpolator()
            }
            progressAnimator.start()
        }
    }

    /**
     * 광고 미디어의 썸네일 이미지를 로드합니다.
     * URL에서 이미지를 가져와 ImageView에 설정합니다.
     *
     * @param media 썸네일 URL을 포함한 미디어 정보
     */
    private suspend fun loadThumbnail(media: ObleRiaResponse.Creative) {
        // Without a matching image the method returns early and the view keeps whatever drawable
        // it had.
        val thumbnail =
            media.images?.firstOrNull { m -> m.code == imageCode } ?: return

        thumbnailView.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        val drawable =
            ImageLoader.loadDrawableFromUrl(
                thumbnailView.context,
                thumbnail.resourceUrl
            )
        // A failed load leaves the previous drawable in place.
        if (drawable != null) {
            thumbnailView.setImageDrawable(drawable)
        }
    }

    /**
     * 미디어 시청 조건에 따른 미디어뷰 설정을 구성합니다.
     * VAST 미디어 콘텐츠를 로드하고 비디오 컨트롤러를 설정합니다.
     *
     * @param media VAST 미디어 정보를 포함한 Creative 객체
     */
    private fun setMediaView(media: ObleRiaResponse.Creative) {
        val lp =
            progressBar.layoutParams as FrameLayout.LayoutParams
        val adTypes = listOf(
            ExpandableLayout.LAYOUT_1,
            ExpandableLayout.LAYOUT_3
        )
        // Horizontal expandables in LAYOUT_1 or LAYOUT_3 lift the bar by 8dp; every other layout
        // gets 0.
        val location = if (adTypes.contains(media.layout?.layout) && media.layout?.expandableType == ExpandableType.HORIZONTAL) 8 else 0
        lp.setMargins(0, 0, 0, getDp(location))
        progressBar.layoutParams = lp

        val vastModelResponse = media.vastModelResponse
        // Without a VAST response no content, controller or lifecycle observer is set up, and the
        // controls only toggle visibility.
        if (vastModelResponse != null) {
            // Copies the playback options into the response before the content is built from it;
            // with null options only AUTO_START is set.
            vastModelResponse.obleRiaVideoOptions = if (options != null) ObleRiaVideoOptions(startMuted = options.startMuted, playCondition = options.playCondition, customControlRequested = options.customControlsRequested, quality = options.quality) else ObleRiaVideoOptions(
                playCondition = "AUTO_START"
            )
            // Set MediaContent
            mediaView.mediaContent = VideoMediaContent(vastModelResponse, media.sendDuplicateVideoPlaybackStatusLog)
            // Registered only once the player has content, so lifecycle events cannot toggle
            // auto-play on an empty player.
            lifecycle?.addObserver(lifecycleEventObserver)

            // Setup Controller Callback
            videoController = mediaView.mediaContent?.videoController
            // Each override calls super first so the caller's callback is still passed on, then
            // syncs the views.
            videoController?.videoLifecycleCallbacks = (object :
                VideoController.ForwardingVideoLifecycleCallbacks(callback) {
                override fun onVideoMute(isMuted: Boolean) {
                    super.onVideoMute(isMuted)
                    // Mirrors mute and unMute so mute changes coming from the player show the same
                    // icons.
                    when (isMuted) {
                        true -> {
                            soundOnButton.visibility = GONE
                            soundOffButton.visibility = VISIBLE
                        }
                        else -> {
                            soundOnButton.visibility = VISIBLE
                            soundOffButton.visibility = GONE
                        }
                    }
                }

                override fun onVideoPause() {
                    super.onVideoPause()
                    playButton.visibility = VISIBLE
                }

                override fun onVideoPlay() {
                    super.onVideoPlay()
                    playButton.visibility = GONE
                }

                override fun onVideoSeekProcessed(currentTimeMillis: Long) {
                    super.onVideoSeekProcessed(currentTimeMillis)
                    // Duration is converted from seconds to milliseconds, e.g. 30 gives 30000; a
                    // null duration gives 0, which updateProgress ignores.
                    val duration = mediaView.mediaContent?.duration?.toLong() ?: 0L
                    updateProgress(
                        currentTimeMillis,
                        duration * 1_000L
                    )
                }

                // Hides the thumbnail without the fade used in play, covering starts that did not
                // pass through play.
                override fun onVideoStart() {
                    super.onVideoStart()
                    mediaView.visibility = VISIBLE
                    thumbnailView.visibility = GONE
                    playButton.visibility = GONE
                }
            })
        }
    }
}
