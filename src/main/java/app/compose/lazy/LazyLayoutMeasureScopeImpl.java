/*
 * Implements the lazy measure scope on top of a SubcomposeMeasureScope. Measuring an item index
 * looks up its key and content type, subcomposes the item's content under that key, measures every
 * resulting child with the given constraints, and caches the list by index. All layout,
 * look-ahead, density and unit-conversion members forward unchanged to the wrapped scope. The item
 * provider is obtained once in the constructor, so this instance never sees a provider that
 * changes later.
 */
package app.compose.lazy;

import androidx.compose.ui.layout.RulerScope;
import androidx.compose.ui.layout.SubcomposeMeasureScope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class LazyLayoutMeasureScopeImpl implements LazyLayoutMeasureScope, androidx.compose.ui.layout.MeasureScope {
    public static final int $stable = 0;

    /**
     * Wrapped scope that performs the subcomposition and receives every forwarded Density and
     * layout call.
     */
    private final SubcomposeMeasureScope measureScope;

    /**
     * Supplies both the item-provider factory read in the constructor and the composable content
     * for each index.
     */
    private final TastingNoteKeywordAddSheetKt itemsProvider;

    // Measured placeables per item index
    private final HashMap subcomposeCache;
    /**
     * Provider captured at construction; supplies each index's key and content type.
     */
    private final LazyLayoutItemProvider itemProvider;

    public LazyLayoutMeasureScopeImpl(@NotNull TastingNoteKeywordAddSheetKt itemsProvider, @NotNull SubcomposeMeasureScope measureScope) {
        this.measureScope = measureScope;
        this.itemsProvider = itemsProvider;
        this.itemProvider = (LazyLayoutItemProvider) itemsProvider.getItemProvider().invoke();
        this.subcomposeCache = new HashMap<>();
    }

    @Override
    @NotNull
    public List<androidx.compose.ui.layout.Placeable> measure_0kLqBqw(int index, long constraints) {
        // A cache hit returns the earlier list as is, even if constraints now differ, because
        // entries are keyed by index alone.
        List list = (List) this.subcomposeCache.get(index);
        if (list != null) {
            return list;
        }
        // The key becomes the subcompose slot id, so the same key reuses the same subcomposition
        // across measure passes.
        Object key = this.itemProvider.getKey(index);
        Object contentType = this.itemProvider.getContentType(index);
        // Content is built from index, key and content type together, so itemProvider and
        // itemsProvider must agree on indexing.
        Function2<runtime.Composer, Integer, Unit> content = this.itemsProvider.getContent(index, key, contentType);
        List<measure.Measurable> measurables = measureScope.subcompose(key, content);
        int size = measurables.size();
        // Sized to the child count; an item whose content yields two measurables produces two
        // placeables, in subcompose order.
        ArrayList arrayList = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            measure.Measurable measurable = measurables.get(i);
            arrayList.add(measurable.measure_BRTryo0(constraints));
        }
        // Stored only after every child is measured, so an exception during measuring leaves no
        // partial entry.
        this.subcomposeCache.put(index, arrayList);
        return arrayList;
    }

    @Override
    @NotNull
    public measure.MeasureResult layout(int width, int height, @NotNull Map<measure.AlignmentLine, Integer> alignmentLines, @NotNull Function1<? super androidx.compose.ui.layout.Placeable.PlacementScope, Unit> placementBlock) {
        return measureScope.layout(width, height, alignmentLines, placementBlock);
    }

    @Override
    @NotNull
    public measure.MeasureResult layout(int width, int height, @NotNull Map<measure.AlignmentLine, Integer> alignmentLines, Function1<? super RulerScope, Unit> rulersBlock, @NotNull Function1<? super androidx.compose.ui.layout.Placeable.PlacementScope, Unit> placementBlock) {
        return measureScope.layout(width, height, alignmentLines, rulersBlock, placementBlock);
    }

    @Override
    public boolean isLookingAhead() {
        return measureScope.isLookingAhead();
    }

    @Override
    public float getDensity() {
        return measureScope.getDensity();
    }

    @Override
    public float getFontScale() {
        return measureScope.getFontScale();
    }

    @Override
    @NotNull
    public unit.LayoutDirection getLayoutDirection() {
        return measureScope.getLayoutDirection();
    }

    @Override
    public int roundToPx_0680j_4(float value) {
        return measureScope.roundToPx_0680j_4(value);
    }

    @Override
    public long toDpSize_k_rfVVM(long size) {
        return measureScope.toDpSize_k_rfVVM(size);
    }

    @Override
    public int roundToPx__R2X_6o(long value) {
        return measureScope.roundToPx__R2X_6o(value);
    }

    @Override
    @NotNull
    public geometry.Rect toRect(@NotNull unit.DpRect rect) {
        return measureScope.toRect(rect);
    }

    @Override
    public float toDp_u2uoSUM(int value) {
        return measureScope.toDp_u2uoSUM(value);
    }

    @Override
    public long toSp_0xMU5do(float value) {
        return measureScope.toSp_0xMU5do(value);
    }

    @Override
    public float toDp_GaN1DYA(long value) {
        return measureScope.toDp_GaN1DYA(value);
    }

    @Override
    public float toDp_u2uoSUM(float value) {
        return measureScope.toDp_u2uoSUM(value);
    }

    @Override
    public float toPx__R2X_6o(long value) {
        return measureScope.toPx__R2X_6o(value);
    }

    @Override
    public float toPx_0680j_4(float value) {
        return measureScope.toPx_0680j_4(value);
    }

    @Override
    public long toSize_XkaWNTQ(long size) {
        return measureScope.toSize_XkaWNTQ(size);
    }

    @Override
    public long toSp_kPz2Gy4(float value) {
        return measureScope.toSp_kPz2Gy4(value);
    }

    @Override
    public long toSp_kPz2Gy4(int value) {
        return measureScope.toSp_kPz2Gy4(value);
    }
}
