package app.ui.state

data class CountData(
    val activeOrdersCount: Int,
    val hasSoldOutItem: Boolean,
)
