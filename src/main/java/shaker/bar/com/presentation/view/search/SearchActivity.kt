/*
 * Hosts a two-tab search screen where a ViewPager2 with swiping turned off shows one fragment per
 * ProductType, with a TabLayout kept in step with it. The start helpers put the starting tab's
 * type id, a keyword and service type ids into the Intent, and the searchType getter reads the
 * type back to choose the opening page. SearchFragmentFactory has to be installed before
 * super.onCreate so SearchPagerAdapter can build its tabs through it. After setup, SearchViewModel
 * drives tab changes and reports errors through flows that the activity collects, while touching
 * outside a focused EditText hides the keyboard.
 */
package shaker.bar.com.presentation.view.search

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator
import app.data.error.ProductType
import kotlinx.coroutines.flow.collectLatest
import search.view.SearchFragmentFactory
import search.view.SearchViewModel
import shaker.bar.com.R
import shaker.bar.com.presentation.support.constant.ServiceType
import app.util.changeTabsFont
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.setTabMargin
import app.util.vibrateClick

class SearchActivity :
    SearchActivityBase(R.layout.activity_search) {

    companion object {
        const val ARG_TAB_SEARCH_TYPE_ID = "ARG_TAB_SEARCH_TYPE_ID"
        const val ARG_KEYWORD = "ARG_KEYWORD"
        const val ARG_MOVE_TO_SEARCH_PRODUCT = "ARG_MOVE_TO_SEARCH_PRODUCT"
        const val ARG_SERVICE_TYPE_IDS = "service_type_ids"

        const val TAB_SELLER = 4

        const val BACK = 1
        const val CLICK_SEARCH = 2
        const val CLICK_CLEAR = 3

        /**
         * Opens the search screen on the tab for searchType, passing its id and the keyword as
         * extras.
         */
        fun start(
            activity: AppCompatActivity,
            searchType: ProductType = ProductType.ProductTypeProduct,
            keyword: String = ""
        ) {
            val intent = Intent(activity, SearchActivity::class.java).apply {
                putExtra(ARG_TAB_SEARCH_TYPE_ID, searchType.id)
                putExtra(ARG_KEYWORD, keyword)
            }
            activity.startActivity(intent)
        }

        /**
         * Like start, but also sets the move-to-product flag and passes serviceTypeIds as an
         * ArrayList extra, which is an empty list by default.
         */
        fun startSearchProductResultActivity(
            activity: AppCompatActivity,
            searchType: ProductType = ProductType.ProductTypeProduct,
            keyword: String = "",
            serviceTypeIds: ArrayList<Int> = arrayListOf()
        ) {
            val intent = Intent(activity, SearchActivity::class.java).apply {
                putExtra(ARG_TAB_SEARCH_TYPE_ID, searchType.id)
                putExtra(ARG_KEYWORD, keyword)
                putExtra(ARG_MOVE_TO_SEARCH_PRODUCT, true)

                putExtra(
                    ARG_SERVICE_TYPE_IDS,
                    serviceTypeIds
                )
            }
            activity.startActivity(intent)
        }

        /**
         * Always opens on the product tab and wraps the single service type id in a one-element
         * list under the same key that startSearchProductResultActivity uses.
         */
        fun startWithServiceType(
            activity: AppCompatActivity,
            serviceType: ServiceType
        ) {
            val intent = Intent(activity, SearchActivity::class.java).apply {
                putExtra(ARG_TAB_SEARCH_TYPE_ID, ProductType.ProductTypeProduct.id)
                putExtra(ARG_SERVICE_TYPE_IDS, arrayListOf(serviceType.id))
            }
            activity.startActivity(intent)
        }
    }

    private val viewModel: SearchViewModel by viewModels()

    /**
     * Re-read from the Intent on each access, so a missing extra falls back to
     * ProductTypeProduct's id before getTypeById maps it.
     */
    private val searchType: ProductType
        get() = intent.getIntExtra(ARG_TAB_SEARCH_TYPE_ID, ProductType.ProductTypeProduct.id).let {
            ProductType.getTypeById(it)
        }

    override fun getPageType2(): String =
        "검색 페이지"

    private val fragmentFactory by lazy { SearchFragmentFactory() }
    private val pagerAdapter by lazy { SearchPagerAdapter(this) }

    /**
     * The factory must be assigned before super.onCreate, because on recreation the
     * FragmentManager restores the saved tab fragments during that call and would otherwise build
     * them without SearchFragmentFactory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.fragmentFactory = fragmentFactory // 탭 Fragment를 생성하기 위한 SearchFragmentFactory
        super.onCreate(savedInstanceState)
        bindLifecycleOwner()
        setupViewPager() // ViewPager 세팅
        setView()
        observeViewModel() // 뷰모델 observe
    }

    /**
     * Acts only on ACTION_DOWN and always forwards the event to super, so the touched view still
     * gets the touch after the keyboard is hidden.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean { // EditText 밖에 터치시 키패드 내림
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // Raw coordinates are screen-based, which matches the global visible rect of the
                // focused field.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0)
                    v.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    private fun bindLifecycleOwner() {
        binding.lifecycleOwner = this // XML 생명주기 설정
    }

    private fun setupViewPager() = with(binding) {
        vpSearch.isUserInputEnabled = false // ViewPager 스와이프 불가능
        // Equal to the number of TABS, which is 2, so both tab fragments stay alive when the user
        // switches between them.
        vpSearch.offscreenPageLimit = SearchPagerAdapter.TABS.count() // 캐싱
        vpSearch.adapter = pagerAdapter
        // The start page is the index of searchType in TABS; for example, ProductTypePickupStore
        // gives page 1.
        vpSearch.setCurrentItem(SearchPagerAdapter.TABS.indexOfFirst { it == searchType }, false) // 시작 탭 변경
    }

    private fun observeViewModel() {
        repeatOnCreated {
            viewModel.error.collectLatest {
                processError(it)
            }
        }
        repeatOnCreated {
            // Each emitted position jumps to that page without animation, and post defers the jump
            // until the view's message queue runs.
            viewModel.getChangeTab().collectLatest { position ->
                binding.vpSearch.post {
                    binding.vpSearch.setCurrentItem(position, false)
                }
            }
        }
    }

    private fun setView() = with(binding) {
        layoutToolbar.btnBack.setOnSingleClickListener(::onBackClick)
        tabSearch.apply {
            // The listener is added before the mediator attaches, so the automatic first selection
            // during setup also goes through it.
            addOnTabSelectedListener(createTabListener()) // TabLayout.OnTabSelectedListener 등록
            changeTabsFont(searchType.id) // 시작 탭 폰트 변경
            setTabMargin() // margin 설정

        }

        // autoRefresh is true and smoothScroll is false; each tab's text is the name of the
        // ProductType at the same TABS index.
        TabLayoutMediator(tabSearch, vpSearch, true, false) { tab, position ->
            tab.text = SearchPagerAdapter.TABS[position].name
        }.attach() // TabLayout과 ViewPager 매핑
    }

    /**
     * The view parameter only matches the click-listener signature and is not used.
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Stays false until the first onTabSelected call, which lets that setup-time selection pass
     * without vibration.
     */
    private var tabSelectedOnce = false

    private fun createTabListener() = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: Tab?) {
            tab?.let {
                val position = it.position
                // Font changes are keyed by the selected tab's position.
                binding.tabSearch.changeTabsFont(position)
                binding.tabSearch.setTabMargin()
            }
            if (tabSelectedOnce) vibrateClick() // 최초 선택 시 진동 방지
            else tabSelectedOnce = true
        }

        override fun onTabUnselected(tab: Tab?) { }

        // Reselecting the current tab always vibrates.
        override fun onTabReselected(tab: Tab?) { vibrateClick() }
    }

}
