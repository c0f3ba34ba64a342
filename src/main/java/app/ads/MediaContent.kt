package app.ads

/** The media (video) part of a native ad. */
interface MediaContent {
    val skipOffset: Float?
    val aspectRatio: Float?
    val width: Int?
    val height: Int?
    val videoController: VideoController?
    val landingUrl: String?
    var duration: Float?
    val currentTime: Float

    fun hasVideoContent(): Boolean
}
