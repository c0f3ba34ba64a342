/*
 * Declares one suspend call that resolves to a Flow of UiState carrying the list of DiscountGroup
 * entries for an id.
 */
package app.api2;

import kotlinx.coroutines.flow.Flow;
import java.util.List;
import cudomain.DiscountGroup;
import app.ui.state.UiState;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface CuDiscountGroupApi {
    Object getCuDiscountGroups(int id, @NotNull Continuation<? super Flow<UiState<List<DiscountGroup>>>> continuation);
}
