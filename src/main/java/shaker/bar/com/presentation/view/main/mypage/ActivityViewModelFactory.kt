/*
 * Returns the hosting activity's default ViewModel factory each time it is invoked.
 */
package shaker.bar.com.presentation.view.main.mypage

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
