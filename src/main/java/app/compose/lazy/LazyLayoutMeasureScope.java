/*
 * Extends the Compose measure scope with one lazy-layout operation, measure_0kLqBqw, which turns
 * an item index plus packed constraints into that item's placeables. The other members restate
 * MeasureScope and Density members so an implementation can forward them. Callers measure items
 * through this scope, then build the result with one of the layout overloads, whose placement
 * block positions the returned placeables.
 */
package app.compose.lazy;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.layout.RulerScope;

import org.jetbrains.annotations.NotNull;

public interface LazyLayoutMeasureScope extends androidx.compose.ui.layout.MeasureScope {

    @Override
    float getDensity();
    @Override
    float getFontScale();

    @Override
    @NotNull
    unit.LayoutDirection getLayoutDirection();

    @Override
    boolean isLookingAhead();

    /**
     * Returns a list because one item's content can yield several measurable children, each
     * measured with the same packed constraints.
     */
    @NotNull
    List<androidx.compose.ui.layout.Placeable> measure_0kLqBqw(int index, long constraints);

    @Override
    @NotNull
    measure.MeasureResult layout(int width, int height, @NotNull Map<measure.AlignmentLine, Integer> alignmentLines, @NotNull Function1<? super androidx.compose.ui.layout.Placeable.PlacementScope, Unit> placementBlock);

    @Override
    @NotNull
    measure.MeasureResult layout(int width, int height, @NotNull Map<measure.AlignmentLine, Integer> alignmentLines, Function1<? super RulerScope, Unit> rulersBlock, @NotNull Function1<? super androidx.compose.ui.layout.Placeable.PlacementScope, Unit> placementBlock);

    @Override
    int roundToPx_0680j_4(float value);

    @Override
    int roundToPx__R2X_6o(long value);

    @Override
    @NotNull
    geometry.Rect toRect(@NotNull unit.DpRect rect);

    @Override
    float toDp_GaN1DYA(long value);

    @Override
    float toDp_u2uoSUM(int value);
    @Override
    float toDp_u2uoSUM(float value);

    @Override
    long toDpSize_k_rfVVM(long size);

    @Override
    float toPx_0680j_4(float value);

    @Override
    float toPx__R2X_6o(long value);

    @Override
    long toSp_kPz2Gy4(float value);

    @Override
    long toSize_XkaWNTQ(long size);

    @Override
    long toSp_0xMU5do(float value);

    @Override
    long toSp_kPz2Gy4(int value);
}
