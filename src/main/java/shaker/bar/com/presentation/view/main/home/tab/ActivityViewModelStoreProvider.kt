/*
 * Returns the hosting activity's ViewModelStore, so ViewModels fetched through it are scoped to
 * the activity rather than the fragment.
 */
package shaker.bar.com.presentation.view.main.home.tab

import androidx.fragment.app.Fragment

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
