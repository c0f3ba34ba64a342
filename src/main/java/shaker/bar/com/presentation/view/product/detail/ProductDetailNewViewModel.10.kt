/*
 * Defines a product detail view model built through Dagger assisted injection. The dependency
 * graph supplies the account use case, while callers pass a product id, an optional seller id, a
 * top-product flag and an origin string through the nested factory. A sealed set of listener
 * events describes navigation and dialog requests, and each data class carries only the values its
 * target needs, such as ids, the item, the seller and a gift flag.
 */
package shaker.bar.com.presentation.view.product.detail

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.Pair
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.domain.usecase.AccountUseCase
import shaker.bar.com.presentation.base.BaseViewModel
import xi.e_2
import xi.i_2

// This excerpt holds the view-model state flows and the listener event types of the product detail view model.
class ProductDetailNewViewModel @AssistedInject constructor(
    private val accountUseCase: AccountUseCase,
    @Assisted productId: Int,
    @Assisted sellerId: Int?,
    @Assisted isTopProduct: Boolean,
    @Assisted from: String,
    ) : BaseViewModel() {

    private val productId: Int = productId
    /**
     * Declared var, unlike productId, so the seller can be reassigned after construction; null
     * means no seller was given.
     */
    private var sellerId: Int? = sellerId

    private val _detailImageLive: i_2<Pair<String, Item.ImageType>>

    private val _isLoading: e_2<Boolean>

    private val _isFavorite: i_2<Boolean>

    private val _sellerName: e_2<String>

    private val _bannerMessage: i_2<String>

    private val _deliveryNoticeVisible: e_2<Boolean>

    private val _deliveryFeeNotice: e_2<String>

    private val _message: e_2<String>

    private val _wishCountEvent: e_2<Int>

    /**
     * Sealed, so a when over these events can be exhaustive. Payload-free cases are singleton
     * objects, and the data classes compare equal by their payloads.
     */
    sealed class ProductDetailListener {
        object Finish : ProductDetailListener()
        object Dismiss : ProductDetailListener()
        data class MoveSellerPage(
            val sellerId: Int
        ) : ProductDetailListener()

        data class MoveReviewPage(
            val productId: Int
        ) : ProductDetailListener()

        data class ShowCartDialog(
            val serviceTypeId: Int
        ) : ProductDetailListener()

        object Refresh : ProductDetailListener()
        data class ShowBottomSheetDialog(
            val product: Item,
            val seller: Seller,
            val isGift: Boolean
        ) : ProductDetailListener()

        // Bundles the chosen quantity with the origin string given to the factory, so the payment
        // screen gets everything in one event.
        data class MovePaymentPage(
            val product: Item,
            val seller: Seller,
            val quantity: Int,
            val isGift: Boolean,
            val from: String
        ) : ProductDetailListener()

        data class OnCall(
            val number: String
        ) : ProductDetailListener()

        data class OnShare(
            val product: Item,
            val sellerId: Int?
        ) : ProductDetailListener()

        // Unlike MoveProductDetailPage and OnShare, sellerId here is non-null, so a seller must be
        // known before this event is sent.
        data class MoveSellerComparePage(
            val productId: Int,
            val sellerId: Int,
            val viewType: Int,
            val isGift: Boolean,
            val from: String
        ) : ProductDetailListener()

        data class MoveProductDetailPage(
            val productId: Int,
            val sellerId: Int?
        ) : ProductDetailListener()

        data class ShowCouponDialog(
            val productId: Int
        ) : ProductDetailListener()

        data class MoveChannelTalkPage(
            val url: String
        ) : ProductDetailListener()

        data class ShowWishSnackBar(
            val emoji: String,
            val message: String
        ) : ProductDetailListener()

    }

    @AssistedFactory
    interface ProductDetailNewViewModelFactory {
        fun create(productId: Int, sellerId: Int?, isTopProduct: Boolean, from: String): ProductDetailNewViewModel
    }
}
