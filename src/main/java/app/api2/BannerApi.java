/*
 * Declares one suspend call that resolves to a Flow of UiState wrapping the list of Banner entries
 * for an id.
 */
package app.api2;

import kotlinx.coroutines.flow.Flow;
import java.util.List;
import app.promo.Banner;
import app.ui.state.UiState;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface BannerApi {
    Object fetchBanners(int id, @NotNull Continuation<? super Flow<UiState<List<Banner>>>> continuation);
}
