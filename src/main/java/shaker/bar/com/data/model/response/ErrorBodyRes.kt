/*
 * Deserializes an error response body and reduces it to a domain ErrorState code and message.
 */
package shaker.bar.com.data.model.response

import kotlinx.serialization.Serializable
import state.ErrorState

@Serializable
data class ErrorBodyRes(
    val error: Int = -99,
    val message: String = "",
    val code: Int = 0,
    val detail: String = "",
) {
    /**
     * A missing error keeps its -99 default, so code passes through; any other nonzero error
     * becomes -1, and 0 stays 0.
     */
    fun mapToDomain() = ErrorState(
        code =
        if (error == -99) code
        else if (error != 0) -1
        else 0,
        message = message.ifEmpty {
            // An empty message falls back to detail, then to a fixed notice.
            detail.ifEmpty {
                "알 수 없는 문제가 발생 했습니다.\n해당 문제가 지속적으로 발생 시\n문의 바랍니다."
            }
        },
    )
}
