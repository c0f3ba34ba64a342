/*
 * Hands back the host activity's default view model factory, looked up only when invoked.
 */
package shaker.bar.com.presentation.view.product.compare

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactory(val fragment : Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = this.fragment.requireActivity().defaultViewModelProviderFactory

}
