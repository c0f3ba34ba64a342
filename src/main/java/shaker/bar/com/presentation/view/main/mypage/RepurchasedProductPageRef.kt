/*
 * No-argument callback that opens the repurchased-product list through the fragment.
 */
package shaker.bar.com.presentation.view.main.mypage

class RepurchasedProductPageRef(private val fragment: MainMypageFragment) : () -> Unit {
    override fun invoke() {
        fragment.moveRepurchasedProductList()
    }
}
