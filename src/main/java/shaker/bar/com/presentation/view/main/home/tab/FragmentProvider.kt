/*
 * Wraps a fragment as a no-argument function that always returns that same instance.
 */
package shaker.bar.com.presentation.view.main.home.tab

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
