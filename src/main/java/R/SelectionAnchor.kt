package R

/** Where a selection handle is anchored horizontally. */
enum class SelectionAnchor { Left, Middle, Right }
