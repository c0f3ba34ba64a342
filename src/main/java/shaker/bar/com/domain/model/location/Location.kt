/*
 * Holds a location with optional id and radius, default coordinates and address, seller and
 * product counts, and a selection flag. It supports kotlinx serialization and Android Parcel
 * transfer, and writeToParcel and LocationCreator must keep the same field order because a Parcel
 * is read back in sequence.
 */
package shaker.bar.com.domain.model.location

import kotlinx.serialization.Serializable

import android.os.Parcel
import android.os.Parcelable

@Serializable
data class Location(val id: Int? = null,
                    var radius: Int? = null,
                    var latitude: Double = 37.497876,
                    var longitude: Double = 127.027591,
                    var address: String ="서울특별시 서초구 강남대로 405-2",
                    var sellerCount: Int = 0,
                    var productCount: Int = 0,
                    var isSelected: Boolean = false
): Parcelable
{
    companion object {
        /**
         * Exposed as a static JVM field so Android can find it and rebuild Location from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<Location> = LocationCreator()
    }

    val radiusText: String
        get() {
            return when {
                null == radius -> return "모든지역"
                // The null branch runs first, so the !! here cannot fail; integer division
                // truncates, so 1500 gives "1km" and 999 gives "999m".
                radius!! < 1000 -> { "${radius}m" }
                else -> { "${radius!!/1000}km" }
            }
        }

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        // Each nullable Int is written as a 0/1 presence flag, followed by its value only when
        // present.
        if( null == id ) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(id) }
        if( null == radius ) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(radius!!) }
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeString(address)
        dest.writeInt(sellerCount)
        dest.writeInt(productCount)
        dest.writeInt( if( isSelected ) 1 else 0 )
    }

    class LocationCreator: Parcelable.Creator<Location>
    {
        override fun createFromParcel(parcel: Parcel): Location
        {
            // The flag is read first and the value only when the flag is nonzero, mirroring
            // writeToParcel; isSelected later returns from its 1/0 int.
            val id       = if( 0 == parcel.readInt() ) null else parcel.readInt()
            val radius   = if( 0 == parcel.readInt() ) null else parcel.readInt()

            return Location(id,
                            radius,
                            parcel.readDouble(),
                            parcel.readDouble(),
                            parcel.readString()!!,
                            parcel.readInt(),
                            parcel.readInt(),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Location?> { return arrayOfNulls(size) }
    }
}
