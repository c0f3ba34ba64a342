/*
 * Shows one product section as a paged list, filtered by category tabs and driven by
 * ProductSectionTabViewModel. onViewCreated sets up the RecyclerView and tab listeners, starts
 * collectors that copy view-model flows into views, and then binds the buttons. Scrolling to the
 * last row asks the view model for the next page. Picking a tab clears the adapter and asks the
 * view model to load that tab. Each successful result replaces the list or appends to it,
 * depending on whether the view model has a previous page.
 */
package shaker.bar.com.presentation.view.main.home.tab

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.domain.model.Resource
import adapter.ProductSectionAdapter
import app.product.viewholder.ItemViewHolder
import shaker.bar.com.presentation.support.extension.anchorSmoothScrollToPosition
import app.util.changeTabsFont
import app.util.dp
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.setTabMargin
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity

class HomeTabFragment2 : BaseProductSectionTabFragment(R.layout.fragment_product_section_tab) {

    /**
     * The view-model factory passes this injected value on, so it must be set before viewModel is
     * first read.
     */
    @Inject lateinit var assistFactory: ProductSectionTabViewModel.AssistFactory

    override val pageType: String? = null

    private val viewModel: ProductSectionTabViewModel by viewModels { createViewModelFactory() }

    /**
     * One adapter instance is shared by the RecyclerView, the scroll listener's itemCount check
     * and the items collector.
     */
    private val adapter by lazy { createAdapter() }

    private fun createAdapter(): ProductSectionAdapter =
        ProductSectionAdapter(createItemClickListener())

    private fun bindClicks() {
        binding.btnTop.setOnSingleClickListener { scrollToTop() }
        binding.btnCta.setOnSingleClickListener { openCtaLink() }
    }

    private fun scrollToTop() {
        binding.recyclerView.anchorSmoothScrollToPosition(0, 3)
    }

    private fun openCtaLink() {
        // floatingButton holds a pair: the first value is the label and the second is the link.
        // The link is read at click time, so it is always the latest one, and an empty link makes
        // the tap do nothing.
        val ctaLink = viewModel.floatingButton.value.second
        if (ctaLink.isNotEmpty()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ctaLink)))
        }
    }

    private fun createItemClickListener(): ItemViewHolder.OnItemClickListener =
        object : ItemViewHolder.OnItemClickListener {
            override fun onItemClick(item: Item) {
               moveProductPage(item)
            }
        }

    /**
     * A missing arguments bundle and a missing "section_id" key both give -1.
     */
    private fun createViewModelFactory() = ProductSectionTabViewModel.Factory(
        assistFactory, arguments?.getInt("section_id", -1) ?: -1, false, true
    )

    private fun moveProductPage(item: Item) {
        ProductDetailWebViewActivity.start(binding.root.context, item.id, item.sellerId)
    }

    private fun setView() {
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Any offset above 0 shows the top button, so it hides only when the list is
                // exactly at the top.
                binding.btnTop.isVisible = recyclerView.computeVerticalScrollOffset() > 0

                // This needs the RecyclerView's layout manager to be a LinearLayoutManager.
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = lm.findLastVisibleItemPosition()
                val totalItemCount = adapter.itemCount

                // With 20 items, seeing position 19 starts a fetch. An empty list gives position
                // -1 and itemCount - 1 = -1, and the >= 0 guard stops that from matching.
                if (lastVisibleItemPosition >= 0 && lastVisibleItemPosition == (totalItemCount - 1)) {
                    // onScrolled fires many times, so the Loading check keeps one page from being
                    // requested twice. A null nextPage means there are no more pages.
                    if (viewModel.itemsState.value !is Resource.Loading && viewModel.nextPage != null) {
                        viewModel.fetch()
                    }
                }
            }
        })

        binding.tabLayoutCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Update tab fonts for the selected tab
                binding.tabLayoutCategory.changeTabsFont(tab.position)
                // Reset products
                adapter.clear()
                // The adapter is cleared first, so the new tab's first page starts at the top
                // before the view model reloads.
                binding.recyclerView.scrollToPosition(0)
                viewModel.selectTab(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun setViewModelObserver() {
        repeatOnCreated {
            // collectLatest suspends while its flow keeps emitting, so each flow gets its own
            // block and they all run side by side.
            viewModel.error.collectLatest {
                requireActivity().processError(it)
            }
        }

        repeatOnCreated {
            viewModel.pageState.collectLatest {
                // The full-screen cover shows only while the page state equals Resource.Loading.
                binding.layoutCover.isVisible = it == Resource.Loading
            }
        }

        repeatOnCreated {
            viewModel.title.collectLatest {
                binding.tvTitle.text = it
            }
        }

        repeatOnCreated {
            viewModel.subTitle.collectLatest {
                binding.tvSubTitle.text = it
                binding.tvSubTitle.isVisible = it.isNotEmpty()
            }
        }

        repeatOnCreated {
            viewModel.isTimeSaleSection.collectLatest { isTimeSale ->
                binding.layoutTimer.isVisible = isTimeSale
            }
        }
        repeatOnCreated {
            viewModel.timeSaleEndAt.collectLatest { timeSaleText ->
                binding.tvTimeSale.text = timeSaleText
            }
        }
        repeatOnCreated {
            viewModel.itemsState.collectLatest {
                when (it) {
                    is Resource.Success -> {
                        // A null prevPage means this is the first page, so it replaces the list.
                        // Later pages are appended, so page 2 adds to page 1's rows.
                        when (viewModel.prevPage) {
                            null -> adapter.setItems(it.data)
                            else -> adapter.addItems(it.data)
                        }
                        binding.progress.isVisible = false
                        binding.emptyView.root.isVisible = false
                    }
                    is Resource.Loading -> {
                        binding.progress.isVisible = true
                        binding.emptyView.root.isVisible = false
                    }
                    is Resource.Idle -> {
                        // An idle state shows the empty view only on the first page. On a later
                        // page the rows already loaded stay visible.
                        binding.emptyView.root.isVisible = viewModel.prevPage == null
                        binding.progress.isVisible = false
                    }
                    else -> {
                        // Any other state hides both the spinner and the empty view and keeps the
                        // current rows.
                        binding.progress.isVisible = false
                        binding.emptyView.root.isVisible = false
                    }
                }
            }
        }
        repeatOnCreated {
            viewModel.floatingButton.collectLatest { (label, _) ->
                binding.btnCta.isVisible = label.isNotEmpty()
                binding.tvCta.text = label
                if (label.isNotEmpty()) {
                    (binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // When the CTA shows, the list gets a 64dp bottom margin so the button
                        // does not cover it. The top button sits 16dp above that, at 80dp. An
                        // empty label leaves both margins as they are.
                        setMargins(0, 0, 0, 64.dp)
                        binding.recyclerView.requestLayout()
                    }
                    (binding.btnTop.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(0, 0, 16.dp, 64.dp + 16.dp)
                        binding.btnTop.requestLayout()
                    }
                }
            }
        }
        repeatOnCreated {
            // addTab with setSelected true triggers the onTabSelected listener added in setView,
            // which clears the adapter and calls selectTab for the chosen category.
            viewModel.eventFlow.collectLatest { event ->
                when (event) {
                    is ProductSectionTabViewModel.TabState.InitTabLayout ->
                        event.categoryList.forEachIndexed { i, it ->
                            binding.tabLayoutCategory.addTab(
                                binding.tabLayoutCategory.newTab().setText(it.name),
                                event.selectedPosition == i
                            )
                        }.also {
                            // The margin is applied once, after every category tab has been added.
                            binding.tabLayoutCategory.setTabMargin(16)
                        }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the cart count refreshes whenever the user comes back to this
        // screen.
        viewModel.fetchCartCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setView must run before setViewModelObserver, so the tab listener is already in place
        // when the first InitTabLayout event selects a tab.
        setView()
        setViewModelObserver()
        bindClicks()
    }
}
