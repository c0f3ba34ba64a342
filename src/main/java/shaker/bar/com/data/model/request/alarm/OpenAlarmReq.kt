/*
 * Serializable request body holding a latitude, longitude and integer radius.
 */
package shaker.bar.com.data.model.request.alarm

import kotlinx.serialization.Serializable

@Serializable
data class OpenAlarmReq(
	val lat: Double,
	val lon: Double,
	val radius: Int
) {

}
