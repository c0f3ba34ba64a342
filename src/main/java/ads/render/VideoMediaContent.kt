/*
 * Holds the metadata of one VAST video ad and its playback position. The secondary constructor
 * maps a VastModelResponse: it converts non-empty skip offset and duration strings through
 * AdUtils.convertToSeconds and wraps the response in a VideoController. updateCurrentTime writes
 * the position in milliseconds, and currentTime reads it back in seconds.
 */
package ads.render

import app.ads.AdUtils
import app.ads.MediaContent
import app.ads.VideoController
import app.nest.ads.VastModelResponse
import java.util.concurrent.atomic.AtomicLong

/**
 * VAST 기반 동영상 광고 콘텐츠.
 */
class VideoMediaContent(
    val impressionUrls: List<String>?,
    val sendDuplicateVideoPlaybackStatusLog: Boolean?,
    override val skipOffset: Float?,
    override val aspectRatio: Float?,
    override val width: Int?,
    override val height: Int?,
    override val videoController: VideoController?,
    override val landingUrl: String?,
    override var duration: Float?
) : MediaContent {

    /**
     * Milliseconds, held in an AtomicLong so a write on one thread is seen by reads on another.
     */
    internal var _currentTime =  AtomicLong(0)

    override val currentTime: Float
        get() = (_currentTime).toSeconds()

    /**
     * Example: 2500 ms gives 2.5f seconds.
     */
    private fun AtomicLong.toSeconds() : Float = (this.get() / 1000.0f)

    internal fun updateCurrentTime(time: Long) {
        // Sets the value on the shared holder so readers see the latest time.
        _currentTime.set(time)
    }

    constructor(vastModelResponse: VastModelResponse, dupLog: Boolean?) : this(
        impressionUrls = vastModelResponse.impressionUrls,
        sendDuplicateVideoPlaybackStatusLog = dupLog,
        skipOffset = vastModelResponse.skipOffset?.takeIf { it.isNotEmpty() }?.let { AdUtils.convertToSeconds(it) },
        aspectRatio = vastModelResponse.aspectRatio,
        width = vastModelResponse.width,
        height = vastModelResponse.height,
        videoController = VideoController(
            isCustomControlsEnabled = vastModelResponse.obleRiaVideoOptions.customControlsRequested,
            mediaContentResponse = vastModelResponse
        ),
        landingUrl = vastModelResponse.landingUrl,
        duration = vastModelResponse.duration?.takeIf { it.isNotEmpty() }?.let { AdUtils.convertToSeconds(it) },
        )


// region MediaContent 구현

    /**
     * 광고 뷰에 동영상이 포함되어 있는지 여부입니다.
     *
     * @return 동영상 포함 시 `true`, 이미지만 있을 경우 `false`
     */
    override fun hasVideoContent(): Boolean {
        // False when there is no controller.
        return videoController?.hasVideoContent() ?:false

    }

// endregion
}
