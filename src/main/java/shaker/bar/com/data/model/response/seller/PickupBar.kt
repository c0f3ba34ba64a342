/*
 * Holds one seller pickup bar read from JSON by Gson and lets it pass between Android components
 * as a Parcelable. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel
 * reads them back in exactly that order, so the two must always change together. Strings rely on
 * the parcel's own null handling.
 */
package shaker.bar.com.data.model.response.seller

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PickupBar (

  @SerializedName("id" ) @Expose var id : Int?  = null,
  @SerializedName("name" ) @Expose var name : String?  = null,
  @SerializedName("location" ) @Expose var location : String?  = null,
  @SerializedName("lat" ) @Expose var lat : Double?  = null,
  @SerializedName("lon" ) @Expose var lon : Double?  = null,
  @SerializedName("notice" ) @Expose var notice : String?  = null,
  @SerializedName("operation_time" ) @Expose var operation : String?  = null,
  @SerializedName("address" ) @Expose var address : String?  = null,
  @SerializedName("store_phone" ) @Expose var phone : String?  = null,
  @SerializedName("hidden_notice") @Expose var hiddenNotice: String? = null,
  @SerializedName("is_active") @Expose var isActive: Boolean? = null) : Parcelable {

  // Nullable values are written with a leading 0/1 presence flag
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // For example, id 7 is written as 1 then 7, and a null id is written as a single 0.
    if (id==null) parcel.writeInt(0) else{
      parcel.writeInt(1)
      parcel.writeInt(id!!)
    }
    parcel.writeString(name)
    parcel.writeString(location)
    if (lat==null) parcel.writeInt(0) else{
      parcel.writeInt(1)
      parcel.writeDouble(lat!!)
    }
    if (lon==null) parcel.writeInt(0) else{
      parcel.writeInt(1)
      parcel.writeDouble(lon!!)
    }
    parcel.writeString(notice)
    parcel.writeString(operation)
    parcel.writeString(address)
    parcel.writeString(phone)
    parcel.writeString(hiddenNotice)
    if (isActive==null) parcel.writeInt(0) else{
      parcel.writeInt(1)
      // The Boolean is stored as an int: true is written as 1 then 1, false as 1 then 0, and null
      // as a single 0.
      parcel.writeInt(if (isActive!!) 1 else 0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Accepts only a non-null value, so this method cannot reset the flag to null.
   */
  fun isActive(isActive: Boolean) {
    this.isActive = isActive
  }

  class Creator : Parcelable.Creator<PickupBar> {
    override fun createFromParcel(parcel: Parcel): PickupBar {
      // Arguments are evaluated left to right, so each flag read decides whether the value after
      // it is read.
      return PickupBar(
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()==0)  null else parcel.readDouble(),
        if (parcel.readInt()==0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readInt()!=0
      )
    }

    override fun newArray(size: Int): Array<PickupBar?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PickupBar> = Creator()
  }
}
