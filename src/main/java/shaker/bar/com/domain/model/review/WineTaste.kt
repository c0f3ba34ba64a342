/*
 * Four optional wine taste scores that can be serialized and passed through Parcels. Each nullable
 * Int is written as a presence flag, followed by its value only when it is present. CREATOR reads
 * the fields back in the same order: body, tannin, sweetness, acidity.
 */
package shaker.bar.com.domain.model.review

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class WineTaste(
    val body: Int? = null,
    val tannin: Int? = null,
    val sweetness: Int? = null,
    val acidity: Int? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // For example, body = 3 writes 1 and then 3, while body = null writes only 0.
            if (body == null) writeInt(0) else {
                writeInt(1)
                writeInt(body)
            }
            if (tannin == null) writeInt(0) else {
                writeInt(1)
                writeInt(tannin)
            }
            if (sweetness == null) writeInt(0) else {
                writeInt(1)
                writeInt(sweetness)
            }
            if (acidity == null) writeInt(0) else {
                writeInt(1)
                writeInt(acidity)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WineTaste> = object : Parcelable.Creator<WineTaste> {
            override fun createFromParcel(parcel: Parcel): WineTaste {
                // Each argument reads a flag and then reads a value only if the flag is nonzero.
                // Kotlin evaluates arguments left to right, so they line up with the write order.
                return WineTaste(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<WineTaste?> {
                return arrayOfNulls(size)
            }
        }
    }
}
