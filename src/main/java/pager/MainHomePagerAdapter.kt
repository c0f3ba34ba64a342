/*
 * Turns the home tab list into ViewPager2 pages, one fragment per tab, chosen by the tab's type
 * and keyed by the tab's id.
 */
package pager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.tab.Tab
import shaker.bar.com.presentation.view.main.home.tab.HomeTabFragment
import shaker.bar.com.presentation.view.main.home.tab.HomeTabFragment2
import shaker.bar.com.presentation.view.main.home.tab.WebViewTabFragment

/** 홈 상단 탭 페이지: 탭 종류별로 화면을 만든다. */
class MainHomePagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    /**
     * notifyDataSetChanged makes the adapter recheck each page's id through containsItem.
     */
    var tabList: List<Tab> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = tabList.size

    /**
     * Keyed by tab id, not position, so a moved tab keeps its fragment; ids must be unique.
     */
    override fun getItemId(position: Int): Long = tabList[position].id.toLong()

    override fun containsItem(itemId: Long): Boolean = tabList.any { it.id.toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        val tab = tabList[position]
        // Example: a WEB_VIEW tab gets a WebViewTabFragment with its webURL under "url"; a type
        // matching neither case falls to HomeTabFragment.
        return when (tab.tabType) {
            Tab.TabType.WEB_VIEW.value -> WebViewTabFragment().apply {
                arguments = bundleOf("url" to tab.webURL)
            }
            Tab.TabType.SECTION_PRODUCT.value -> HomeTabFragment2().apply {
                arguments = bundleOf("section_id" to tab.sectionId)
            }
            else -> HomeTabFragment.newInstance()
        }
    }
}
