package app.ads

import android.util.Log
import app.nest.ads.AbstractVideoAd
import video.events.VideoEventListener

/**
 * VideoController class can be used to control video ads.
 * To receive the video state, use {@link VideoLifecycleCallbacks} in VideoController class object.
 */
class VideoController() {
    /**
     * The defaults only log, so subclasses override just the events they need.
     */
    abstract class VideoLifecycleCallbacks {
        /**
         * Called when the video ends playing.
         */
        open fun onVideoEnd() {
            Log.d(TAG, "onVideoEnd")
        }

        /**
         * Called when the video is muted or unmuted.
         */
        open fun onVideoMute(isMuted: Boolean) {
            Log.d(TAG, "onVideoMute")
        }

        /**
         * Called when the video is paused.
         */
        open fun onVideoPause() {
            Log.d(TAG, "onVideoPause")
        }

        /**
         * Called when the video is played.
         */
        open fun onVideoPlay() {
            Log.d(TAG, "onVideoPlay")
        }

        /**
         * Called when the video finished seeking
         */
        open fun onVideoSeekProcessed(positionMs: Long) {
            Log.d(TAG, "onVideoSeekProcessed : $positionMs")
        }

        /**
         * Called when the video is first played.
         */
        open fun onVideoStart() {
            Log.d(TAG, "onVideoStart")
        }

        companion object {
            private const val TAG: String = "VideoLifecycleCallbacks"
        }
    }

    /**
     * VideoLifecycleCallbacks that forwards all events to another VideoLifecycleCallbacks object.
     */
    abstract class ForwardingVideoLifecycleCallbacks(private val delegate: VideoLifecycleCallbacks?) : VideoLifecycleCallbacks() {
        /**
         * The overrides forward without calling the base logging. With a null delegate, events are
         * dropped.
         */
        override fun onVideoEnd() {
            delegate?.onVideoEnd();
        }

        override fun onVideoMute(isMuted: Boolean) {
            delegate?.onVideoMute(isMuted)
        }

        override fun onVideoPause() {
            delegate?.onVideoPause()
        }

        override fun onVideoPlay() {
            delegate?.onVideoPlay()
        }

        override fun onVideoSeekProcessed(positionMs: Long) {
            delegate?.onVideoSeekProcessed(positionMs);
        }

        override fun onVideoStart() {
            delegate?.onVideoStart()
        }
    }

    // Lifecycle callback registered for receiving state and lifecycle events from this class.
    var videoLifecycleCallbacks: VideoLifecycleCallbacks? = null
        set(value) {
            // Clearing the callbacks also drops the observer. Control requests reach no one until
            // setObserver is called again.
            field = value
            if (value == null) {
                observer = null
            }
        }

    // Whether play, pause, mute, replay, stop and close requests are passed on to the observer.
    var isCustomControlsEnabled: Boolean = false
        internal set

    // Listener notified of the control requests.
    private var observer: VideoEventListener? = null

    // Indicates whether the video is muted.
    internal var _isMuted = false

    val isMuted: Boolean
        get() = _isMuted

    private var setMuted = false

    // The ad whose video this controller controls.
    internal var mediaContentResponse: AbstractVideoAd? = null

    /**
     * With the default false, every control call below is ignored.
     */
    constructor(isCustomControlsEnabled: Boolean = false, mediaContentResponse: AbstractVideoAd) : this() {
        this.isCustomControlsEnabled = isCustomControlsEnabled
        this.mediaContentResponse = mediaContentResponse
        // Mute state starts from the ad, so isMuted is right before any mute() call.
        _isMuted = mediaContentResponse.startedMuted
    }

    private fun notifyClose() {
        observer?.onClose()
    }

    private fun notifyMute(shouldApplyMute: Boolean) {
        observer?.onMute(shouldApplyMute)
    }

    private fun notifyPause() {
        observer?.onPause()
    }

    private fun notifyPlay() {
        observer?.onPlay()
    }

    private fun notifyReplay() {
        observer?.onReplay()
    }

    private fun notifyStop() {
        observer?.onStop()
    }

    internal fun close() {
        // Control requests go out only when custom controls are enabled, and then only to the
        // current observer. If there is no observer, the request is lost.
        if (isCustomControlsEnabled) {
            notifyClose()
        }
    }

    /**
     * Indicates whether the video controlled by this controller has video content.
     */
    fun hasVideoContent(): Boolean {
        // Returns false when no ad is attached, as with the no-argument constructor.
        return mediaContentResponse?.hasVideoContent() ?: false
    }

    /**
     * Mutes or unmutes the video attached to this VideoController based on {@code setMute}.
     */
    fun mute(setMute: Boolean) {
        if (isCustomControlsEnabled) {
            // The mute state changes only when custom controls are enabled. It is recorded even if
            // no observer receives the request.
            _isMuted = setMute
            notifyMute(setMute)
        }
    }

    /**
     * Pauses the video attached to this VideoController.
     */
    fun pause() {
        if (isCustomControlsEnabled) {
            notifyPause()
        }
    }

    /**
     * Plays the video attached to this VideoController.
     */
    fun play() {
        if (isCustomControlsEnabled) {
            notifyPlay()
        }
    }

    internal fun removeObserver() {
        observer = null
    }

    /**
     * Replays the video attached to this VideoController.
     */
    fun replay() {
        if (isCustomControlsEnabled) {
            notifyReplay()
        }
    }

    internal fun setMuted(setMuted: Boolean) {
        this.setMuted = setMuted
    }

    /**
     * This replaces any earlier observer, so only one listener receives control requests.
     */
    internal fun setObserver(observer: VideoEventListener) {
        this.observer = observer
    }

    /**
     * Stops the video attached to this VideoController.
     */
    fun stop() {
        if (isCustomControlsEnabled) {
            notifyStop()
        }
    }
}
