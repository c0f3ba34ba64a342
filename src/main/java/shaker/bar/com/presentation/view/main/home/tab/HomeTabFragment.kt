/*
 * Runs the home tab: a RecyclerView fed by a BannerSectionAdapter, pull-to-refresh, paging on
 * scroll, a floating ALL/WHISKY/WINE switch with an arrow, and location and gift snackbars.
 * Adapter callbacks go through the listener from createSectionListener, which sends a tracking
 * event through tabViewModel before most navigation calls. View-model flows are collected in
 * setViewModelObserver and handed to helper classes that get this fragment.
 * tabViewModel.isScrollTop, scrollState and isLoading are shared between the scroll listener, the
 * switch handlers and the paging check. onViewCreated wires the view, then the observers, then the
 * click listeners, and onPause/onResume stop and restart banner auto-scroll.
 */
package shaker.bar.com.presentation.view.main.home.tab

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import home.banner.BannerSectionAdapter
import app.binding.ChannelLauncher
import app.ui.binding.HomeTabBinding
import shaker.bar.com.presentation.support.constant.SwitchType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.section.Section
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.cu.CuActivity
import shaker.bar.com.presentation.view.dutyfreeshop.TelvaTroShopActivity
import shaker.bar.com.presentation.view.location.LocationActivity
import shaker.bar.com.presentation.view.main.MainViewModel
import shaker.bar.com.presentation.view.partner.PartnerActivity
import shaker.bar.com.presentation.view.payment.history.PaymentHistoryActivity
import shaker.bar.com.presentation.view.product.section.ProductSectionActivity
import shaker.bar.com.presentation.view.shortcut.global_shipment.ShortCutGlobalShipmentActivity
import shaker.bar.com.presentation.view.shortcut.shipment.ShortCutShipmentActivity
import shaker.bar.com.presentation.view.shortcut.store.ShortCutStoreActivity
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity
import app.model.MenuShortcut
import snackbar.CustomSnackbar
import app.util.getSnackBar
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.vibrateTick

class HomeTabFragment : BaseHomeTabFragment(R.layout.frag_home_tab) {

    /**
     * Holds whichever snackbar was shown last, location or gift, so that dismissSnackBar can close
     * it; each show replaces the reference.
     */
    private var snackBar: CustomSnackbar? = null

    /**
     * Scoped to this fragment; it is public and the helper classes built with this fragment
     * receive it.
     */
    val tabViewModel: HomeTabFragmentViewModel by viewModels()
    /**
     * Scoped to the host activity, which supplies the moveToScrollTop and isDismissSnackBar flows
     * collected below.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Built on first access, and the first access is in setView; as a fragment property it
     * outlives a recreated view.
     */
    val adapter: BannerSectionAdapter by lazy { createAdapter(this) }

    /**
     * Called from onResume, so related sections are fetched again every time the tab resumes,
     * including the first time.
     */
    private fun requestRelatedSections() {
        tabViewModel.fetchRelatedSections()
    }

    
    /**
     * Turns adapter callbacks into navigation. The service, item and shortcut clicks send their
     * tracking event before they start the screen.
     */
    private fun createSectionListener() = object : BannerSectionAdapter.AdapterListener {
        override fun onTopBannerListener() = HomeTabTopBannerListener(this@HomeTabFragment)
        override fun onMiddleBannerListener() = HomeTabMiddleBannerListener(this@HomeTabFragment)
        override fun onServiceShortcutClick(serviceType: ServiceType) {
            tabViewModel.sendHomeServiceShortcutClickEvent(serviceType)
            when (serviceType) {
                ServiceType.Partner -> PartnerActivity.start(requireActivity())
                ServiceType.Store -> ShortCutStoreActivity.start(requireActivity())
                ServiceType.Shipment -> startActivity(Intent(requireActivity(), ShortCutShipmentActivity::class.java))
                // Both CU service types open the same screen.
                ServiceType.CU, ServiceType.CuBar -> CuActivity.startCu(requireActivity())
                ServiceType.TelvaTroShop -> TelvaTroShopActivity.start(requireActivity())
                ServiceType.GlobalShipment -> ShortCutGlobalShipmentActivity.start(requireActivity())
            }
        }

        override fun onItemClick(isRelatedSection: Boolean, item: Item, section: Section) {
            tabViewModel.sendHomeSectionItemClickEvent(item, section)
            // isRelatedSection is passed through to the detail screen as isRecommendProduct.
            openProductDetail(isRelatedSection, item)
        }

        override fun onKakaoInquiryClick() {
            moveInquiryPage()
        }

        override fun onMoreButtonClick(sectionId: Int, sectionTitle: String, isRelatedSection: Boolean) {
            openSectionMore(sectionId, sectionTitle, isRelatedSection)
        }

        override fun onShortcutItemClick(shortcut: MenuShortcut) {
            tabViewModel.sendHomeShortcutClickEvent(shortcut)
            // An empty shortcut link sends the event but opens nothing, because openDeepLink skips
            // empty strings.
            openDeepLink(shortcut.link)
        }

        override fun moveDeepLink(deepLink: String) {
            openDeepLink(deepLink)
        }
    }

    fun dismissSnackBar() {
        snackBar?.dismiss()
        // Cleared after dismissing, so later calls do nothing until a new snackbar is shown.
        snackBar = null
    }

    /**
     * Used by pull-to-refresh. It first clears the item and middle-banner sections and shows the
     * footer, then asks the view model to fetch; the collectors below fill the adapter again.
     */
    fun refresh() {
        adapter.removeItemAndMiddleBannerSection()
        adapter.updateFooterVisibilityStates(true)
        tabViewModel.fetch()
    }

    private fun openDeepLink(deepLink: String) {
        // Empty links are ignored; any other string is parsed and sent as an ACTION_VIEW intent.
        if (deepLink.isNotEmpty()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
        }
    }

    private fun openPaymentHistory() {
        PaymentHistoryActivity.start(requireActivity())
    }

    private fun openProductDetail(isRelatedSection: Boolean, item: Item) {
        ProductDetailWebViewActivity.start(requireActivity(), item.id, item.sellerId, isRecommendProduct = isRelatedSection)
    }

    private fun openSectionMore(sectionId: Int, sectionTitle: String, isRelatedSection: Boolean) {
        // A related section opens with no section id; any other section opens by sectionId. The
        // more-click is tracked after either navigation.
        if (isRelatedSection) {
            ProductSectionActivity.startFromRelatedSection(requireActivity(), true)
        } else {
            ProductSectionActivity.start(requireActivity(), sectionId, true)
        }
        trackSectionMoreClick(sectionId, sectionTitle)
    }

    /**
     * Takes the fragment explicitly so that the listener is bound to that instance when the lazy
     * adapter is first built.
     */
    private fun createAdapter(fragment: HomeTabFragment) = BannerSectionAdapter(fragment.createSectionListener())

    private fun trackSectionMoreClick(sectionId: Int, sectionTitle: String) {
        tabViewModel.sendHomeSectionMoreClickEvent(sectionId, sectionTitle)
    }

    private fun moveInquiryPage() {
        ChannelLauncher.open(requireActivity())
    }

    /**
     * Forwards the page id with parallel lists of section ids and titles to the view model.
     */
    fun trackSectionScroll(pageId: Int, sectionId: List<Int>, sectionTitle: List<String>) {
        tabViewModel.sendHomeSectionScrollViewEvent(pageId, sectionId, sectionTitle)
    }

    private fun onSwitchClick(fragment: HomeTabFragment, view: View) {
        // The switch state is toggled and the tooltip updated before the visibility of
        // btnSwitchList is read to choose the event label.
        fragment.tabViewModel.onClickSwitch()
        fragment.tabViewModel.setSwitchTooltip()

        if (fragment.binding.btnSwitchList.isVisible) {
            fragment.tabViewModel.sendHomeFloatingSwitchClickEvent("미선택")
        } else {
            fragment.tabViewModel.sendHomeFloatingSwitchClickEvent("오픈")
        }

        // At the top the arrow is left as it is; otherwise it is shown only when btnSwitchList is
        // not visible.
        if (!fragment.tabViewModel.isScrollTop) {
            fragment.binding.imgSwitchArrow.isVisible = !fragment.binding.btnSwitchList.isVisible
        }
    }

    private fun onAllClick(fragment: HomeTabFragment, view: View) {
        // Tapping the current type, or tapping while the view model reports loading, does nothing.
        if (fragment.tabViewModel.switchType.value == SwitchType.ALL) return
        if (fragment.tabViewModel.isLoading) return

        // Runs in the fragment's lifecycleScope; the arrow is shown and isScrollTop set before the
        // switch coroutine runs.
        fragment.lifecycleScope.launch {
            fragment.binding.imgSwitchArrow.isVisible = true
            fragment.tabViewModel.isScrollTop = true
            SelectAllSwitchCoroutine(fragment)()
        }
    }

    private fun onWhiskyClick(fragment: HomeTabFragment, view: View) {
        // Same guards and order as onAllClick, for WHISKY.
        if (fragment.tabViewModel.switchType.value == SwitchType.WHISKY) return
        if (fragment.tabViewModel.isLoading) return

        fragment.lifecycleScope.launch {
            fragment.binding.imgSwitchArrow.isVisible = true
            fragment.tabViewModel.isScrollTop = true
            SelectWhiskySwitchCoroutine(fragment)()
        }
    }

    private fun onWineClick(fragment: HomeTabFragment, view: View) {
        // Same guards and order as onAllClick, for WINE.
        if (fragment.tabViewModel.switchType.value == SwitchType.WINE) return
        if (fragment.tabViewModel.isLoading) return

        fragment.lifecycleScope.launch {
            fragment.binding.imgSwitchArrow.isVisible = true
            fragment.tabViewModel.isScrollTop = true
            SelectWineSwitchCoroutine(fragment)()
        }
    }

    private fun setView() {
        with(binding) {
            // Binds the layout's lifecycle owner, adapter and view model, so layout expressions
            // can read tabViewModel.
            lifecycleOwner = viewLifecycleOwner
            adapter = this@HomeTabFragment.adapter

            vm = tabViewModel

            layoutRefresh.setColorSchemeResources(R.color.color_slider_active_tab)
            layoutRefresh.setOnRefreshListener {
                // The spinner is cleared at once instead of waiting for the fetch; a haptic tick
                // plays and refresh reloads the data.
                layoutRefresh.isRefreshing = false
                requireActivity().vibrateTick()

                this@HomeTabFragment.refresh()
            }

            rvSection.run {
                // Keeps up to 50 off-screen item views, so scrolling back over them does not
                // rebind them.
                setItemViewCacheSize(50)

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Stored so that onScrolled can tell a user drag from a fling.
                        tabViewModel.scrollState = newState
                        when (newState) {
                            // During a fling the arrow is shown only when the list is at the top
                            // and hidden otherwise.
                            RecyclerView.SCROLL_STATE_SETTLING -> {
                                if (tabViewModel.isScrollTop) {
                                    binding.imgSwitchArrow.isVisible = true
                                } else {
                                    if (binding.imgSwitchArrow.isVisible) {
                                        binding.imgSwitchArrow.isVisible = false
                                    }
                                }
                            }

                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                // If the list cannot scroll up the arrow is hidden, but the
                                // isScrollTop check further down in this same call sets its final
                                // state.
                                if (!recyclerView.canScrollVertically(-1)) {
                                    binding.imgSwitchArrow.isGone = true
                                }
                                // Dragging while the switch list is open toggles it closed through
                                // the view model.
                                if (binding.btnSwitchList.isVisible) {
                                    tabViewModel.onClickSwitch()
                                }

                                if (tabViewModel.isScrollTop) {
                                    binding.imgSwitchArrow.isVisible = true
                                } else {
                                    if (binding.imgSwitchArrow.isVisible) {
                                        binding.imgSwitchArrow.isVisible = false
                                    }
                                }
                            }

                            RecyclerView.SCROLL_STATE_IDLE -> {
                                // When scrolling stops with the switch list closed, the arrow
                                // shows exactly when the list is at the top.
                                if (!binding.btnSwitchList.isVisible) {
                                    binding.imgSwitchArrow.isVisible = tabViewModel.isScrollTop
                                }
                            }
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Load the next page when scrolling down near the end of the list
                        if (dy > 0) {
                            with(recyclerView.layoutManager as LinearLayoutManager) {
                                val totalItemCount = itemCount
                                val lastVisible = findLastCompletelyVisibleItemPosition()

                                // Example: 20 items, 6 children attached, last fully visible
                                // position 13 gives 13 + 6 = 19 >= 19, so the end counts as
                                // reached; the next if tests the same inequality. If no item is
                                // fully visible, lastVisible is -1.
                                val endHasBeenReached = lastVisible + childCount >= totalItemCount - 1
                                if (totalItemCount - 1 <= lastVisible + childCount) {
                                    // Loading is skipped while tabViewModel.isLoading is set.
                                    if (endHasBeenReached && !tabViewModel.isLoading) {
                                        lifecycleScope.launch {
                                            SectionsLoadCoroutine(this@HomeTabFragment)()
                                        }
                                    }
                                }
                            }
                        }

                        // Recomputed on every scroll. Pull-to-refresh is enabled only at the top,
                        // so a downward pull mid-list scrolls the list instead of refreshing.
                        val isScrollTop = !recyclerView.canScrollVertically(-1)
                        tabViewModel.isScrollTop = isScrollTop
                        binding.layoutRefresh.isEnabled = isScrollTop

                        if (isScrollTop) {
                            binding.imgSwitchArrow.isVisible = true
                        } else {
                            // Away from the top the arrow is hidden only during a user drag;
                            // during a fling the SETTLING case handles it.
                            if (tabViewModel.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                binding.imgSwitchArrow.isGone = true
                            }
                        }
                    }
                })
            }
        }
    }

    private fun setViewClickListener() {
        // Each button passes this fragment and the clicked view to its handler above.
        with(binding) {
            btnSwitch.setOnSingleClickListener { onSwitchClick(this@HomeTabFragment, it) }
            btnAll.setOnSingleClickListener { onAllClick(this@HomeTabFragment, it) }
            btnWhisky.setOnSingleClickListener { onWhiskyClick(this@HomeTabFragment, it) }
            btnWine.setOnSingleClickListener { onWineClick(this@HomeTabFragment, it) }
        }
    }

    private fun setViewModelObserver() {
        // collectLatest suspends while its flow is collected, so each flow gets its own block; it
        // also cancels an unfinished handler when a newer value arrives.
        repeatOnCreated {
            tabViewModel.error.collectLatest { ErrorDisplayCoroutine(this@HomeTabFragment)(it) }
        }
        repeatOnCreated {
            mainViewModel.moveToScrollTop.collectLatest {
                // Jumps to the first item without animation.
                binding.rvSection.scrollToPosition(0)
            }
        }
        repeatOnCreated {
            mainViewModel.isDismissSnackBar.collectLatest { PostReloadCoroutine(this@HomeTabFragment)(it) }
        }

        repeatOnCreated {
            tabViewModel.location.collectLatest { LocationCoroutine(this@HomeTabFragment)(it) }
        }

        // Only Success changes the adapter. The same applies to middle banners below.
        repeatOnCreated {
            tabViewModel.topBanners.collectLatest { BannersCoroutine(this@HomeTabFragment)(it) }
        }

        repeatOnCreated {
            tabViewModel.middleBanners.collectLatest { MiddleBannersCoroutine(this@HomeTabFragment)(it) }
        }

        repeatOnCreated {
            // Menu shortcuts, sections and related sections each go to their own collector class,
            // which receives this fragment.
            tabViewModel.menuShortcuts.collectLatest { MenuShortcutsCollector(this@HomeTabFragment).invoke(it) }
        }

        repeatOnCreated {
            tabViewModel.sections.collectLatest { SectionsCollector(this@HomeTabFragment).invoke(it) }
        }

        repeatOnCreated {
            tabViewModel.relatedSection.collectLatest { RelatedSectionUpdater(this@HomeTabFragment).invoke(it) }
        }

        repeatOnCreated {
            // Tracking events are handed to ShowSectionsCoroutine together with this fragment.
            tabViewModel.trackingEvent.collectLatest { ShowSectionsCoroutine(this@HomeTabFragment)(it) }
        }

        repeatOnCreated {
            tabViewModel.isShowSwitchTooltip.collectLatest { TooltipVisibilityCoroutine(this@HomeTabFragment)(it) }
        }

        repeatOnCreated {
            tabViewModel.isSnackBarShow.collectLatest { FriendEventCoroutine(this@HomeTabFragment)(it) }
        }
    }

    fun showLocationSnackBarIfResumed() {
        // Nothing is shown unless the fragment is resumed; post delays the snackbar until the root
        // view's queued work has run.
        if (!isResumed) {
            return
        }

        binding.root.post {
            showLocationSnackBar(this)
        }
    }

    private fun showLocationSnackBar(fragment: HomeTabFragment) {
        // Its action opens the location screen but, unlike the gift action, does not call
        // dismissSnackBar.
        fragment.snackBar = fragment.binding.root.getSnackBar(
            useAltLayout = true,
            message = "반경 내에 픽업매장이 없어요.",
            description = "픽업지역을 새롭게 설정하고 더 많은 상품을 둘러보세요.",
            buttonText = "지역설정",
            action = {
                openLocation(fragment)
            })
        fragment.snackBar?.show()
    }

    private fun openLocation(fragment: HomeTabFragment) {
        // Starts LocationActivity from the fragment's hosting activity.
        LocationActivity.start(fragment.requireActivity())
    }

    fun notifyGiftArrived(friendRealName: String) {
        // Same resumed check and deferred post as the location snackbar.
        if (!isResumed) {
            return
        }

        binding.root.post {
            showGiftSnackBar(friendRealName)
        }
    }

    private fun showGiftSnackBar(friendRealName: String) {
        // The friend's name is placed inside the message text; the action opens order history.
        snackBar = binding.root.getSnackBar(
            useAltLayout = true,
            emoji = "🎁",
            message = "${friendRealName}님이 보낸 술 선물이 도착했습니다.",
            description = "주문내역에서 선물 받을 배송지를 입력해주세요.",
            buttonText = "주문내역으로 가기",
            action = { openOrderHistory(this@HomeTabFragment) })
        snackBar?.show()
    }

    private fun openOrderHistory(fragment: HomeTabFragment) {
        // Navigates first, then dismisses the snackbar and clears the reference.
        fragment.openPaymentHistory()
        fragment.dismissSnackBar()
    }

    private fun stopAutoScroll() {
        // findViewHolderForAdapterPosition returns null when a banner row is not currently laid
        // out, so off-screen banners are skipped; the safe cast ignores any other holder type at
        // that position.
        binding.rvSection.findViewHolderForAdapterPosition(adapter.getTopBannerPosition())?.let { holder ->
            (holder as? BannerSectionAdapter.TopBannerViewHolder)?.stopAutoScroll()
        }
        binding.rvSection.findViewHolderForAdapterPosition(adapter.getMiddleBannerPosition())?.let { holder ->
            (holder as? BannerSectionAdapter.MiddleBannerViewHolder)?.stopAutoScroll()
        }
    }

    private fun startAutoScroll() {
        // Mirrors stopAutoScroll, restarting only the banner holders currently laid out.
        binding.rvSection.findViewHolderForAdapterPosition(adapter.getTopBannerPosition())?.let { holder ->
            (holder as? BannerSectionAdapter.TopBannerViewHolder)?.startAutoScroll()
        }
        binding.rvSection.findViewHolderForAdapterPosition(adapter.getMiddleBannerPosition())?.let { holder ->
            (holder as? BannerSectionAdapter.MiddleBannerViewHolder)?.startAutoScroll()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so banners do not auto-scroll while the tab is paused.
        stopAutoScroll()
    }

    override fun onResume() {
        super.onResume()
        // Restarts banner auto-scroll, then refetches related sections.
        startAutoScroll()
        requestRelatedSections()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setView attaches the adapter and scroll listener before the observers push data into
        // them; click listeners are wired last.
        setView()
        setViewModelObserver()
        setViewClickListener()
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance() = HomeTabFragment()
    }

    /**
     * This tab reports a null pageType to BaseHomeTabFragment.
     */
    override val pageType: String? = null
}
