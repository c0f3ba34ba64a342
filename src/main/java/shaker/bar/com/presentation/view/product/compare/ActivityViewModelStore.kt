/*
 * Returns the host activity's view model store on each call, giving view models activity scope.
 */
package shaker.bar.com.presentation.view.product.compare

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStore(val fragment : Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = this.fragment.requireActivity().viewModelStore

}
