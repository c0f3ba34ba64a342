/*
 * A Parcelable record with an id, name, order and thumbnail URL. writeToParcel and
 * createFromParcel must keep the same field order: int, string, int, string.
 */
package app.wish

import android.os.Parcel
import android.os.Parcelable

public data class RenleRia(
    public val id: Int,
    public val name: String,
    public val order: Int,
    public val thumbnailURL: String,
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(name)
            writeInt(order)
            writeString(thumbnailURL)
        }
    }

    public companion object CREATOR : Parcelable.Creator<RenleRia> {
        /**
         * If readString gives null, the !! throws, so both strings must have been written
         * non-null.
         */
        override fun createFromParcel(parcel: Parcel): RenleRia {
            return with(parcel) {
                RenleRia(
                    id = readInt(),
                    name = readString()!!,
                    order = readInt(),
                    thumbnailURL = readString()!!,
                )
            }
        }

        override fun newArray(size: Int): Array<RenleRia?> {
            return arrayOfNulls(size)
        }
    }
}
