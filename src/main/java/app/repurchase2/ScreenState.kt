/*
 * Paged list state with loading, error and end flags; page alone is mutable and nullable, starting
 * at 1.
 */
package app.repurchase2

import app.repurchase.RepurchasedProductItemUiModel

data class ScreenState(
    val isLoading: Boolean = false,
    val items: List<RepurchasedProductItemUiModel> = emptyList(),
    val totalCount: Int = 0,
    val error: String? = null,
    val endReached: Boolean = false,
    var page: Int? = 1,
)
