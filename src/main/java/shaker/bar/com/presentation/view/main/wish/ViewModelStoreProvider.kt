/*
 * Returns the host activity's view-model store, so view models kept in it follow the activity's
 * lifetime.
 */
package shaker.bar.com.presentation.view.main.wish

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
