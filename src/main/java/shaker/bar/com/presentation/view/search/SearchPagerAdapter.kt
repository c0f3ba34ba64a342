/*
 * Maps each position of the search ViewPager2 to a ProductType and builds that tab's fragment
 * through the hosting activity's SearchFragmentFactory.
 */
package shaker.bar.com.presentation.view.search

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.data.error.ProductType
import search.view.SearchFragmentFactory

class SearchPagerAdapter(private val fragmentActivity: AppCompatActivity) : FragmentStateAdapter(fragmentActivity) {
    companion object {
        /**
         * The order of this list fixes the page indices: 0 is the product tab and 1 is the pickup
         * store tab.
         */
        val TABS = arrayListOf(
            ProductType.ProductTypeProduct,
            ProductType.ProductTypePickupStore
        ).toList()
    }

    override fun createFragment(position: Int): Fragment = createTabFragment(TABS[position])

    override fun getItemCount(): Int = TABS.count()

    private fun createTabFragment(productType: ProductType) =
        (fragmentActivity.supportFragmentManager.fragmentFactory as SearchFragmentFactory).create(productType)
}
