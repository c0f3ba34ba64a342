/*
 * Declares one suspend call that sends a title, description, image, domain, fallback and store
 * links plus the target link, and resolves to a String in UiState.
 */
package app.api2;

import kotlinx.coroutines.flow.Flow;
import app.ui.state.UiState;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ShortLinkApi {
    Object postShortLink(@NotNull String title, @NotNull String description, @NotNull String imageUrl, @NotNull String domainUrl, @NotNull String iosFallbackLink, @NotNull String androidPlayStoreLink, @NotNull String link, @NotNull Continuation<? super Flow<UiState<String>>> continuation);
}
