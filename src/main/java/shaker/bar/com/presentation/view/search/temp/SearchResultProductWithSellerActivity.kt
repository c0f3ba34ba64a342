/*
 * Shows one seller's search results for a keyword and loads further pages as the list is scrolled
 * to its end. The caller starts it through the companion helper with keyword and seller extras.
 * onCreate wires the binding, the view-model collectors and the toolbar clicks, then starts the
 * search only on a fresh start. The view model's itemsState flow drives the list: a first page
 * replaces the adapter contents and chooses between the list and the empty view, while a later
 * page appends. Leaving returns result code 3, or result code 2 with the launching intent when the
 * search field is tapped.
 */
package shaker.bar.com.presentation.view.search.temp

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.domain.model.Resource
import app.product.viewholder.CompactItemViewHolder.OnItemClickListener
import shaker.bar.com.presentation.support.extension.anchorSmoothScrollToPosition
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import review.ui.ProductWithSellerAdapter
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity

@AndroidEntryPoint
class SearchResultProductWithSellerActivity : BaseSearchResultProductWithSellerActivity(R.layout.activity_search_result_product_with_seller) {

    companion object {
        /**
         * The seller extra is required because getSeller asserts it is non-null; a missing keyword
         * later falls back to an empty string.
         */
        fun launchSearchProductActivityForResult(context: Context, launcher: ActivityResultLauncher<Intent>, keyword: String, seller: Seller) =
            Intent(context, SearchResultProductWithSellerActivity::class.java).apply {
                putExtra("arg_keyword", keyword)
                putExtra("arg_seller", seller)
            }.run { launcher.launch(this) }
    }

    private val viewModel by viewModels<SearchResultProductWithSellerViewModel>()

    /**
     * Built once, on first use in setView; the items collector feeds every page into this same
     * instance.
     */
    private val adapter by lazy {
        ProductWithSellerAdapter(createItemClickListener())
    }

    override fun getPageType2(): String = ""

    /**
     * Back button, clear button and system back all return this same code 3.
     */
    private fun finishWithBackResult() {
        setResult(3)
        finish()
    }

    /**
     * From API 33 it uses the typed getParcelableExtra, and before that the deprecated untyped
     * form plus a cast; either way a missing or wrong-typed extra makes the !! throw.
     */
    private fun getSeller(): Seller {
        val seller = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("arg_seller", Seller::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("arg_seller") as? Seller
        }
        return seller!!
    }

    private fun finishWithSellerResult() {
        // Hands back the launching intent unchanged, so the caller gets its own keyword and seller
        // extras again.
        setResult(2, intent)
        finish()
    }

    private fun setupToolbarListeners() {
        binding.toolbar.btnBack.setOnSingleClickListener { finishWithBackResult() }
        binding.toolbar.btnSearchInputClear.setOnSingleClickListener { finishWithBackResult() }
        // Tapping the search field finishes the screen instead of editing here.
        binding.toolbar.editSearch.setOnSingleClickListener { finishWithSellerResult() }
    }

    private fun observeViewModel() {
        repeatOnCreated {
            viewModel.error.collectLatest { processError(it) }
        }

        repeatOnCreated {
            viewModel.moveToScrollTop.collectLatest {
                binding.rvSearch.anchorSmoothScrollToPosition(0, 0)
            }
        }

        repeatOnCreated {
            viewModel.itemsState.collectLatest {
                if (it is Resource.Success) {
                    // A null previous link marks the first page, which replaces the list and
                    // decides between the list and the empty view; a later page appends the items the
                    // adapter does not hold yet (all of them after a rotation).
                    if (it.data.previous == null) {
                        // 처음 데이터 로딩으로 간주
                        if (it.data.results.isEmpty()) {
                            binding.rvSearch.visibility = View.GONE
                            binding.emptyView.root.visibility = View.VISIBLE
                        } else {
                            binding.rvSearch.visibility = View.VISIBLE
                            binding.emptyView.root.visibility = View.GONE
                        }
                        // items 를 새로고침
                        adapter.setItems(it.data.results)
                    } else {
                        // Example: if the adapter holds 20 items and results has 40, only items 20
                        // to 39 are added; if results has no more than 20, nothing is added.
                        adapter.addItems(it.data.results.drop(adapter.itemCount))
                    }

                    // The spinner is hidden on Success and shown on Loading; any other state
                    // leaves it as it is.
                    binding.progress.visibility = View.GONE
                } else if (it == Resource.Loading) {
                    binding.progress.visibility = View.VISIBLE
                }
            }
        }

        // Runs on every resume, so the view event is sent again when returning from a product
        // page.
        repeatOnResumed {
            viewModel.sendSellerSearchViewEvent(getSeller())
        }
    }

    private fun createItemClickListener(): OnItemClickListener {
        return object : OnItemClickListener {
            override fun onItemClick(item: Item) {
                // The click event is sent before navigating away.
                viewModel.sendSellerSearchResultClickEvent(item)
                moveProductPage(item)
            }
        }
    }

    private fun setView() = binding.run {
        lifecycleOwner = this@SearchResultProductWithSellerActivity
        vm = viewModel

        TextViewCompat.setTextAppearance(toolbar.editSearch, R.style.title_24_B)

        rvSearch.apply {
            adapter = this@SearchResultProductWithSellerActivity.adapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                    // This fires only when the adapter's final item is visible; -1, meaning
                    // nothing is visible, is excluded. With 20 items, a last visible position of
                    // 19 qualifies.
                    if (lastVisibleItemPosition >= 0 && lastVisibleItemPosition == this@SearchResultProductWithSellerActivity.adapter.itemCount - 1) {
                        // 로딩중이 아니고, nextPage 가 있을 때만 이어서 더 불러옴
                        if (viewModel.itemsState.value !is Resource.Loading && viewModel.nextPage != null) {
                            viewModel.fetchSearch()
                        }
                    }
                }
            })
        }
    }

    private fun initSearch() {
        viewModel.setSearchKeyword(intent.getStringExtra("arg_keyword") ?: "")
        viewModel.seller = getSeller()
        // init must come after the keyword and seller are set.
        viewModel.init()
    }

    /**
     * Opens the product detail with the item id, its seller id and a fixed source label.
     */
    fun moveProductPage(item: Item) = ProductDetailWebViewActivity.start(
        this,
        item.id,
        item.sellerId,
        "판매처 내 검색 결과",
    )

    override fun onBackPressed() {
        finishWithBackResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setView()
        observeViewModel()
        setupToolbarListeners()
        // After a configuration change the view model keeps its search state, so it is not started again.
        if (savedInstanceState?.getBoolean("state_config_change") != true) {
            initSearch()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This is true only while the activity is recreated for a configuration change; after
        // process death the flag is false, so the search starts again.
        outState.putBoolean("state_config_change", isChangingConfigurations)
    }

    override fun onPause() {
        super.onPause()

        // 화면 전환 애니메이션 제거
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()

        overridePendingTransition(0, 0)
    }
}
