/*
 * Represents one cart entry: its price data, quantity limits, the product and seller, and a
 * checked flag that is the only mutable field. The check and button methods compare quantity
 * against orderAvailableCount, item.stock and a fixed cap of 99. Parceling writes and reads the
 * fields in one fixed order, so the two must stay in step.
 */
package cart

import android.os.Parcel
import android.os.Parcelable
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller

data class Cart (
    val id: Int = -1,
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
): Parcelable {

    /**
     * Selectable only when item.status is 0 and quantity does not exceed any of the three limits;
     * for example, quantity 5 with stock 3 returns false.
     */
    fun isCheckEnable() : Boolean {
        if(item.status != 0 ) return false
        if (quantity > orderAvailableCount) return false
        if (quantity > item.stock) return false
        return quantity <= 99
    }

    /**
     * Any quantity other than exactly 1 enables the button, including 0.
     */
    fun isSubButtonEnable() : Boolean {
        return quantity != 1
    }

    fun isAddButtonEnable() : Boolean {
        // Uses >= where isCheckEnable uses >, so with stock 4 and quantity 4 the entry stays
        // selectable but cannot grow.
        if (quantity >= orderAvailableCount) return false
        if (quantity >= item.stock) return false
        return quantity < 99
    }

    override fun toString(): String {
        return "Cart(id=$id, amount=$amount, quantity=$quantity, discountPercent=$discountPercent, notice=$notice, " +
                "isCountEditable=$isCountEditable, discountNotice=$discountNotice, orderAvailableCount=$orderAvailableCount, " +
                "item=$item, seller=$seller, isChecked=$isChecked)"
    }

    /**
     * Booleans go in as 1 or 0, and item and seller write themselves inline between the int
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(amount)
        parcel.writeInt(quantity)
        parcel.writeInt(discountPercent)
        parcel.writeString(notice)
        parcel.writeInt(if (isCountEditable) 1 else 0)
        parcel.writeString(discountNotice)
        parcel.writeInt(orderAvailableCount)
        item.writeToParcel(parcel, flags)
        seller.writeToParcel(parcel, flags)
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Cart> {
        override fun createFromParcel(parcel: Parcel): Cart {
            // Arguments are read positionally in write order, and the !! throws if a null string
            // is read.
            return Cart(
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
        }

        override fun newArray(size: Int): Array<Cart?> {
            return arrayOfNulls(size)
        }
    }
}
