package ui.inspection

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.tooling.CompositionData as InspectionTable

/**
 * Stays null when no provider sets a value; readers must handle null.
 */
private val inspectionTables = staticCompositionLocalOf<Set<InspectionTable>?> { null }

val localInspectionTables
    get() = inspectionTables
