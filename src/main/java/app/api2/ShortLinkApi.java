package app.api2;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Seven non-null Strings passed by position, so a swap still compiles.
 */
public interface ShortLinkApi {
    Object postShortLink(@NotNull String path, @NotNull String title, @NotNull String description, @NotNull String imageUrl, @NotNull String androidLink, @NotNull String iosLink, @NotNull String webLink, @NotNull Continuation<? super Flow> continuation);
}
