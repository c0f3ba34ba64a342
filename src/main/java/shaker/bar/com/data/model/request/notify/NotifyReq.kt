/*
 * Serializable notification payload of six mutable strings, each defaulting to empty, so keys
 * missing on decode are tolerated.
 */
package shaker.bar.com.data.model.request.notify

import kotlinx.serialization.Serializable

@Serializable
data class NotifyReq(
    var title: String = "",
    var message: String = "",
    var tag: String = "",
    var campaignId: String = "",
    var deepLinkUrl: String = "",
    var receivedAt: String = ""
)
