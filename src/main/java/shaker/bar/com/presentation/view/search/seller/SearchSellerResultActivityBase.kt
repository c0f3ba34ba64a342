/*
 * Puts SearchSellerResultActivity on the map activity base with a StoreInfoBinding and injects it
 * by casting the component to SearchSellerResultActivityInjector.
 */
package shaker.bar.com.presentation.view.search.seller

import app.ui.binding.StoreInfoBinding
import app.di.search.SearchSellerResultActivityInjector

/** Stands where Hilt's generated base for SearchSellerResultActivity would. */
abstract class SearchSellerResultActivityBase(layoutResId: Int) : InjectingMapActivity<StoreInfoBinding>(layoutResId) {
    override fun inject(component: Any) =
        (component as SearchSellerResultActivityInjector).injectSearchSellerResultActivity(this as SearchSellerResultActivity)
}
