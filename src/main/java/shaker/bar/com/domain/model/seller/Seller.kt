/*
 * Seller data for display and for passing between Android components, serializable with kotlinx
 * and parcelable through hand-written code. The phone value is stored as given and read back
 * through decryptedPhone. getDistanceText turns the distance into a short label. writeToParcel and
 * createFromParcel must walk the fields in exactly the same order, with nullable fields preceded
 * by a 0/1 presence flag and the nested items and brand handled by their own parcel code.
 */
package shaker.bar.com.domain.model.seller

import android.os.Parcel
import android.os.Parcelable
import app.util.decryptCBC
import kotlinx.serialization.Serializable
import shaker.bar.com.domain.model.product.Item

/**
 * Every constructor parameter has a default, so kotlinx deserialization uses that default when a
 * field is missing from the input.
 */
@Serializable
data class Seller(
    val id: Int = -1,
    val serviceType: Int = 0,
    val latitude: Double = 37.497876,
    val longitude: Double = 127.027591,
    val name: String = "",
    val address: String = "",
    private val phone: String = "",
    val notice: String = "",
    val operationTimes: String = "",
    val isActive: Boolean = false,
    val hiddenNotice: String = "",
    val description: String = "",
    val images: List<String> = listOf(),
    val distance: Int = 0,
    val additionalFee: Int? = null,
    val additionalFeeNotice: String? = null,
    val expectedArrivalDate: String = "",
    val expectedArrivalDateSuffix: String = "",

    var isPinned: Boolean = false,

    val items: List<Item> = listOf(),

    val region: String = "",

    val sellerBrand: Brand? = null,

    val buylink: String? = null,
) : Parcelable {
    @Serializable
    data class Brand(
        val id: Int = -1,
        val name: String = ""
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Brand> = object : Parcelable.Creator<Brand> {
                // Reads id and then name, the order writeToParcel writes them; a null name throws
                // at the !! call.
                override fun createFromParcel(parcel: Parcel) = Brand(
                    parcel.readInt(),
                    parcel.readString()!!
                )

                override fun newArray(size: Int): Array<Brand?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
    /**
     * Decrypts on every read; the result is not cached.
     */
    val decryptedPhone: String
        get() = decryptCBC(phone)

    /**
     * Distances under 1000 keep the m suffix, and negative values also land there. Larger values
     * are truncated to 100 m steps, not rounded: 1250 gives fraction 2 and wholeKm 1, so "1.2km";
     * 2050 gives fraction 0, so "2km".
     */
    fun getDistanceText(): String {
        return when {
            distance < 1000 -> {
                "${distance}m"
            }
            else -> {
                // 100m 단위로 값을 계산하여 표시
                val fraction = (distance % 1000) / 100  // 100m 단위 계산
                val wholeKm = distance / 1000 // km 정수 부분 계산
                if (fraction == 0) "${wholeKm}km" else "${wholeKm}.${fraction}km"
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here matches one positional argument in CREATOR.createFromParcel, so adding,
     * removing or reordering a field means changing both places at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(serviceType)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(name)
        parcel.writeString(address)
        // The phone is written in its stored form, not through decryptedPhone.
        parcel.writeString(phone)
        parcel.writeString(notice)
        parcel.writeString(operationTimes)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(hiddenNotice)
        parcel.writeString(description)
        parcel.writeStringList(images)
        parcel.writeInt(distance)
        // Writes a presence flag of 0 for null, or 1 followed by the fee, because writeInt cannot
        // carry null.
        parcel.let {
            if (additionalFee == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(additionalFee)
            }
        }
        // writeString accepts null, and the matching readString returns it, so no flag is needed
        // here.
        parcel.writeString(additionalFeeNotice)
        parcel.writeString(expectedArrivalDate)
        parcel.writeString(expectedArrivalDateSuffix)
        parcel.writeInt(if (isPinned) 1 else 0)
        // A count prefix tells the reader how many Item records follow.
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(region)
        // Same 0/1 presence flag as the fee, with the brand's own fields written after a 1.
        parcel.let {
            if (sellerBrand == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                sellerBrand.writeToParcel(it, flags)
            }
        }
        parcel.writeString(buylink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Seller> = object : Parcelable.Creator<Seller> {
            // Arguments are read in constructor order. Each !! assumes the writer put a non-null
            // string there, and a null would throw NullPointerException.
            override fun createFromParcel(parcel: Parcel) = Seller(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                parcel.readInt().let {
                    // A flag of 0 means the fee was null and no value follows. Any other flag
                    // means the next int is the fee.
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                },
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt().let {
                    // Reads the count written before the items, then builds that many Items. A
                    // count of 0 yields an empty list.
                    val itemList = mutableListOf<Item>()
                    repeat(it) {
                        itemList.add(Item.CREATOR.createFromParcel(parcel))
                    }
                    itemList
                },
                parcel.readString()!!,
                parcel.readInt().let { brand ->
                    if (brand == 0) {
                        null
                    } else {
                        // Brand fields are read only when the flag is non-zero, which keeps the
                        // following buylink read aligned.
                        Brand.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<Seller?> {
                return arrayOfNulls(size)
            }
        }
    }
}
