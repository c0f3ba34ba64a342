/*
 * Holds the state for a screen that compares the sellers of one product, exposed as read-only
 * StateFlows backed by private mutable ones. The init block builds the two sort options, reads the
 * login state and starts following location updates for the address and radius. Callers set the
 * item id, seller id and gift flag first and then call init(), which loads the item with its
 * seller, the first page of sellers and the seller count. The sort choice moves through
 * orderItems, the _order text and the stored sorting, and each seller-list request shows the
 * loading flag until it succeeds or fails.
 */
package shaker.bar.com.presentation.view.product.compare

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import itemseller.ItemSeller
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.domain.usecase.AccountUseCase
import shaker.bar.com.domain.usecase.LocationUseCase
import shaker.bar.com.domain.usecase.ProductUseCase
import shaker.bar.com.domain.usecase.SellerUseCase
import shaker.bar.com.domain.usecase.support.UseCaseResult
import shaker.bar.com.presentation.base.BaseViewModel
import shaker.bar.com.presentation.dialog.SortOption as OrderOption
import usecase.DataStoreUseCase as CompareSortingStore
import androidx.paging.PagingData

@HiltViewModel
class SellerOfProductCompareViewModel @Inject constructor(
    private val accountUseCase: AccountUseCase,
    private val productUseCase: ProductUseCase,
    private val sellerUseCase: SellerUseCase,
    private val locationUseCase: LocationUseCase,
    private val dataStoreUseCase: CompareSortingStore
) : BaseViewModel() {

    /**
     * Starts false and is replaced once the coroutine in fetchLoginInfo finishes, so isLogin()
     * called before then still returns false; setLogin can override it at any time.
     */
    private var login = false

    /**
     * These stay 0, 0 and null until the setters run, and the fetch methods read them only when
     * their coroutines run, so the setters must be called before init().
     */
    private var itemId: Int = 0
    private var sellerId: Int = 0
    private var gift: Boolean? = null

    /**
     * Holds the "distance" and "price" options; fetchItemSellers(ordering) checks only the option
     * whose id matches the resolved order.
     */
    val orderItems = ArrayList<OrderOption>()

    private val _item = MutableStateFlow(Item())
    val item = _item.asStateFlow()

    private val _seller = MutableStateFlow<Seller?>(null)
    val seller = _seller.asStateFlow()

    private val _sellerList = MutableStateFlow<PagingData<ItemSeller>?>(null)
    val sellerList = _sellerList.asStateFlow()

    private val _sellerSamePriceList = MutableStateFlow<PagingData<ItemSeller>?>(null)
    val sellerSamePriceList = _sellerSamePriceList.asStateFlow()

    private val _totalCount = MutableStateFlow(0)
    val totalCount = _totalCount.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val isLoading = _loading.asStateFlow()

    /**
     * Starts with the same text as the "distance" option, which is also the option checked at
     * start.
     */
    private val _order = MutableStateFlow("가까운순")
    val order = _order.asStateFlow()

    private val _address = MutableStateFlow("")
    val address = _address.asStateFlow()

    private val _radius = MutableStateFlow("")
    val radius = _radius.asStateFlow()

    init {
        initOrderItems()
        fetchLoginInfo()
        fetchLocationInfo()
    }

    /**
     * zip pairs the first result of each flow, and both must be Success; if either fails, neither
     * the item nor the seller is updated.
     */
    private fun fetchItem() {
        viewModelScope.launch {
            val item = productUseCase.fetchItem(itemId, sellerId)
            val seller = sellerUseCase.fetchSeller(sellerId, itemId)
            item.zip(seller) { itemResult, sellerResult ->
                if (itemResult is UseCaseResult.Success && sellerResult is UseCaseResult.Success) {
                    _item.emit(itemResult.response)
                    _seller.emit(sellerResult.response)
                }
            }.collect()
        }
    }

    private fun fetchItemSellersCount() {
        viewModelScope.launch {
            productUseCase.fetchItemSellersCount(itemId).onSuccess {
                _totalCount.emit(it.count)
            }.onFailure()
                .collect()
        }
    }

    private fun fetchLocationInfo() {
        viewModelScope.launch {
            // collectLatest keeps running for the ViewModel's lifetime, so every new location
            // replaces both the address and the radius text.
            locationUseCase.fetchLocationFlow().collectLatest {
                _address.emit(it.address)
                _radius.emit(it.radiusText)
            }
        }
    }

    private fun fetchLoginInfo() {
        viewModelScope.launch {
            login = accountUseCase.isLogIn()
        }
    }

    private fun initOrderItems() {
        orderItems.add(OrderOption("distance", "가까운순", true))
        orderItems.add(OrderOption("price", "낮은 가격순", false))
    }

    /**
     * Example: no argument and an empty stored sorting gives "distance"; a stored "price" checks
     * the price option and sets _order to its text.
     */
    fun fetchItemSellers(ordering: String = "") {
        viewModelScope.launch {
            // Without an explicit ordering, use the stored sorting, else "distance"
            val order = ordering.ifEmpty {
                val sorting = dataStoreUseCase.getSellerOfProductCompareSorting()
                sorting.ifEmpty { "distance" }
            }
            orderItems.forEach {
                it.checked = (it.id == order)
                // If the order matches no option id, nothing is checked, _order keeps its old text
                // and getCurrentOrder() falls back to "distance".
                if (it.checked) _order.value = it.text
            }

            productUseCase.fetchItemSellers(itemId, null, gift, order)
                .onStart { _loading.emit(true) }
                .onSuccess {
                    _loading.emit(false)
                    _sellerList.emit(it)
                    // The sorting is stored only after a successful load, so a failed request
                    // leaves the saved choice unchanged.
                    dataStoreUseCase.setSellerOfProductCompareSorting(order)
                }.onError { _loading.emit(false) }
                .collect()
        }
    }

    /**
     * A null price fills the main list and any other price fills the same-price list; this
     * overload neither changes orderItems nor stores the sorting.
     */
    fun fetchItemSellers(price: Int? = null, ordering: String) {
        viewModelScope.launch {
            productUseCase.fetchItemSellers(
                itemId,
                price = price,
                isGift = gift,
                ordering = ordering
            ).onStart { _loading.emit(true) }
                .onSuccess {
                    _loading.emit(false)
                    if (price == null) _sellerList.emit(it)
                    else _sellerSamePriceList.emit(it)
                }.onError {
                    _loading.emit(false)
                }.collect()
        }
    }

    /**
     * Falls back to "distance" when no option is checked.
     */
    fun getCurrentOrder() = orderItems.lastOrNull { it.checked }?.id ?: "distance"

    /**
     * Must run after setItemId, setSellerId and setGift, since all three fetches use those values.
     */
    fun init() {
        fetchItem()
        fetchItemSellers()
        fetchItemSellersCount()
    }

    fun getItemId() = itemId

    fun getSellerId() = sellerId

    fun isGift() = gift

    fun isLogin() = login

    fun setGift(gift: Boolean?) {
        this.gift = gift
    }

    fun setItemId(itemId: Int) {
        this.itemId = itemId
    }

    fun setLogin(login: Boolean) {
        this.login = login
    }

    fun setSellerId(sellerId: Int) {
        this.sellerId = sellerId
    }
}
