/*
 * Holds the editable departure schedule for one payment: it loads the saved schedule and a notice,
 * lets the screen change each field through setters, and sends the edited schedule back. Each
 * field is a private MutableStateFlow exposed read-only. The update-enable flow combines these
 * fields with the selected type. getNoticeAndDepartureSchedule has to run first, because it sets
 * paymentId and departurePlace, which getShips and updateDepartureSchedule read. Every network
 * call sets loadingState to true on start and back to false on success or failure.
 */
package shaker.bar.com.presentation.view.departure

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.api2.DepartureScheduleApi
import enums.DutyFreeShopNoticeType as ServiceType
import app.domain.model.BaseViewModel
import app.order.Payment
import app.travel.model.DepartureSchedule
import app.travel.model.DepartureSchedulePlaceShip
import app.util.isoFormatToCustomDateFormat
import app.util.remainingDays
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class DepartureViewModel @Inject constructor(
    private val telvaTroShopRepository: DepartureScheduleApi
) : BaseViewModel() {

    sealed class DepartureType {
        object Airport : DepartureType()
        object Ship : DepartureType()
    }

    sealed class UpdateState {
        data class UpdateSuccess(val payment: Payment) : UpdateState()
    }

    private val loadingState = MutableStateFlow(false)
    val isLoading = loadingState.asStateFlow()

    private val noticeState = MutableStateFlow("")
    val notice = noticeState.asStateFlow()

    private val placeState = MutableStateFlow("")
    val place = placeState.asStateFlow()
    private val dateState = MutableStateFlow("")
    val date = dateState.asStateFlow()
    private val hourState = MutableStateFlow("")
    val hour = hourState.asStateFlow()
    private val minuteState = MutableStateFlow("")
    val minute = minuteState.asStateFlow()
    private val codeState = MutableStateFlow("")
    val code = codeState.asStateFlow()
    private val numberState = MutableStateFlow("")
    val number = numberState.asStateFlow()
    private val shipNameState = MutableStateFlow("")
    val shipName = shipNameState.asStateFlow()

    /**
     * A SharedFlow with no replay, so a type reaches only collectors that are active when it is
     * emitted.
     */
    private val selectedTypeState = MutableSharedFlow<DepartureType>()
    val selectedType = selectedTypeState.asSharedFlow()

    private val showShipsDialogState =
        MutableSharedFlow<List<DepartureSchedulePlaceShip>>()
    val isShowShipsDialog = showShipsDialogState.asSharedFlow()

    private val eventState = MutableSharedFlow<UpdateState>()
    val eventFlow = eventState.asSharedFlow()

    /**
     * combine emits only after every source has emitted once, so nothing appears here until a
     * departure type has been emitted. Values come back in list order, which is why the indexes
     * below match the list positions.
     */
    private val enableUpdateButtonFlow =
        combine(
            listOf<Flow<Any>>(
                selectedTypeState,
                placeState,
                dateState,
                hourState,
                minuteState,
                codeState,
                numberState,
                shipNameState
            )
        ) { values ->
            val selectedType = values[0]
            val place = values[1]
            val date = values[2]
            val hour = values[3]
            val minute = values[4]
            val code = values[5]
            val number = values[6]
            val shipName = values[7]
            val enable = when (selectedType as DepartureType) {
                // The emptiness checks come before hasEnoughRemainingDays, so && short-circuits
                // and departureDateTime never parses empty date or time text. For example, code
                // "KE" with number "12" passes the length rules, while code "K" fails.
                DepartureType.Airport -> {
                    (place as String).isNotEmpty() && (date as String).isNotEmpty() && (hour as String).isNotEmpty()
                            && (minute as String).isNotEmpty() && (code as String).isNotEmpty() && (number as String).isNotEmpty()
                            && hasEnoughRemainingDays()
                            && (code as String).length == 2
                            && (number as String).length >= 2
                }
                // Ship mode requires a ship name and ignores the flight code and number.
                DepartureType.Ship -> (place as String).isNotEmpty()
                        && (date as String).isNotEmpty()
                        && (hour as String).isNotEmpty()
                        && (minute as String).isNotEmpty()
                        && (shipName as String).isNotEmpty()
                        && hasEnoughRemainingDays()
            }
            enable
        }
    /**
     * Combined flows are cold, so each collector runs its own combine.
     */
    val isEnableUpdateButton = enableUpdateButtonFlow

    // 서버 통신 데이터
    private var departurePlace = DepartureSchedule.DepartureSchedulePlace()
    /**
     * Stays -1 until getNoticeAndDepartureSchedule supplies a real id.
     */
    var paymentId: Int = -1 // 서버와 통신할 결제 아이디

    // 출국 날짜시간
    private fun departureDateTime(): Calendar = Calendar.getInstance().apply {
        set(Calendar.YEAR, dateState.value.substring(0, 4).toInt())
        set(Calendar.MONTH, dateState.value.substring(5, 7).toInt() - 1)
        set(Calendar.DATE, dateState.value.substring(8).toInt())
        set(Calendar.HOUR_OF_DAY, hourState.value.toInt())
        set(Calendar.MINUTE, minuteState.value.toInt())
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * The Calendar is built in the default time zone and formatted in UTC. For example, 10:00 in a
     * UTC+9 default zone becomes T01:00:00Z.
     */
    private fun toIsoUtcString(calendar: Calendar): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.KOREA)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(calendar.time)
    }

    /**
     * departureDateTime throws on empty or malformed date or time text through substring or toInt;
     * the exception is printed and an empty string is returned instead.
     */
    private fun departureIsoString(): String = try {
        toIsoUtcString(departureDateTime())
    } catch (ex: Exception) {
        ex.printStackTrace()
        ""
    }

    /**
     * paymentId is assigned before loadDepartureSchedule starts, because that call reads the
     * field.
     */
    fun getNoticeAndDepartureSchedule(paymentId: Int) {
        this.paymentId = paymentId
        loadNotice()
        loadDepartureSchedule()
    }

    /**
     * Uses the place stored by loadDepartureSchedule; before that finishes, the default
     * DepartureSchedulePlace is sent.
     */
    fun getShips() {
        viewModelScope.launch {
            telvaTroShopRepository.getDepartureSchedulePlacesShips(departurePlace.departurePlaceValue)
                .onStart { loadingState.emit(true) }
                .success {
                    loadingState.emit(false)
                    showShipsDialogState.emit(it)
                }.failure { loadingState.emit(false) }
                .collect()
        }
    }

    /**
     * month is zero-based, as in Calendar, so year Y, month 0, day 5 gives "Y-01-05".
     * departureDateTime reads this layout back at offsets 0-4, 5-7 and 8 onward.
     */
    fun setDate(year: Int, month: Int, dayOfMonth: Int) {
        dateState.value =
            "${year}-${String.format("%02d", month + 1)}-${String.format("%02d", dayOfMonth)}"
    }


    /**
     * The airport check accepts only a code exactly two characters long.
     */
    fun setFlightName(name: String) {
        codeState.value = name
    }

    fun setFlightValue(value: String) {
        numberState.value = value
    }

    fun setHour(hour: String) {
        hourState.value = hour
    }

    fun setMinute(minute: String) {
        minuteState.value = minute
    }

    fun setShipName(name: String) {
        shipNameState.value = name
    }

    /**
     * The transport name is built from the current type, either flight code plus number or the
     * ship name. A time that fails to parse is sent as "".
     */
    fun updateDepartureSchedule() {
        viewModelScope.launch {
            telvaTroShopRepository.updateDepartureSchedule(
                paymentId,
                departurePlace.departurePlaceValue,
                getSelectedDepartureSchedulePlaceName(),
                departureIsoString()
            ).onStart { loadingState.emit(true) }
                .success { payment ->
                    loadingState.emit(false)
                    eventState.emit(UpdateState.UpdateSuccess(payment))
                }
                .failure { loadingState.emit(false) }
                .collect()
        }
    }

    /**
     * On failure the notice keeps its last value, which starts as "".
     */
    private fun loadNotice() {
        viewModelScope.launch {
            telvaTroShopRepository.getTelvaTroShopNotice(ServiceType.DEPARTURE.value)
                .success { noticeState.value = it.value }
                .failure()
                .collect()
        }
    }

    /**
     * A place type of 0 means airport and 1 means ship; any other value emits no type, so the
     * enable flow stays silent. departurePlace is assigned only after all fields are emitted.
     */
    private fun loadDepartureSchedule() {
        viewModelScope.launch {
            telvaTroShopRepository.getDepartureSchedule(paymentId)
                .onStart { loadingState.emit(true) }
                .success { schedule ->
                    loadingState.emit(false)
                    placeState.emit(schedule.departurePlace.departurePlaceName)
                    dateState.emit(schedule.departAt.isoFormatToCustomDateFormat("yyyy-MM-dd"))
                    hourState.emit(schedule.departAt.isoFormatToCustomDateFormat("HH"))
                    minuteState.emit(schedule.departAt.isoFormatToCustomDateFormat("mm"))
                    when (schedule.departurePlace.departurePlaceTypeValue) {
                        // 항공
                        0 -> {
                            selectedTypeState.emit(DepartureType.Airport)
                            // Splits a stored flight string back into the code and number fields.
                            splitTransportNumber(schedule.transportNumber).apply {
                                codeState.emit(first)
                                numberState.emit(second)
                            }
                        }
                        // 선박
                        1 -> {
                            selectedTypeState.emit(DepartureType.Ship)
                            shipNameState.emit(schedule.transportNumber)
                        }
                    }
                    departurePlace = schedule.departurePlace
                }.failure { loadingState.emit(false) }
                .collect()
        }
    }

    /**
     * The inverse of splitTransportNumber for airports. For example, code "KE" and number "123"
     * give "KE123".
     */
    private fun getSelectedDepartureSchedulePlaceName(): String = when (departurePlace.departurePlaceTypeValue) {
        0 -> "${codeState.value}${numberState.value}"
        1 -> shipNameState.value
        else -> ""
    }

    // 출국까지 남은 일수가 3일 이상인지
    private fun hasEnoughRemainingDays() =
        (toIsoUtcString(departureDateTime()).remainingDays() ?: 0) >= 3

    /**
     * Splits off the first two characters as the code. "KE123" becomes ("KE", "123"), while any
     * string of two or fewer characters, such as "KE", becomes ("", "").
     */
    private fun splitTransportNumber(transportNumber: String): Pair<String, String> {
        val flightCode = if (transportNumber.length > 2) transportNumber.substring(0, 2) else ""
        val flightNumber = if (transportNumber.length > 2) transportNumber.substring(2) else ""
        return flightCode to flightNumber
    }
}
