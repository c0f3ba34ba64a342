/*
 * Decodes the JSON for a limited-product detail and converts it into the domain
 * LimitedApplyingResponse. Each nested DTO has its own mapToDomain, and the top-level mapper calls
 * them in turn: Detail becomes ProductEvent, Application becomes ApplicationInfo, and Store
 * becomes Bar. Every field has a default or is nullable, so a missing key still decodes to an
 * object. A nested object that is absent stays null through the mapping rather than being replaced
 * by an empty one.
 */
package shaker.bar.com.data.model.response.limited

import domain.LimitedApplyingResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload with none of these keys still decodes, giving
 * all-null fields.
 */
@Serializable
data class LimitedProductDetailRes(
    @SerialName("product_event")
    val productEvent: Detail? = null,
    val application: Application? = null,
    val order: Int? = null,
    @SerialName("winner_list")
    val winnerList: List<String>? = null,
) {
    /**
     * Calls the nested mappers through safe calls, so a missing product_event or application gives
     * a null field in the result. order and winnerList are passed through unchanged, and null
     * stays null.
     */
    fun mapToDomain(): LimitedApplyingResponse {
        return LimitedApplyingResponse(
            productEvent = productEvent?.mapToDomain(),
            application = application?.mapToDomain(),
            order = order,
            winnerList = winnerList,
        )
    }

    /**
     * Keys left out of the product_event JSON take these defaults. For example, a missing
     * "product" key leaves productId at -1, and a missing "d_day" leaves dday at 0.
     */
    @Serializable
    data class Detail(
        @SerialName("product")
        val productId: Int = -1,
        @SerialName("product_name")
        val productName: String = "",
        @SerialName("product_price")
        val productPrice: Int = 0,
        val status: Int = 0,
        val title: String = "",
        @SerialName("sub_title")
        val subTitle: String = "",
        @SerialName("thumbnail_image")
        val thumbnail: String = "",
        @SerialName("detail_image")
        val detailImage: String = "",
        @SerialName("limit_number_per_user")
        val limitedPerUser: Int = 0,
        @SerialName("deadline_at")
        val deadline: String = "",
        @SerialName("announcement_at")
        val announcementDay: String = "",
        @SerialName("payment_deadline_at")
        val paymentDeadline: String = "",
        @SerialName("d_day")
        val dday: Int = 0,
        @SerialName("is_payment_deadline")
        private val isPaymentDeadline: Boolean = false,
        @SerialName("product_image")
        val productImage: String = "",
    ) {
        /**
         * Copies each field one to one. This is the only way to read isPaymentDeadline outside the
         * class, because that property is private.
         */
        fun mapToDomain(): LimitedApplyingResponse.ProductEvent {
            return LimitedApplyingResponse.ProductEvent(
                productId = productId,
                productName = productName,
                productPrice = productPrice,
                status = status,
                title = title,
                subTitle = subTitle,
                thumbnail = thumbnail,
                detailImage = detailImage,
                limitedPerUser = limitedPerUser,
                deadline = deadline,
                announcementDay = announcementDay,
                paymentDeadline = paymentDeadline,
                dday = dday,
                isPaymentDeadline = isPaymentDeadline,
                productImage = productImage
            )
        }
    }

    /**
     * Without the "user" key, userId stays -1. result is nullable, so an absent result stays
     * distinct from any number.
     */
    @Serializable
    data class Application(
        @SerialName("user")
        val userId: Int = -1,
        @SerialName("application_count")
        val applicationCount: Int = 0,
        val result: Int? = null,
        val bar: Store? = null
    ) {
        /**
         * A null bar stays null. Otherwise it is converted to the domain Bar through
         * Store.mapToDomain.
         */
        fun mapToDomain(): LimitedApplyingResponse.ApplicationInfo {
            return LimitedApplyingResponse.ApplicationInfo(
                userId = userId,
                applicationCount = applicationCount,
                result = result,
                bar = bar?.mapToDomain(),
            )
        }
    }

    /**
     * Decodes the object under the application's "bar" key. Missing coordinates default to 0.0 and
     * isActive to false.
     */
    @Serializable
    data class Store(
        val id: Int = -1,
        val name: String = "",
        val location: String = "",
        val lat: Double = 0.0,
        val lon: Double = 0.0,
        val notice: String = "",
        @SerialName("operation_time")
        val operation: String = "",
        val address: String = "",
        @SerialName("store_phone")
        val phone: String = "",
        @SerialName("hidden_notice")
        val hiddenNotice: String = "",
        @SerialName("is_active")
        val isActive: Boolean = false,
    ) {
        /**
         * Produces the domain Bar with every field copied as is, including hiddenNotice and
         * isActive.
         */
        fun mapToDomain(): LimitedApplyingResponse.Bar {
            return LimitedApplyingResponse.Bar(
                id = id,
                name = name,
                location = location,
                lat = lat,
                lon = lon,
                notice = notice,
                operation = operation,
                address = address,
                phone = phone,
                hiddenNotice = hiddenNotice,
                isActive = isActive
            )
        }
    }
}
