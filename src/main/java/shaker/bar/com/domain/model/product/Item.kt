/*
 * Defines the product item model that the app passes between Android components and serializes
 * with kotlinx.serialization, plus the display values derived from its fields. Item and its nested
 * WishSummary write themselves to a Parcel field by field, and their CREATOR objects read the same
 * sequence back. Nullable numbers and coupons are preceded by an int flag, 1 for present and 0 for
 * absent, so the reader knows whether a value follows. The remaining members turn status codes,
 * service types, timestamps and counts into label text, image choices and remaining-time values.
 */
package shaker.bar.com.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.serialization.Serializable
import shaker.bar.com.domain.model.coupon.Coupon
import shaker.bar.com.presentation.support.constant.ServiceType
import app.util.NumberFormatting

/**
 * Every property has a default, so a partially filled source still builds an instance; the Parcel
 * layout is fixed by writeToParcel below and must stay in step with CREATOR.
 */
@Serializable
data class Item(
    val id: Int = -1,
    val topProductId: Int = -1,
    val serviceType: Int = -1,
    val name: String = "",
    val enName: String = "",
    val topProductName: String = "",
    val nameTag: String = "",
    val thumbnailImage: String = "",
    val topImage: String = "",
    val overwrittenThumbnailImage: String = "",
    val thumbnailImageNoCase: String = "",
    val deliveryNotice: String = "",
    val deliveryNoticeSuffix: String = "",
    val deliveryHelpText: String = "",
    val deliveryFeeNotice: String = "",
    val notice: String = "",
    val webURL: String = "",
    val contentWebURL: String = "",
    val channelTalkUrl: String = "",
    val price: Int = 0,
    val netPrice: Int? = null,
    val priceUSD: Float = 0F,
    val netPriceUSD: Float = 0F,
    val priceHelpText: String = "",
    val discountPercent: Int = 0,
    val vivinoScore: Float? = null,
    val reviewCount: Int = 0,
    val reviewRate: Float = 0F,
    val ownerComment: String = "",
    val stock: Int = 0,
    val status: Int = 0,
    val category: String = "",
    val subcategory: String = "",
    val sellerId: Int? = null,
    val supplierName: String = "",
    val showFloatingButton: Boolean = false,
    val wishSummary: WishSummary = WishSummary(),
    val tags: List<Tag> = emptyList(),
    val isIssuableCouponExists: Boolean = false,
    val groupPurchaseAchievementRate: Int? = null,
    val groupPurchaseQuantityText: String = "",
    val timeSaleDeadline: String = "",
    val timeSaleEndAt: String = "",
    val distributionId: Int? = null,
    val emblems: List<String> = emptyList(),
    val caseInfo: String = "",
    val couponAppliedPrice: Int? = null,
    val salesCount: String = "",
    val showRestockNotificationButton: Boolean = false,
    val thumbnailDisplayVolume: String? = null,
    val itemCoupon: Coupon? = null,
    val cartCoupon: Coupon? = null
) : Parcelable {
    // Wish count and optional wishlist id, parcelled with the same flag-then-value scheme as Item
    // and embedded inline in Item's parcel.
    @Serializable
    data class WishSummary(
        val count: Int = 0,
        val wishlistId: Int? = null
    ) : Parcelable {
        /**
         * Uses the default locale's grouping, e.g. 12345 becomes "12,345" where the separator is a
         * comma.
         */
        fun formatCount() = String.format("%,d", count)

        /**
         * Writes count, then 1 or 0 for wishlistId's presence, then the id only when present, so
         * an absent id takes one int and a present one takes two.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(count)
            parcel.writeInt(wishlistId?.let { 1 } ?: 0)
            wishlistId?.let { parcel.writeInt(it) }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WishSummary> = object : Parcelable.Creator<WishSummary> {
                // The flag is read first; only a nonzero flag triggers a second readInt, matching
                // the writer's order.
                override fun createFromParcel(parcel: Parcel) = WishSummary(
                    count = parcel.readInt(),
                    wishlistId = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
                )

                override fun newArray(size: Int) = arrayOfNulls<WishSummary>(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
            // Reads fields in exactly the order writeToParcel writes them. Inserting, removing or
            // reordering a field on only one side shifts every later read. Plain strings use !!
            // because the writer only stores non-null strings for them.
            override fun createFromParcel(parcel: Parcel) = Item(
                id = parcel.readInt(),
                topProductId = parcel.readInt(),
                serviceType = parcel.readInt(),
                name = parcel.readString()!!,
                enName = parcel.readString()!!,
                topProductName = parcel.readString()!!,
                nameTag = parcel.readString()!!,
                thumbnailImage = parcel.readString()!!,
                topImage = parcel.readString()!!,
                overwrittenThumbnailImage = parcel.readString()!!,
                thumbnailImageNoCase = parcel.readString()!!,
                deliveryNotice = parcel.readString()!!,
                deliveryNoticeSuffix = parcel.readString()!!,
                deliveryHelpText = parcel.readString()!!,
                deliveryFeeNotice = parcel.readString()!!,
                notice = parcel.readString()!!,
                webURL = parcel.readString()!!,
                contentWebURL = parcel.readString()!!,
                channelTalkUrl = parcel.readString()!!,
                price = parcel.readInt(),
                netPrice = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                priceUSD = parcel.readFloat(),
                netPriceUSD = parcel.readFloat(),
                priceHelpText = parcel.readString()!!,
                discountPercent = parcel.readInt(),
                vivinoScore = parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
                reviewCount = parcel.readInt(),
                reviewRate = parcel.readFloat(),
                ownerComment = parcel.readString()!!,
                stock = parcel.readInt(),
                status = parcel.readInt(),
                category = parcel.readString()!!,
                subcategory = parcel.readString()!!,
                sellerId = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                supplierName = parcel.readString()!!,
                showFloatingButton = parcel.readInt() != 0,
                wishSummary = WishSummary.CREATOR.createFromParcel(parcel),
                tags = (1..parcel.readInt()).map {
                    // The range 1..n is empty when the written count is 0, so no tags are read;
                    // otherwise one Tag is read per count.
                    Tag.CREATOR.createFromParcel(parcel)
                },
                isIssuableCouponExists = parcel.readInt() != 0,
                groupPurchaseAchievementRate = parcel.readInt()
                    .let { if (it == 0) null else parcel.readInt() },
                groupPurchaseQuantityText = parcel.readString()!!,
                timeSaleDeadline = parcel.readString()!!,
                timeSaleEndAt = parcel.readString()!!,
                distributionId = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                emblems = parcel.createStringArrayList()!!,
                caseInfo = parcel.readString()!!,
                couponAppliedPrice = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                salesCount = parcel.readString()!!,
                showRestockNotificationButton = parcel.readInt() != 0,
                thumbnailDisplayVolume = parcel.readString(),
                itemCoupon = parcel.readInt().let { if (it == 0) null else Coupon.CREATOR.createFromParcel(parcel) },
                cartCoupon = parcel.readInt().let { if (it == 0) null else Coupon.CREATOR.createFromParcel(parcel) },
            )

            override fun newArray(size: Int) =
                arrayOfNulls<Item>(size)
        }
    }

    // Parses an ISO-like timestamp with a numeric zone such as +0900 and returns whole seconds
    // until it, or -1 once it is reached. For example, a time 90 seconds ahead gives 90. Input not
    // matching the pattern throws ParseException.
    @Throws(ParseException::class)
    fun getRemainSecond(time: String): Int {
        val tmp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.KOREAN).parse(time)!!.time / 1000
        val nowMillSec = System.currentTimeMillis() / 1000

        return if (tmp <= nowMillSec) {
            -1
        } else {
            (tmp - nowMillSec).toInt()
        }
    }

    // Same pattern as getRemainSecond, but returns epoch milliseconds with no comparison against
    // the current time.
    @Throws(ParseException::class)
    fun getTimeMilliSecond(time: String): Long {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.KOREAN).parse(time)!!.time
    }

    // Whole days left until timeSaleEndAt, or -1 if that time has passed. The days are truncated,
    // so 129600 seconds (1.5 days) gives 1, and anything under a day gives 0. The same
    // ParseException rule applies as in getRemainSecond.
    val remainDay: Long
        @Throws(ParseException::class)
        get() {
            val tmp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.KOREAN).parse(timeSaleEndAt)!!.time / 1000
            val nowMillSec = System.currentTimeMillis() / 1000

            return if (tmp <= nowMillSec) {
                -1
            } else {
                val diffTimeSec = tmp - nowMillSec
                TimeUnit.SECONDS.toDays(diffTimeSec)
            }
        }

    // Returns an empty string when the rate is null. At 100 or more the label gets an extra emoji,
    // so 120 and 99 produce different suffixes.
    val groupPurchaseAchievementRateText: String
        get() {
            val achieveRate = groupPurchaseAchievementRate ?: return ""
            return if (achieveRate >= 100) "$achieveRate% 달성 🎉" else "$achieveRate% 달성"
        }

    // Status 0 picks an order label. The subcategory check comes first, so a ticket subcategory
    // overrides any service type. Shipment and GlobalShipment share one label here, unlike
    // getOrderCtaButtonText. Status 5 and unknown codes fall to the same text as 1.
    val ctaButtonText: String
        get() = when (status) {
            0 -> {
                when {
                    subcategory == "시음권" -> "티켓 주문하기"
                    ServiceType.Shipment.id == serviceType || ServiceType.GlobalShipment.id == serviceType -> "배송 주문하기"
                    ServiceType.TelvaTroShop.id == serviceType -> "주문하기"
                    ServiceType.CuBar.id == serviceType -> "예약픽업 주문하기"
                    else -> "방문픽업 주문하기"
                }
            }
            1 -> "품절"
            2 -> "오픈 예정"
            3 -> "판매처가 없습니다"
            4 -> "미운영 시간"
            6 -> "주문일 경과"
            else -> "품절"
        }

    // Prefixes a dollar sign to the NumberFormatting output; it does not check isUsdProduct.
    val priceUSDText: String
        get() = "$" + NumberFormatting.getFormattedDollarAmount(priceUSD)

    val netPriceUSDText: String
        get() = "$" + NumberFormatting.getFormattedDollarAmount(netPriceUSD)

    // Unlike ctaButtonText, status 5 is grouped with 1 here, and status 0 and unknown codes yield
    // an empty string.
    val statusText: String
        get() = when (status) {
            1, 5 -> "품절"
            2 -> "오픈 예정"
            3 -> "판매처 없음"
            4 -> "미운영 시간"
            6 -> "주문일 경과"
            else -> ""
        }

    // Gives every code from 0 to 6 its own label, including 0 and 5, which statusText leaves empty
    // or merges.
    val statusEventText: String
        get() = when (status) {
            0 -> "판매중"
            1 -> "품절"
            2 -> "오픈 예정"
            3 -> "판매처 없음"
            4 -> "미운영 시간"
            5 -> "숨김"
            6 -> "주문일 경과"
            else -> ""
        }

    // Picks the first non-empty image in priority order: overwritten, then no-case, then
    // thumbnailImage. The returned type tells callers which one won. The last branch is taken even
    // when thumbnailImage is empty.
    val detailImage: Pair<String, DetailImageType>
        get() = when {
            overwrittenThumbnailImage.isNotEmpty() -> overwrittenThumbnailImage to DetailImageType.OVER_WRITTEN
            thumbnailImageNoCase.isNotEmpty() -> thumbnailImageNoCase to DetailImageType.NO_CASE
            else -> thumbnailImage to DetailImageType.NORMAL
        }

    // Compares against the literal 5 rather than a ServiceType constant.
    val isUsdProduct: Boolean
        get() = serviceType == 5

    // Wraps the grouped count in parentheses, e.g. 1234 becomes "(1,234)".
    fun formatReviewCount(): String {
        val countStr = String.format("%,d", reviewCount)

        return "($countStr)"
    }

    // Same mapping as ctaButtonText but driven by arguments instead of this item's fields. It
    // separates Shipment and GlobalShipment into different labels. A null subcategory simply fails
    // the ticket check.
    fun getOrderCtaButtonText(status: Int, serviceTypeId: Int, subcategory: String?) = when (status) {
        0 -> {
            when {
                subcategory == "시음권" -> "티켓 주문하기"
                ServiceType.Shipment.id == serviceTypeId -> "택배 주문하기"
                ServiceType.GlobalShipment.id == serviceTypeId -> "해외직구 주문하기"
                ServiceType.TelvaTroShop.id == serviceTypeId -> "주문하기"
                ServiceType.CuBar.id == serviceTypeId -> "예약픽업 주문하기"
                else -> "방문픽업 주문하기"
            }
        }
        1 -> "품절"
        2 -> "오픈 예정"
        3 -> "판매처가 없습니다"
        4 -> "미운영 시간"
        6 -> "주문일 경과"
        else -> "품절"
    }

    // Tells detailImage callers which source field supplied the image.
    enum class DetailImageType {
        OVER_WRITTEN, NORMAL, NO_CASE
    }

    override fun describeContents(): Int = 0

    // The write order defines the Parcel format that CREATOR reads back.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(topProductId)
        parcel.writeInt(serviceType)
        parcel.writeString(name)
        parcel.writeString(enName)
        parcel.writeString(topProductName)
        parcel.writeString(nameTag)
        parcel.writeString(thumbnailImage)
        parcel.writeString(topImage)
        parcel.writeString(overwrittenThumbnailImage)
        parcel.writeString(thumbnailImageNoCase)
        parcel.writeString(deliveryNotice)
        parcel.writeString(deliveryNoticeSuffix)
        parcel.writeString(deliveryHelpText)
        parcel.writeString(deliveryFeeNotice)
        parcel.writeString(notice)
        parcel.writeString(webURL)
        parcel.writeString(contentWebURL)
        parcel.writeString(channelTalkUrl)
        parcel.writeInt(price)
        // Presence flag for nullable values; the value itself is written only when the flag is 1.
        parcel.writeInt(netPrice?.let { 1 } ?: 0)
        netPrice?.let { parcel.writeInt(it) }
        parcel.writeFloat(priceUSD)
        parcel.writeFloat(netPriceUSD)
        parcel.writeString(priceHelpText)
        parcel.writeInt(discountPercent)
        parcel.writeInt(vivinoScore?.let { 1 } ?: 0)
        vivinoScore?.let { parcel.writeFloat(it) }
        parcel.writeInt(reviewCount)
        parcel.writeFloat(reviewRate)
        parcel.writeString(ownerComment)
        parcel.writeInt(stock)
        parcel.writeInt(status)
        parcel.writeString(category)
        parcel.writeString(subcategory)
        parcel.writeInt(sellerId?.let { 1 } ?: 0)
        sellerId?.let { parcel.writeInt(it) }
        parcel.writeString(supplierName)
        parcel.writeInt(if (showFloatingButton) 1 else 0)
        // WishSummary is written inline with no presence flag, since the field is non-null.
        wishSummary.writeToParcel(parcel, flags)
        // The count is written before the tags so the reader knows how many Tag records follow.
        parcel.writeInt(tags.size)
        for (tag in tags) {
            tag.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isIssuableCouponExists) 1 else 0)
        parcel.writeInt(groupPurchaseAchievementRate?.let { 1 } ?: 0)
        groupPurchaseAchievementRate?.let { parcel.writeInt(it) }
        parcel.writeString(groupPurchaseQuantityText)
        parcel.writeString(timeSaleDeadline)
        parcel.writeString(timeSaleEndAt)
        parcel.writeInt(distributionId?.let { 1 } ?: 0)
        distributionId?.let { parcel.writeInt(it) }
        // Written as a string list and restored with createStringArrayList, which the reader
        // asserts non-null.
        parcel.writeStringList(emblems)
        parcel.writeString(caseInfo)
        parcel.writeInt(couponAppliedPrice?.let { 1 } ?: 0)
        couponAppliedPrice?.let { parcel.writeInt(it) }
        parcel.writeString(salesCount)
        parcel.writeInt(if (showRestockNotificationButton) 1 else 0)
        // Nullable string written directly; the reader reads it without !! so a null survives the
        // round trip.
        parcel.writeString(thumbnailDisplayVolume)
        // Coupons are nested with a presence flag, and Coupon's own CREATOR reads its body back.
        parcel.writeInt(itemCoupon?.let { 1 } ?: 0)
        itemCoupon?.let { it.writeToParcel(parcel, flags) }
        parcel.writeInt(cartCoupon?.let { 1 } ?: 0)
        cartCoupon?.let { it.writeToParcel(parcel, flags) }
    }
}
