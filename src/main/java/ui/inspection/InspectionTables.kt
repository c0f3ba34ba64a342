/*
 * Holds an optional set of composition data for inspection, null by default and exposed read-only.
 */
package ui.inspection

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.tooling.CompositionData

private val inspectionTables = staticCompositionLocalOf<Set<CompositionData>?> { null }

val localInspectionTables
    get() = inspectionTables
