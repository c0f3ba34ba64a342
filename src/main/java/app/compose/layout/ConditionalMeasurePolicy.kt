/*
 * Lays out its children using the maximum width and height the constraints allow, whatever the
 * children measure. Children are measured through measureWithCondition with the given condition.
 * Each returned entry is placed at its provided position, or at the top-left origin when it has
 * none. When that call returns null, nothing is placed.
 */
package app.compose.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

private class ConditionalMeasurePolicy(private val condition: () -> Boolean) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The layout's own size ignores the children's measured sizes.
        return layout(constraints.maxWidth, constraints.maxHeight) {
            // Each entry pairs a placeable with an optional provider of its position.
            measurables.measureWithCondition(condition)?.forEach {
                val (placeable, offset) = it
                // The position provider is called during placement, not during measurement. A null
                // provider places the child at the origin.
                placeable.place(offset?.invoke() ?: IntOffset.Zero)
            }
        }
    }
}
