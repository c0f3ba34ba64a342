/*
 * Holds the cart screen's state in private flows and fills them from coroutines in viewModelScope
 * that watch repositories for search results, notices, pickup schedule and carts. Each observe or
 * load method starts a new collector, so calling one twice collects twice. The affiliate-user and
 * cart loads raise a loading flag when collection starts and lower it on success or error, then
 * report outcomes on the shared event flow. The notice, affiliate id and selected coupon are kept
 * in plain public vars rather than flows.
 */
package app.cart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.account.Member
import app.coroutine.collectResult
import app.cubar.CuBarNotice
import app.notice.NoticeRepository
import app.order.OrderSummary
import app.repository.CartRepository
import app.repository.CouponRepository
import cart.Cart
import cart.CartPickupSchedule
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CartViewModel(
    private val cartRepository: CartRepository,
    private val couponRepository: CouponRepository,
    private val accountRepository: AccountRepository,
    private val noticeRepository: NoticeRepository,
    private val member: Member
) : ViewModel() {

    /**
     * Sent on events, a MutableSharedFlow with no replay, so an event emitted while nothing
     * collects it is lost.
     */
    sealed class Event {
        object AffiliateUserLoaded : Event()
        data class CartsLoaded(val carts: List<Cart>) : Event()
    }

    /**
     * True when the latest search page has any results.
     */
    private val hasResults = MutableStateFlow(false)
    private val noticeText = MutableStateFlow("")
    private val isAffiliateLoading = MutableStateFlow(false)
    private val events = MutableSharedFlow<Event>()
    private val isCartLoading = MutableStateFlow(false)
    private val orderSummary = MutableStateFlow<OrderSummary?>(null)
    private val pickupSchedule = MutableStateFlow<CartPickupSchedule?>(null)

    var cuBarNotice: CuBarNotice? = null
    var affiliateUserId: String? = null
    var selectedCouponId: Int? = null

    fun observeSearchResults() {
        viewModelScope.launch {
            // collectLatest cancels handling of an older page once a newer one arrives.
            cartRepository.searchResults.collectLatest { page ->
                hasResults.emit(page.results.isNotEmpty())
            }
        }
    }

    fun observeNotices() {
        viewModelScope.launch {
            // Both launchIn calls use the launched coroutine as scope, so both collections run
            // side by side as its children.
            noticeRepository.telvaTroShopNotice
                .onEach { notice -> noticeText.emit(notice.value) }
                .launchIn(this)
            noticeRepository.cuBarNotice
                .onEach { notice -> cuBarNotice = notice }
                .launchIn(this)
        }
    }

    fun loadAffiliateUser() {
        viewModelScope.launch {
            // onStart sets the flag before the first element, and each callback clears it.
            accountRepository.getAffiliateUser()
                .onStart { isAffiliateLoading.emit(true) }
                .collectResult(
                    onSuccess = { user ->
                        isAffiliateLoading.emit(false)
                        affiliateUserId = user.affiliateUserId
                        events.emit(Event.AffiliateUserLoaded)
                    },
                    onError = { isAffiliateLoading.emit(false) }
                )
        }
    }

    fun loadCarts() {
        viewModelScope.launch {
            // CartsLoaded can be emitted twice per call, once by this carts flow and once on a
            // successful summary load.
            cartRepository.carts
                .onEach { carts -> events.emit(Event.CartsLoaded(carts)) }
                .launchIn(this)
            // The summary result comes as a pair of carts and summary, destructured in onSuccess.
            cartRepository.getCartsWithSummary()
                .onStart { isCartLoading.emit(true) }
                .collectResult(
                    onSuccess = { (carts, summary) ->
                        events.emit(Event.CartsLoaded(carts))
                        orderSummary.emit(summary)
                        isCartLoading.emit(false)
                    },
                    onError = { isCartLoading.emit(false) }
                )
        }
    }

    fun observePickupSchedule() {
        viewModelScope.launch {
            cartRepository.pickupSchedule.collectLatest { schedule ->
                pickupSchedule.update { schedule }
            }
        }
    }

    // Loads the cart state and the applicable coupon in parallel.
    private suspend fun loadCartState(carts: List<Cart>) = coroutineScope {
        // first throws if the flow completes without emitting, while firstOrNull yields a null
        // coupon instead; selectedCouponId is read when this async runs.
        val cartState = async { cartRepository.getCarts(member.id, carts, selectedCouponId).first() }
        val coupon = async { couponRepository.getApplicableCartCoupon(carts).firstOrNull() }
        // Under coroutineScope a failure in either load cancels the other and is rethrown to the
        // caller.
        cartState.await() to coupon.await()
    }
}
