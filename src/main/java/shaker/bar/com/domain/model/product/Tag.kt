/*
 * Holds a name and three color strings, and works with both kotlinx.serialization and Android
 * Parcelable. writeToParcel writes the four strings in constructor order and CREATOR reads them
 * back in that same order, so the two must change together.
 */
package shaker.bar.com.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Tag(var name: String,
               val textColor: String,
               val backgroundColor: String,
               var borderColor: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.textColor)
        dest.writeString(this.backgroundColor)
        dest.writeString(this.borderColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tag> = object : Parcelable.Creator<Tag> {
            // The !! makes a null string in the parcel throw NullPointerException instead of
            // producing a Tag.
            override fun createFromParcel(source: Parcel): Tag = Tag(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
            override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
        }
    }
}
