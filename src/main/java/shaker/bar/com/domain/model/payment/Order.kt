/*
 * Describes one order with its price, quantity, status, tracking details, item and seller, and
 * makes it parcelable. writeToParcel flattens the fields in a fixed sequence, writing Status
 * inline and handing Item and Seller to their own writeToParcel. OrderCreator reads them back in
 * exactly that sequence, so adding or reordering a field must change both sides together.
 */
package shaker.bar.com.domain.model.payment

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
	val courier: String = "",
	val item: Item = Item(),
	val seller: Seller = Seller()
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		parcel.writeInt(price)
		parcel.writeInt(quantity)
		// Status is written inline with no null marker or class name, so the reader must call
		// Status.CREATOR at this same point.
		status.writeToParcel(parcel, flags)
		// These two strings may be null and stay nullable on reading, unlike the three tracking
		// strings after them.
		parcel.writeString(cancelHelpMessage)
		parcel.writeString(barcodeWebUrl)
		parcel.writeString(trackingNumber)
		parcel.writeString(trackingSiteUrl)
		parcel.writeString(courier)
		item.writeToParcel(parcel, flags)
		seller.writeToParcel(parcel, flags)
	}

	data class Status(
		val label: String = "",
		val labelColor: String = "",
		val message: String = "",
		val date: String = "",
		val dateSuffix: String = "",
		val buttonType: Int = -1
	): Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(label)
			parcel.writeString(labelColor)
			parcel.writeString(message)
			parcel.writeString(date)
			parcel.writeString(dateSuffix)
			parcel.writeInt(buttonType)
		}

		class StatusCreator : Parcelable.Creator<Status> {
			override fun createFromParcel(source: Parcel): Status {
				// Reads the fields in write order with buttonType last; a null string throws
				// because of the non-null asserts.
				return Status(
					source.readString()!!,
					source.readString()!!,
					source.readString()!!,
					source.readString()!!,
					source.readString()!!,
					source.readInt()
				)
			}

			override fun newArray(size: Int): Array<Status?> {
				return arrayOfNulls(size)
			}
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Status> = StatusCreator()
		}
	}

	class OrderCreator : Parcelable.Creator<Order> {
		override fun createFromParcel(source: Parcel): Order {
			return Order(
				id = source.readInt(),
				price = source.readInt(),
				quantity = source.readInt(),
				status = Status.CREATOR.createFromParcel(source),
				cancelHelpMessage = source.readString(),
				barcodeWebUrl = source.readString(),
				trackingNumber = source.readString()!!,
				trackingSiteUrl = source.readString()!!,
				courier = source.readString()!!,
				item = Item.CREATOR.createFromParcel(source),
				seller = Seller.CREATOR.createFromParcel(source)
			)
		}

		override fun newArray(size: Int): Array<Order?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Order> = OrderCreator()
	}
}
