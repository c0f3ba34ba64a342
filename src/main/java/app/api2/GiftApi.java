package app.api2;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Suspend-style calls: each Flow result comes through the continuation.
 */
public interface GiftApi {
    Object getGiftShareImage(@NotNull Continuation<? super Flow> continuation);

    Object getGiftShippingInfoRequired(@NotNull Continuation<? super Flow> continuation);
}
