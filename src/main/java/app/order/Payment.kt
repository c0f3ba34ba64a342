/*
 * Models a payment, with its gift, pricing, buyer and order details, and passes it between Android
 * components as a Parcel. writeToParcel writes every field in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together. Nested Notice, LabeledSecret, SecureLabel and Order values are written by their own
 * writeToParcel and read by their own CREATOR. The friend's name and phone are held as private raw
 * strings and reach callers only through the decryptCBC accessors.
 */
package app.order

import android.os.Parcel
import android.os.Parcelable
import app.util.decryptCBC

data class Payment(
    val id: Int = 0,
    val userId: Int = 0,
    val serviceType: Int = 0,
    val isGift: Boolean = false,
    private val friendRealName: String = "",
    private val friendPhone: String = "",
    val affiliateOrderCode: String = "",
    val createdAt: String = "",
    val amount: Int = 0,
    val amountUsd: Float = 0f,
    val payType: String = "",
    val buttonType: Int = 0,
    val paymentInfo: List<LabeledSecret> = listOf(),
    val buyerInfo: List<LabeledSecret> = listOf(),
    val passportInfo: List<LabeledSecret> = listOf(),
    val departureInfo: List<LabeledSecret> = listOf(),
    val addressInfo: List<SecureLabel> = listOf(),
    val orders: List<Order> = listOf(),
    val scheduledPickupDate: String = "",
    val isVisibleGiftShareButton: Boolean = false,
    val telvaTroLimitAppliedAmount: String = "",
    val notice: Notice = Notice(),
) : Parcelable {

    /**
     * The friend's phone and real name are kept encrypted; these decrypt them on access.
     */
    val decryptedFriendPhone: String
        get() = decryptCBC(friendPhone)
    val decryptedFriendRealName: String
        get() = decryptCBC(friendRealName)

    /**
     * A label and value pair, parceled as two strings with the label first.
     */
    data class Notice(
        val label: String = "",
        val value: String = ""
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Notice> {
            override fun createFromParcel(parcel: Parcel): Notice {
                // Reads in the order writeToParcel writes; a null string in the parcel makes the
                // !! throw NullPointerException.
                return Notice(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Notice?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(label)
            dest.writeString(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<Payment> {
        override fun createFromParcel(parcel: Parcel): Payment {
            // Arguments are positional, so a new field must go in at the same position here, in
            // writeToParcel and in the constructor. Each list is read as a count followed by that
            // many elements: a count of 0 gives the empty range 1..0 and an empty list, while a
            // count of 2 runs the lambda for 1 and 2.
            return Payment(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.let { p ->
                    val size = p.readInt()
                    (1..size).mapTo(ArrayList(size)) { LabeledSecret.CREATOR.createFromParcel(p) }
                },
                parcel.let { p ->
                    val size = p.readInt()
                    (1..size).mapTo(ArrayList(size)) { LabeledSecret.CREATOR.createFromParcel(p) }
                },
                parcel.let { p ->
                    val size = p.readInt()
                    (1..size).mapTo(ArrayList(size)) { LabeledSecret.CREATOR.createFromParcel(p) }
                },
                parcel.let { p ->
                    val size = p.readInt()
                    (1..size).mapTo(ArrayList(size)) { LabeledSecret.CREATOR.createFromParcel(p) }
                },
                parcel.let { p ->
                    val size = p.readInt()
                    (1..size).mapTo(ArrayList(size)) { SecureLabel.CREATOR.createFromParcel(p) }
                },
                parcel.let { p ->
                    val size = p.readInt()
                    (1..size).mapTo(ArrayList(size)) { Order.CREATOR.createFromParcel(p) }
                },
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                Notice.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of nulls of the requested size, for the framework to fill.
         */
        override fun newArray(size: Int): Array<Payment?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(userId)
        dest.writeInt(serviceType)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isGift) 1 else 0)
        // Writes the raw stored strings, not decryptCBC output, so the receiving copy calls
        // decryptCBC again when its accessors are read.
        dest.writeString(friendRealName)
        dest.writeString(friendPhone)
        dest.writeString(affiliateOrderCode)
        dest.writeString(createdAt)
        dest.writeInt(amount)
        dest.writeFloat(amountUsd)
        dest.writeString(payType)
        dest.writeInt(buttonType)
        // The size prefix tells createFromParcel how many elements to read before the next field;
        // two payment entries write 2 and then both entries.
        dest.writeInt(paymentInfo.size)
        paymentInfo.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(buyerInfo.size)
        buyerInfo.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(passportInfo.size)
        passportInfo.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(departureInfo.size)
        departureInfo.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(addressInfo.size)
        addressInfo.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(orders.size)
        orders.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(scheduledPickupDate)
        dest.writeInt(if (isVisibleGiftShareButton) 1 else 0)
        dest.writeString(telvaTroLimitAppliedAmount)
        // Notice is written last and inline with no null marker, matching its read as the final
        // constructor argument.
        notice.writeToParcel(dest, flags)
    }
}
