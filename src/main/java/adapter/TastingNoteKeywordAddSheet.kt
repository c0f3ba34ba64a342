/*
 * Pages a ViewPager2 by category. The page count is the number of categories, and each page is a
 * ProductCategoryFragment made for one category, sharing the same tagId and section type.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.data.error.HomeSection
import category.Category
import shaker.bar.com.presentation.view.product.category.ProductCategoryFragment

/** One ProductCategoryFragment page per category tab. */
class TastingNoteKeywordAddSheet(
    activity: FragmentActivity,
    private val tagId: String,
    private val categories: List<Category>,
    private val categoryType: HomeSection,
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = categories.size

    /**
     * The category's id is wrapped in a one-element list because newInstance takes a list of ids;
     * the name comes from the same category.
     */
    override fun createFragment(position: Int): Fragment =
        ProductCategoryFragment.newInstance(listOf(categories[position].id), categories[position].name, tagId, categoryType)
}
