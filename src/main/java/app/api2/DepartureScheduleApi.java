/*
 * Declares suspend calls around a store's departure schedule. They read the schedule, its place
 * and ship options, a shop notice and today's exchange rate, and one call updates the schedule.
 * Every call takes the store id except the exchange-rate read.
 */
package app.api2;

import kotlinx.coroutines.flow.Flow;
import java.util.List;
import app.order.Payment;
import app.travel.model.DepartureSchedule;
import app.travel.model.DepartureSchedulePlaceShip;
import app.travel.model.ExchangeRateToday;
import app.travel.model.TelvaTroShopNotice;
import app.ui.state.UiState;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface DepartureScheduleApi {
    Object getDepartureSchedule(int storeId, @NotNull Continuation<? super Flow<UiState<DepartureSchedule>>> continuation);

    Object getDepartureSchedulePlacesShips(int storeId, @NotNull Continuation<? super Flow<UiState<List<DepartureSchedulePlaceShip>>>> continuation);

    Object getTelvaTroShopExchangeRateToday(@NotNull Continuation<? super Flow<UiState<ExchangeRateToday>>> continuation);

    Object getTelvaTroShopNotice(int storeId, @NotNull Continuation<? super Flow<UiState<TelvaTroShopNotice>>> continuation);

    /**
     * The update resolves to a Payment rather than a schedule, and place and ship are passed as
     * plain strings.
     */
    Object updateDepartureSchedule(int storeId, int scheduleId, @NotNull String place, @NotNull String ship, @NotNull Continuation<? super Flow<UiState<Payment>>> continuation);
}
