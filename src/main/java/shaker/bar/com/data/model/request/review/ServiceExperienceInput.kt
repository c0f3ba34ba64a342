/*
 * Carries service-experience review input as a kotlinx-serializable value and as an Android
 * Parcelable. writeToParcel and CREATOR.createFromParcel must use the same order. First comes a
 * presence flag and value for the boolean. Next come a presence flag, size and items for the
 * option list. The details string comes last.
 */
package shaker.bar.com.data.model.request.review

import kotlinx.serialization.Serializable
import android.os.Parcel
import android.os.Parcelable

@Serializable
data class ServiceExperienceInput(
    val isPositiveServiceExperience: Boolean? = null,
    val serviceExperienceOptions: List<Int>? = null,
    val serviceExperienceDetails: String = "",
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceExperienceInput> =
            object : Parcelable.Creator<ServiceExperienceInput> {

                override fun createFromParcel(source: Parcel): ServiceExperienceInput {
                    // A flag of 0 means null; otherwise the next int is the boolean, and any
                    // nonzero value means true.
                    val isPositiveServiceExperience = if(source.readInt() == 0) null else source.readInt() != 0
                    // For the list [3, 7] the ints read are 1, 2, 3, 7.
                    val serviceExperienceOptions = if(source.readInt() == 0) null else mutableListOf<Int>().apply {
                        repeat(source.readInt()) {
                            add(source.readInt())
                        }
                    }
                    // This read assumes a non-null string, which holds because writeToParcel
                    // always writes the non-nullable details last.
                    val serviceExperienceDetails = source.readString()!!
                    return ServiceExperienceInput(
                        isPositiveServiceExperience = isPositiveServiceExperience,
                        serviceExperienceOptions = serviceExperienceOptions,
                        serviceExperienceDetails = serviceExperienceDetails,
                    )
                }

                override fun newArray(size: Int): Array<ServiceExperienceInput?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The presence flag goes first, so a null boolean takes one int and a set one takes two.
        dest.writeInt(if (isPositiveServiceExperience == null) 0 else {
            1
        })
        if(isPositiveServiceExperience != null) dest.writeInt(if (isPositiveServiceExperience) 1 else 0)

        dest.writeInt(if (serviceExperienceOptions == null) { 0 } else {
            1
        })
        if(serviceExperienceOptions != null) {
            dest.writeInt(serviceExperienceOptions.size)
            serviceExperienceOptions.forEach { item ->
                dest.writeInt(item)
            }
        }
        dest.writeString(serviceExperienceDetails)
    }
}
