/*
 * Plain UI data for one repurchased product row; several display fields have defaults or are
 * nullable.
 */
package app.repurchase

data class RepurchasedProductItemUiModel(
    val productId: Int,
    val sellerId: Int?,
    val imageUrl: String,
    val status: String?,
    val statusEventText: String = "",
    val productName: String,
    val vivinoScore: Float? = null,
    val orderCount: Int,
    val lastPurchasedAtText: String
)
