package shaker.bar.com.presentation.view.main.wish

import app.wish.RenleRia
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller

/** EventBus events the wish tab collects. */
data class CloseHidePriceSettingBottomSheetEvent(val buy: Boolean, val item: Item, val seller: Seller)

data class CartCountEvent(val count: Int)

data class UpdateWishFoldersEvent(val wishFolders: ArrayList<RenleRia>)
