/*
 * Holds the header's total count and the product items shown as pager pages.
 */
package app.repurchase

data class RepurchasedProductCardUiModel(
    val totalCount: Int,
    val productItemUiModels: List<RepurchasedProductItemUiModel>
)
