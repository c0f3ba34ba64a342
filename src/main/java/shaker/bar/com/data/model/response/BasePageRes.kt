/*
 * Serializable numbered-page response: an integer count, nullable next and previous page numbers,
 * and results defaulting to empty.
 */
package shaker.bar.com.data.model.response

import kotlinx.serialization.Serializable

@Serializable
data class BasePageRes<T : Any>(
    val count: Int,
    val next: Int?,
    val previous: Int?,
    val results: List<T> = emptyList()
)
