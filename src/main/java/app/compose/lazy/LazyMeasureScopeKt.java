/*
 * Each static helper takes the scope as its first argument and reads density or font scale from it
 * at call time. Layout helpers pass straight through to o_2, and the density helpers to
 * unit.DensityDefaults.
 */
package app.compose.lazy;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.layout.RulerScope;

/**
 * Default implementations of the measure scope's layout and unit conversion members.
 */
public abstract class LazyMeasureScopeKt {

    public static measure.MeasureResult layoutWithCallbacks(LazyLayoutMeasureScope scope, int width, int height, Map<measure.AlignmentLine, Integer> alignmentLines, Function1<? super androidx.compose.ui.layout.Placeable.PlacementScope, Unit> placementBlock) {
        return androidx.compose.ui.layout.o_2.b(scope, width, height, alignmentLines, placementBlock);
    }

    public static measure.MeasureResult layoutWithPlacement(LazyLayoutMeasureScope scope, int width, int height, Map<measure.AlignmentLine, Integer> alignmentLines, Function1<? super RulerScope, Unit> rulersBlock, Function1<? super androidx.compose.ui.layout.Placeable.PlacementScope, Unit> placementBlock) {
        return androidx.compose.ui.layout.o_2.c(scope, width, height, alignmentLines, rulersBlock, placementBlock);
    }

    public static boolean isLookingAhead(LazyLayoutMeasureScope scope) {
        return measure.IntrinsicMeasureScopeDefaults.isLookingAhead(scope);
    }

    public static int roundToPx_0680j_4(LazyLayoutMeasureScope scope, float value) {
        return unit.DensityDefaults.roundToPx_0680j_4(scope, value);
    }

    public static int roundToPx__R2X_6o(LazyLayoutMeasureScope scope, long value) {
        return unit.DensityDefaults.roundToPx__R2X_6o(scope, value);
    }

    public static float toPx_0680j_4(LazyLayoutMeasureScope scope, float value) {
        return unit.DensityDefaults.toPx_0680j_4(scope, value);
    }

    public static float toPx__R2X_6o(LazyLayoutMeasureScope scope, long value) {
        return unit.DensityDefaults.toPx__R2X_6o(scope, value);
    }

    public static geometry.Rect toRect(LazyLayoutMeasureScope scope, unit.DpRect rect) {
        return unit.DensityDefaults.toRect(scope, rect);
    }

    public static float toDp_u2uoSUM(LazyLayoutMeasureScope scope, int value) {
        // Divides pixels by density: at density 2.0, 48 px becomes 24 dp. The int is promoted to
        // float first, so nothing is truncated.
        return unit.Dp.constructor_impl(value / scope.getDensity());
    }

    public static float toDp_u2uoSUM(LazyLayoutMeasureScope scope, float value) {
        return unit.Dp.constructor_impl(value / scope.getDensity());
    }

    /**
     * Each dimension goes through the scope's own toDp, so at density 2.0 a 100 by 60 px size
     * becomes 50 by 30 dp.
     */
    public static long toDpSize_k_rfVVM(LazyLayoutMeasureScope scope, long size) {
        // 9205357640488583168L is the packed unspecified size
        if (size == 9205357640488583168L) {
            return unit.DpSize.Companion.getUnspecified_MYxV2XQ();
        }
        return unit.DpKt.DpSize_YgX7TsA(scope.toDp_u2uoSUM(geometry.Size.getWidth_impl(size)), scope.toDp_u2uoSUM(geometry.Size.getHeight_impl(size)));
    }

    public static long toSize_XkaWNTQ(LazyLayoutMeasureScope scope, long size) {
        // Same sentinel check as in toDpSize, but returns the unspecified pixel size instead of
        // scaling.
        if (size == 9205357640488583168L) {
            return geometry.Size.Companion.getUnspecified_NH_jbRc();
        }
        // Each dp dimension is scaled through the scope's toPx; at density 3.0, 10 by 20 dp
        // becomes 30 by 60 px.
        return geometry.SizeKt.Size(scope.toPx_0680j_4(unit.DpSize.getWidth_D9Ej5fM(size)), scope.toPx_0680j_4(unit.DpSize.getHeight_D9Ej5fM(size)));
    }

    public static long toSp_0xMU5do(LazyLayoutMeasureScope scope, float value) {
        // Divides by font scale only: at font scale 1.5, an input of 24 gives 16 sp.
        return unit.TextUnitKt.getSp(value / scope.getFontScale());
    }

    public static long toSp_kPz2Gy4(LazyLayoutMeasureScope scope, float value) {
        // Divides by font scale times density: at density 2.0 and font scale 1.5, 30 px gives 10
        // sp.
        return unit.TextUnitKt.getSp(value / (scope.getFontScale() * scope.getDensity()));
    }

    public static long toSp_kPz2Gy4(LazyLayoutMeasureScope scope, int value) {
        return unit.TextUnitKt.getSp(value / (scope.getFontScale() * scope.getDensity()));
    }

    public static float toDp_GaN1DYA(LazyLayoutMeasureScope scope, long value) {
        // Accepts only sp-typed values and multiplies by font scale, so 10 sp at font scale 1.2
        // gives 12 dp.
        if (unit.TextUnitType.equals_impl0(unit.TextUnit.getType_UIouoOA(value), unit.TextUnitType.Companion.getSp_UIouoOA())) {
            return unit.Dp.constructor_impl(unit.TextUnit.getValue_impl(value) * scope.getFontScale());
        }
        // Any other unit type, such as em or unspecified, throws IllegalStateException.
        throw new IllegalStateException("Only Sp can convert to Px".toString());
    }
}
