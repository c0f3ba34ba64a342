/*
 * Serializable cursor-paged response: nullable previous and next cursor strings, with results
 * defaulting to empty when missing.
 */
package shaker.bar.com.data.model.response

import kotlinx.serialization.Serializable

@Serializable
data class BaseCursorRes<T : Any>(
    val previous: String?,
    val next: String?,
    val results: List<T> = emptyList()
)
