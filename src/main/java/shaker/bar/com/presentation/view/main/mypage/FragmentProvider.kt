/*
 * Wraps a fragment as a function that always returns that fragment.
 */
package shaker.bar.com.presentation.view.main.mypage

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
