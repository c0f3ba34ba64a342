/*
 * Screen that lists promo banners for a page type passed in through start(). The view-model is
 * built from the injected assistFactory and the intent's page type, and the adapter's listener
 * sends taps to openDeepLink and click and view events to the view-model. onCreate binds the
 * layout and attaches the adapter, then collects the error and banner flows, then wires the
 * toolbar and empty-view buttons. A swipe-to-refresh asks the view-model to fetch again, and the
 * banner collector fills the list or shows the empty view.
 */
package shaker.bar.com.presentation.view.banner

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.binding.EventBus
import shaker.bar.com.presentation.support.setVerticalItemDecoration
import app.data.error.BannerPlacement
import app.data.error.ReviewEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import shaker.bar.com.R
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener

class BannerListActivity : BannerListActivityBase(R.layout.activity_banner_list) {

    override fun getPageType2() = ""

    @Inject
    lateinit var assistFactory: BannerListViewModel.AssistFactory
    internal val viewModel: BannerListViewModel by viewModels { createViewModelFactory() }
    /**
     * Created lazily on first use in setView. The listener reads viewModel only when an event
     * fires, not when the adapter is built.
     */
    internal val adapter: BannerAdapter by lazy { createAdapter() }

    private fun createAdapter(): BannerAdapter = BannerAdapter(createListener())

    private fun createListener(): BannerAdapter.Listener = object : BannerAdapter.Listener {
        override fun onItemClick(deepLink: String) = this@BannerListActivity.openDeepLink(deepLink)
        override fun sendBannerClickEvent(position: Int) = viewModel.sendBannerClickEvent(position)
        override fun sendBannerViewEvent(position: Int) = viewModel.sendBannerViewEvent(position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
        observeState()
        setupClickListeners()
    }

    companion object {
        private const val ARG_PAGE_TYPE = "ARG_PAGE_TYPE"
        /**
         * When the intent has no page type, setView treats it as this value, but
         * createViewModelFactory falls back to BannerPlacement.HOME.value, so the two defaults can
         * differ.
         */
        private const val IN_GAME_BANNER_TYPE = 0

        fun start(context: Context, pageType: Int) {
            val intent = Intent(context, BannerListActivity::class.java)
            intent.putExtra(
                ARG_PAGE_TYPE,
                pageType
            )
            context.startActivity(intent)
        }
    }

    private fun openDeepLink(deepLink: String) {
        // An empty link is ignored. Any other string is handed to the system as an ACTION_VIEW
        // intent.
        if (deepLink.isNotEmpty()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
        }
    }

    private fun refreshBanners() {
        viewModel.fetchBanners()
        // The refresh spinner is cleared right after the fetch is requested, not when new banners
        // arrive.
        binding.layoutSwipeRefresh.isRefreshing = false
    }

    private fun setupClickListeners() {
        binding.toolbar.btnBack.setOnSingleClickListener(::finishOnBack)
        binding.emptyView.btnAction.setOnClickListener(::onEmptyActionClick)
    }

    private fun finishOnBack(view: View) = finish()

    private fun onEmptyActionClick(view: View) {
        lifecycleScope.launch {
            // The event is posted inside lifecycleScope, and the screen closes only after post
            // returns.
            EventBus.post(ReviewEvent.ReviewDelete)
            finish()
        }
    }

    private fun observeState() {
        repeatOnCreated {
            viewModel.error.collectLatest {
                processError(it)
            }
        }
        repeatOnCreated {
            viewModel.banners.collectLatest {
                // Emissions that arrive while isInitialLoading is false leave the list and the
                // empty view as they are.
                if (viewModel.isInitialLoading) {
                    // Exactly one of the list and the empty view is shown: the list when there are
                    // banners, the empty view when there are none.
                    binding.rvBanner.isVisible = it.isNotEmpty()
                    binding.emptyView.container.isVisible = it.isEmpty()
                    adapter.setItem(it)
                }
            }
        }
    }

    private fun createViewModelFactory() = BannerListViewModel.Factory(
        assistFactory,
        intent.getIntExtra(ARG_PAGE_TYPE, BannerPlacement.HOME.value)
    )


    private fun setView() = with(binding) {
        lifecycleOwner = this@BannerListActivity
        adapter = this@BannerListActivity.adapter
        vm = this@BannerListActivity.viewModel
        layoutSwipeRefresh.setOnRefreshListener(::refreshBanners)

        // Page type 0, or a missing extra, gets decoration values 16, 8, 40. Every other type gets
        // 12, 6, 40.
        if (intent.getIntExtra(ARG_PAGE_TYPE, IN_GAME_BANNER_TYPE) == IN_GAME_BANNER_TYPE) {
            rvBanner.setVerticalItemDecoration(16, 8, 40)
        } else {
            rvBanner.setVerticalItemDecoration(12, 6, 40)
        }
    }
}
