package shaker.bar.com.presentation.view.product.detail

import format.getFormatThousands
import pricecompare.PriceCompare

internal suspend fun ProductDetailNewViewModel.applySellerPriceCompare(priceCompare: PriceCompare) {
    // Zero sellers hides the comparison, though the text below is still set.
    isPriceCompareVisible.value = priceCompare.sellerCount > 0
    priceCompareText.value =
        "${priceCompare.sellerCount.getFormatThousands()}개 판매처 가격비교"

    hasLowerPriceItem.value = priceCompare.isLowerPriceItemExists
}
