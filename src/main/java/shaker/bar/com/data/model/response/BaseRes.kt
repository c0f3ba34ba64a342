/*
 * Decodes a status response and copies all four fields unchanged into a BaseResultModel.
 */
package shaker.bar.com.data.model.response

import app.ui.state.BaseResultModel
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so a missing key decodes as 0 or an empty string.
 */
@Serializable
data class BaseRes(
    val code: Int = 0,
    val message: String = "",
    val detail: String = "",
    val error: Int = 0,
) {

    fun mapToDomain(): BaseResultModel {
        return BaseResultModel(
            code = code,
            message = message,
            error = error,
            detail = detail
        )
    }
}
