/*
 * Holds the state and events for a product detail screen, created per product through an assisted
 * factory from productId, sellerId, isTopProduct and from. getProductDetail collects the detail
 * flow. On success it may adopt the response's sellerId. If the product is unavailable or its
 * seller was deleted, it posts a snackbar, waits 500 ms and posts a pop navigation event. The
 * other loaders call use cases and collect their flows, several inside their own viewModelScope
 * coroutines so they run concurrently. Screen values sit in shared and state flows, and one-shot
 * UI events go through mutableSingleLiveEvent.
 */
package shaker.bar.com.presentation.view.product.detail

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.domain.usecase.AccountUseCase
import shaker.bar.com.domain.usecase.EtcUseCase
import shaker.bar.com.presentation.base.BaseViewModel
import shaker.bar.com.presentation.support.constant.PageType
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.extension.onFailure
import shaker.bar.com.presentation.support.extension.onSuccess
import usecase.DataStoreUseCase as CompareSortingStore
import usecase.AddCartUseCase
import usecase.AddRecentlyItemUseCase
import usecase.BannersUseCase
import usecase.BestReviewUseCase
import usecase.CartUseCase
import usecase.CartUseCase2
import usecase.DeleteWishUseCase
import usecase.GetSellerPriceCompareUseCase
import usecase.PaymentAvailableUseCase
import usecase.ProductDetailUseCase
import usecase.ReviewUseCase
import usecase.SellerUseCase

/**
 * Hilt builds this class only through the factory below: the four assisted values come from the
 * caller and all other parameters are injected.
 */
@HiltViewModel(assistedFactory = ProductDetailNewViewModel.ProductDetailNewViewModelFactory::class)
class ProductDetailNewViewModel @AssistedInject constructor(
    @Assisted val productId: Int,
    @Assisted var sellerId: Int?,
    @Assisted val isTopProduct: Boolean,
    @Assisted val from: String,

    private val productDetailUseCase: ProductDetailUseCase,
    private val sellerUseCase: SellerUseCase,
    private val cartUseCase: CartUseCase,
    private val deleteWishUseCase: DeleteWishUseCase,
    private val reviewUseCase: ReviewUseCase,
    private val cartUseCase2: CartUseCase2,
    private val bannersUseCase: BannersUseCase,
    private val bestReviewUseCase: BestReviewUseCase,
    private val getSellerPriceCompareUseCase: GetSellerPriceCompareUseCase,
    private val paymentAvailableUseCase: PaymentAvailableUseCase,
    private val addCartUseCase: AddCartUseCase,
    val accountUseCase: AccountUseCase,
    private val addRecentlyItemUseCase: AddRecentlyItemUseCase,
    private val etcUseCase: EtcUseCase,

    private val dataStoreUseCase: CompareSortingStore,

    ) : BaseViewModel() {

    /**
     * Callers pass the assisted values to create in the same order as the constructor declares
     * them.
     */
    @AssistedFactory
    interface ProductDetailNewViewModelFactory {
        fun create(
            productId: Int,
            sellerId: Int?,
            isTopProduct: Boolean,
            from: String,
        ): ProductDetailNewViewModel
    }

    /**
     * Stays null until assigned; sendBrazeOrderLogging sends -1 as the seller id while it is null.
     */
    var seller: Seller? = null

    /**
     * These shared flows have no replay, so a value emitted while nothing is collecting is lost.
     */
    val detailImageLive = MutableSharedFlow<Pair<String, Item.ImageType>>()
    val sellerNameState = MutableSharedFlow<String>()
    private val categoryName = MutableSharedFlow<String>()
    /**
     * State flows keep only their latest value and start empty or zero, so a new collector always
     * receives something at once.
     */
    private val bannerMessage = MutableStateFlow("")
    private val infoText = MutableStateFlow("")
    private val dateSuffixText = MutableSharedFlow<String>()
    private val shareText = MutableStateFlow("")
    private val wishCountEvent = MutableStateFlow(0)
    private val isRelationLoading = MutableStateFlow(false)
    /**
     * Reset to false once the detail flow finishes collecting, whether it succeeded or failed.
     */
    val isLoading3 = MutableStateFlow(false)

    /**
     * getRelationProducts only launches a coroutine and returns at once, so it does not hold up
     * the calls that follow it.
     */
    private suspend fun loadDetail(product: Item) {

        getRelationProducts()
        getCategoryPopularProducts(product)
        getBanners2(product)
        getBestReview()

        addRecentlyItem(product)
    }

    private fun getProductDetail() {
        viewModelScope.launch {

            // sellerId may be null here; the response overwrites it only with a non-null id, so a
            // known id is never cleared.
            productDetailUseCase.invoke(productId, sellerId, isTopProduct)
                .onStart { }
                .onSuccess(
                    onSuccess = { response ->

                        if(response.sellerId != null)
                            sellerId = response.sellerId

                        response.isAvailable?.let {
                            // A null isAvailable skips this check; only an explicit false closes
                            // the screen.
                            if (!it) {

                                mutableSingleLiveEvent.postEvent(
                                    ShowSnackBarEvent(
                                        snackBar = SnackBar(message = "일시적으로 구매가 불가능한 상품입니다.", type = SnackBarType.FAIL)
                                    )
                                )

                                // Waits 500 ms between the snackbar event and the pop event.
                                delay(500)
                                mutableSingleLiveEvent.postEvent(NavigationEvent(NavAction.POP))
                                // Leaves only this lambda, so the seller-deleted check below is
                                // skipped and isLoading3 is still reset afterwards.
                                return@onSuccess
                            }

                        }
                        if(response.isSellerDeleted){
                            mutableSingleLiveEvent.postEvent(
                                ShowSnackBarEvent(
                                    snackBar = SnackBar(message = "판매자가 삭제된 상품입니다", type = SnackBarType.NORMAL)
                                )
                            )
                            delay(500)
                            mutableSingleLiveEvent.postEvent(NavigationEvent(NavAction.POP))
                            return@onSuccess
                        }



                    }
                )
                .onFailure { e ->

                    mutableSingleLiveEvent.postEvent(ShowSnackBarEvent(snackBar = SnackBar(message = e?.message.orEmpty())))
                }.collect()

            // Runs only after collect returns, i.e. when the detail flow completes.
            isLoading3.value = false
        }
    }

    /**
     * Maps the product's serviceType id to a page type. Any id matching none of the four service
     * types falls back to PRODUCT_DETAIL.
     */
    private fun resolvePageType(product: Item): PageType {
        return when (product.serviceType) {
            ServiceType.Partner.id -> PageType.PRODUCT_DETAIL_PARTNER
            ServiceType.Store.id -> PageType.PRODUCT_DETAIL_STORE
            ServiceType.CU.id -> PageType.PRODUCT_DETAIL_CU
            ServiceType.Shipment.id -> PageType.PRODUCT_DETAIL_SHIPMENT
            else -> PageType.PRODUCT_DETAIL
        }
    }

    private fun postCartEventBus() {
        viewModelScope.launch {
            cartEventBusPost()
        }
    }

    /**
     * isRelationLoading becomes true only after the review flow has completed, on success or
     * failure.
     */
    private fun getRelationProducts() {
        viewModelScope.launch {

            reviewUseCase()
                .onSuccess { response ->

                }
                .onFailure { error ->


                }.collect()

            isRelationLoading.value = true
        }
    }


    /**
     * Suspends until the seller flow completes. On failure, the snackbar's retry action launches
     * this same call again with the same sellerId, so every failed retry offers another retry.
     */
    private suspend fun getSellerDetail(sellerId: Int) {
        sellerUseCase(sellerId = sellerId, productId = productId)
            .onSuccess { response ->


            }
            .onFailure { error ->


                mutableSingleLiveEvent.postEvent(
                    ShowSnackBarEvent(
                        snackBar = SnackBar(
                            message = error?.message.orEmpty(),
                            action = SnackBarAction(
                                text = "재시도",
                                onClick = { viewModelScope.launch { getSellerDetail(sellerId) } }
                            )
                        )
                    )
                )
            }.collect()
    }

    /**
     * Suspends its caller until the price-comparison flow for productId completes.
     */
    private suspend fun getSellerPriceCompare(){
        getSellerPriceCompareUseCase(productId)
            .onSuccess { response ->

            }
            .onFailure { error ->

            }.collect()
    }

    private fun postWishEventBus() {
        viewModelScope.launch {
            wishEventBusPost()
        }
    }

    /**
     * Runs in its own coroutine and collects the logging flow only to make it execute; the caller
     * does not wait for it.
     */
    private fun sendBrazeOrderLogging() {
        viewModelScope.launch {
            etcUseCase.saveBrazeOrderLogging(productId = productId, sellerId = seller?.id?: -1)
                .collect()
        }
    }

    /**
     * Appends addProperties to the base analytics params before sending. With the default empty
     * list, only the base params are sent.
     */
    fun trackClickEvent(eventName: String, addProperties: ArrayList<Pair<String, Any>> = arrayListOf()){
        var params = buildAnalyticsParams()
        params.addAll(addProperties)
        AnalyticsTracker.clickEvent(eventName, params)
    }
}
