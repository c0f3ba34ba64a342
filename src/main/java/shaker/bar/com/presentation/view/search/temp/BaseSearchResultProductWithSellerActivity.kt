/*
 * Fixes the binding to SearchResultProductWithSellerBinding and injects
 * SearchResultProductWithSellerActivity through SearchResultInjector. Both casts in inject throw
 * ClassCastException if the component or the subclass doesn't match.
 */
package shaker.bar.com.presentation.view.search.temp

import app.ui.binding.SearchResultProductWithSellerBinding
import injector.search.SearchResultInjector
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for SearchResultProductWithSellerActivity would. */
abstract class BaseSearchResultProductWithSellerActivity(layoutResId: Int) : InjectingBindingActivity<SearchResultProductWithSellerBinding>(layoutResId) {
    override fun inject(component: Any) =
        (component as SearchResultInjector).injectSearchResultProductWithSellerActivity(this as SearchResultProductWithSellerActivity)
}
