package ads.tracking

/** VAST tracking events, by the name the VAST Tracking element gives them. */
enum class TrackingEvent(val vastName: String) {
    CREATIVE_VIEW("creativeView"),
    START("start"),
    FIRST_QUARTILE("firstQuartile"),
    MIDPOINT("midpoint"),
    THIRD_QUARTILE("thirdQuartile"),
    COMPLETE("complete"),
    MUTE("mute"),
    UNMUTE("unmute"),
    PAUSE("pause"),
    RESUME("resume"),
    REWIND("rewind"),
    CLOSE("close");

    companion object {
        fun of(vastName: String): TrackingEvent? = entries.firstOrNull { it.vastName == vastName }
    }
}
