/*
 * Shared base for view models: extensions on flows of UiState run optional callbacks on success or
 * error states. On errors they also push a DialogEvent into a shared flow that the UI reads
 * through error. getError picks the dialog kind from a numeric code, and buildPermissionMessage
 * builds passport notice text from a remaining-day count. The job slot is cancelled when the view
 * model is cleared.
 */
package app.domain.model

import androidx.lifecycle.ViewModel
import app.data.error.DialogEvent
import app.ui.state.UiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onEach
import shaker.bar.com.presentation.support.constant.ServiceType

abstract class BaseViewModel : ViewModel() {

    /**
     * Only the job held here when the view model is cleared gets cancelled by onCleared.
     */
    var job: Job? = null

    // SharedFlow for error channel
    val _errorChannel = MutableSharedFlow<DialogEvent>()
    /**
     * The MutableSharedFlow has no replay or buffer, so emit suspends until current collectors
     * take the event, and an event emitted while nothing collects is lost.
     */
    val error: SharedFlow<DialogEvent> = _errorChannel.asSharedFlow()

    // ID rule: 6-12 chars of lowercase letters, digits, underscore or dot
    val idUsablePattern = Regex("^[a-z0-9_.]{6,12}$")

    // Password rule: 8-20 chars, upper, lower, number, special
    val passwordUsablePattern: Regex =
        Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])(?=.*[!@#\$%^&*()_+{}\\[\\]:;<>,.?~\\\\/-]).{8,20}\$")

    /**
     * The action runs before the dialog event is emitted, and every element passes downstream
     * unchanged.
     */
    fun <T> Flow<UiState<T>>.failure(action: (suspend () -> Unit)? = null): Flow<UiState<T>> =
        onEach { uiState ->
            if (uiState is UiState.ErrorState) {
                action?.invoke()
                _errorChannel.emit(getError(uiState.code, uiState.message))
            }
        }

    fun <T> Flow<UiState<T>>.success(action: (suspend (T) -> Unit)? = null): Flow<UiState<T>> =
        onEach { uiState ->
            if (uiState is UiState.SuccessState<*>) {
                // SuccessState is matched by star projection, so its data is cast back to T here.
                action?.invoke(uiState.data as T)
            }
        }

    /**
     * Without distinct JVM names, these wrappers would have the same JVM signatures as the
     * extension versions.
     */
    @JvmName("failureOf")
    fun <T> failure(flow: Flow<UiState<T>>, action: (suspend () -> Unit)? = null): Flow<UiState<T>> = flow.failure(action)

    @JvmName("successOf")
    fun <T> success(flow: Flow<UiState<T>>, action: (suspend (T) -> Unit)? = null): Flow<UiState<T>> = flow.success(action)

    // Maps a server error code to the dialog event to show
    fun getError(code: Int, message: String): DialogEvent =
        when (code) {
            -101 -> DialogEvent.ShowPassportRequireDialog(message)
            -102 -> DialogEvent.ShowPassportExpiredDialog(message)
            -103 -> DialogEvent.ShowPassportExpire6MonthDialog(message)
            // Codes 1 and -1 both give ConfirmDialog; any unlisted code, such as 0 or 3, gives
            // NothingDialog.
            110 -> DialogEvent.InputBoxError(message)
            100 -> DialogEvent.Finish(message)
            102 -> DialogEvent.MovePickupDateReservation(message)
            2 -> DialogEvent.CsDialog(message)
            1 -> DialogEvent.ConfirmDialog(message)
            -1 -> DialogEvent.ConfirmDialog(message)
            1001 -> DialogEvent.ServerCheck(message)
            4 -> DialogEvent.CsCloseDialog(message)
            5 -> DialogEvent.ForceUpdateDialog(message)
            6 -> DialogEvent.CartClear(message)
            7 -> DialogEvent.LocationDiscrepancy(message)
            8 -> DialogEvent.UpdateDialog(message)
            9 -> DialogEvent.MoveCartPageDialog(message)
            12 -> DialogEvent.MovePaymentHistoryDialog(message)
            13 -> DialogEvent.MoveHomeDialog(message)
            15 -> DialogEvent.MoveProductDetailDialog(message)
            17 -> DialogEvent.ShowDuplicateRestockDialog(message)
            19 -> DialogEvent.ShowCartCouponRestrictionDialog(message)
            else -> DialogEvent.NothingDialog(message)
        }

    /**
     * A null restDay picks text by service type, and other types get an empty string. For example,
     * restDay 30 gives the countdown text with "<b>30일</b>", while 181 or more gives an empty
     * string.
     */
    fun buildPermissionMessage(serviceTypeId: Int?, restDay: Int?): String = when {
        restDay == null -> when (serviceTypeId) {
            ServiceType.Store.id -> "상품 픽업 시 본인 확인을 위해 사용될 여권 정보를 등록해주세요."
            ServiceType.TelvaTroShop.id -> "면세점 상품 주문을 위해\n여권 정보를 등록해주세요."
            else -> ""
        }

        // This range covers every non-positive value, so 0 already counts as expired.
        restDay in Int.MIN_VALUE..0 -> "여권이 만료되었습니다. 여권을 재발급 받으셨다면 여권 정보를 변경해주세요."
        restDay in 1..180 -> "여권 만료일이 <b>${restDay}일</b> 남았습니다. 여권을 재발급 받으셨다면 여권 정보를 변경해주세요."
        else -> ""
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
