/*
 * Callback that opens the detail page for the given repurchased-product item through the fragment.
 */
package shaker.bar.com.presentation.view.main.mypage

import app.repurchase.RepurchasedProductItemUiModel

class RepurchasedProductDetailRef(private val fragment: MainMypageFragment) : (RepurchasedProductItemUiModel) -> Unit {
    override fun invoke(p1: RepurchasedProductItemUiModel) {
        fragment.moveRepurchasedProductDetail(p1)
    }
}
