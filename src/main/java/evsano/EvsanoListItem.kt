/*
 * Holds one checkable text entry tied to a character id; every field has a default.
 */
package evsano

data class EvsanoListItem(
    val id: Int = 0,
    val characterId: String = "",
    val text: String = "",
    val isChecked: Boolean = false
) {
    override fun toString(): String =
        "EvsanoListItem(id=$id, characterId=$characterId, text=$text, isChecked=$isChecked)"
}
