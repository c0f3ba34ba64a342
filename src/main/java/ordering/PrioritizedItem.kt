package ordering

abstract class PrioritizedItem : Comparable<PrioritizedItem> {

    abstract val deprecationLevel: DeprecationLevel

    /**
     * `true` if the item's deprecation level should also be applied to any overriding/implementing members.
     */
    abstract val propagatesToOverrides: Boolean

    /**
     * Compares by [deprecationLevel]; on equal levels, an item that does not propagate
     * ranks above one that does.
     */
    override fun compareTo(other: PrioritizedItem): Int {
        val levelCompare = this.deprecationLevel.compareTo(other.deprecationLevel)
        // Only the case where this does not propagate and other does returns 1; every other pair
        // returns the plain level comparison.
        if (levelCompare == 0 && !this.propagatesToOverrides && other.propagatesToOverrides) return 1
        return levelCompare
    }
}
