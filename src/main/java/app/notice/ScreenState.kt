/*
 * Bundles the loading flag, loaded notices, error text, end flag and mutable page number.
 */
package app.notice

import app.notice2.Notice

data class ScreenState(
    val isLoading: Boolean = false,
    val items: List<Notice> = emptyList(),
    val error: String? = null,
    val endReached: Boolean = false,
    var page: Int? = 1
)
