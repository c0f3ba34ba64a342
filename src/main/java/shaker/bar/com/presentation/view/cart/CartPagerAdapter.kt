/*
 * Supplies ViewPager2 with one cart page per service type, in the order of TABS. Each page's
 * fragment is built by the activity's fragment factory for that position's service type.
 */
package shaker.bar.com.presentation.view.cart

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.cart.ServiceFragmentFactory
import shaker.bar.com.presentation.support.constant.ServiceType

class CartPagerAdapter(private val fragmentActivity: AppCompatActivity) :
    FragmentStateAdapter(fragmentActivity) {

    private fun createTabFragment(type: ServiceType): Fragment {
        // Throws ClassCastException unless the activity set a ServiceFragmentFactory on its fragment
        // manager before pages are created.
        return (fragmentActivity.supportFragmentManager.fragmentFactory as ServiceFragmentFactory).create(type)
    }

    override fun createFragment(position: Int): Fragment {
        // The position indexes TABS directly, so position 3 gives the CuBar page.
        return createTabFragment(TABS[position])
    }

    override fun getItemCount(): Int {
        return TABS.size
    }

    companion object {
        /**
         * The getter builds a new list on every access, and this order fixes the pager positions,
         * which differ from the order the view model stores counts in.
         */
        val TABS: List<ServiceType>
            get() = arrayListOf(
                ServiceType.Partner,
                ServiceType.Store,
                ServiceType.CU,
                ServiceType.CuBar,
                ServiceType.GlobalShipment,
                ServiceType.Shipment,
                ServiceType.TelvaTroShop
            ).toList()
    }
}
