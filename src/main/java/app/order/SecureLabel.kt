/*
 * Holds a label and an encrypted string and carries both across Android parcels. The encrypted
 * string is private: outside code gets only decryptCBC's result through decryptedValue, and the
 * raw value is written to parcels unchanged.
 */
package app.order

import android.os.Parcel
import android.os.Parcelable
import app.util.decryptCBC

class SecureLabel(
        val label: String = "",
        private val encryptedValue: String = "") : Parcelable {

    /**
     * Computed on each access by passing encryptedValue to decryptCBC; nothing is stored.
     */
    val decryptedValue: String get() = decryptCBC(encryptedValue)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(encryptedValue)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SecureLabel> = SecureLabelCreator()
    }

    class SecureLabelCreator : Parcelable.Creator<SecureLabel> {
        /**
         * Reads label then encryptedValue, matching writeToParcel's order; a null string throws at
         * the !! check.
         */
        override fun createFromParcel(parcel: Parcel) = SecureLabel(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<SecureLabel?>(size)
    }
}
