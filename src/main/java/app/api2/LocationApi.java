/*
 * Declares suspend calls over saved locations, the selected location, address lookup and nearby
 * sellers. Create, update and select calls each resolve to a Flow of UiState holding the resulting
 * Location. fetchLocationFlow and fetchSelectedLocation skip the UiState wrapper: the first yields
 * a bare Flow of Location and the second the Location itself.
 */
package app.api2;

import kotlinx.coroutines.flow.Flow;
import java.util.List;
import app.ui.state.UiState;
import gf.Address;
import kotlin.Unit;
import sellerdomain.ProductSummary;
import shaker.bar.com.domain.model.seller.Seller;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import shaker.bar.com.domain.model.location.Location;

public interface LocationApi {
    Object fetchLocations(@NotNull Continuation<? super Flow<UiState<List<Location>>>> continuation);

    Object saveLocation(@NotNull Location location, @NotNull Continuation<? super Flow<UiState<Location>>> continuation);

    Object updateLocation(@NotNull Location location, @NotNull Continuation<? super Flow<UiState<Location>>> continuation);

    Object fetchLocationFlow(@NotNull Continuation<? super Flow<Location>> continuation);

    Object deleteLocation(int locationId, @NotNull Continuation<? super Flow<UiState<Unit>>> continuation);

    Object fetchAddress(@NotNull String query, @NotNull Continuation<? super Flow<UiState<List<Address>>>> continuation);

    Object fetchCoordinateToAddress(double latitude, double longitude, @NotNull Continuation<? super Flow<UiState<String>>> continuation);

    Object fetchSelectedLocation(@NotNull Continuation<? super Location> continuation);

    /**
     * The boxed Double and Integer parameters admit null, unlike the primitive coordinates used
     * elsewhere in this interface.
     */
    Object fetchSellerSummaryCount(Double latitude, Double longitude, Integer distance, @NotNull Continuation<? super Flow<UiState<ProductSummary>>> continuation);

    /**
     * The four doubles bound a latitude and longitude box by its minimum and maximum corners.
     */
    Object fetchSellers(double minLatitude, double minLongitude, double maxLatitude, double maxLongitude, @NotNull Continuation<? super Flow<UiState<List<Seller>>>> continuation);

    Object updateSelectedLocation(@NotNull Location location, @NotNull Continuation<? super Flow<UiState<Location>>> continuation);
}
