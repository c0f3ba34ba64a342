/*
 * Shows the compare button only when sellerCount is above zero, and builds the label from the
 * thousands-formatted count even when it is zero.
 */
package shaker.bar.com.presentation.view.product.detail

import app.util.getFormatThousands
import model.SellerPriceCompare as PriceCompare

internal suspend fun ProductDetailNewViewModel.applySellerPriceCompare(priceCompare: PriceCompare) {
    _isShowSellerCompareButton.value = priceCompare.sellerCount > 0
    _sellerCompareText.value =
        "${getFormatThousands(priceCompare.sellerCount)}개 판매처 가격비교"

}
