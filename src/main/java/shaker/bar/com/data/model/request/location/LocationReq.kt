/*
 * Serializable location request whose omitted fields default to fixed coordinates, zero id, null
 * radius and empty address.
 */
package shaker.bar.com.data.model.request.location

import kotlinx.serialization.Serializable

@Serializable
data class LocationReq(
    val id: Int = 0,
    val radius: Int? = null,
    val lat: Double = 37.497876,
    val lon: Double = 127.027591,
    val address: String = ""
)
