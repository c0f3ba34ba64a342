/*
 * Shows the home tab: a toolbar with location, search, notification and cart buttons above a tab
 * strip linked to a paged area whose pages come from the home view model's tab list. onCreate
 * installs the page fragment factory before restoring state. onViewCreated starts the flow
 * collectors, attaches the adapter to the pager, clears the pager id, then links tabs and pager.
 * That order matters because TabLayoutMediator.attach fails if the pager has no adapter yet.
 * Toolbar badges read the activity-wide MainViewModel, while location, tabs and analytics events
 * go through MainHomeViewModel.
 */
package shaker.bar.com.presentation.view.main.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.binding.bindTags
import app.tab.Tab
import app.ui.binding.TabViewPagerBinding
import app.ui.binding.TagChipGroupBinding
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import shaker.bar.com.presentation.support.extension.repeatOnStarted
import app.util.setOnGroupClickListener
import app.util.setOnSingleClickListener
import app.util.showLoginDialog
import app.util.vibrateClick
import pager.MainHomeFragmentFactory
import pager.MainHomePagerAdapter
import shaker.bar.com.R
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.location.LocationActivity
import shaker.bar.com.presentation.view.main.MainViewModel
import shaker.bar.com.presentation.view.notification.NotificationListActivity
import shaker.bar.com.presentation.view.search.SearchActivity

class MainHomeFragment :
    BaseMainHomeFragment<TabViewPagerBinding>(R.layout.fragment_main_home) {

    companion object {
        fun newInstance() = MainHomeFragment()
    }

    override val pageType: String = "홈 탭"

    private val homeViewModel: MainHomeViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Created on first use, which is in onViewCreated, so requireActivity() is already valid
     * there.
     */
    private val adapter by lazy { createAdapter() }
    private val fragmentFactory by lazy { createFragmentFactory() }

    // The first selection callbacks come from attaching the mediator, not from the user
    private var tabSelectionSeen = false
    private var tabVibrationSeen = false


    override fun onCreate(savedInstanceState: Bundle?) {
        // The pager adapter is built from the activity, so its pages belong to the activity's
        // fragment manager rather than this fragment's. That manager restores them in
        // MainActivity's super.onCreate, before this fragment exists, so MainActivity installs the
        // factory first; this sets it again on the same manager.
        requireActivity().supportFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors start before the adapter is attached, so a tab list emitted early is simply
        // stored on the adapter until the pager uses it.
        setViewModelObserver()
        setViewClickListener()
        // Must run after the adapter is set and before setView, which attaches the mediator.
        clearViewPagerId()
        setView()
    }

    private fun setViewClickListener() {
        binding.toolbar.btnLocation.setOnGroupClickListener(::onLocationClicked)
        binding.toolbar.btnSearch.setOnSingleClickListener(::onSearchClicked)
        binding.toolbar.btnNotification.setOnSingleClickListener(::onNotificationClicked)
        binding.toolbar.btnCart.setOnSingleClickListener(::onCartClicked)
        binding.viewPager.apply {
            adapter = this@MainHomeFragment.adapter
            isUserInputEnabled = false
        }
    }

    private fun setViewModelObserver() {
        repeatOnCreated {
            // collectLatest drops handling of an older value when a newer one arrives, which keeps
            // only the latest error, count or location on screen.
            homeViewModel.error.collectLatest { error ->
                requireActivity().processError(error)
            }
        }
        repeatOnCreated {
            mainViewModel.cartCount.collectLatest { count ->
                binding.toolbar.setCount(count)
            }
        }

        repeatOnCreated {
            mainViewModel.hasUnReadNotificationCount.collectLatest { count ->
                binding.toolbar.tvNotificationCount.isVisible = count > 0
                binding.toolbar.tvNotificationCount.text = count.toString()
            }
        }


        repeatOnStarted {
            homeViewModel.location.collectLatest { location ->
                location ?: return@collectLatest
                binding.toolbar.setAddress(location.address)
                // A location without an id shows no radius, e.g. id null with radiusText "3km"
                // shows an empty radius.
                binding.toolbar.setRadius(if (location.id == null) "" else location.radiusText)
            }
        }

        repeatOnCreated {
            homeViewModel.tabList.collectLatest {
                it ?: return@collectLatest
                // A null list is skipped, so the pager keeps its previous pages rather than being
                // cleared.
                adapter.tabList = it
            }
        }

        repeatOnCreated {
            homeViewModel.eventFlow.collectLatest { loadState ->
                when (loadState) {
                    MainHomeViewModel.LoadState.Complete -> {
                    }
                }
            }
        }

        repeatOnCreated {
            // The tab strip and its divider are always shown or hidden together.
            homeViewModel.showTabLayout.collectLatest { show ->
                binding.tabLayout.isVisible = show
                binding.divider.isVisible = show
            }
        }

        repeatOnResumed {
            // Sends the home view event whenever this repeatOnResumed block runs.
            homeViewModel.sendHomeMainViewEvent()
        }
    }

    private fun isNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled()
    }

    private fun setView() {
        // The two true arguments make the mediator rebuild the tabs when the adapter's data
        // changes and move the pager smoothly on tab clicks.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            true
        ) { tab, position ->
            bindTabView(tab, position)
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val pos = tab.position
                val selectTab = binding.tabLayout.getTabAt(pos)
                // Tabs without a custom view, or without a tvName child, keep their default look,
                // because every step here is a safe call.
                selectTab?.customView?.findViewById<TextView>(R.id.tvName)?.apply {
                    setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.shaker_92
                        )
                    )
                    setTextAppearance(R.style.Pretu_18B)
                }

                // TabLayout calls the last added listener first, so this one runs before the
                // mediator's and a user click still finds the pager on the previous page.
                // Selections made by the mediator already match the pager.
                // User clicks are only reported while the fragment is resumed.
                val fromUser = binding.viewPager.currentItem != pos
                if (fromUser) {
                    tabSelectionSeen = true
                    if (isResumed) {
                        homeViewModel.sendHomeUpperTabClickEvent(pos)
                    }
                }

                // Every user selection vibrates, even outside the resumed state.
                if (fromUser) {
                    tabVibrationSeen = true
                    requireActivity().vibrateClick()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // A null tab has nothing to restyle.
                tab ?: return
                val pos = tab.position
                val selectTab = binding.tabLayout.getTabAt(pos)
                // Restores the unselected colour and medium text style, mirroring the bold style
                // applied on selection.
                selectTab?.customView?.findViewById<TextView>(R.id.tvName)?.apply {
                    setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.shaker_93
                        )
                    )
                    setTextAppearance(R.style.Pretu_18M)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Reselecting the current tab only vibrates. It sends no event and does not change
                // the style.
                requireActivity().vibrateClick()
            }
        })

    }

    private fun clearViewPagerId() {
        // With View.NO_ID the pager is skipped when the view hierarchy saves and restores state,
        // so its position is not restored with the view.
        binding.viewPager.id = View.NO_ID
    }

    private fun bindTabView(tab: TabLayout.Tab, position: Int) {
        // The mediator calls this for each position. With three tabs listed, position 3 gets no
        // custom view, and a null list leaves every tab with its default view.
        val tabList = homeViewModel.tabList.value ?: return
        if (tabList.size > position) {
            val view = createTabView(tabList[position])
            tab.customView = view
        }
    }

    private fun openSearch() {
        startActivity(Intent(context, SearchActivity::class.java))
    }

    private fun openLocation() {
        LocationActivity.start(requireActivity())
    }

    private fun openNotifications() {
        // The login check runs in a coroutine tied to this fragment's lifecycle. A user who is not
        // logged in sees the login dialog instead of the notification list.
        lifecycleScope.launch {
            if (mainViewModel.isLogin()) {
                NotificationListActivity.start(requireActivity())
            } else {
                requireActivity().showLoginDialog()
            }
        }
    }

    private fun openCartOrLogin() {

        lifecycleScope.launch {
            // The cart uses the same rule: a user who is logged in opens the cart, anyone else
            // gets the login dialog.
            if (mainViewModel.isLogin()) {
                CartActivity.start(requireActivity())
            } else {
                requireActivity().showLoginDialog()
            }
        }
    }


    private fun onLocationClicked(view: View) {
        openLocation()
    }

    private fun onSearchClicked(view: View) {
        homeViewModel.clickToolbarSearchButton()
        openSearch()
    }

    private fun onNotificationClicked(view: View) {
        // The click event is sent first, carrying whether system notifications are enabled for the
        // app and the advertise flag, and only then does navigation start.
        lifecycleScope.launch {
            homeViewModel.sendAlamHistoryButtonClickEvent(
                isNotificationsEnabled(),
                isAdvertise = homeViewModel.isAdvertise()
            )
            openNotifications()
        }
    }

    private fun onCartClicked(view: View) {
        // The cart click is recorded before the login check, so it is counted even when the login
        // dialog appears.
        homeViewModel.clickToolbarCartButton()
        openCartOrLogin()
    }

    private fun createAdapter(): MainHomePagerAdapter {
        // The host activity must be an AppCompatActivity, or this cast throws.
        return MainHomePagerAdapter(requireActivity() as AppCompatActivity)
    }

    private fun createFragmentFactory(): MainHomeFragmentFactory {
        return MainHomeFragmentFactory()
    }

    private fun createTabView(tab: Tab): View {
        // Inflated with no parent, so the layout parameters come from the tab view that receives
        // it.
        return TagChipGroupBinding.inflate(
            LayoutInflater.from(binding.root.context),
            null,
            false
        ).apply {
            tvName.text = tab.name
            // At most one tag chip is bound, wrapped in a single-item list. A tab without a tag
            // gets no chips.
            tab.tag?.let { groupTagChip.bindTags(mutableListOf(it)) }
        }.root
    }


}
