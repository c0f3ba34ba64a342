/*
 * Measures one indexed item for a lane and span into a MeasuredItem.
 */
package app.compose.lazy;

import org.jetbrains.annotations.NotNull;

public interface LazyMeasureProvider {
    @NotNull
    MeasuredItem getAndMeasure__hBUhpc(int index, int lane, int span, long constraints);
}
