/*
 * A FrameLayout that plays one video ad with ExoPlayer, reading through the shared ObleRia cache
 * with HTTP as fallback, and reports playback to tracking and to the controller's lifecycle
 * callbacks. Assigning mediaContent picks a media file by configured or network-based quality,
 * loads it into the inflated PlayerView, and registers videoAdCallbacks with the controller so
 * outside play, pause, mute, replay and close calls reach the player. A PlayerEventListener
 * resizes the view on the first rendered frame, dispatches start, resume, pause and complete
 * events, and runs a coroutine that reports progress on 300 ms steps while playing. Layout and
 * scroll listeners auto-start or pause by half-visibility; a visibility change to VISIBLE prepares
 * the player, and host destroy, detach or close tears everything down through resetState.
 */
package app.domain.ads

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import app.ads.MediaContent
import app.ads.ObleRia
import app.ads.VideoController
import ads.cache.ObleRiaCache
import ads.render.VideoMediaContent
import ads.tracking.TrackingEvent
import app.nest.ads.AbstractVideoAd
import com.obleria.sdk.model.NestMediaFile
import app.ads.cache.AppDispatchers
import app.ads.cache.NetworkStateChecker
import app.ads.cache.UiUtils
import crashreport.isAtLeastHalfVisible
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import video.events.VideoEventListener
import sdk.R
import video.tracking.VideoTracker

class NestVideoPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set by loadMediaFile; onRenderedFirstFrame reads its width and height to size the view.
     */
    private var mediaFile: NestMediaFile? = null
    /**
     * Taken from the inflated layout in setMediaContent; mPlayer is read through it, so clearing
     * its player in releasePlayer makes mPlayer null.
     */
    private var playerView: PlayerView? = null

    /**
     * The ad whose tracking URLs receive every dispatched event; a different ad arriving in
     * setMediaContent closes the current one first.
     */
    private var mediaContentResponse: AbstractVideoAd? = null
    private var videoController: VideoController? = null

    /**
     * Progress loop started when playing begins; cancelled on pause, end of playback and reset.
     */
    private var playbackJob : Job? =null
    /**
     * Copied from VideoMediaContent when mediaContent is set; only true lets
     * clearCachedProgressUrls empty the cached progress URL list, and null acts as false.
     */
    internal var sendDuplicateVideoPlaybackStatusLog : Boolean? = null
    /**
     * Both come from the video URL in loadMediaFile and are cleared by resetState;
     * evictLowerQualityCache does nothing unless both are set.
     */
    private var cacheKey : String? = null
    private var videoQuality : Int? = null
    /**
     * Compared against "AUTO_START", "AUTO_START_ON_WIFI" and "MANUAL_START" by the visibility
     * check in init.
     */
    private var playCondition  : String? = null

    /**
     * Set once the first frame with known dimensions renders; nothing here resets it, so resizing
     * and CREATIVE_VIEW happen once per view instance.
     */
    private var firstFrameRendered = false
    /**
     * Gates visibility auto-play; turned on by the first frame, startPlayback and replay, and off
     * by stop, end of playback and release.
     */
    internal var autoPlayCondition = false
    private var autoPlayAllowed = false
    private var muted = false
    /**
     * While true, startPlayback first seeks to the stored current time of the VideoMediaContent.
     */
    internal var isCustomAd = false

    /**
     * Kept as fields so the same instances can be removed in onAttachedToWindow and
     * onDetachedFromWindow.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    companion object {
        /**
         * Position 0 ms; onIsPlayingChanged uses it to tell START from RESUME.
         */
        const val START_POINT = 0L
    }


    fun clearCachedProgressUrls() {
        if (sendDuplicateVideoPlaybackStatusLog == true) {
            mediaContentResponse?.cachedProgressTrackingUrl?.clear()
        }
    }


    /**
     * Runs synchronously on the calling thread via runBlocking. Loads the cache record for
     * cacheKey, creating one if missing, and evicts the stored data when its quality number (4 if
     * unset) exceeds videoQuality. Example: stored 2, current 1 evicts and records 1; stored 0,
     * current 1 keeps the data.
     */
    private fun evictLowerQualityCache(){
        if (cacheKey != null && videoQuality != null) {
            val currentTime = System.currentTimeMillis()
            runBlocking {
                val cacheEvictor = ObleRia.cacheManager.cacheEvictor
                var cache = cacheEvictor.getCache(cacheKey!!)
                if (cache == null) {
                    cache = ObleRiaCache(cacheKey!!, 0, currentTime, currentTime, 0L, videoQuality, true)
                }
                var upgradeCache = cache.videoQuality ?: 4
                if (upgradeCache > videoQuality!!) {
                    ObleRia.cacheManager.cacheEvictor.evictCache(ObleRia.cacheManager.cache, cache)
                    cache.videoQuality = videoQuality
                }
                // A newly created record always counts here because its lastAccessTime equals
                // currentTime; otherwise the count rises unless the stored time is at least 1000
                // ms ahead of now.
                if (currentTime + 1000 > cache.lastAccessTime) {
                    cache.accessCount += 1
                }
                // Access time is updated and the record upserted whether or not eviction happened.
                cache.lastAccessTime = currentTime
                ObleRia.cacheManager.cacheEvictor.upsert(cache)
            }
        }
    }

    /**
     * Reads go to ObleRia's cache with HTTP as the upstream; FLAG_IGNORE_CACHE_ON_ERROR makes a
     * read that fails in the cache bypass it and go upstream instead.
     */
    private fun createCacheDataSourceFactory(): DataSource.Factory {
        return CacheDataSource.Factory()
            .setCache(ObleRia.cacheManager.cache)
            .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory().setUserAgent("user-agent"))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    /**
     * Returns an index into mediaFiles: 1 for bandwidth 10000 to 14999 or "3G", 2 for 0 to 9999 or
     * "2G", else 0. Example: 12000 gives 1, 20000 gives 0, and null bandwidth on "4G" gives 0.
     */
    private fun getQualityByNetworkState(): Int {
        var quality = 0
        val networkBandwidth = NetworkStateChecker.getNetworkBandWidth(context)
        if (networkBandwidth != null) {
            when {
                networkBandwidth in 10000..14999 -> quality = 1
                networkBandwidth in 0..9999 -> quality = 2
            }
        } else {
            when(NetworkStateChecker.getNetworkType(context)) {
                "2G" -> quality = 2
                "3G" -> quality = 1
            }
        }
        return quality
    }

    /**
     * Read through the controller on each access, so it stays null until setMediaContent stores
     * videoController.
     */
    val videoLifecycleCallbacks : VideoController.VideoLifecycleCallbacks?
        get() = videoController?.videoLifecycleCallbacks

    /**
     * Resolved once on first use; when no lifecycle owner is found, lifecycle observation is
     * skipped.
     */
    private val mLifecycle: Lifecycle? by lazy { UiUtils.findLifecycleOwner(context)?.lifecycle }

    /**
     * Pause or stop of the host only pauses; destroy runs a full resetState.
     */
    private val lifecycleEventObserver by lazy {
        LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> pausePlayer()
                Lifecycle.Event.ON_DESTROY -> resetState()
                else -> {}
            }
        }
    }

    /**
     * One lazy instance, so the listener added in loadMediaFile is the same object removed on
     * release.
     */
    private val playerListener by lazy { PlayerEventListener(this) }

    /**
     * Registered with the controller through setObserver, so calls from outside the view are
     * routed to these player methods.
     */
    private val videoAdCallbacks = object : VideoEventListener {

        // Current position rounded up to the next 300 ms step, capped at the duration, in whole seconds
        private fun calculateCurrentTime(): Float {
            // Requires a player; the !! throws when none is attached.
            val currentTimeMs = mPlayer!!.currentPosition
            if(currentTimeMs == 0L) return 0F
            // Example: 1250 ms gives 1500, reported as 1.0 after integer division by 1000; an
            // exact step such as 1200 still moves up a full step to 1500.
            val tenSecondAlignedTimeMs = currentTimeMs + ((10 * 30) - (currentTimeMs % (10 * 30)))
            return (minOf(tenSecondAlignedTimeMs, mPlayer!!.duration) / 1000L).toFloat()
        }

        override fun onPlay() {
            startPlayback()
        }

        override fun onStop() {
            stopPlayback()
        }

        override fun onReplay() {
            replayVideo()
        }

        override fun onClose() {
            close()
        }

        override fun isMuted() = muted

        override fun onPause() {
            pausePlayer()
        }

        override fun getCurrentTime() = calculateCurrentTime()

        override fun onMute(isMuted: Boolean) {
            setMute(isMuted)
        }
    }

    init {
        // The inflated layout provides the PlayerView that setMediaContent later finds by id.
        inflate(context, R.layout.obleria_player_view, this)

     // Runs on every layout pass and scroll, and acts only after autoPlayCondition is set.
     val checkHalfVisibleThenPlayOrPause : () -> Unit = {

            if (autoPlayCondition && autoPlayAllowed) {

                if (isAtLeastHalfVisible(this)) {

                    if (mPlayer?.isPlaying == false) {

                        // && binds tighter than ||, so AUTO_START starts on any network while
                        // AUTO_START_ON_WIFI starts only when the network type is "WIFI";
                        // MANUAL_START never auto-starts.
                        if (playCondition == "AUTO_START" || playCondition == "AUTO_START_ON_WIFI" && NetworkStateChecker.getNetworkType(context) == "WIFI") {
                            // The start is posted 100 ms later on the main looper.
                            Handler(Looper.getMainLooper()).postDelayed({
                                startPlayback()
                            } , 100)
                        }
                    }
                } else {

                    if (mPlayer?.isPlaying == true) {
                        // Unlike starting, all three play conditions pause when the view drops
                        // below half visibility.
                        if (playCondition == "AUTO_START" || playCondition == "AUTO_START_ON_WIFI" || playCondition == "MANUAL_START") {
                            pausePlayer()
                        }
                    }
                }
            }
        }


        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { checkHalfVisibleThenPlayOrPause.invoke() }
        scrollChangedListener = ViewTreeObserver.OnScrollChangedListener { checkHalfVisibleThenPlayOrPause.invoke() }
        // Registered here and again in onAttachedToWindow, which removes them first so they are
        // not added twice.
        viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        viewTreeObserver?.addOnScrollChangedListener(scrollChangedListener)

        // Defaults for a new view; muted is overwritten by loadMediaFile.
        autoPlayAllowed = true
        muted = true
        isCustomAd = true
    }

    private class PlayerEventListener(private val videoView: NestVideoPlayerView) : Player.Listener {
        override fun onRenderedFirstFrame() {

            if (!videoView.firstFrameRendered) {

                val media = videoView.mediaFile
                // Frames rendered before dimensions are known are ignored, and the check repeats
                // on later frames.
                if (media?.width != null && media.height != null) {

                    videoView.firstFrameRendered = true
                    videoView.autoPlayCondition = true

                    videoView.dispatchVideoEvent(TrackingEvent.CREATIVE_VIEW)

                    // Uses the parent's width once it has been laid out, else the screen width.
                    val screenWidth = (videoView.parent as? View)?.let {
                        if (it.width > 0) {
                            it.width
                        } else {
                            videoView.resources.displayMetrics.widthPixels
                        }
                    } ?: videoView.resources.displayMetrics.widthPixels

                    // Landscape files get 16:9; portrait or square files keep their own ratio.
                    // Example: width 1080 with a 1920x1080 file gives 607; with 720x1280 it gives
                    // 1920.
                    var newHeight = screenWidth * 9 / 16

                    if (media.width!! <= media.height!!) {
                        newHeight = screenWidth * media.height!! / media.width!!
                    }

                    // Assumes the view already has layout params from a parent.
                    val params = videoView.layoutParams
                    params.width = screenWidth
                    params.height = newHeight

                    videoView.layoutParams = params

                    //Set PlayerView LayoutParams To WrapContent
                    videoView.playerView?.let { playerView ->
                        playerView.layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {

                // Only a position of exactly 0 counts as START; resuming from anywhere else sends
                // RESUME.
                videoView.dispatchVideoEvent(if (videoView.mPlayer?.currentPosition == START_POINT) TrackingEvent.START else TrackingEvent.RESUME)

                // The first tick comes 300 ms after playing starts.
                videoView.playbackJob = AppDispatchers.coroutineScope.launch {
                    if (isActive) {
                        delay(300L)
                        while (true) {

                            // Player state is read and reported on the main dispatcher.
                            withContext(AppDispatchers.mainDisPatcher) {

                                val currentMillis = videoView.mPlayer!!.currentPosition

                                val gapInMillis = 300
                                // With currentMillis 1250, delayTime is 50 and the reported
                                // position is 1300. On an exact step such as 1200 there is no
                                // wait and delayTime is 0, so 1200 is reported.
                                val delayTime = (gapInMillis - (currentMillis % gapInMillis)) % gapInMillis

                                if (currentMillis % gapInMillis != 0L) {
                                    delay(delayTime)
                                }

                                // Callbacks and progress get this rounded time capped at the
                                // duration, while the content stores the raw position. Example:
                                // 1250 with duration 1280 stores 1250 and reports 1280.
                                val tenAdjustedCurrentMillis = currentMillis + delayTime

                                videoView.mPlayer?.let { player ->
                                    val duration = player.duration
                                    // Media3 reports an unknown duration as a negative value, so
                                    // ticks before it is known are skipped.
                                    if (duration >= 0L) {
                                        (videoView.mediaContent as VideoMediaContent).updateCurrentTime(currentMillis)
                                        videoView.videoLifecycleCallbacks?.onVideoSeekProcessed(minOf(tenAdjustedCurrentMillis, duration))
                                        videoView.sendVideoProgress(minOf(tenAdjustedCurrentMillis, duration), duration)
                                    }
                                }
                            }

                            // Cancellation ends the loop here, or earlier inside delay, which
                            // throws on a cancelled job.
                            if (isActive) {
                                delay(300L)
                            } else {
                                break
                            }
                        }
                    }
                }
            } else {

                // Runs whenever playing stops, including buffering and end of playback, not only
                // user pauses.
                videoView.playbackJob?.cancel()
                videoView.playbackJob = null

                videoView.dispatchVideoEvent(TrackingEvent.PAUSE)
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {

            // At the end, auto-play is turned off so scrolling does not restart the video; a final
            // progress at full duration is sent before COMPLETE.
            if (playbackState == Player.STATE_ENDED) {

                videoView.autoPlayCondition = false
                videoView.playbackJob?.cancel()

                AppDispatchers.coroutineScope.launch(AppDispatchers.mainDisPatcher) {

                    videoView.mPlayer?.let {
                        videoView.sendVideoProgress(it.duration, it.duration)
                        videoView.videoLifecycleCallbacks?.onVideoSeekProcessed(it.duration)
                        (videoView.mediaContent as VideoMediaContent).updateCurrentTime(it.duration)
                    }

                    // COMPLETE and clearing of cached progress URLs follow the final progress
                    // report by 100 ms.
                    delay(100L)

                    videoView.dispatchVideoEvent(TrackingEvent.COMPLETE)
                    videoView.clearCachedProgressUrls()
                }
            }
        }
    }

    /**
     * Can run more than once (host destroy, detach, close), and each run dispatches CLOSE again.
     */
    private fun resetState() {
        this.cacheKey = null
        this.videoQuality = null
        autoPlayCondition = false
        playbackJob?.cancel()
        releasePlayer()
        mLifecycle?.removeObserver(lifecycleEventObserver)
        videoController?.removeObserver()
        clearCachedProgressUrls()
        dispatchVideoEvent(TrackingEvent.CLOSE)
    }

    /**
     * START fires both onVideoStart and onVideoPlay; events with no case here, such as
     * CREATIVE_VIEW, REWIND and CLOSE, reach only the tracker. Every event is sent to VideoTracker
     * with the current ad.
     */
    fun dispatchVideoEvent(event: TrackingEvent) {
        when (event) {
            TrackingEvent.START -> {
                videoLifecycleCallbacks?.onVideoStart()
                videoLifecycleCallbacks?.onVideoPlay()
            }
            TrackingEvent.RESUME -> videoLifecycleCallbacks?.onVideoPlay()
            TrackingEvent.PAUSE -> videoLifecycleCallbacks?.onVideoPause()
            TrackingEvent.COMPLETE -> videoLifecycleCallbacks?.onVideoEnd()
            TrackingEvent.MUTE -> videoLifecycleCallbacks?.onVideoMute(true)
            TrackingEvent.UNMUTE -> videoLifecycleCallbacks?.onVideoMute(false)
            else -> {}
        }
        VideoTracker.sendVideoTrackingEvent(this.mediaContentResponse, event)
    }

    fun sendVideoProgress(durationProcessed : Long, totalDuration : Long) {
        VideoTracker.sendVideoProgressTrackingEvent(this.mediaContentResponse, durationProcessed, totalDuration)
    }

    private fun pausePlayer() {
        mPlayer?.pause()
    }

    private fun startPlayback() {
        // With isCustomAd set in init, each start resumes from the position stored in the
        // VideoMediaContent.
        if (isCustomAd && mPlayer != null) mPlayer!!.seekTo((this.mediaContent as VideoMediaContent)._currentTime.get())
        mPlayer?.play()
        this.autoPlayCondition = true
    }

    //Prepare And Seek To Last Known PlayBackPosition
    private fun prepareAndSeek() {
        // Runs each time the view becomes visible, so the cache record and cached progress URLs
        // are refreshed before preparing.
        evictLowerQualityCache()
        clearCachedProgressUrls()
        mPlayer?.let {
            it.seekTo((this.mediaContent as VideoMediaContent)._currentTime.get())
            it.prepare()
        }
    }

    private fun releasePlayer() {
        this.autoPlayCondition = false
        // The listener is removed before release so no further callbacks reach this view;
        // afterwards mPlayer is null.
        mPlayer?.removeListener(playerListener)
        mPlayer?.release()
        playerView?.player = null
    }

    private fun replayVideo() {
        clearCachedProgressUrls()
        this.autoPlayCondition = true
        mPlayer?.let {
            it.seekTo(START_POINT)
            videoLifecycleCallbacks?.onVideoSeekProcessed(START_POINT)
            it.playWhenReady = true
        }
        // REWIND has no lifecycle callback and reaches only the tracker.
        dispatchVideoEvent(TrackingEvent.REWIND)
    }

    /**
     * Releases any previous player and builds a new one that waits with playWhenReady false;
     * preparation happens in prepareAndSeek. A file without a URL leaves the player with no source
     * and no listener.
     */
    private fun loadMediaFile(file: NestMediaFile, startMuted : Boolean) {

        this.mediaFile = file

        playerView?.let { playerView ->

            playerView.player?.let {
                it.removeListener(playerListener)
                it.release()
            }

            val player = ExoPlayer.Builder(context).build()

            file.url?.let { videoUrl ->
                val videoUrlAndQuality = UiUtils.extractBaseUrlAndQuality(videoUrl)
                cacheKey = videoUrlAndQuality.first
                videoQuality = videoUrlAndQuality.second
                // The custom cache key is the first part returned for the URL, so files sharing it
                // share cached data, which evictLowerQualityCache checks by quality.
                val mediaItem = MediaItem.Builder().setCustomCacheKey(cacheKey).setUri(Uri.parse(videoUrl)).build()
                val mediaSource = ProgressiveMediaSource.Factory(createCacheDataSourceFactory()).createMediaSource(mediaItem)
                player.setMediaSource(mediaSource)
                player.addListener(playerListener)
            }

            this.muted = startMuted
            player.volume = if (this.muted) 0.0f else 1.0f
            player.playWhenReady = false
            playerView.player = player
        }
    }

    private fun stopPlayback() {
        clearCachedProgressUrls()
        this.autoPlayCondition = false
        (this.mediaContent as VideoMediaContent).updateCurrentTime(START_POINT)
        mPlayer?.let {
            it.seekTo(START_POINT)
            videoLifecycleCallbacks?.onVideoSeekProcessed(START_POINT)
            it.playWhenReady = false
        }
    }

    private fun setMute(isMuted: Boolean) {
        this.muted = isMuted
        mPlayer?.volume = if (this.muted) 0.0f else 1.0f
        // Volume 0 or 1 mirrors the flag, and MUTE or UNMUTE is tracked on every call, even if
        // unchanged.
        dispatchVideoEvent(if (isMuted) TrackingEvent.MUTE else TrackingEvent.UNMUTE)
    }

    internal fun close() {
        // After removeAllViews, setMediaContent no longer finds the PlayerView by id and re-adds
        // the stored one.
        removeAllViews()
        resetState()
    }

    internal val mPlayer : Player? get() = playerView?.player

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Remove-then-add keeps a single registration although init already added the listeners.
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
        // The player is released here, so playing again after reattaching needs mediaContent to be
        // assigned again.
        resetState()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        if (visibility == View.VISIBLE) {
            // Any change to VISIBLE prepares and seeks; any other visibility pauses.
            prepareAndSeek()
        } else {
            pausePlayer()
        }
    }

    var mediaContent : MediaContent? = null
        set(value) {
            field = value
            sendDuplicateVideoPlaybackStatusLog = (field as? VideoMediaContent)?.sendDuplicateVideoPlaybackStatusLog
            setMediaContent(this.mediaContent?.videoController?.mediaContentResponse)
        }

    private fun setMediaContent(mediaContent: AbstractVideoAd?) {

        try {
            if (mediaContentResponse != null && mediaContentResponse != mediaContent) {
                close()
            }

            var siteMediaFile: NestMediaFile? = null

            // "LOW", "MEDIUM" and "HIGH" pick indices 2, 1 and 0; any other value, including null,
            // uses the network-based index.
            when (mediaContent?.obleRiaVideoOptions?.quality) {
                "LOW" -> siteMediaFile = mediaContent.mediaFiles?.get(2)
                "MEDIUM" -> siteMediaFile = mediaContent.mediaFiles?.get(1)
                "HIGH" -> siteMediaFile = mediaContent.mediaFiles?.get(0)
                else -> {
                    // A missing index throws, and the catch below passes it to the global handler.
                    siteMediaFile = mediaContent?.mediaFiles?.get(getQualityByNetworkState())
                }
            }

            siteMediaFile?.let { media ->

                this.mLifecycle?.addObserver(lifecycleEventObserver)

                // Falls back to the stored PlayerView when close has removed it from this layout;
                // it is re-added below if detached.
                val playerView = findViewById<PlayerView>(R.id.obleria_player_view) ?: this.playerView!!

                // A file without width or height is skipped, and nothing is loaded.
                if (media.width != null && media.height != null) {

                    if (playerView.parent == null) {
                        addView(playerView)
                    }

                    this.playerView = playerView

                    playCondition = mediaContent?.obleRiaVideoOptions?.playCondition

                    this.mediaContent?.videoController?.setObserver(videoAdCallbacks)
                    this.videoController = this.mediaContent?.videoController
                    this.mediaContentResponse = this.mediaContent?.videoController?.mediaContentResponse
                    // The options value wins; otherwise the controller's isMuted is used, and the
                    // !! throws into the catch if that is null too.
                    val startMuted = mediaContent?.obleRiaVideoOptions?.startMuted ?: this.mediaContent?.videoController?.isMuted!!
                    loadMediaFile(media, startMuted)
                }
            }

        } catch (e: Exception) {
            // Any exception during setup is reported with the ad's action log instead of
            // propagating.
            ObleRia.globalExceptionHandler?.caughtException(e, mediaContentResponse?.actionLog)
        }
    }
}
