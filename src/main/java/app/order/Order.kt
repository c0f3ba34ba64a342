/*
 * Moves an order, with its nested status, item and seller, through an Android Parcel field by
 * field. writeToParcel writes scalars and strings directly and hands the nested objects the same
 * Parcel, so their fields sit inline in one flat stream. OrderCreator reads that stream back in
 * exactly the same sequence, calling each nested CREATOR at the matching point. Any field added,
 * removed or reordered must change both sides together, or every later read is shifted and yields
 * wrong values.
 */
package app.order

import android.os.Parcel
import android.os.Parcelable
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller

data class Order(
     val id: Int = -1,
     val price: Int = 0,
     val quantity: Int = 0,
     val status: Status = Status(),
     val cancelHelpMessage: String? = null,
     val barcodeWebUrl: String? = null,
     val trackingNumber: String = "",
     val trackingSiteUrl: String = "",
     val priceUsd: Float = 0F,
     val departureAt: String = "",
     val departureName: String = "",
     val courier: String = "",
     val item: Item = Item(),
     val seller: Seller = Seller()) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Display state for an order, parcelled on its own so Order can embed it inline in its own
     * Parcel.
     */
    data class Status(
            val label: String = "",
            val labelColor: String = "",
            val message: String = "",
            val date: String = "",
            val dateSuffix: String = "",
            val buttonType: Int = -1,
            val buttonLabel: String = "") : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(label)
            dest.writeString(labelColor)
            dest.writeString(message)
            dest.writeString(date)
            dest.writeString(dateSuffix)
            dest.writeInt(buttonType)
            dest.writeString(buttonLabel)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Status> = StatusCreator()
        }

        class StatusCreator : Parcelable.Creator<Status> {
            /**
             * Reads the seven fields in write order. buttonType is the sixth value and the only
             * Int; each String is read with !!, so a null string in the parcel throws.
             */
            override fun createFromParcel(parcel: Parcel) = Status(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Status?>(size)
        }
    }

    /**
     * Nested objects write into dest itself rather than as separate parcelables, so nothing marks
     * where each one starts; the reader depends on position alone.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(price)
        dest.writeInt(quantity)
        // Status fields go in right after quantity, so Status.CREATOR must be called at this same
        // point when reading.
        status.writeToParcel(dest, flags)
        dest.writeString(cancelHelpMessage)
        dest.writeString(barcodeWebUrl)
        dest.writeString(trackingNumber)
        dest.writeString(trackingSiteUrl)
        dest.writeFloat(priceUsd)
        dest.writeString(departureAt)
        dest.writeString(departureName)
        dest.writeString(courier)
        item.writeToParcel(dest, flags)
        seller.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Order> = OrderCreator()
    }

    class OrderCreator : Parcelable.Creator<Order> {
        /**
         * Arguments follow the constructor order, which matches the write order. Only
         * cancelHelpMessage and barcodeWebUrl may come back null; the other strings use !!, so a
         * null there throws.
         */
        override fun createFromParcel(parcel: Parcel) = Order(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                Status.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                Item.CREATOR.createFromParcel(parcel),
                Seller.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<Order?>(size)
    }
}
