/*
 * Carries a label and value string pair that can travel through a Parcel. writeToParcel writes the
 * two strings and CREATOR reads them back in that order.
 */
package shaker.bar.com.domain.model.payment

import android.os.Parcel
import android.os.Parcelable

class Info(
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

	class InfoCreator : Parcelable.Creator<Info> {
		override fun createFromParcel(source: Parcel): Info {
			// Reads label before value, mirroring writeToParcel; a null string read here throws.
			return Info(source.readString()!!, source.readString()!!)
		}

		override fun newArray(size: Int): Array<Info?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Info> = InfoCreator()
	}
}
