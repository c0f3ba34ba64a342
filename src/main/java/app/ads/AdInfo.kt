package app.ads

/**
 * Contains the IDs of an ad
 */
data class AdInfo(
    /**
     * Ad product ID
     */
    val adProductId: Long,

    /**
     * Campaign ID
     */
    val campaignId: Long,

    /**
     * Ad group ID
     */
    val adGroupId: Long,

    /**
     * Individual ad ID
     */
    val adId: Long
) {
    /**
     * Prints the name ObleRiaAdInfo instead of the class name, with all four IDs.
     */
    override fun toString(): String {
        return "ObleRiaAdInfo(adProductId=$adProductId, campaignId=$campaignId, adGroupId=$adGroupId, adId=$adId)"
    }
}
