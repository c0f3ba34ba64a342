package shaker.bar.com.presentation.view.cart

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.cart.ServiceFragmentFactory
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.R
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.main.MainActivity
import app.util.changeTabsFont
import app.util.compatColor
import app.util.compatDrawable
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.selectTabAt
import app.util.setOnSingleClickListener
import app.util.setTabMargin
import app.util.vibrateClick

class CartActivity : CartActivityBase(
    R.layout.ac_cart
) {

    // 첫 탭 선택 시에는 진동하지 않음
    private var tabInitialized = false

    private val viewModel: CartActivityViewModel by viewModels()

    private val pagerAdapter: CartPagerAdapter by lazy { CartPagerAdapter(this) }
    private val fragmentFactory: ServiceFragmentFactory by lazy { ServiceFragmentFactory() }

    override fun getPageType2(): String = "장바구니 페이지"

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate() 호출 전에 FragmentFactory 등록
        supportFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
        initBinding()
        // The pager gets its adapter here, before setView attaches the TabLayoutMediator, because
        // the mediator needs an adapter on the ViewPager2 when it is attached.
        setupViewPager()
        setView()
        setupActionButton()
        // Collection starts last, so by then selectServiceTab and updateTabTitle can find the tabs
        // that the mediator has created.
        collectViewModelFlows()
    }

    /**
     * The extra is read again on every access. start always writes an id and writes -1 when no
     * type is given, and -1 maps to null here. The Partner id is used only when the extra is
     * missing, for example when the activity is launched without start.
     */
    private val serviceTypeExtra: ServiceType?
        get() = intent.getIntExtra("ARG_TAB_SERVICE_TYPE_ID", ServiceType.Partner.id).let { id ->
            if (id == -1) null else ServiceType.getServiceTypeById(id)
        }

    private fun initBinding() {
        with(binding) {
            lifecycleOwner = this@CartActivity
            title = "장바구니"
        }
    }

    private val tabSelectedListener
        get() = object : TabLayout.OnTabSelectedListener {
            // Reselection also sets the flag. When selectServiceTab reselects the current tab at
            // startup, the first callback is consumed without vibrating, whichever callback comes
            // first.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (tabInitialized) {
                    vibrateClick()
                } else {
                    tabInitialized = true
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    binding.tabCart.changeTabsFont(it.position)
                }
                if (tabInitialized) {
                    vibrateClick()
                } else {
                    tabInitialized = true
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        }

    /**
     * With no type requested, the first tab whose cartTabMap count is above zero wins: counts 0,
     * 3, 1 give index 1. A requested type picks its own index. Either search gives -1 when nothing
     * matches.
     */
    fun selectServiceTab() {
        val selectedIndex = if (serviceTypeExtra == null) {
            // 상품이 담긴 첫 번째 탭 선택
            CartPagerAdapter.TABS.indexOfFirst { (viewModel.cartTabMap[it] ?: 0) > 0 }
        } else {
            CartPagerAdapter.TABS.indexOfFirst { it == serviceTypeExtra }
        }
        // When the target is already the shown page, setCurrentItem would cause no tab change, so
        // the tab is selected again explicitly.
        if (selectedIndex == binding.tabCart.selectedTabPosition) {
            binding.tabCart.selectTabAt(selectedIndex)
        }
        // Passing false jumps straight to the page instead of scrolling through the pages between.
        binding.vpCart.setCurrentItem(selectedIndex, false)
    }

    private fun setupViewPager() {
        with(binding.vpCart) {
            // Setting the limit to the tab count keeps every page alive while the user switches
            // tabs.
            offscreenPageLimit = CartPagerAdapter.TABS.size
            adapter = pagerAdapter
        }
    }

    private fun setupTabLayout() {
        with(binding.tabCart) {
            addOnTabSelectedListener(tabSelectedListener)
            setTabMargin()
        }
    }

    private fun setView() {
        binding.layoutToolbar.btnBack.setOnSingleClickListener {
            finish()
        }
        binding.layoutToolbar.btnAction.run {
            setImageDrawable(compatDrawable(R.drawable.ic_cart))
            imageTintList = ColorStateList.valueOf(compatColor(R.color.black))
            visibility = View.VISIBLE
        }

        // The two true flags turn on automatic refresh when the adapter changes and smooth
        // scrolling on tab clicks. The callback only sets the font for each position; tab text is
        // filled in later by updateTabTitle.
        TabLayoutMediator(
            binding.tabCart,
            binding.vpCart,
            true,
            true
        ) { _, position ->
            binding.tabCart.changeTabsFont(position)
        }.attach()
        // The selection listener is added after attach, so it sits alongside the mediator's own
        // listener on the same TabLayout.
        setupTabLayout()
    }

    private fun collectViewModelFlows() {
        // Each flow gets its own repeatOnCreated block, so a long collection of one flow does not
        // hold up the others.
        repeatOnCreated {
            viewModel.error.collectLatest { processError(it) }
        }
        repeatOnCreated {
            viewModel.cartCount.collectLatest {
                // A null value means no count has been emitted yet. Otherwise the pair carries the
                // service type and its item count.
                if (it != null) {
                    updateTabTitle(it.first, it.second)
                }
            }
        }

        repeatOnCreated {
            viewModel.eventFlow.collectLatest { event ->
                when (event) {
                    is CartActivityViewModel.CartUiState.SelectTab -> {
                        selectServiceTab()
                    }
                }
            }
        }
    }

    private fun setupActionButton() {
        binding.layoutToolbar.btnAction.setOnSingleClickListener {
            MainActivity.returnToMain(this, MainActivity.ARG_TAB_HOME)
        }
    }

    fun updateTabTitle(serviceType: ServiceType, count: Int) {
        // A type at index 2 with count 3 gets the tab text "<brandName> 3". A type that is not in
        // TABS is ignored.
        val tabIndex = CartPagerAdapter.TABS.indexOfFirst { it == serviceType }
        if (tabIndex != -1) {
            binding.tabCart.getTabAt(tabIndex)?.let { tab ->
                val baseTitle = serviceType.brandName
                val title = "$baseTitle $count"
                tab.text = title
            }
        }
    }

    companion object {
        /**
         * Pass no type to let the activity pick the first tab that has items.
         */
        fun start(context: Context, type: ServiceType? = null) {
            Intent(context, CartActivity::class.java).apply {
                putExtra("ARG_TAB_SERVICE_TYPE_ID", type?.id ?: -1)
            }.run(context::startActivity)
        }
    }
}
