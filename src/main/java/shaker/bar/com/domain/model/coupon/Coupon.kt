/*
 * Holds one coupon and moves it between Android components by hand-written Parcel code, while the
 * same class is also marked for kotlinx serialization. Read-only properties turn its raw fields
 * into Korean display text: issuance status, discount tag, amount limits and time left until
 * expiry. Every expiry value comes from parsing validUntil with the pattern
 * yyyy-MM-dd'T'HH:mm:ssZ, and a failed parse yields -1, false or an empty string rather than an
 * exception. writeToParcel and CREATOR.createFromParcel must stay in the same field order, since
 * the parcel carries no field names.
 */
package shaker.bar.com.domain.model.coupon

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.serialization.Serializable

/**
 * 쿠폰 정보 모델
 */
@Serializable
data class Coupon(
    /**
     * 쿠폰 식별자
     */
    val id: Int = -1,
    /**
     * 쿠폰명
     */
    val name: String = "",
    /**
     * 유효한 서비스 타입
     */
    val serviceType: Int = 0,
    /**
     * 유효기간(날짜) - 시작
     */
    val validFrom: String = "",
    /**
     * 유효기간(날짜) - 끝
     */
    val validUntil: String = "",
    /**
     * 할인 유형
     */
    val discountType: Int = 0,
    /**
     * 할인 값(금액 또는 %)
     */
    val discountValue: Int = 0,
    /**
     * 할인 금액(정율일 경우 최대)
     */
    val maximumDiscountValue: Int? = null,
    /**
     * 쿠폰 메모
     */
    val memo: String = "",
    /**
     * 최대 발급 횟수
     */
    val maximumIssuancePerUser: Int? = null,
    /**
     * 발급된 수량
     */
    val issuedCount: Int = 0,
    /**
     * 발급 가능 여부
     */
    val isIssuable: Boolean = false,
    /**
     * 사용 불가 에러 메세지
     */
    val usableExceptionMessage: String? = null,
    /**
     * 사용 가능 서비스 타입 리스트
     */
    val usableServiceTypeList: List<Int> = emptyList(),
    /**
     * 최소 사용 금액
     */
    val minimumPaymentAmount: Int? = null,
    /**
     * 쿠폰 타입
     */
    val couponType: Int = 0,
    /**
     * 사용 가능 수량
     */
    val usageAvailableQuantity: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Coupon> {
            override fun createFromParcel(parcel: Parcel): Coupon {
                // Arguments are read in the exact order writeToParcel writes them. Each nullable
                // Int is a presence flag: 0 gives null without reading further, any other value
                // means the next int is the value.
                return Coupon(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    mutableListOf<Int>().also { list ->
                        repeat(parcel.readInt()) {
                            // The preceding readInt is the element count written by writeToParcel,
                            // so exactly that many ints are consumed here.
                            list.add(parcel.readInt())
                        }
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Coupon?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Splits the amount into 만 (10000), 천 (1000) and 백 (100) units, dropping anything under 100.
     * For example, 15500 becomes "1만 5천 5백" and 10000 becomes "1만". Any amount under 100 gives an
     * empty string.
     */
    private fun convertPriceText(price: Int): String {
        var p = price
        return buildString {
            // 만
            with(p / 10000) {
                if (this > 0) {
                    // Only the 만 count is grouped with commas. For example, 12340000 gives
                    // "1,234만".
                    append(String.format("%,d", this))
                    append("만")
                    p %= 10000
                    if (p > 0)
                        append(" ")
                }
            }

            // 천
            with(p / 1000) {
                if (this > 0) {
                    append(this)
                    append("천")
                    p %= 1000
                    if (p > 0)
                        append(" ")
                }
            }

            // 백
            with(p / 100) {
                if (this > 0) {
                    append(this)
                    append("백")
                }
            }
        }

    }

    /**
     * Epoch milliseconds of validUntil, or -1 when parsing yields null or throws. The Z pattern
     * expects a numeric offset such as +0900.
     */
    private val validUntilTimeMillis: Long
        get() {
            return try {
                with(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.KOREAN).parse(validUntil)) {
                    this?.time ?: -1
                }
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }
        }

    /**
     * Branches are tested in order. For an issuable coupon, status depends only on issuedCount.
     * Otherwise an error message wins, then a usable quantity of exactly 0. A null quantity falls
     * through to the issuedCount check.
     */
    val couponIssuanceStatusText: String
        get() = if (isIssuable) {
            if(issuedCount == 0)
                "발급 받기"
            else
                "${issuedCount}장"
        } else {
            if (usableExceptionMessage != null)
                "발급\n불가"
            else {
                if(usageAvailableQuantity == 0)
                    "선착순\n사용 종료"
                else
                    if(issuedCount == 0)
                        "선착순\n발급 종료"
                    else
                        "${issuedCount}장\n발급 완료"
            }

        }

    /**
     * Type 0 is treated as a fixed amount and 1 as a percentage; any other type gives "". For
     * example, 0 with 3000 gives "3천원 쿠폰", and 1 with 10 gives "10% 쿠폰".
     */
    val couponTagText: String
        get() = when (discountType) {
            0 -> {
                "${convertPriceText(discountValue)}원 쿠폰"
            }
            1 -> {
                "$discountValue% 쿠폰"
            }
            else -> {
                ""
            }
        }

    val discountText: String
        get() = when(discountType) {
            // The fixed amount uses comma grouping, so 3000 gives "3,000원".
            0 -> {
                String.format("%,d원", discountValue)
            }
            1 -> {
                "${discountValue}%"
            }
            else -> ""
        }
    /**
     * Empty when there is no cap, so callers can show or hide the text by checking for emptiness.
     */
    val maximumDiscountValueText: String
        get() {
            maximumDiscountValue?.let {
                return String.format("최대 할인 금액 : %,d원", it)
            }
            return ""
        }

    /**
     * Empty when no minimum is set.
     */
    val minimumPaymentAmountText: String
        get() {
            minimumPaymentAmount?.let {
                return String.format("최소 주문 금액 : %,d원 이상", it)
            }
            return ""
        }

    /**
     * Chooses wording by the calendar-day bucket from remainDay. An unparseable date gives
     * remainDay -1 and so "기간만료". On day 0, isCouponAvailable also applies, so a coupon that
     * passed its time today, or that has an error message, shows as expired. remainDay is
     * evaluated again on each reference, including inside the 1..7 pattern.
     */
    val remainDateText: String
        get() = try {
            val untilTimeMillis = validUntilTimeMillis
            "사용 기한 : " + when (remainDay) {
                in Int.MIN_VALUE..-1 -> {
                    //기간 만료
                    "기간만료"
                }

                0 -> {
                    //당일
                    if (isCouponAvailable())
                        // In the Korean locale, "a" prints 오전 or 오후, giving for example "오늘 오후
                        // 6:00 까지".
                        SimpleDateFormat("오늘 a h:mm 까지", Locale.KOREA).format(untilTimeMillis)
                    else
                        "기간만료"
                }

                in 1..7 -> {
                    //~1주일
                    SimpleDateFormat("${remainDay}일 뒤 a h:mm 까지", Locale.KOREA).format(untilTimeMillis)
                }

                else -> {
                    // yyyy년 MM월 dd일
                    SimpleDateFormat("yyyy년 MM월 dd일 a h:mm 까지", Locale.KOREA).format(
                        untilTimeMillis
                    )
                }
            }
        } catch (e: Exception) {
            // Any failure in parsing or formatting leaves the text empty rather than propagating.
            e.printStackTrace()
            ""
        }

    /**
     * Counts calendar days in the device's default time zone, ignoring time of day. So a coupon
     * expiring later today gives 0, even if it is only minutes away. For example, today Dec 31
     * 2023 (day 365) and expiry Jan 2 2024 (day 2) start at -363, and adding 365 for 2023 gives 2.
     */
    val remainDay: Int
        get() {
            return try {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.KOREA)
                val currentDate = sdf.parse(validUntil)
                val today = Calendar.getInstance()
                val exDate = Calendar.getInstance()
                exDate.time = currentDate!!
                // Adds the actual length of each year crossed to the day-of-year difference. From
                // the last day of one year to the first day of the next, this gives 1. A parse
                // failure returns -1, which callers treat as expired.
                var days = exDate[Calendar.DAY_OF_YEAR] - today[Calendar.DAY_OF_YEAR]
                // A clone is walked year by year so that today itself is left unchanged. The
                // second loop covers an expiry in an earlier year, which yields a negative count.
                val cursor = today.clone() as Calendar
                while (cursor[Calendar.YEAR] < exDate[Calendar.YEAR]) {
                    days += cursor.getActualMaximum(Calendar.DAY_OF_YEAR)
                    cursor.add(Calendar.YEAR, 1)
                }
                while (cursor[Calendar.YEAR] > exDate[Calendar.YEAR]) {
                    cursor.add(Calendar.YEAR, -1)
                    days -= cursor.getActualMaximum(Calendar.DAY_OF_YEAR)
                }
                return days
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }
        }

    /**
     * 쿠폰 사용 기간 여부
     */
    fun isCouponAvailable() : Boolean {
        // True only when the expiry instant is strictly after now and there is no exception
        // message. A null parse or any exception gives false.
        return try {
            val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.KOREA).parse(validUntil)
                ?: return false

            val now = System.currentTimeMillis()
            date.time > now && usableExceptionMessage == null
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Write order defines the parcel layout read by CREATOR. Nullable ints are written as flag 0
     * alone, or flag 1 followed by the value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(serviceType)
        dest.writeString(validFrom)
        dest.writeString(validUntil)
        dest.writeInt(discountType)
        dest.writeInt(discountValue)
        with(maximumDiscountValue) {
            if(this == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(this)
            }
        }
        dest.writeString(memo)
        with(maximumIssuancePerUser) {
            if(this == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(this)
            }
        }
        dest.writeInt(issuedCount)
        // The boolean is stored as an int and read back as true for any non-zero value.
        dest.writeInt(if (isIssuable) 1 else 0)
        dest.writeString(usableExceptionMessage)
        // The size goes first so the reader knows how many ints belong to the list.
        dest.writeInt(usableServiceTypeList.size)
        usableServiceTypeList.forEach {
            dest.writeInt(it)
        }
        with(minimumPaymentAmount) {
            if(this == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(this)
            }
        }
        dest.writeInt(couponType)
        with(usageAvailableQuantity) {
            if(this == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(this)
            }
        }
    }
}
