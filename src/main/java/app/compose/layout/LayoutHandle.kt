package app.compose.layout

/** Which handle of a text selection is meant. */
enum class LayoutHandle { Cursor, SelectionStart, SelectionEnd }
