/*
 * Carries one payment record, including three nested lists, across Android Parcel boundaries.
 * writeToParcel writes the scalar fields in a fixed order, then each list as a count followed by
 * its elements. PaymentCreator reads them back in the same order, so the two methods must always
 * change together. Android's Parcelable mechanism looks up the static CREATOR field to rebuild
 * instances.
 */
package shaker.bar.com.domain.model.payment

import android.os.Parcel
import android.os.Parcelable

data class Payment(val id: Int = 0,
                   val userId: Int = 0,
                   val serviceType: Int = 0,
                   val isGift: Boolean = false,
                   val friendRealName: String = "",
                   val friendPhone: String = "",
                   val createdAt: String = "",
                   val amount: Int = 0,
                   val payType: String = "",
                   val buttonType: Int = 0,
                   val paymentInfo: List<Info> = listOf(),
                   val addressInfo: List<AddressInfo> = listOf(),
                   val orders: List<Order> = listOf()
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(userId)
        parcel.writeInt(serviceType)
        // Boolean is stored as an int, 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (isGift) 1 else 0)
        parcel.writeString(friendRealName)
        parcel.writeString(friendPhone)
        parcel.writeString(createdAt)
        parcel.writeInt(amount)
        parcel.writeString(payType)
        parcel.writeInt(buttonType)

        // The size goes before the elements so the reader knows how many to consume; an empty list
        // writes only 0, while two entries write 2 followed by both entries' fields.
        parcel.writeInt(paymentInfo.size)
        paymentInfo.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(addressInfo.size)
        addressInfo.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(orders.size)
        orders.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Payment> = PaymentCreator()
    }

    class PaymentCreator : Parcelable.Creator<Payment> {
        /**
         * Arguments follow the constructor's positional order, which must match the write order
         * exactly; reading one field out of order shifts every later read. Each !! throws if a
         * null string is read.
         */
        override fun createFromParcel(parcel: Parcel) = Payment(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),

            mutableListOf<Info>().apply {
                // Reads the count written by writeToParcel; repeat runs zero times for 0 or a
                // negative value, giving an empty list.
                val infoSize = parcel.readInt()
                repeat(infoSize){
                    add(Info.CREATOR.createFromParcel(parcel))
                }
            },
            mutableListOf<AddressInfo>().apply {
                val addressInfoSize = parcel.readInt()
                repeat(addressInfoSize){
                    add(AddressInfo.CREATOR.createFromParcel(parcel))
                }
            },
            mutableListOf<Order>().apply {
                val orderSize = parcel.readInt()
                repeat(orderSize){
                    add(Order.CREATOR.createFromParcel(parcel))
                }
            })


        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<Payment?> {
            return arrayOfNulls(size)
        }
    }
}
