/*
 * Runs a product order dialog. init stores the item, seller, gift flag and entry path, and resets
 * the quantity. addQuantity and subQuantity keep the quantity between 1 and 99, and two derived
 * flows enable or disable the plus and minus buttons. clickBuy may check a passport first, then
 * validates payment and emits MovePaymentPage. addCart posts the item to the cart and fires
 * analytics. Each network action first checks login and emits ShowLoginDialog when logged out. All
 * actions read the current item and seller values, so init must run before them.
 */
package shaker.bar.com.presentation.view.product.detail

import analytics2.FacebookEvents
import analytics2.KakaoAdEvents
import analytics2.ZaiTracker
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.domain.model.BaseViewModel
import app.binding.EventBus
import app.data.error.ReviewEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.api2.CartApi
import app.api2.UserApi
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType
import analytics.PaymentAvailabilityUseCase
import analytics.TrackEventUseCase
import app.util.remainingDays

@HiltViewModel
class ProductOrderDialogViewModel @Inject constructor(
    private val accountRepository: UserApi,
    private val trackEventUseCase: TrackEventUseCase,
    private val cartRepository: CartApi,
    private val validateProductPaymentAvailableUseCase: PaymentAvailabilityUseCase
) : BaseViewModel() {

    /**
     * Uses the default SharedFlow settings with no replay, so an event emitted while nothing
     * collects eventFlow is dropped.
     */
    private val events = MutableSharedFlow<DialogState>()
    val eventFlow: Flow<DialogState> = events.asSharedFlow()

    private val _item = MutableStateFlow(Item())
    val item = _item.asStateFlow()

    private val _seller = MutableStateFlow(Seller())
    val seller = _seller.asStateFlow()

    /**
     * Only init writes this value, and it is passed through to tracking and to MovePaymentPage.
     */
    var itemEntryPath = ""
        private set

    private val _quantity = MutableStateFlow(1)
    val quantity = _quantity.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    private var isGiftValue = false
    val isGift get() = isGiftValue

    /**
     * SharingStarted.Lazily with an initial value of true means both button flags read true until
     * first collected. For example, isEnableMinusButton reports true at quantity 1 until
     * collection starts, then turns false.
     */
    val isEnablePlusButton: StateFlow<Boolean> = PlusEnabledFlow(quantity)
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    val isEnableMinusButton: StateFlow<Boolean> = MinusEnabledFlow(quantity)
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    /**
     * Called from addCart only after a successful cart post.
     */
    internal fun postReviewSubmit() {
        viewModelScope.launch {
            EventBus.post(ReviewEvent.ReviewSubmit)
        }
    }

    internal fun sendZaiCartAddEvent() {
        ZaiTracker.sendCartAddEvent(item.value.topProductId)
    }

    /**
     * Passport path for clickBuy. It checks login, fetches the passport, then either emits an
     * error or continues into validateProductPaymentAvailable, which checks login again.
     */
    private fun checkPassport() {
        viewModelScope.launch {
            if (!accountRepository.isLogIn()) {
                events.emit(DialogState.ShowLoginDialog)
                return@launch
            }

            accountRepository.getPassport().success { passport ->
                val remainingDays = remainingDays(passport.expirationDate)
                // The message is built before branching but only the three error branches use it.
                val message = buildPermissionMessage(seller.value.serviceType, remainingDays)

                // Missing expiry date, already expired, or expiring within 180 days block the purchase
                when {
                    remainingDays == null ->
                        _errorChannel.emit(getError(-101, message))

                    remainingDays <= 0 ->
                        _errorChannel.emit(getError(-102, message))

                    // Example: 180 remaining days emits -103, while 181 falls through to payment
                    // validation.
                    remainingDays <= 180 ->
                        _errorChannel.emit(getError(-103, message))

                    else ->
                        validateProductPaymentAvailable()
                }
            }.collect()
        }
    }

    /**
     * Only sellers whose serviceType equals TelvaTroShop.id go through checkPassport.
     */
    private fun isPassportRequired(): Boolean =
        seller.value.serviceType == ServiceType.TelvaTroShop.id

    private fun sendItemOrderBaroClickEvent() {
        trackEventUseCase.itemOrderBaroClickEvent(
            item.value,
            seller.value,
            itemEntryPath,
            quantity.value
        )
    }

    private fun sendItemOrderCartClickEvent() {
        trackEventUseCase.itemOrderCartClickEvent(
            item.value,
            seller.value,
            itemEntryPath,
            quantity.value
        )
    }

    fun addCart() {
        viewModelScope.launch {
            // The click event is tracked before the login check, so logged-out clicks are still
            // recorded.
            sendItemOrderCartClickEvent()
            if (!accountRepository.isLogIn()) {
                events.emit(DialogState.ShowLoginDialog)
                return@launch
            }

            cartRepository.postCart(
                item.value.id,
                seller.value.id,
                quantity.value
            ).success {
                // The cart dialog event is emitted first, then the review bus event and the three
                // ad/analytics calls.
                events.emit(DialogState.ShowCartDialog(seller.value.serviceType))
                postReviewSubmit()
                sendZaiCartAddEvent()
                KakaoAdEvents.sendAddToCartEvent(item.value.id)
                FacebookEvents.sendAddToCartEvent(item.value.id, item.value.category, item.value.subcategory)
            }.failure().collect()
        }
    }

    fun addQuantity() {
        // The cap of 99 matches the threshold in PlusEnabledFlow.
        if (_quantity.value < 99) _quantity.value += 1
    }

    fun clickBuy() {
        sendItemOrderBaroClickEvent()
        if (isPassportRequired()) {
            checkPassport()
        } else {
            validateProductPaymentAvailable()
        }
    }

    /**
     * Resets quantity to 1 and loading to false, so reusing the view model for a new item starts
     * clean.
     */
    fun init(
        item: Item,
        seller: Seller,
        isGift: Boolean,
        itemEntryPath: String
    ) {
        _item.value = item
        _seller.value = seller
        isGiftValue = isGift
        this.itemEntryPath = itemEntryPath
        _isLoading.value = false
        _quantity.value = 1
    }

    fun subQuantity() {
        // The floor of 1 matches MinusEnabledFlow, so the quantity never drops below one.
        if (_quantity.value > 1) _quantity.value -= 1
    }

    fun validateProductPaymentAvailable() {
        viewModelScope.launch {
            if (!accountRepository.isLogIn()) {
                events.emit(DialogState.ShowLoginDialog)
                return@launch
            }
            // Loading is set only after the login check passes, so the logged-out path never shows
            // a spinner.
            _isLoading.value = true
            // The serviceType passed here is the item's, unlike isPassportRequired, which reads
            // the seller's.
            validateProductPaymentAvailableUseCase(
                item.value.id,
                seller.value.id,
                quantity.value,
                item.value.serviceType,
                isGift
            ).success { affiliateUser ->
                events.emit(
                    DialogState.MovePaymentPage(
                        item.value,
                        seller.value,
                        quantity.value,
                        isGift,
                        itemEntryPath,
                        affiliateUser.affiliateUserId
                    )
                )
            }.failure().collect()
            // Runs after collect returns, so loading is cleared after both the success and failure
            // handlers.
            _isLoading.value = false
        }
    }

    /**
     * The cast to Int holds here because the only source passed in is the quantity StateFlow.
     */
    private class PlusEnabledFlow<T>(private val source: Flow<T>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect { collector.emit((it as Int) < 99) }
        }
    }

    private class MinusEnabledFlow<T>(private val source: Flow<T>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect { collector.emit((it as Int) > 1) }
        }
    }

    /**
     * These are the one-shot events the dialog reacts to through eventFlow.
     */
    sealed class DialogState {
        data class ShowCartDialog(val serviceTypeId: Int) : DialogState()
        /**
         * Carries a snapshot of item, seller, quantity, gift flag and entry path taken when
         * validation succeeds, plus the affiliateUserId from the use case result.
         */
        data class MovePaymentPage(
            val item: Item,
            val seller: Seller,
            val quantity: Int,
            val isGift: Boolean,
            val itemEntryPath: String,
            val affiliateUserId: String
        ) : DialogState()

        data object ShowLoginDialog : DialogState()
    }
}
