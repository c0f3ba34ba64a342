/*
 * Maps a search tab to its fragment, both when a tab is first shown through create and when the
 * fragment manager rebuilds fragments by class name through instantiate; both paths use
 * no-argument constructors.
 */
package search.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.data.error.ProductType
import shaker.bar.com.presentation.view.search.product.SearchProductFragment
import shaker.bar.com.presentation.view.search.seller.SellerSearchFragment

class SearchFragmentFactory : FragmentFactory() {

    fun create(pageNumber: ProductType): Fragment {
        return when (pageNumber) {
            ProductType.ProductTypeProduct -> SearchProductFragment()
            ProductType.ProductTypePickupStore -> SellerSearchFragment()
        }
    }

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            SearchProductFragment::class.java.name -> {
                SearchProductFragment()
            }
            SellerSearchFragment::class.java.name -> {
                SellerSearchFragment()
            }
            else -> {
                // Class names other than the two search fragments get the default FragmentFactory
                // creation.
                super.instantiate(classLoader, className)
            }
        }
    }
}
