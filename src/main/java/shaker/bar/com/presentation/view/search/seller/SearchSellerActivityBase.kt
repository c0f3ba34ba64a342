/*
 * Injects SearchSellerActivity by casting the activity component to SearchSellerActivityInjector
 * and this to SearchSellerActivity. The binding type is fixed to SearchSellerBinding.
 */
package shaker.bar.com.presentation.view.search.seller

import app.ui.binding.SearchSellerBinding
import app.di.search.SearchSellerActivityInjector
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for SearchSellerActivity would. */
abstract class SearchSellerActivityBase(layoutResId: Int) : InjectingBindingActivity<SearchSellerBinding>(layoutResId) {
    override fun inject(component: Any) =
        (component as SearchSellerActivityInjector).injectSearchSellerActivity(this as SearchSellerActivity)
}
