/*
 * Wraps a fragment as a producer that always returns that same fragment.
 */
package shaker.bar.com.presentation.view.product.compare

import androidx.fragment.app.Fragment

internal class FragmentOwner(val fragment : Fragment) : () -> Fragment {

    override fun invoke(): Fragment = this.fragment

}
