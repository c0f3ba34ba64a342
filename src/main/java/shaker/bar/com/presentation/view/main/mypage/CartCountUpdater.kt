/*
 * Suspend callback that passes a cart count to the view model unchanged.
 */
package shaker.bar.com.presentation.view.main.mypage

class CartCountUpdater(private val fragment: MainMypageFragment) : suspend (Int) -> Unit {
    override suspend operator fun invoke(value: Int) {
        fragment.mypageViewModel.setCartCount(value)
    }
}
