package app.nest.ads

/** An ad element that can be clicked through and tracked. */
interface AdAction {
    val landingUrlType: String?
    val landingUrl: String?
    val impressionUrls: List<String>?
    val clickUrls: List<String>?
}
