/*
 * Pairs the available point balance with its list of Point entries.
 */
package point

data class PointHistory(
    val availablePoint: Int = 0,
    val pointHistoryList: List<Point> = listOf(),
)
