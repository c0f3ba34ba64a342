package shaker.bar.com.presentation.view.cart

import android.content.Context
import androidx.databinding.ViewDataBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.base.BaseFragment

/**
 * Base of CartFragment: the data-bound BaseFragment named by its title, whose fields are injected
 * from the host activity's component when it attaches.
 */
abstract class BaseFragment2<T : ViewDataBinding>(layoutResId: Int) : BaseFragment<T>(layoutResId) {

    abstract fun getTitle(): String?

    override fun getPageName(): String? = getTitle()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EntryPointAccessors.fromActivity(requireActivity(), CartFragmentInjector::class.java)
            .injectCartFragment(this as CartFragment)
    }

    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface CartFragmentInjector {
        fun injectCartFragment(fragment: CartFragment)
    }
}
