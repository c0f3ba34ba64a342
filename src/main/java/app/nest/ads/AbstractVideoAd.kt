/*
 * Describes a video ad as an AdAction: subclasses supply media files, click data, size, duration
 * and skip offset, while this base holds the shared tracking tables. Click tracking, landing URL
 * and its type are read from videoClicks and are null when it is null. hasVideoContent is true
 * only if some media file's type starts with video, and a null list gives false.
 */
package app.nest.ads

import ads.cache.ActionLog
import ads.tracking.TrackingEvent
import app.ads.ObleRiaVideoOptions
import com.obleria.sdk.model.NestMediaFile
import java.util.EnumMap
import java.util.LinkedHashMap

abstract class AbstractVideoAd : AdAction {

    internal abstract val code: String?

    internal abstract var startedMuted: Boolean

    internal abstract var loadPaused: Boolean

    internal var actionLog: ActionLog? = null

    internal abstract var obleRiaVideoOptions: ObleRiaVideoOptions

    /**
     * Holds one URL list per event, and iterates in the enum's declared order.
     */
    internal val trackingUrls = EnumMap<TrackingEvent, List<String>>(TrackingEvent::class.java)

    internal val progressOffsets = LinkedHashMap<Long, List<String>>()

    internal abstract val mediaFiles: List<NestMediaFile>?

    internal abstract val videoClicks: VideoClicks?

    internal abstract val errorUrl: List<String>?

    internal abstract val cachedProgressTrackingUrl: MutableSet<String>

    abstract val duration: String?

    abstract override val impressionUrls: List<String>?

    abstract val skipOffset: String?

    abstract val width: Int?

    abstract val height: Int?

    abstract val aspectRatio: Float?

    fun hasVideoContent(): Boolean =
        mediaFiles?.any { it.type?.startsWith("video") == true } ?: false

    override val clickUrls: List<String>?
        get() = videoClicks?.clickTracking

    override val landingUrl: String?
        get() = videoClicks?.clickThrough

    override val landingUrlType: String?
        get() = videoClicks?.clickThroughType
}
