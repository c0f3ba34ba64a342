package app.api2;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import shaker.bar.com.domain.model.location.Location;

/**
 * Suspend-style calls; most deliver a Flow through the continuation.
 */
public interface LocationApi {
    Object fetchLocations(@NotNull Continuation<? super Flow> continuation);

    Object saveLocation(@NotNull Location location, @NotNull Continuation<? super Flow> continuation);

    Object updateLocation(@NotNull Location location, @NotNull Continuation<? super Flow> continuation);

    Object fetchLocationFlow(@NotNull Continuation<? super Flow> continuation);

    /**
     * Deletes by id, while save and update take a whole Location.
     */
    Object deleteLocation(int locationId, @NotNull Continuation<? super Flow> continuation);

    Object fetchAddress(@NotNull String query, @NotNull Continuation<? super Flow> continuation);

    Object fetchCoordinateToAddress(double latitude, double longitude, @NotNull Continuation<? super Flow> continuation);

    /**
     * Delivers a Location directly rather than a Flow.
     */
    Object fetchSelectedLocation(@NotNull Continuation<? super Location> continuation);

    /**
     * Boxed parameters, so any of the three may be null, unlike the primitive coordinates
     * elsewhere.
     */
    Object fetchSellerSummaryCount(Double latitude, Double longitude, Integer distance, @NotNull Continuation<? super Flow> continuation);

    /**
     * Argument order is min latitude, min longitude, max latitude, max longitude; all are doubles,
     * so a swap still compiles.
     */
    Object fetchSellers(double minLatitude, double minLongitude, double maxLatitude, double maxLongitude, @NotNull Continuation<? super Flow> continuation);

    Object updateSelectedLocation(@NotNull Location location, @NotNull Continuation<? super Flow> continuation);
}
