/*
 * Injects SearchProductWithSellerActivity through SearchProductInjector by casting the activity
 * component to that interface and this to the concrete activity. The binding type stays open.
 */
package shaker.bar.com.presentation.view.search.temp

import androidx.databinding.ViewDataBinding
import injector.search.SearchProductInjector
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for SearchProductWithSellerActivity would. */
abstract class BaseSearchProductWithSellerActivity<T : ViewDataBinding>(layoutResId: Int) : InjectingBindingActivity<T>(layoutResId) {
    override fun inject(component: Any) =
        (component as SearchProductInjector).injectSearchProductWithSellerActivity(this as SearchProductWithSellerActivity)
}
