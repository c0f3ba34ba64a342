package app.data.error

/** Ad placement id asked of the placement api. */
enum class PlacementType(val value: Int) {
    POPUP(1),
    POPUP_FLOATING(4),
    SEARCH_TOP(5),
    POPUP_EXIT(6)
}
