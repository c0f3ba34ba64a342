/*
 * Declares two parameterless suspend calls: one resolves to the share image as a String, the other
 * to GiftInfo.
 */
package app.api2;

import kotlinx.coroutines.flow.Flow;
import gift.GiftInfo;
import app.ui.state.UiState;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface GiftApi {
    Object getGiftShareImage(@NotNull Continuation<? super Flow<UiState<String>>> continuation);

    Object getGiftShippingInfoRequired(@NotNull Continuation<? super Flow<UiState<GiftInfo>>> continuation);
}
