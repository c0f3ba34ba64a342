/*
 * Backs a product detail screen. It holds the current item, seller and wish id as mutable fields,
 * plus private state and shared flows for screen text and loading status. Each loader launches in
 * viewModelScope, calls a use case and collects the returned flow, and most success and failure
 * handlers are empty. getCategoryPopularProducts starts getSellerPriceCompare on success and sets
 * isRelationLoading once its flow ends. buildAnalyticsParams reads item and seller, so its output
 * depends on what was assigned before the call. toFailure turns numeric error codes into ErrorInfo
 * values.
 */
package shaker.bar.com.presentation.view.product.detail

import androidx.lifecycle.viewModelScope
import dm.ErrorInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.domain.usecase.AccountUseCase
import shaker.bar.com.presentation.base.BaseViewModel
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.extension.onFailure
import shaker.bar.com.presentation.support.extension.onSuccess
import ul.AddRecentlyItemUseCase
import ul.BannersUseCase
import ul.BestReviewUseCase
import ul.CartUseCase
import ul.CategoryPopularUseCase
import ul.DeleteWishUseCase
import ul.ProductDetailUseCase
import ul.ReviewUseCase
import ul.SellerPriceCompareUseCase
import ul.SellerUseCase

// View model for the product detail screen.
class ProductDetailNewViewModel(
    private val productId: Int,
    sellerId: Int?,
    private val isTopProduct: Boolean,
    private val from: String,
    private val productDetailUseCase: ProductDetailUseCase,
    private val sellerUseCase: SellerUseCase,
    private val cartUseCase: CartUseCase,
    private val deleteWishUseCase: DeleteWishUseCase,
    private val reviewUseCase: ReviewUseCase,
    private val productsOfCategoryPopularUseCase: CategoryPopularUseCase,
    private val bannersUseCase: BannersUseCase,
    private val bestReviewUseCase: BestReviewUseCase,
    private val getSellerPriceCompareUseCase: SellerPriceCompareUseCase,
    internal val accountUseCase: AccountUseCase,
    private val addRecentlyItemUseCase: AddRecentlyItemUseCase,
) : BaseViewModel() {

    /**
     * Takes only the four per-screen arguments; the use-case constructor parameters are not in
     * this signature, so whatever implements it must supply them.
     */
    interface ViewModelAssistedFactory {
        fun create(
            productId: Int,
            sellerId: Int?,
            isTopProduct: Boolean,
            from: String,
        ): ProductDetailNewViewModel
    }

    private fun setRemainTimeSaleState(product: Item) {
        // viewModelScope cancels this coroutine when the view model is cleared, so the work can
        // stop partway.
        viewModelScope.launch {
            remainTimeSaleState(product = product)
        }
    }

    /**
     * Being suspend, this runs only from a coroutine and finishes before the caller continues.
     */
    private suspend fun addRecentlyItem(product: Item) {
        addRecentlyItemUseCase(product)
    }

    /**
     * Stays null until assigned; while null, buildAnalyticsParams leaves out every item key.
     */
    internal var item: Item? = null

    internal var seller: Seller? = null

    /**
     * MutableStateFlow starts at its initial value and replays the latest value to new collectors.
     */
    private val contentWebUrl = MutableStateFlow("")
    /**
     * A MutableSharedFlow built with no arguments has no replay, so a value emitted while nothing
     * collects is lost.
     */
    private val sellerNameState = MutableSharedFlow<String>()
    private val categoryName = MutableSharedFlow<String>()
    private val bannerMessage = MutableStateFlow("")
    private val bannerState = MutableSharedFlow<String>()
    private val deliveryNoticeSuffix = MutableStateFlow("")
    private val dateSuffixText = MutableSharedFlow<String>()
    private val shareText = MutableStateFlow("")
    private val orderCtaButtonText = MutableStateFlow("")
    /**
     * Becomes true when the category popular flow completes, whether it succeeded or failed.
     */
    private val isRelationLoading = MutableStateFlow(false)

    /**
     * deleteWish does nothing while this is null.
     */
    internal var wishId: Int? = null

    private fun getBanners(item: Item) {
        viewModelScope.launch {
            val pageType = resolvePageType(item)
            // Flows are cold, so collect() is what runs the request; without it the chained
            // handlers never run.
            bannersUseCase(pageType.value)
                .onSuccess { _banners ->
                }.onFailure {
                }.collect()
        }
    }

    private fun getBestReview() {
        viewModelScope.launch {
            bestReviewUseCase(productId)
                .onSuccess { _bestReview ->
                }.onFailure {
                }.collect()
        }
    }

    private fun getCategoryPopularProducts(item: Item) {
        viewModelScope.launch {
            // The request uses productId; item is passed on only to the price comparison.
            productsOfCategoryPopularUseCase(productId)
                .onSuccess { response ->
                    getSellerPriceCompare(currentItemPrices = item)
                }.onFailure {
                }.collect()
            // The related section has finished loading once the flow completes.
            isRelationLoading.value = true
        }
    }

    private suspend fun createWish() {
        // Collecting here suspends the calling coroutine until the flow completes.
        cartUseCase
            .invoke(productId)
            .onSuccess {
            }.onFailure {
            }.collect()
    }

    private suspend fun deleteWish() {
        // A null wishId skips the delete call entirely.
        wishId?.let {
            deleteWishUseCase.invoke(it)
                .onSuccess {
                }.onFailure {
                }.collect()
        }
    }

    /**
     * With both item and seller set, the list has 8 pairs: 5 item, 2 seller, then from. With
     * neither set, it holds only from.
     */
    private fun buildAnalyticsParams(): ArrayList<Pair<String, Any>> {
        val params = ArrayList<Pair<String, Any>>()
        item?.let {
            // Converts the numeric serviceType on the item into a ServiceType so its name can be
            // reported.
            val serviceType = ServiceType.getServiceTypeById(it.serviceType)
            params.add(Pair("item_id", it.id))
            params.add(Pair("item_name", it.name))
            params.add(Pair("item_ctgy_title", it.category))
            params.add(Pair("item_subctgy_title", it.subcategory))
            params.add(Pair("service_type", serviceType.name))
        }
        seller?.let {
            params.add(Pair("seller_id", it.id))
            params.add(Pair("seller_name", it.name))
        }
        // Added last and unconditionally, so the list is never empty.
        params.add(Pair("from", from))
        return params
    }

    // Maps an API error code to its failure type; unknown codes fall back to Other.
    fun toFailure(
        code: Int,
        message: String,
    ): ErrorInfo =
        when (code) {
            -1 -> ErrorInfo.Generic(message)
            // Both -1 and 1 map to Generic. Codes 0 and 3 have no branch, so toFailure(3, "x")
            // returns Other("x").
            1 -> ErrorInfo.Generic(message)
            2 -> ErrorInfo.Code2(message)
            4 -> ErrorInfo.Code4(message)
            5 -> ErrorInfo.Code5(message)
            6 -> ErrorInfo.CartConflictError(message)
            7 -> ErrorInfo.QuantityError(message)
            8 -> ErrorInfo.Code8(message)
            9 -> ErrorInfo.Code9(message)
            100 -> ErrorInfo.Code100(message)
            101 -> ErrorInfo.Code101(message)
            else -> ErrorInfo.Other(message)
        }
}
