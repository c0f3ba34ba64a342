/*
 * Holds one cart line and decides whether its add, subtract and select controls are enabled. It
 * moves between Android components as a Parcelable. writeToParcel and CartCreator must read and
 * write the fields in the same order, including the nested Item and Seller.
 */
package shaker.bar.com.domain.model.cart

import android.os.Parcel
import android.os.Parcelable
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller

data class Cart(
    val id: Int = 0,
    val amount: Int = 0,
    val quantity: Int = 0,
    val discountPercent: Int = 0,
    val notice: String = "",
    val isCountEditable: Boolean = true,
    val discountNotice: String = "",
    val orderAvailableCount: Int = 0,
    val item: Item = Item(),
    val seller: Seller = Seller(),
    var isChecked: Boolean = false
) : Parcelable {

    fun isAddButtonEnable(): Boolean {
        // Add is disabled once quantity reaches orderAvailableCount, item.stock or 99. For
        // example, quantity 5 with stock 5 returns false.
        if (quantity >= orderAvailableCount) {
            return false
        }
        if (quantity >= item.stock) {
            return false
        }
        return quantity < 99
    }

    fun isCheckEnable(): Boolean {
        // Only item.status 0 can be selected. The limits use > rather than >=, so with quantity 5
        // and stock 5 the line is still selectable.
        if (item.status == 0) {
            if (quantity > orderAvailableCount) {
                return false
            }
            if (quantity > item.stock) {
                return false
            }
            return quantity <= 99
        }
        return false
    }

    /**
     * Disabled only at exactly 1. A quantity of 0 still enables subtract.
     */
    fun isSubButtonEnable(): Boolean = quantity != 1

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as 1 or 0 ints. Item and Seller are written inline in this same parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(id)
            writeInt(amount)
            writeInt(quantity)
            writeInt(discountPercent)
            writeString(notice)
            writeInt((if (isCountEditable) 1 else 0))
            writeString(discountNotice)
            writeInt(orderAvailableCount)
            item.writeToParcel(out, flags)
            seller.writeToParcel(out, flags)
            writeInt((if (isChecked) 1 else 0))
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cart> = CartCreator()
    }

    class CartCreator : Parcelable.Creator<Cart> {
        /**
         * The arguments are positional, so they follow the constructor order. The !! throws if
         * either string reads back as null.
         */
        override fun createFromParcel(parcel: Parcel) = Cart(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt(),
            Item.CREATOR.createFromParcel(parcel),
            Seller.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Cart?> = arrayOfNulls(size)
    }
}
