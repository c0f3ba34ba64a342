/*
 * Supplies a one-argument function over androidx.compose.ui.graphics.c_2 that returns Unit.
 */
package animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface GraphicsLayerInitializer {
    @NotNull
    Function1<androidx.compose.ui.graphics.c_2, Unit> init();
}
