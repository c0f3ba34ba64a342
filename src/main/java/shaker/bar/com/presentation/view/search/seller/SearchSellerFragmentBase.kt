/*
 * Types the fragment's binding as T and injects SellerSearchFragment through
 * SearchSellerFragmentInjector.
 */
package shaker.bar.com.presentation.view.search.seller

import androidx.databinding.ViewDataBinding
import app.di.search.SearchSellerFragmentInjector
import shaker.bar.com.presentation.view.search.InjectingBindingFragment

/** Stands where Hilt's generated base for SellerSearchFragment would. */
abstract class SearchSellerFragmentBase<T : ViewDataBinding>(layoutResId: Int) : InjectingBindingFragment(layoutResId) {
    /**
     * The cast is unchecked, so a wrong T fails only where a member is used. Before onCreateView,
     * requireBinding throws.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: T get() = requireBinding() as T

    abstract val pageType: String?

    override fun inject(component: Any) =
        (component as SearchSellerFragmentInjector).injectSearchSellerFragment(this as SellerSearchFragment)
}
