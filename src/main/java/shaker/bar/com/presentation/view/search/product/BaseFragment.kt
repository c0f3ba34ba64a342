/*
 * Injects SearchProductFragment through its fragment entry point when InjectingBindingFragment's
 * onAttach calls inject. The subclass supplies screenName. The cast of this throws for any other
 * subclass.
 */
package shaker.bar.com.presentation.view.search.product

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import shaker.bar.com.presentation.view.search.InjectingBindingFragment

/** Stands where Hilt's generated base for SearchProductFragment would. */
abstract class BaseFragment(layoutResId: Int) : InjectingBindingFragment(layoutResId) {
    abstract fun screenName(): String?

    override fun inject(component: Any) =
        (component as SearchProductFragmentInjector).injectSearchProductFragment(this as SearchProductFragment)
}

@EntryPoint
@InstallIn(FragmentComponent::class)
interface SearchProductFragmentInjector {
    fun injectSearchProductFragment(fragment: SearchProductFragment)
}
