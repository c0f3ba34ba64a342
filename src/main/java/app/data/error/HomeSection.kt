/*
 * Names the kind of category page, and crosses process boundaries as a Parcelable. Three fixed
 * kinds are singletons, while TagSection carries a free title and page type. writeToParcel and
 * CREATOR must agree on the field order: class name, title, page type.
 */
package app.data.error

import android.os.Parcel
import android.os.Parcelable

/** Kind of product category page, passed to it as an extra. */
sealed class HomeSection(val title: String, val pageType: String) : Parcelable {
    object CategorySection : HomeSection("카테고리", "카테고리 페이지")
    object BestSection : HomeSection("베스트", "베스트 페이지")
    object TodayPopularProductsSection : HomeSection("오늘의 인기상품", "오늘의 인기상품 페이지")
    /**
     * TagSection is a plain class, so it overrides equals and hashCode to compare by title and
     * pageType. Two tags read back from a parcel then compare equal.
     */
    class TagSection(title: String, pageType: String) : HomeSection(title, pageType) {
        override fun equals(other: Any?) =
            other is TagSection && other.title == title && other.pageType == pageType
        override fun hashCode() = title.hashCode() * 31 + pageType.hashCode()
    }

    override fun describeContents() = 0

    /**
     * The simple class name goes first so that createFromParcel can pick the kind before it reads
     * the two strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(javaClass.simpleName)
        dest.writeString(title)
        dest.writeString(pageType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeSection> {
            override fun createFromParcel(source: Parcel): HomeSection {
                val kind = source.readString()
                val title = source.readString().orEmpty()
                val pageType = source.readString().orEmpty()
                // For the singleton kinds the strings read back are ignored. A null or unknown
                // name, e.g. "Other", falls back to CategorySection.
                return when (kind) {
                    "BestSection" -> BestSection
                    "TodayPopularProductsSection" -> TodayPopularProductsSection
                    "TagSection" -> TagSection(title, pageType)
                    else -> CategorySection
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<HomeSection>(size)
        }
    }
}
