/*
 * Carries a label and value string pair that Android can pass between components in a Parcel.
 * writeToParcel writes both strings and CREATOR reads them back in the same order.
 */
package shaker.bar.com.domain.model.payment

import android.os.Parcel
import android.os.Parcelable

class AddressInfo(
	val label: String = "",
	val value: String = ""
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(label)
		parcel.writeString(value)
	}

	class AddressInfoCreator : Parcelable.Creator<AddressInfo> {
		override fun createFromParcel(source: Parcel): AddressInfo {
			// Reads label then value, matching the write order; a null string in the parcel throws
			// here because of the non-null asserts.
			return AddressInfo(source.readString()!!, source.readString()!!)
		}

		override fun newArray(size: Int): Array<AddressInfo?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AddressInfo> = AddressInfoCreator()
	}
}
