/*
 * Returns the hosting activity's ViewModelStore on each call, scoping ViewModels to the activity.
 */
package shaker.bar.com.presentation.view.main.mypage

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
