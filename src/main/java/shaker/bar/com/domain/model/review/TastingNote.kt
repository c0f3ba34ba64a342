/*
 * Groups three optional lists of tasting note elements (aroma, taste, finish) and flattens them
 * into an Android Parcel. writeToParcel writes each list as a presence flag, a count and the
 * elements' own parcel data. CREATOR reads the same sequence back in aroma, taste, finish order.
 * No markers separate the sections, so each side must mirror the other exactly.
 */
package shaker.bar.com.domain.model.review

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class TastingNote(val aroma: List<TastingNoteElement>?,
                       val taste: List<TastingNoteElement>?,
                       val finish: List<TastingNoteElement>?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list is written as int 0 for null, or as int 1, then its size, then each element. An
     * empty list becomes 1, 0 and reads back as an empty list, not null. For example, an aroma
     * list of two elements writes 1, 2, element, element.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (aroma == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(aroma.size)
            for (element in aroma) {
                // Elements are written inline with no per-element flag, so the reader calls
                // TastingNoteElement.CREATOR directly for each one.
                element.writeToParcel(dest, flags)
            }
        }
        if (taste == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(taste.size)
            for (element in taste) {
                element.writeToParcel(dest, flags)
            }
        }
        if (finish == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(finish.size)
            for (element in finish) {
                element.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TastingNote> = object : Parcelable.Creator<TastingNote> {
            override fun createFromParcel(source: Parcel): TastingNote =
                TastingNote(
                    if (source.readInt() == 0) {
                        null
                    } else {
                        val arrayList: ArrayList<TastingNoteElement> = ArrayList()
                        // The range end is read once, before the loop body runs, so the count is
                        // taken before any element is read.
                        for (i in 0 until source.readInt()) {
                            arrayList.add(
                                TastingNoteElement.CREATOR.createFromParcel(
                                    source
                                )
                            )
                        }
                        arrayList
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        val arrayList: ArrayList<TastingNoteElement> = ArrayList()
                        for (i in 0 until source.readInt()) {
                            arrayList.add(
                                TastingNoteElement.CREATOR.createFromParcel(
                                    source
                                )
                            )
                        }
                        arrayList
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        val arrayList: ArrayList<TastingNoteElement> = ArrayList()
                        for (i in 0 until source.readInt()) {
                            arrayList.add(
                                TastingNoteElement.CREATOR.createFromParcel(
                                    source
                                )
                            )
                        }
                        arrayList
                    }
                )

            override fun newArray(size: Int): Array<TastingNote?> = arrayOfNulls(size)
        }
    }

}
