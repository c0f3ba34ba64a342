/*
 * Decodes one product item from a snake_case JSON response with kotlinx.serialization and converts
 * it into the domain Item. Each JSON key is bound to a camelCase property through SerialName, and
 * every property has a default, so a key that is absent still decodes. The outer mapToDomain
 * copies most values unchanged. It fills some nullable values with fallbacks and passes the nested
 * wish summary, tags and coupons to their own mapToDomain methods.
 */
package shaker.bar.com.data.model.response.product

import kotlin.math.round
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import shaker.bar.com.data.model.response.coupon.CouponRes
import shaker.bar.com.domain.model.product.Item

/**
 * When a key is absent, the property takes its default: -1 for the three ids, an empty string for
 * text, 0 or 0f for plain numbers, and false for flags. Fields declared nullable default to null,
 * so the response can show that a value is missing. Some of these stay nullable in the domain
 * model: netPrice, couponAppliedPrice, vivinoScore, sellerId, distributionId,
 * groupPurchaseAchievementRate and thumbnailDisplayVolume. Others are collapsed to a fallback
 * during mapping.
 */
@Serializable
data class ItemRes(
    val id: Int = -1,
    @SerialName("top_product_id") val topProductId: Int = -1,
    @SerialName("service_type") val serviceType: Int = -1,
    val name: String = "",
    @SerialName("en_name") val enName: String = "",
    @SerialName("top_product_name") val topProductName: String = "",
    @SerialName("name_tag") val nameTag: String = "",
    @SerialName("thumbnail_image") val thumbnailImage: String = "",
    @SerialName("top_image") val topImage: String = "",
    @SerialName("overwritten_thumbnail_image") val overwrittenThumbnailImage: String = "",
    @SerialName("thumbnail_image_no_case") val thumbnailImageNoCase: String = "",
    @SerialName("delivery_notice") val deliveryNotice: String = "",
    @SerialName("delivery_notice_suffix") val deliveryNoticeSuffix: String = "",
    @SerialName("delivery_help_text") val deliveryHelpText: String = "",
    @SerialName("delivery_fee_notice") val deliveryFeeNotice: String = "",
    val notice: String = "",
    @SerialName("web_url") val webURL: String = "",
    @SerialName("webview_url") val contentWebURL: String = "",
    @SerialName("channel_talk_url") val channelTalkUrl: String = "",
    val price: Int = 0,
    @SerialName("net_price") val netPrice: Int? = null,
    @SerialName("price_usd") val priceUSD: Float = 0f,
    @SerialName("net_price_usd") val netPriceUSD: Float = 0f,
    @SerialName("price_help_text") val priceHelpText: String = "",
    @SerialName("discount_percent") val discountPercent: Int? = null,
    @SerialName("vivino_score") val vivinoScore: Float? = null,
    @SerialName("review_count") val reviewCount: Int = 0,
    @SerialName("review_rate") val reviewRate: Float = 0f,
    @SerialName("owner_comment") val ownerComment: String = "",
    val stock: Int = 0,
    val status: Int = 0,
    val category: String = "",
    val subcategory: String = "",
    @SerialName("seller_id") val sellerId: Int? = null,
    @SerialName("supplier_name") val supplierName: String? = null,
    @SerialName("show_floating_button") val showFloatingButton: Boolean = false,
    @SerialName("wish_summary") val wishSummary: WishSummaryRes? = null,
    val tags: List<TagRes>? = null,
    @SerialName("is_issuable_coupon_exists") val isIssuableCouponExists: Boolean = false,
    @SerialName("group_purchase_achievement_rate") val groupPurchaseAchievementRate: Int? = null,
    @SerialName("group_purchase_quantity_text") val groupPurchaseQuantityText: String = "",
    @SerialName("time_sale_deadline") val timeSaleDeadline: String? = null,
    @SerialName("time_sale_end_at") val timeSaleEndAt: String = "",
    @SerialName("distribution_id") val distributionId: Int? = null,
    val emblems: List<String> = listOf(),
    @SerialName("case_info") val caseInfo: String = "",
    @SerialName("coupon_applied_price") val couponAppliedPrice: Int? = null,
    @SerialName("sales_count") val salesCount: String = "",
    @SerialName("show_restock_notification_button") val showRestockNotificationButton: Boolean = false,
    @SerialName("thumbnail_display_volume") val thumbnailDisplayVolume: String? = null,
    @SerialName("item_coupon") val itemCoupon: CouponRes? = null,
    @SerialName("cart_coupon") val cartCoupon: CouponRes? = null,
) {
    // The wish summary nested in an item. Both keys are optional, so an empty object decodes to a
    // count of 0 and a null wishlistId.
    @Serializable
    data class WishSummaryRes(
        val count: Int = 0,
        @SerialName("wishlist_id") val wishlistId: Int? = null,
    ) {
        /**
         * Copies both values as they are, so a null wishlistId stays null in the domain object.
         */
        fun mapToDomain(): Item.WishSummary = Item.WishSummary(
            count = count,
            wishlistId = wishlistId
        )
    }

    // Fallbacks for missing values: a null discountPercent becomes 0, and a null supplierName or
    // timeSaleDeadline becomes an empty string. A null wishSummary becomes the default
    // Item.WishSummary(), and null tags become an empty list. A null itemCoupon or cartCoupon
    // stays null. reviewRate is scaled by 10, passed through kotlin.math.round, and divided back.
    // round sends ties to the even neighbour, so 4.26f gives round(42.6)=43 and then 4.3, while
    // 4.25f gives round(42.5)=42 and then 4.2. The result is a Float, so it holds the nearest
    // binary value to one decimal place, not an exact decimal.
    fun mapToDomain(): Item = Item(
        id = id,
        topProductId = topProductId,
        serviceType = serviceType,
        name = name,
        enName = enName,
        topProductName = topProductName,
        nameTag = nameTag,
        thumbnailImage = thumbnailImage,
        topImage = topImage,
        overwrittenThumbnailImage = overwrittenThumbnailImage,
        thumbnailImageNoCase = thumbnailImageNoCase,
        deliveryNotice = deliveryNotice,
        deliveryNoticeSuffix = deliveryNoticeSuffix,
        deliveryHelpText = deliveryHelpText,
        deliveryFeeNotice = deliveryFeeNotice,
        notice = notice,
        webURL = webURL,
        contentWebURL = contentWebURL,
        channelTalkUrl = channelTalkUrl,
        price = price,
        netPrice = netPrice,
        priceUSD = priceUSD,
        netPriceUSD = netPriceUSD,
        priceHelpText = priceHelpText,
        discountPercent = discountPercent ?: 0,
        vivinoScore = vivinoScore,
        reviewCount = reviewCount,
        // rounded to one decimal place
        reviewRate = round(reviewRate * 10) / 10,
        ownerComment = ownerComment,
        stock = stock,
        status = status,
        category = category,
        subcategory = subcategory,
        sellerId = sellerId,
        distributionId = distributionId,
        supplierName = supplierName ?: "",
        showFloatingButton = showFloatingButton,
        wishSummary = wishSummary?.mapToDomain() ?: Item.WishSummary(),
        tags = tags?.map { it.mapToDomain() } ?: listOf(),
        isIssuableCouponExists = isIssuableCouponExists,
        groupPurchaseAchievementRate = groupPurchaseAchievementRate,
        groupPurchaseQuantityText = groupPurchaseQuantityText,
        timeSaleDeadline = timeSaleDeadline ?: "",
        timeSaleEndAt = timeSaleEndAt,
        emblems = emblems,
        caseInfo = caseInfo,
        couponAppliedPrice = couponAppliedPrice,
        salesCount = salesCount,
        showRestockNotificationButton = showRestockNotificationButton,
        thumbnailDisplayVolume = thumbnailDisplayVolume,
        itemCoupon = itemCoupon?.mapToDomain(),
        cartCoupon = cartCoupon?.mapToDomain(),
    )
}
