/*
 * Shows a category browsing screen: a toolbar with back, search and cart buttons above a tab strip
 * tied to a ViewPager2 whose pages come from the view model's category list. The launching intent
 * carries a tag id, a category id and a page type. These are read back from the intent each time
 * they are needed, defaulting to an empty string, -1 and the category section when absent.
 * onCreate binds the layout, wires the toolbar clicks, then collects the view model's error,
 * categories and tabMove flows. A non-empty category list builds the tabs and jumps to the page
 * whose id matches the intent's category id, and each resume asks the view model to refresh the
 * cart count.
 */
package shaker.bar.com.presentation.view.product.category

import adapter.TastingNoteKeywordAddSheet
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import category.Category
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.data.error.HomeSection
import shaker.bar.com.R
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.search.SearchActivity
import app.util.changeTabsFont
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.setTabMargin
import app.util.showLoginDialog

class ProductCategoryActivity : ProductCategoryBaseActivity(R.layout.activity_product_category) {

    companion object {
        fun start(
            context: Context,
            tagId: String = "",
            categoryId: Int = -1,
            categoryType: HomeSection,
        ) {
            context.startActivity(
                Intent(context, ProductCategoryActivity::class.java).apply {
                    putExtra("ARG_TAG_ID", tagId)
                    putExtra("ARG_CATEGORY_ID", categoryId)
                    putExtra("ARG_CATEGORY_PAGE_TYPE", categoryType)
                },
            )
        }
    }

    private val viewModel: ProductCategoryActivityViewModel by viewModels()

    private fun scrollToCurrentCategory() {
        val categories = viewModel.categories.value
        // indexOfFirst gives -1 when no category carries the intent's id (for example the default
        // -1), and the pager then stays on the page the mediator already selected.
        val index = categories.indexOfFirst { it.id == getCategoryId() }
        if (index != -1) binding.vpCategory.setCurrentItem(index, false)
    }

    private fun getCategoryId(): Int =
        intent.getIntExtra("ARG_CATEGORY_ID", -1)

    // Falls back to the category section when no page type was passed.
    @Suppress("DEPRECATION")
    private fun getCategoryType(): HomeSection {
        val intent = intent
        // API 33 and above use the typed overload, while older versions use the deprecated untyped
        // one, hence the suppression. The safe cast turns null or any other type into null, so the
        // fallback below applies.
        val type =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("ARG_CATEGORY_PAGE_TYPE", HomeSection::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("ARG_CATEGORY_PAGE_TYPE")
            } as? HomeSection
        return type ?: HomeSection.CategorySection
    }

    private fun getTagId(): String =
        intent.getStringExtra("ARG_TAG_ID") ?: ""

    private fun createTabSelectionListener() = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.position?.let { binding.tab.changeTabsFont(it) }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    }

    private fun setupTabs(categories: List<Category>) {
        val tagId = getTagId()
        val adapter =
            TastingNoteKeywordAddSheet(this, tagId, categories, getCategoryType())
        binding.vpCategory.apply {
            this.adapter = adapter
            // The limit equals the page count, so once built, every category page is kept alive
            // rather than recreated when swiped away.
            offscreenPageLimit = categories.size
        }

        // The two flags are autoRefresh, which rebuilds the tabs when the adapter's data changes,
        // and smoothScroll, which animates the pager when a tab is tapped.
        TabLayoutMediator(
            binding.tab,
            binding.vpCategory,
            true,
            true,
        ) { tab, position ->
            setTabText(categories, tab, position)
        }.attach()

        binding.tab.apply {
            addOnTabSelectedListener(createTabSelectionListener())
            // The mediator selects the first tab during attach, before this listener exists. The
            // font for tab 0 is therefore applied by hand.
            changeTabsFont(0)
            setTabMargin()
        }
    }

    private fun setTabText(
        categories: List<Category>,
        tab: TabLayout.Tab,
        position: Int,
    ) {
        tab.text = categories[position].name
    }

    private fun bindToolbarClicks() = with(binding.toolbar) {
        btnBack.setOnSingleClickListener { onBackClick() }
        btnAssistantAction.setOnSingleClickListener { onSearchClick() }
        btnAction.setOnSingleClickListener { onCartClick() }
    }

    private fun onBackClick() {
        finish()
    }

    private fun onSearchClick() {
        viewModel.clickToolbarSearchButton(getCategoryType().pageType)
        startActivity(
            Intent(binding.root.context, SearchActivity::class.java)
        )
    }

    private fun onCartClick() {
        // Runs in lifecycleScope so the view model calls may suspend, and it is cancelled with the
        // activity. The cart click is passed to the view model before the login check, so it
        // happens whether or not the user is logged in.
        lifecycleScope.launch {
            viewModel.clickToolbarCartButton(getCategoryType().pageType)
            if (viewModel.isLogin()) {
                CartActivity.start(binding.root.context)
            } else {
                showLoginDialog()
            }
        }
    }

    private fun observeFlows() {
        repeatOnCreated {
            viewModel.error.collectLatest { error ->
                processError(error)
            }
        }

        repeatOnCreated {
            // An empty list is ignored, and each non-empty emission rebuilds the adapter and
            // mediator, then scrolls to the intent's category.
            viewModel.categories.collectLatest { list ->
                if (list.isNotEmpty()) {
                    setupTabs(list)
                    scrollToCurrentCategory()
                }
            }
        }

        repeatOnCreated {
            // Jumps without animation to the emitted index, then calls resetPageFilter with -1.
            viewModel.tabMove.collectLatest { index ->
                binding.vpCategory.setCurrentItem(index, false)
                viewModel.resetPageFilter(-1)
            }
        }
    }

    private fun setView() = with(binding) {
        // The lifecycle owner is set alongside vm so the layout's bound expressions follow this
        // activity's lifecycle.
        setLifecycleOwner(this@ProductCategoryActivity)
        vm = viewModel

        toolbar.setTitle(getCategoryType().title)
        with(toolbar.btnAssistantAction) {
            visibility = View.VISIBLE
            setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_action_search))
            imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(root.context, R.color.black),
            )
        }
        with(toolbar.btnAction) {
            visibility = View.VISIBLE
            setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_action_cart))
            imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(root.context, R.color.black),
            )
        }
    }

    /**
     * Uses the same intent-derived page type as the toolbar title and click handlers, falling back
     * to the category section.
     */
    override fun getPageType2(): String = getCategoryType().pageType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
        bindToolbarClicks()
        observeFlows()
    }

    override fun onResume() {
        super.onResume()
        // Refetched on every resume, not only once in onCreate, so a cart count changed on another
        // screen is picked up on return.
        viewModel.fetchCartCount()
    }
}
