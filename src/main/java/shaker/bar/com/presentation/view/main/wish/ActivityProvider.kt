/*
 * Supplies a fixed fragment through a no-argument function that returns the same instance on every
 * call.
 */
package shaker.bar.com.presentation.view.main.wish

import androidx.fragment.app.Fragment

private class ActivityProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
