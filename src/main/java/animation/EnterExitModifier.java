/*
 * Contract for a scope that exposes its Transition and attaches labelled enter and exit
 * transitions to a given Modifier.
 */
package animation;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.ui.Modifier;

import org.jetbrains.annotations.NotNull;

import androidx.compose.animation.core.Transition;

public interface EnterExitModifier {
    @NotNull
    Modifier animateEnterExit(@NotNull Modifier animateModifier, @NotNull EnterTransition enter, @NotNull ExitTransition exit, @NotNull String label);

    @NotNull
    Transition getTransition();
}
