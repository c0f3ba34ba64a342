/*
 * A tasting-note element with an id and a name. It can be serialized with kotlinx.serialization
 * and passed through Android Parcels using writeToParcel and CREATOR.
 */
package shaker.bar.com.domain.model.review

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class TastingNoteElement(
    val id: Int,
    val name: String,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The id is written before the name, and createFromParcel must read them back in that
            // same order.
            writeInt(id)
            writeString(name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TastingNoteElement> = object : Parcelable.Creator<TastingNoteElement> {
            override fun createFromParcel(parcel: Parcel): TastingNoteElement {
                // This throws if the string read back is null.
                return TastingNoteElement(
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TastingNoteElement?> {
                return arrayOfNulls(size)
            }
        }
    }

}
