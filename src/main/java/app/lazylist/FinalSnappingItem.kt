package app.lazylist

/**
 * Only 0, 1 and 2 are named below; the public constructor still accepts any other Int.
 */
@JvmInline
value class FinalSnappingItem(val value: Int) {
    companion object {
        /** Represents the item closest to the current position. **/
        val closestItem = FinalSnappingItem(0)

        /** Represents the next item from the current position. **/
        val nextItem = FinalSnappingItem(1)

        /** Represents the previous item from the current position. **/
        val previousItem = FinalSnappingItem(2)
    }
}
