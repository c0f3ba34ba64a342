package ui.inspection

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Stays null when no provider sets a value; readers must handle null.
 */
private val inspectionTables = staticCompositionLocalOf<Set<InspectionTable>?> { null }

val localInspectionTables
    get() = inspectionTables
