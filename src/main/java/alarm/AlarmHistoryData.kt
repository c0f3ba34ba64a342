package alarm

/** The store-open alarms the user set, each with the stores that opened within its radius. */
data class AlarmHistoryData(
    val code: Int,
    val message: String,
    val openAlarms: List<AlarmHistoryItem>
) {
    data class AlarmHistoryItem(
        val id: Int,
        val radius: Double,
        val address: String,
        val createdAt: String,
        val lat: Double,
        val lon: Double,
        val openedStores: List<OpenedStore>
    ) {
        data class OpenedStore(val id: Int, val name: String)
    }
}
