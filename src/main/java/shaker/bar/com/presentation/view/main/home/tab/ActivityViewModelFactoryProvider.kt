/*
 * Hands out the hosting activity's default ViewModel factory, looked up again on every call.
 */
package shaker.bar.com.presentation.view.main.home.tab

import androidx.fragment.app.Fragment

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
