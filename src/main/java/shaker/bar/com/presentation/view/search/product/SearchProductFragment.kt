/*
 * Drives a product search screen in which text typed in the toolbar field feeds the view model's
 * keyword, and each non-blank keyword resets paging and requests autocomplete pages that are shown
 * or appended in a list. Submitting a keyword records it and opens a result activity, and the
 * result code that comes back decides what happens to the keyword. Recent keywords, recently
 * viewed products, best products, the search hint and a banner are each driven by a view model
 * flow collected for the view's lifetime. onViewCreated wires the views, then the observers, then
 * the click listeners, then optionally opens results at once from an intent flag. The canLoadMore
 * flag is shared by the scroll listener, the autocomplete collector and requestAutoComplete to
 * gate paging.
 */
package shaker.bar.com.presentation.view.search.product

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SearchProductBinding2 as SearchProductBinding
import app.util.hideKeyboard
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener
import app.util.showKeyboard
import search.view.SearchViewModel
import review.ui.KeywordAdapter as SearchKeywordAdapter
import review.ui.SearchResultAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.data.error.HomeSection
import app.data.error.ProductType
import analytics3.ProductCardAdapter
import productlist.ProductAdapter
import app.domain.model.Resource
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.view.obleria.ObleRiaPremiumBannerView
import shaker.bar.com.presentation.view.product.category.ProductCategoryActivity
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity
import app.product.viewholder.SizedViewHolder

@AndroidEntryPoint
class SearchProductFragment : BaseFragment(R.layout.fragment_search_product) {
    private val binding get() = requireBinding() as SearchProductBinding
    /**
     * Gates scroll-driven paging. It is cleared when a page request starts and set again only when
     * a Success page arrives, so sitting at the bottom of the list asks for at most one further
     * page until that page lands. After an Error it stays false until a later Success.
     */
    var canLoadMore = false
    /**
     * Scoped to the host activity. It supplies the keyword pushed into this screen and receives
     * the tab change for one of the result codes.
     */
    private val mainViewModel: SearchViewModel by activityViewModels()
    val viewModel: SearchProductViewModel by viewModels()

    /**
     * The lazy adapters are built on first use in setView and then kept by the fragment instance.
     */
    val recentlyProductAdapter by lazy {
        ProductAdapter()
    }

    val autoCompleteAdapter by lazy {
        // Tapping an autocomplete entry runs a full search with that entry's name.
        SearchResultAdapter { item ->
            search(item.name)
        }
    }

    val recentlyKeywordAdapter by lazy {
        SearchKeywordAdapter(object : SearchKeywordAdapter.KeywordListener {
            override fun select(item: String) {
                search(item)
            }

            override fun delete(item: String) {
                // Only asks the view model to delete the keyword. The visible list changes when
                // searchRecentlyKeywords emits again.
                viewModel.deleteRecentlySearchKeyword(item)
            }
        })
    }

    val bestProductAdapter by lazy {
        ProductCardAdapter(
            object : SizedViewHolder.OnItemClickListener {
                override fun onItemClick(item: Item) {
                    openProductDetail(item)
                }
            },
            SizedViewHolder.ViewHolderType.TallType
        )
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleSearchResult(it)
    }

    override fun screenName(): String? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the result activity, so the field is
        // refocused each time.
        showSearchKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The views and adapters are bound before the observers start pushing data into them.
        // runInitialSearch comes last, after everything is wired.
        setView()
        setViewModelObserver()
        setViewClickListener()
        runInitialSearch()
    }

    private fun setView() {
        binding.apply {
            lifecycleOwner = this@SearchProductFragment
            viewModel = this@SearchProductFragment.viewModel
            setSearchRecentlyKeywordAdapter(recentlyKeywordAdapter)
            setAutoCompleteAdapter(this@SearchProductFragment.autoCompleteAdapter)
            setRecentlyProductAdapter(this@SearchProductFragment.recentlyProductAdapter)
            setBestProductAdapter(this@SearchProductFragment.bestProductAdapter)

            layoutToolbar.btnBack.visibility = View.GONE
            // Item animations are turned off on both keyword lists, so replaced or appended items
            // appear without change animations.
            rvRecentlySearchKeyword.itemAnimator = null
            rvAutoComplete.itemAnimator = null

            rvAutoComplete.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // The cast assumes a LinearLayoutManager. Any other layout manager would throw
                    // ClassCastException here.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()

                    // This is the index of the last item. With 20 items it is 19, and a page is
                    // requested only once item 19 is fully visible. The lastVisibleItem >= 0 check
                    // matters for an empty list: there itemCount is -1, which would otherwise
                    // match the -1 returned when no item is visible.
                    val itemCount = autoCompleteAdapter.itemCount - 1

                    if (lastVisibleItem >= 0 && lastVisibleItem == itemCount && this@SearchProductFragment.viewModel.nextPage != null && canLoadMore) {
                        requestAutoComplete()
                        // The flag is cleared at once, so further scroll callbacks that arrive
                        // before the launched coroutine runs do not request the same page again.
                        canLoadMore = false
                    }
                }
            })

            layoutToolbar.editSearch.apply {
                setOnEditorActionListener { v, actionId, event ->
                    onSearchEditorAction(v, actionId, event)
                }

                addTextChangedListener(object : TextWatcher {
                    // The font style follows whether the field has text. One style is used while
                    // text is present and the other when it is empty or null.
                    override fun afterTextChanged(s: Editable?) {
                        if (s != null && s.isNotEmpty()) {
                            TextViewCompat.setTextAppearance(this@apply, R.style.gothic_bold)
                        } else {
                            TextViewCompat.setTextAppearance(this@apply, R.style.neo_sans_bold)
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })

                setOnFocusChangeListener { v, hasFocus ->
                    onSearchFocusChanged(v, hasFocus)
                }

                // Deferred with post so the keyword from the intent is restored after the current
                // setup pass. The cursor is then placed at the end of the restored text.
                post {
                    restoreSearchKeyword(this)
                }
            }
        }
    }

    private fun setViewClickListener() {
        binding.apply {
            layoutToolbar.btnSearchInputClear.setOnSingleClickListener(::onClearSearchClick)
            btnRecentlySearchKeywordClear.setOnSingleClickListener(::onDeleteAllRecentClick)
            btnRecentlyProductMore.setOnSingleClickListener(::onRecentProductMoreClick)
            btnBestProductMore.setOnSingleClickListener(::onBestProductMoreClick)
        }
    }

    private fun setViewModelObserver() {
        repeatOnCreated {
            viewModel.error.collectLatest { error ->
                requireActivity().processError(error)
            }
        }

        repeatOnCreated {
            viewModel.searchRecentlyKeywords.collectLatest { keywords ->
                binding.layoutRecentlySearchKeyword.visibility = if (keywords.isEmpty()) View.GONE else View.VISIBLE
                recentlyKeywordAdapter.setItem(keywords)
            }
        }

        repeatOnCreated {
            viewModel.autoCompleteList.collectLatest {
                when (it) {
                    is Resource.Success -> {
                        val data = it.data
                        // A null previous marks the first page, which resets the list scroll to
                        // the top and replaces the items. Later pages are appended to the items
                        // already shown.
                        if (data.previous == null) {
                            binding.rvAutoComplete.scrollToPosition(0)
                            autoCompleteAdapter.setItem(data.results)
                        } else {
                            autoCompleteAdapter.addItem(data.results)
                        }

                        canLoadMore = true
                        binding.rvAutoComplete.visibility = View.VISIBLE
                    }

                    is Resource.Loading -> {
                    }

                    is Resource.Idle -> {
                        // Idle hides the list. Loading and Error leave both the list and its
                        // visibility as they are.
                        binding.rvAutoComplete.visibility = View.GONE
                    }

                    is Resource.Error -> {
                    }
                }
            }
        }

        repeatOnCreated {
            viewModel.searchKeywordState.collectLatest {
                // A blank keyword such as "   " clears the autocomplete list instead of making a
                // request. Work is launched in lifecycleScope, so a newer keyword cancels the
                // collector but not a request already started.
                if (it.trim().isNotEmpty()) {
                    lifecycleScope.launch {
                        autoCompleteAdapter.setHighLightText(it)
                        viewModel.initPage()
                        requestAutoComplete()
                    }
                } else {
                    autoCompleteAdapter.clearItem()
                }
            }
        }

        repeatOnCreated {
            viewModel.recentlyProducts.collectLatest {
                binding.layoutRecentlyProduct.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE

                // At most 10 recent products are shown. With 14, only the first 10 are passed to
                // the adapter.
                if (it.size > 10) {
                    recentlyProductAdapter.setItems(it.subList(0, 10))
                } else {
                    recentlyProductAdapter.setItems(it)
                }
            }
        }

        repeatOnCreated {
            viewModel.placementCode.collectLatest { placementCode ->
                if (placementCode.isNotEmpty()) {
                    requestObleRia(placementCode)
                } else {
                    setObleRiaVisibility(false)
                }
            }
        }

        repeatOnCreated {
            viewModel.placeHolder.collectLatest {
                if (it == null) {
                    // A null placeholder falls back to a fixed hint. Otherwise its text becomes
                    // the hint, and its link is what the editor action opens when the field is
                    // empty.
                    binding.layoutToolbar.editSearch.hint = "상품명을 검색해보세요"
                } else {
                    binding.layoutToolbar.editSearch.hint = it.text
                }
            }
        }

        repeatOnCreated {
            viewModel.bestProducts.collectLatest {
                bestProductAdapter.setItem(it)
            }
        }

        // Sends the search view event each time the fragment is resumed.
        repeatOnResumed {
            viewModel.sendSearchViewEvent()
        }

        repeatOnCreated {
            mainViewModel.getProductSearchKeyword().collectLatest { searchKeyword ->
                viewModel.searchKeyword.value = searchKeyword
            }
        }
    }

    fun requestAutoComplete() {
        lifecycleScope.launch {
            // Cleared again inside the coroutine, covering callers such as the keyword collector
            // that do not clear it themselves.
            canLoadMore = false
            viewModel.fetchAutoComplete()
        }
    }

    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // IME_ACTION_UNSPECIFIED is 0, the same value as IME_NULL, so a hardware Enter key also
        // triggers a search. Returning true consumes the action, while any other action returns
        // false and is left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            val searchKeyword = binding.layoutToolbar.editSearch.text.toString()
            // The keyboard is hidden and focus cleared only when some view in the activity
            // currently has focus.
            requireActivity().currentFocus?.let {
                hideKeyboard()
                it.clearFocus()
            }

            if (searchKeyword.trim().isNotEmpty()) {
                search(searchKeyword)
            } else {
                // Submitting an empty field opens the placeholder's link if one exists. Otherwise
                // nothing happens.
                viewModel.placeHolder.value?.let {
                    openDeepLink(it.link)
                }
            }
            return true
        }
        return false
    }

    private fun onSearchFocusChanged(v: View, hasFocus: Boolean) {
        binding.layoutToolbar.layoutSearch.isSelected = hasFocus
    }

    private fun restoreSearchKeyword(editText: EditText) {
        keywordArg.let {
            if (it.isNotEmpty()) {
                editText.setText(it)
                editText.setSelection(it.length)
            }
        }
    }

    private fun onClearSearchClick(view: View) {
        viewModel.clearSearchKeyword()
        showSearchKeyboard()
    }

    private fun onDeleteAllRecentClick(view: View) {
        viewModel.deleteAllRecentlySearchKeyword()
    }

    private fun onRecentProductMoreClick(view: View) {
        openRecentlyProductMore()
    }

    private fun onBestProductMoreClick(view: View) {
        openCategory()
    }

    private fun runInitialSearch() {
        if (isMoveToSearchProduct()) {
            // Opens the results directly with the intent keyword. Unlike search, this does not
            // record a recent keyword or set the field text.
            openSearchResult(keywordArg)
        }
    }

    private fun showSearchKeyboard() {
        // Posted so it runs after the current frame. The actual focus work then waits inside a
        // coroutine.
        binding.layoutToolbar.editSearch.post {
            launchFocusSearch()
        }
    }

    private fun launchFocusSearch() {
        lifecycleScope.launch {
            // Waits 250 ms, focuses the field and shows the keyboard, then waits another 250 ms.
            // It focuses again and moves the cursor to the end of any text.
            delay(250L)
            binding.layoutToolbar.editSearch.apply {
                requestFocus()
                showKeyboard(this)
                delay(250L)
                requestFocus()
                text?.let {
                    setSelection(it.length)
                }
            }
        }
    }

    // Result codes sent back by SearchProductResultActivity
    private fun handleSearchResult(activityResult: ActivityResult) {
        // Codes 1 and 3 clear the keyword, and code 2 keeps it and moves the cursor to its end.
        // Code 4 switches the tab and then clears. Any other code, such as a cancel, changes
        // nothing.
        when (activityResult.resultCode) {
            1 -> {
                viewModel.clearSearchKeyword()
            }
            2 -> {
                binding.layoutToolbar.editSearch.run {
                    setSelection(binding.layoutToolbar.editSearch.text?.length ?: 0)
                }
            }
            3 -> {
                viewModel.clearSearchKeyword()
            }
            4 -> {
                // The keyword is read before clearSearchKeyword runs, so the tab change receives
                // the keyword still in place.
                mainViewModel.changeTab(ProductType.ProductTypePickupStore, viewModel.searchKeyword.value)
                viewModel.clearSearchKeyword()
            }
        }
    }

    private fun isMoveToSearchProduct(): Boolean =
        requireActivity().intent.getBooleanExtra("ARG_MOVE_TO_SEARCH_PRODUCT", false)

    /**
     * Read from the activity intent on every access. A missing extra yields an empty string, which
     * restoreSearchKeyword skips.
     */
    private val keywordArg: String get() = requireActivity().intent.getStringExtra("ARG_KEYWORD").orEmpty()

    private val serviceTypeIds: ArrayList<Int>
        get() = requireActivity().intent.getIntegerArrayListExtra("service_type_ids") ?: arrayListOf()

    private fun openCategory() =
        ProductCategoryActivity.start(
            requireActivity(),
            categoryType = HomeSection.TodayPopularProductsSection
        )

    private fun openDeepLink(deepLink: String) {
        // An empty link is ignored. Otherwise the link is opened with a plain ACTION_VIEW intent.
        if (deepLink.isNotEmpty()) {
            Uri.parse(deepLink).apply {
                Intent(Intent.ACTION_VIEW, this).also {
                    startActivity(it)
                }
            }
        }
    }

    private fun openProductDetail(item: Item) {
        ProductDetailWebViewActivity.start(binding.root.context, item.id, item.sellerId)
    }

    private fun openRecentlyProductMore() {
        startActivity(Intent(requireActivity(), RecentlyProductMoreActivity::class.java))
    }

    private fun openSearchResult(keyword: String) {
        SearchProductResultActivity.launchMyActivityForResult(
            binding.root.context,
            activityResultLauncher,
            keyword,
            serviceTypeIds
        )
    }

    /**
     * The banner and the divider are mutually exclusive: exactly one of the two is visible.
     */
    fun setObleRiaVisibility(isLoadSuccess: Boolean) {
        binding.apply {
            viewObleria.visibility = if (isLoadSuccess) View.VISIBLE else View.GONE
            divider.visibility = if (isLoadSuccess) View.GONE else View.VISIBLE
        }
    }

    fun search(keyword: String) {
        // A blank keyword is ignored. Otherwise the field shows the keyword, the keyword is
        // recorded, and then the result activity opens.
        if (keyword.trim().isNotEmpty()) {
            binding.layoutToolbar.editSearch.setText(keyword)
            viewModel.addRecentlySearchKeyword(keyword)
            openSearchResult(keyword)
        }
    }

    fun requestObleRia(placementCode: String) {
        // Loading success or failure toggles the banner's visibility. Every other callback
        // forwards its campaign id, plus media id or play time where given, to a matching view
        // model event.
        binding.viewObleria.request(
            placementCode,
            object : ObleRiaPremiumBannerView.AdListener {
                override fun onAdLoaded() {
                    setObleRiaVisibility(true)
                }

                override fun onAdFailedToLoad() {
                    setObleRiaVisibility(false)
                }

                override fun onAdImpression(campaignId: Long) {
                    viewModel.sendVideoBannerViewEvent(campaignId)
                }

                override fun onAdClicked(campaignId: Long) {
                    viewModel.sendVideoBannerClickEvent(campaignId)
                }

                override fun onCtaButtonClicked(campaignId: Long, mediaId: Int) {
                    viewModel.sendVideoBannerMoreClickEvent(campaignId, mediaId)
                }

                override fun onVideoStart(campaignId: Long) {
                    viewModel.sendVideoBannerPlayEvent(campaignId)
                }

                override fun onVideoPause(campaignId: Long, playTime: Int) {
                    viewModel.sendVideoBannerPlayStopEvent(campaignId, playTime)
                }

                override fun onVideoEnd(campaignId: Long, playTime: Int) {
                    viewModel.sendVideoBannerPlayCompleteEvent(campaignId, playTime)
                }
            }
        )
    }
}
