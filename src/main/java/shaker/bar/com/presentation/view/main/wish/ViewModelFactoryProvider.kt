/*
 * Supplies the host activity's default view-model factory on each call; requireActivity throws if
 * the fragment is not attached.
 */
package shaker.bar.com.presentation.view.main.wish

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
