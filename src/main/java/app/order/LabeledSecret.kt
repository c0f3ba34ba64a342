/*
 * Holds a label and a stored string and carries both across Android parcels; the stored string is
 * kept as given and only handed to decryptCBC when decryptedValue is read.
 */
package app.order

import android.os.Parcel
import android.os.Parcelable
import app.util.decryptCBC

class LabeledSecret(
        val label: String = "",
        val value: String = "") : Parcelable {

    /**
     * Calls decryptCBC again on every read; the result is never cached.
     */
    val decryptedValue: String get() = decryptCBC(value)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LabeledSecret> = LabeledSecretCreator()
    }

    class LabeledSecretCreator : Parcelable.Creator<LabeledSecret> {
        /**
         * Reads label then value, the same order writeToParcel writes them; a null string in the
         * parcel throws at the !! check.
         */
        override fun createFromParcel(parcel: Parcel) = LabeledSecret(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<LabeledSecret?>(size)
    }
}
