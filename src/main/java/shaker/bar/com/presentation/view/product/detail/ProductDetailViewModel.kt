/*
 * Holds the state and one-time events for a product detail screen, and runs its network and
 * storage calls through injected use cases. On creation it loads login, invitation and stored
 * tooltip data into plain fields. Callers then supply the item through emitItem or one of the
 * fetch methods; the gift, payment and tooltip checks all read that item's current value. Each
 * request launched in viewModelScope sets the shared loading flag true when it starts and false
 * when it succeeds or fails. Lasting state is exposed as read-only StateFlows, and results meant
 * to be handled once go out through SharedFlows.
 */
package shaker.bar.com.presentation.view.product.detail

import android.net.Uri
import android.util.Patterns
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import usecase.DataStoreUseCase as CompareSortingStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.domain.usecase.AccountUseCase
import shaker.bar.com.domain.usecase.CartUseCase
import shaker.bar.com.domain.usecase.EtcUseCase
import shaker.bar.com.domain.usecase.EventUseCase
import shaker.bar.com.domain.usecase.PaymentUseCase
import shaker.bar.com.domain.usecase.ProductUseCase
import shaker.bar.com.domain.usecase.SellerUseCase
import shaker.bar.com.presentation.base.BaseViewModel
import shaker.bar.com.presentation.support.constant.ServiceType

@HiltViewModel
class ProductDetailViewModel @Inject constructor(
    private val accountUseCase: AccountUseCase,
    private val paymentUseCase: PaymentUseCase,
    private val sellerUseCase: SellerUseCase,
    private val productUseCase: ProductUseCase,
    private val cartUseCase: CartUseCase,
    private val eventUseCase: EventUseCase,
    private val etcUseCase: EtcUseCase,
    private val dataStoreUseCase: CompareSortingStore
) : BaseViewModel() {
    /**
     * Set true at the start of each request and false on its success or failure;
     * isPaymentAvailable reads it to block payment while a request is running.
     */
    internal val mutableLoading = MutableStateFlow(false)
    /**
     * Starts true and changes only through setVisibleProgress.
     */
    private val mutableProgress = MutableStateFlow(true)
    /**
     * Holds an empty Item until emitItem or a fetch handler stores one, so checks made before that
     * read default values.
     */
    private val mutableItem = MutableStateFlow(Item())
    /**
     * Its id is sent with cart saves and payment checks, so those calls use the default Seller's
     * id until fetchZipItemAndSeller succeeds.
     */
    internal val mutableSeller = MutableStateFlow(Seller())
    /**
     * Supplies the wishlistId for removeWishList and is refreshed from the item in emitItem.
     */
    internal val mutableWishSummary = MutableStateFlow(Item.WishSummary())

    // Event
    internal val mutableSuccessAddToCart = MutableSharedFlow<Boolean>()
    /**
     * Returns the sellerOptionId passed to fetchPaymentsPayAvailable, but only after the check
     * succeeds.
     */
    internal val mutablePaymentAvailable = MutableSharedFlow<Int>()
    /**
     * The first value tells whether the item came from a booth; the second is the item's web URL
     * to load.
     */
    private val mutableWebViewReLoad = MutableSharedFlow<Pair<Boolean, String>>()
    internal val mutableAddedWishlist = MutableSharedFlow<Boolean>()
    internal val mutableRemovedWishlist = MutableSharedFlow<Boolean>()

    /**
     * Read-only views, so only this class can change these values.
     */
    val isLoading = mutableLoading.asStateFlow()
    val isProgress = mutableProgress.asStateFlow()
    val item = mutableItem.asStateFlow()
    val seller = mutableSeller.asStateFlow()
    val wishSummary = mutableWishSummary.asStateFlow()

    // Event
    val successAddToCart = mutableSuccessAddToCart.asSharedFlow()
    val paymentAvailable = mutablePaymentAvailable.asSharedFlow()
    val isWebViewReLoad = mutableWebViewReLoad.asSharedFlow()
    val isAddedWishlist = mutableAddedWishlist.asSharedFlow()
    val isRemovedWishlist = mutableRemovedWishlist.asSharedFlow()

    /**
     * Filled in asynchronously by fetchLoginInfo; code that reads these before it finishes sees
     * the defaults (false, an empty token, userId -1).
     */
    var isLogin: Boolean = false
    /**
     * Set from the invitation result and stays 0 if that fetch fails.
     */
    var rewardPoint = 0
    /**
     * Sent as the quantity by saveCart, so it must be set before saveCart is called.
     */
    var quantity = 0
    var isGift = false
    var isShowProductDetailGiftTooltip: Boolean = false
    /**
     * True only for a logged-in user whose total payment amount is 0.
     */
    var isNonPurchaseUser: Boolean = false
    var token: String = ""
    var userId: Int = -1
    var viralCode: String = ""
    var webViewLoadURL: String = ""
    var from: String = ""

    /**
     * The three launches run at the same time, so none of the fields they fill is certain to be
     * set when a caller first reads it.
     */
    init {
        fetchLoginInfo()

        fetchInviteEventInfo()

        fetchDataStoreInfo()
    }

    /**
     * Emits in this order: the item, then the wish summary, then the reload pair. A SharedFlow
     * made with default arguments has no replay or buffer, so only collectors active at that
     * moment receive the reload event.
     */
    internal fun emitItem(item: Item, isFromBooth: Boolean) {
        viewModelScope.launch {
            mutableItem.emit(item)
            mutableWishSummary.emit(item.wishSummary)
            mutableWebViewReLoad.emit(isFromBooth to item.webURL)
        }
    }

    private fun fetchDataStoreInfo() {
        viewModelScope.launch {
            isShowProductDetailGiftTooltip = dataStoreUseCase.isShowProductDetailGiftTooltip()
        }
    }

    private fun fetchInviteEventInfo() {
        viewModelScope.launch {
            // The empty collect() is what runs the flow, so the onSuccess side effect takes place.
            eventUseCase.fetchInvitation().onSuccess { rewardPoint = it.rewardPoint }
                .collect()
        }
    }

    private fun fetchLoginInfo() {
        viewModelScope.launch {
            isLogin = accountUseCase.isLogIn()
            token = accountUseCase.getSessionToken()
            userId = accountUseCase.getUserId()
            viralCode = accountUseCase.getViral()

            // A logged-out user never counts as a non-purchase user, and return@launch ends the
            // coroutine before the payment total is looked up.
            accountUseCase.isLogIn().also {
                if (!it) {
                    isNonPurchaseUser = false
                    return@launch
                }

                // A total of 0 sets the flag true; any other amount, such as 15000, sets it false.
                accountUseCase.getTotalPaymentAmount().also { amount ->
                    isNonPurchaseUser = (amount == 0)
                }
            }
        }
    }

    internal fun fetchZipItemAndSeller(item: Item) {
        viewModelScope.launch {
            // Yields -1 when the item's URL has no usable seller_id.
            val sellerId = extractSellerIdFromWebUrl(item.webURL)
            sellerUseCase.fetchSeller(sellerId, item.id)
                .onStart { mutableLoading.emit(true) }
                .onSuccess {
                    mutableSeller.emit(it)
                    mutableLoading.emit(false)
                }
                .onFailure { mutableLoading.emit(false) }
                .collect()
        }
    }

    internal fun postWishEventBus() {
        viewModelScope.launch {
            // The fully qualified name calls the package-level function, not this member of the
            // same name.
            shaker.bar.com.presentation.view.product.detail.postWishEventBus()
        }
    }

    /**
     * Strips a bracketed prefix before saving, so "[Sale] Gin Kit" becomes "Gin Kit". When the
     * name contains more than one "] ", only the text between the first and second one is kept:
     * "[A] B] C" becomes "B".
     */
    suspend fun addRecentlyItem() {
        val name = if (item.value.name.indexOf("] ") > -1) {
            item.value.name.split("] ").get(1)
        } else {
            item.value.name
        }
        // This local copy shadows the property, so the item held in the flow keeps its original
        // name.
        val item = item.value.copy(name = name)
        productUseCase.addRecentlyItem(item)
    }

    /**
     * Returns -1 for null or blank input, for text that does not match Patterns.WEB_URL, and for a
     * missing or non-integer seller_id. For example, seller_id=12 gives 12 and seller_id=abc gives
     * -1.
     */
    fun extractSellerIdFromWebUrl(webUrl: String?): Int {
        if (webUrl.isNullOrBlank() || !Patterns.WEB_URL.matcher(webUrl).matches()) {
            return -1
        }

        val uri = Uri.parse(webUrl)
        return uri.getQueryParameter("seller_id")?.toIntOrNull() ?: -1
    }

    fun fetchItem(itemId: Int, sellerId: Int?, isNullSellerId: Boolean) {
        viewModelScope.launch {
            productUseCase.fetchItem(itemId, sellerId)
                .onStart { mutableLoading.emit(true) }
                .onSuccess {
                    // The loading flag is cleared only after the handler returns.
                    handleFetchedItem(it, isNullSellerId)
                    mutableLoading.emit(false)
                }
                .onFailure { mutableLoading.emit(false) }
                .collect()
        }
    }

    fun fetchItemIsLegacy(itemId: Int, serviceLevelId: Int, versionCode: Int) {
        viewModelScope.launch {
            productUseCase.fetchItemIsLegacy(itemId, serviceLevelId, versionCode)
                .onStart { mutableLoading.emit(true) }
                .onSuccess {
                    handleLegacyItem(it)
                    mutableLoading.emit(false)
                }
                .onFailure { mutableLoading.emit(false) }
                .collect()
        }
    }

    fun fetchItemIsTopProduct(itemId: Int) {
        viewModelScope.launch {
            productUseCase.fetchItemIsTopProduct(itemId)
                .onStart { mutableLoading.emit(true) }
                .onSuccess {
                    handleTopProductItem(it)
                    mutableLoading.emit(false)
                }
                .onFailure { mutableLoading.emit(false) }
                .collect()
        }
    }

    /**
     * Checks the current item and seller ids. Only a successful check emits sellerOptionId through
     * paymentAvailable; a failure only clears the loading flag.
     */
    fun fetchPaymentsPayAvailable(sellerOptionId: Int, isARPaying: Boolean) {
        viewModelScope.launch {
            paymentUseCase.checkPaymentsPayAvailable(
                item = item.value.id,
                seller = mutableSeller.value.id,
                quantity = sellerOptionId,
                serviceType = item.value.serviceType,
                isGift = isARPaying
            )
                .onStart { mutableLoading.emit(true) }
                .onSuccess {
                    mutablePaymentAvailable.emit(sellerOptionId)
                    mutableLoading.emit(false)
                }
                .onFailure { mutableLoading.emit(false) }
                .collect()
        }
    }

    fun getPaymentButtonName() = item.value.ctaButtonText

    /**
     * Requires status 0 on top of the service type check. isGiftButtonVisible checks the type
     * alone, so the button can show while gifting is unavailable.
     */
    fun isGiftAvailable(): Boolean {
        val confirmPartner = item.value.serviceType == ServiceType.Partner.id
        val confirmShipment = item.value.serviceType == ServiceType.Shipment.id

        return (confirmPartner || confirmShipment) && item.value.status == 0
    }

    fun isGiftButtonVisible(): Boolean {
        val confirmPartner = item.value.serviceType == ServiceType.Partner.id
        val confirmShipment = item.value.serviceType == ServiceType.Shipment.id

        return (confirmPartner || confirmShipment)
    }

    fun isOrderImageResourceVisible(): Boolean = item.value.status == 0

    /**
     * Also returns false while any request holds the loading flag.
     */
    fun isPaymentAvailable(): Boolean = item.value.status == 0 && !isLoading.value

    fun isShowFloatingButton(): Boolean {
        return item.value.showFloatingButton
    }

    /**
     * Each time this returns true, it also launches setProductDetailGiftTooltip, so every call
     * that returns true writes to the data store.
     */
    fun isShowGiftTooltip(): Boolean {
        val isShow = isShowProductDetailGiftTooltip && isGiftAvailable()
        if (isShow) {
            viewModelScope.launch {
                dataStoreUseCase.setProductDetailGiftTooltip()
            }
        }

        return isShow
    }

    /**
     * The empty collect() runs the logging flow, and its result is not used.
     */
    fun postBrazeOrderLogging(orderId: Int, amount: Int) {
        viewModelScope.launch {
            etcUseCase.saveBrazeOrderLogging(orderId, amount)
                .collect()

        }
    }

    fun postCartEventBus() {
        viewModelScope.launch {
            this.postCartEventBus()
        }
    }

    /**
     * A null wishlistId is sent as -1. On success, the removal event is emitted before the wish
     * event bus is posted; on failure, nothing is emitted.
     */
    fun removeWishList() {
        viewModelScope.launch {
            val wishlistId = mutableWishSummary.value.wishlistId ?: -1
            accountUseCase.removeWishList(wishlistId)
                .onSuccess {
                    mutableRemovedWishlist.emit(true)
                    postWishEventBus()
                }
                .collect()
        }
    }

    /**
     * Uses the item id, seller id and quantity as they stand when the call is made.
     */
    fun saveCart() {
        viewModelScope.launch {
            cartUseCase.saveCart(item.value.id, mutableSeller.value.id, quantity)
                .onStart { mutableLoading.emit(true) }
                .onSuccess {
                    mutableSuccessAddToCart.emit(true)
                    mutableLoading.emit(false)
                }
                .onFailure { mutableLoading.emit(false) }
                .collect()
        }
    }

    /**
     * On success, the added event is emitted before the wish event bus is posted; on failure,
     * nothing is emitted.
     */
    fun saveWishList() {
        viewModelScope.launch {
            accountUseCase.addWishList(item.value.id)
                .onSuccess {
                    mutableAddedWishlist.emit(true)
                    postWishEventBus()
                }
                .collect()
        }
    }

    /**
     * The value is emitted inside a coroutine, so isProgress may change only after this call
     * returns.
     */
    fun setVisibleProgress(visible: Boolean) {
        viewModelScope.launch {
            mutableProgress.emit(visible)
        }
    }
}
