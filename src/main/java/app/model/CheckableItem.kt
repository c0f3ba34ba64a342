package app.model

/** A row of a single-choice picker. */
data class CheckableItem(
    val characterId: String,
    val text: String,
    val checked: Boolean
) {
    val isChecked get() = checked
}
