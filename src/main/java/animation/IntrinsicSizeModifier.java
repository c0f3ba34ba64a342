/*
 * Base class for layout modifier nodes whose intrinsic size queries pass straight through to the
 * wrapped measurable, so subclasses must supply only measure_3p2s80s. Each of the four intrinsic
 * methods forwards the given width or height unchanged and ignores the scope. A subclass that
 * changes size during measurement but keeps these defaults will report the child's unmodified
 * intrinsics.
 */
package animation;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.node.LayoutModifierNode;

import org.jetbrains.annotations.NotNull;

public abstract class IntrinsicSizeModifier extends Modifier.Node implements LayoutModifierNode {
    public static final int $stable = 0;

    public IntrinsicSizeModifier() {}

    @Override
    public int maxIntrinsicHeight(@NotNull IntrinsicMeasureScope this_MeasureScope, @NotNull IntrinsicMeasurable measurable, int width) {

        return measurable.maxIntrinsicHeight(width);
    }

    @Override
    public int maxIntrinsicWidth(@NotNull IntrinsicMeasureScope this_MeasureScope, @NotNull IntrinsicMeasurable measurable, int height) {

        return measurable.maxIntrinsicWidth(height);
    }

    /**
     * Subclasses measure the child under the packed constraints long and return the resulting
     * layout.
     */
    @Override
    @NotNull
    public abstract MeasureResult measure_3p2s80s(@NotNull MeasureScope this_MeasureScope, @NotNull Measurable measurable, long constraints);

    @Override
    public int minIntrinsicHeight(@NotNull IntrinsicMeasureScope this_MeasureScope, @NotNull IntrinsicMeasurable measurable, int width) {

        return measurable.minIntrinsicHeight(width);
    }

    @Override
    public int minIntrinsicWidth(@NotNull IntrinsicMeasureScope this_MeasureScope, @NotNull IntrinsicMeasurable measurable, int height) {

        return measurable.minIntrinsicWidth(height);
    }
}
