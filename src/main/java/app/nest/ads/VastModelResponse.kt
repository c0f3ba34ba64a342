/*
 * Reads a VAST XML document into the video ad's fields: media files, click URLs, error and
 * impression URLs, duration, skip offset and tracking URLs. Every lookup searches the whole
 * document by tag name. For Creative, Linear, VideoClicks and Duration, only the first match
 * counts, while every MediaFile, Impression, Error and Tracking element is collected. Empty
 * attribute values become null, and empty lists become null.
 */
package app.nest.ads

import ads.tracking.TrackingEvent
import app.ads.AdUtils
import app.ads.ObleRiaVideoOptions
import app.ads.cache.XmlUtils
import com.obleria.sdk.model.NestMediaFile
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node

/** A video creative read from its VAST document (the first Linear creative). */
class VastModelResponse(document: Document) : AbstractVideoAd() {

    /**
     * Taken from the first Creative element in document order; an empty id becomes null.
     */
    override val code: String? = attr(first(document, "Creative"), "id").ifEmpty { null }

    override var startedMuted: Boolean = true

    override var loadPaused: Boolean = false

    override var obleRiaVideoOptions: ObleRiaVideoOptions = ObleRiaVideoOptions()

    /**
     * toIntOrNull makes a bitrate of "abc" or an empty width null; scalable and
     * maintainAspectRatio parse only when they are exactly "true" or "false".
     */
    override val mediaFiles: List<NestMediaFile>? = all(document, "MediaFile").map { node ->
        NestMediaFile(
            id = attr(node, "id").ifEmpty { null },
            url = XmlUtils.getElementValue(node),
            type = attr(node, "type").ifEmpty { null },
            delivery = attr(node, "delivery").ifEmpty { null },
            bitrate = attr(node, "bitrate").toIntOrNull(),
            width = attr(node, "width").toIntOrNull(),
            height = attr(node, "height").toIntOrNull(),
            isScalable = attr(node, "scalable").toBooleanStrictOrNull(),
            isMaintainAspectRatio = attr(node, "maintainAspectRatio").toBooleanStrictOrNull(),
            apiFramework = attr(node, "apiFramework").ifEmpty { null }
        )
    }.ifEmpty { null }

    /**
     * Only the first ClickThrough under VideoClicks is kept, while every ClickTracking and
     * CustomClick URL with text is appended to the VideoClicks lists.
     */
    override val videoClicks: VideoClicks? = first(document, "VideoClicks")?.let { clicks ->
        VideoClicks().apply {
            children(clicks, "ClickThrough").firstOrNull()?.let {
                clickThrough = XmlUtils.getElementValue(it)
                clickThroughType = attr(it, "type").ifEmpty { null }
            }
            children(clicks, "ClickTracking").mapNotNullTo(clickTracking) { XmlUtils.getElementValue(it) }
            children(clicks, "CustomClick").mapNotNullTo(customClick) { XmlUtils.getElementValue(it) }
        }
    }

    override val errorUrl: List<String>? = texts(document, "Error").ifEmpty { null }

    override val cachedProgressTrackingUrl: MutableSet<String> = mutableSetOf()

    override val duration: String? = first(document, "Duration")?.let { XmlUtils.getElementValue(it) }

    override val impressionUrls: List<String>? = texts(document, "Impression").ifEmpty { null }

    override val skipOffset: String? = attr(first(document, "Linear"), "skipoffset").ifEmpty { null }

    override val width: Int? = mediaFiles?.firstOrNull()?.width

    override val height: Int? = mediaFiles?.firstOrNull()?.height

    /**
     * A width of 640 and a height of 360 give about 1.78; the result is null when either size is
     * missing or the height is not above 0.
     */
    override val aspectRatio: Float? = width?.let { w -> height?.takeIf { it > 0 }?.let { w.toFloat() / it } }

    init {
        // Tracking elements without text are skipped.
        all(document, "Tracking").forEach { node ->
            val url = XmlUtils.getElementValue(node) ?: return@forEach
            val event = attr(node, "event")
            if (event == "progress") {
                val offset = attr(node, "offset")
                // The offset is cut before its first dot, so 00:00:05.500 is passed as 00:00:05,
                // and the seconds are scaled by 1000 to form the key. An offset that fails to
                // convert is dropped, and URLs with the same key build up in one list.
                runCatching { (AdUtils.convertToSeconds(offset.substringBefore('.')) * 1000).toLong() }.getOrNull()?.let { millis ->
                    progressOffsets[millis] = progressOffsets[millis].orEmpty() + url
                }
            } else {
                // Event names that TrackingEvent.of does not map are dropped.
                TrackingEvent.of(event)?.let { trackingUrls[it] = trackingUrls[it].orEmpty() + url }
            }
        }
    }

    private companion object {
        fun all(document: Document, tag: String): List<Node> =
            document.getElementsByTagName(tag).let { list -> (0 until list.length).map { list.item(it) } }

        fun first(document: Document, tag: String): Node? = all(document, tag).firstOrNull()

        /**
         * The node must be an Element or the cast throws; the search covers all descendants, not
         * just direct children.
         */
        fun children(node: Node, tag: String): List<Node> =
            (node as Element).getElementsByTagName(tag).let { list -> (0 until list.length).map { list.item(it) } }

        fun texts(document: Document, tag: String): List<String> = all(document, tag).mapNotNull { XmlUtils.getElementValue(it) }

        fun attr(node: Node?, name: String): String = XmlUtils.getAttributeValue(node, name)
    }
}
