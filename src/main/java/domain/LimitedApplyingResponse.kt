/*
 * Immutable result of a limited application. It nests the product event and the application, and
 * the application nests a bar. All four top-level fields are nullable, as are the application's
 * result and bar, so readers must handle each one being absent.
 */
package domain

data class LimitedApplyingResponse(
    val productEvent: ProductEvent?,
    val application: ApplicationInfo?,
    val order: Int?,
    val winnerList: List<String>?
) {
    /**
     * Dates such as deadline, announcementDay and paymentDeadline stay as strings; whoever
     * displays them does the parsing.
     */
    data class ProductEvent(
        val productId: Int,
        val productName: String,
        val productPrice: Int,
        val status: Int,
        val title: String,
        val subTitle: String,
        val thumbnail: String,
        val detailImage: String,
        val limitedPerUser: Int,
        val deadline: String,
        val announcementDay: String,
        val paymentDeadline: String,
        val dday: Int,
        val isPaymentDeadline: Boolean,
        val productImage: String
    )

    data class ApplicationInfo(
        val userId: Int,
        val applicationCount: Int,
        val result: Int?,
        val bar: Bar?
    )

    data class Bar(
        val id: Int,
        val name: String,
        val location: String,
        val lat: Double,
        val lon: Double,
        val notice: String,
        val operation: String,
        val address: String,
        val phone: String,
        val hiddenNotice: String,
        val isActive: Boolean
    )
}
