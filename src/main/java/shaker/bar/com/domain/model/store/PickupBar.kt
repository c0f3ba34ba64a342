/*
 * Carries one pickup location's name, text details, coordinates and active flag across Android
 * Parcel boundaries. writeToParcel and PickupBarCreator must use the same field order: id, six
 * strings interleaved with the two doubles as written, then the flag. CREATOR exposes the reader
 * to the Parcelable mechanism.
 */
package shaker.bar.com.domain.model.store

import android.os.Parcel
import android.os.Parcelable

data class PickupBar (
    var id: Int = 0,
    var name: String = "",
    val location: String = "",
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    val notice: String = "",
    val operation: String = "",
    val address: String = "",
    val phone: String = "",
    val hiddenNotice: String = "",
    var isActive: Boolean = false

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(location)
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
        parcel.writeString(notice)
        parcel.writeString(operation)
        parcel.writeString(address)
        parcel.writeString(phone)
        parcel.writeString(hiddenNotice)
        // Boolean is stored as an int, 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (isActive) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickupBar> = PickupBarCreator()
    }

    class PickupBarCreator : Parcelable.Creator<PickupBar> {
        /**
         * Arguments are positional and must mirror the write order; each !! throws if a null
         * string is read back.
         */
        override fun createFromParcel(parcel: Parcel) = PickupBar(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0)

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<PickupBar?> {
            return arrayOfNulls(size)
        }
    }
}
