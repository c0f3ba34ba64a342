/*
 * Decodes a server status payload, with check times kept as strings, and maps it to ServerStatus.
 */
package shaker.bar.com.data.model.response.app

import domain.ServerStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field except message has a default, so a payload must include message to decode.
 */
@Serializable
data class ServerStatusRes(
	val code: Int = 0,
	
	@SerialName("check_started_at")
	val checkStaredAt: String = "",
	
	@SerialName("check_ended_at")
	val checkEndedAt: String = "",
	
	val message: String
) {
	fun mapToDomain() = ServerStatus(
		code = code,
		checkStaredAt = checkStaredAt,
		checkEndedAt = checkEndedAt,
		message = message
	)
	
}
