/*
 * Turns product and seller state into read-only StateFlows for a product detail screen, each
 * mapped or combined from shared private flows and kept in viewModelScope only while collected,
 * plus a provider factory that builds the view model through an assisted factory. Each flow starts
 * with a fixed value (empty text, loading true, not favorite) until upstream data arrives.
 */
package shaker.bar.com.presentation.view.product.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import shaker.bar.com.presentation.base.BaseViewModel

class ProductDetailNewViewModel(
  private val listViewedProductUseCase: ListViewedProductUseCase,
) : BaseViewModel() {
  interface ProductDetailNewViewModelFactory {
    fun create(
      productId: Int, sellerId: Int?, isTopProduct: Boolean,
      from: String,
    ): ProductDetailNewViewModel
  }

  val enProductName = _mutableProductDetail.map { it.enProductName }.stateIn(
    viewModelScope,
    SharingStarted.WhileSubscribed(DEFAULT_WHILE_SUBSCRIPTION_TIME), "",
  )

  /**
   * Loading shows while either the product load or the seller lookup is still processing, and
   * starts true so the screen shows loading before any result comes in.
   */
  val isLoading = zip(_loadProductDetailResult, _findSellerResult) { p1, p2 ->
    p1.processing || p2.processing
  }.stateIn(
    viewModelScope,
    SharingStarted.WhileSubscribed(DEFAULT_WHILE_SUBSCRIPTION_TIME), true,
  )

  val isFavorite = _mutableProductDetail.map {
    it.isFavorite
  }.stateIn(
    viewModelScope,
    SharingStarted.WhileSubscribed(DEFAULT_WHILE_SUBSCRIPTION_TIME), false,
  )

  class ViewModelFactory(
    private val assistFactory: ProductDetailNewViewModelFactory,
    private val productId: Int,
    private val sellerId: Int,
    private val isTopProduct: Boolean,
    private val from: String,
  ) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // Only this view model class is built; any other requested class falls through to the
      // exception below.
      if (modelClass.isAssignableFrom(ProductDetailNewViewModel::class.java)) {
        // A seller id of -1 means no seller was given
        @Suppress("UNCHECKED_CAST")
        return assistFactory.create(
          productId, if (sellerId == -1) {
            null
          } else {
            sellerId
          }, isTopProduct, from,
        ) as T
      }
      throw IllegalArgumentException("Unknown ViewModel class")
    }
  }

  // Hub sellers show the hub name; otherwise the seller name once product and seller data are known
  val sellerName2 = combine(
    _productId, _findSellerResult,
    _sellerName,
  ) { productId, response, sellerName ->
    val result = response.response.getOrNull()
    // The hub check runs first, so a hub with a hub name wins even when productId is 0 or the
    // seller's name or email is missing.
    if (result?.hub == true && result.hubName != null) {
      return@combine result.hubName
    }
    if (productId == 0 || result?.name == null || result.email == null) return@combine ""
    result.name
  }.stateIn(
    viewModelScope,
    SharingStarted.WhileSubscribed(DEFAULT_WHILE_SUBSCRIPTION_TIME), "",
  )
}
