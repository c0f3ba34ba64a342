/*
 * Holds a result's code, message, error code and detail text.
 */
package app.ui.state

data class BaseResultModel(
    val code: Int,
    val message: String,
    val error: Int,
    val detail: String,
)
