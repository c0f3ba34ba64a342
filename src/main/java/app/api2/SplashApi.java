/*
 * Declares one parameterless suspend call that resolves to a Flow of UiState carrying a NestAd.
 */
package app.api2;

import kotlinx.coroutines.flow.Flow;
import model.NestAd;
import app.ui.state.UiState;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SplashApi {
    Object getSplash(@NotNull Continuation<? super Flow<UiState<NestAd>>> continuation);
}
