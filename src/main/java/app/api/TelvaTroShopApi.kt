/*
 * Declares Retrofit endpoints under /duty-free-shop/ for reading the departure schedule tied to a
 * payment, listing ships for a place, today's exchange rate, a notice by type, and updating the
 * schedule. Reads take their inputs as query or path integers. The update sends a caller-built
 * RequestBody and gets a PaymentRes back, so a schedule change is answered with payment data
 * rather than a schedule model.
 */
package app.api

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query
import shaker.bar.com.data.model.response.dutyfreeshop.DepartureSchedulePlaceShipRes
import shaker.bar.com.data.model.response.dutyfreeshop.DepartureScheduleRes
import shaker.bar.com.data.model.response.dutyfreeshop.TelvaTroShopNoticeRes
import shaker.bar.com.data.model.response.dutyfreeshop.ExchangeRateTodayRes
import shaker.bar.com.data.model.response.payment.PaymentRes
import shaker.bar.com.data.network.ApiResponse

interface TelvaTroShopApi {
    @GET("/duty-free-shop/departure-schedule/")
    suspend fun getDepartureSchedule(
        @Query(value = "payment_id") paymentId: Int,
    ): ApiResponse<DepartureScheduleRes>

    /**
     * place fills the {place} segment. For example, 3 gives
     * /duty-free-shop/departure-schedule/places/3/ships/.
     */
    @GET("/duty-free-shop/departure-schedule/places/{place}/ships/")
    suspend fun getDepartureSchedulePlacesShips(
        @Path(value = "place") place: Int,
    ): ApiResponse<List<DepartureSchedulePlaceShipRes>>

    @GET("/duty-free-shop/exchange-rate/today/")
    suspend fun getTelvaTroShopExchangeRateToday(
    ): ApiResponse<ExchangeRateTodayRes>

    @GET("/duty-free-shop/notice/")
    suspend fun getTelvaTroShopNotice(
        @Query(value = "type") type: Int,
    ): ApiResponse<TelvaTroShopNoticeRes>

    /**
     * Unlike getDepartureSchedule, no payment id appears in this URL, and the request carries only
     * the body.
     */
    @PATCH("/duty-free-shop/departure-schedule/update/")
    suspend fun patchDepartureSchedule(
        @Body body: RequestBody,
    ): ApiResponse<PaymentRes>
}
