/*
 * Names pages by getScreenName and, on attach, fetches the entry point from the host activity's
 * component, then calls the injection method that matches the fragment's concrete class.
 */
package shaker.bar.com.presentation.view.limited

import android.content.Context
import androidx.databinding.ViewDataBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.base.BaseFragment

/** Base of the draw screens that need injection: fields come from the host activity's component. */
abstract class BaseBindingFragment<T : ViewDataBinding>(layoutResId: Int) : BaseFragment<T>(layoutResId) {

    /**
     * Empty by default, so a subclass that does not override it reports an empty page name.
     */
    open fun getScreenName(): String = ""

    override fun getPageName(): String? = getScreenName()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val injector = EntryPointAccessors.fromActivity(requireActivity(), LimitedFragmentInjector::class.java)
        // A subclass not listed here matches no branch and is attached with its fields uninjected.
        when (this) {
            is LimitedItemFragment -> injector.injectLimitedItemFragment(this)
            is LimitedWinningFragment -> injector.injectLimitedWinningFragment(this)
            is LimitedApplyingCompleteFragment -> injector.injectLimitedApplyingCompleteFragment(this)
        }
    }

    /**
     * Installed in the activity component, so the three methods inject from the activity's
     * bindings.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface LimitedFragmentInjector {
        fun injectLimitedItemFragment(fragment: LimitedItemFragment)
        fun injectLimitedWinningFragment(fragment: LimitedWinningFragment)
        fun injectLimitedApplyingCompleteFragment(fragment: LimitedApplyingCompleteFragment)
    }
}
