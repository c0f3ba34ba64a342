package ads.network

import app.ads.AdRequest
import app.nest.ads.DeviceInfo

/** Builds the URL an ad placement is requested with. */
interface RequestUrlBuilder {
    fun buildRequestUrl(
        placementCode: String,
        creativeSpecCodes: List<String>?,
        adRequest: AdRequest,
        adCount: Int,
        nestAdUserField: DeviceInfo
    ): String
}
