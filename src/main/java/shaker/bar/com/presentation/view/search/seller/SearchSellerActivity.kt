/*
 * A search screen where the user types a region or seller name and picks a recent-history item or
 * an autocomplete result. The intent extras written by createIntent are read lazily and passed to
 * SearchSellerViewModel's factory. The activity collects the view model's flows for errors, recent
 * history, search results and view events, and switches between the history panel and the result
 * panel. A pick calls returnSelection, which sets result code REGION or SELLER with the name,
 * coordinates and optional id, then finishes. Dragging outside the edit text hides the keyboard.
 */
package shaker.bar.com.presentation.view.search.seller

import analytics3.ItemListAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import review.ui.RegionAndSellerAdapter
import javax.inject.Inject
import keyboard.KeyboardVisibilityListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.data.error.SearchSellerType
import app.map.Region
import shaker.bar.com.R
import shaker.bar.com.domain.model.search.RegionAndSeller
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.view.ServiceTypeTagView
import shaker.bar.com.presentation.view.search.SearchActivity
import app.domain.model.Resource
import app.util.hideKeyboard
import app.util.processError
import app.util.LifecycleUtils.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.showKeyboard

class SearchSellerActivity : SearchSellerActivityBase(R.layout.activity_search_seller) {

    companion object {
        /**
         * These are result codes for setResult, not extras. REGION is used when returnSelection
         * gets a null id, and SELLER when it gets an id.
         */
        const val REGION = 1
        const val SELLER = 2

        const val ARG_ENTRY_SOURCE = "arg_entry_source"
        const val ARG_SERVICE_TYPE = "arg_service_type"
        const val ARG_ITEM_ID = "arg_item_id"
        const val ARG_KEYWORD = "arg_keyword"

        /**
         * The entry source is stored as its ordinal. A serviceType of -1 is read back as null.
         * itemId and keyword are only written when non-null, so the readers fall back to -1 and
         * "". An itemId of -1 therefore reads as no id.
         */
        fun createIntent(context: Context,
                         entrySource: SearchSellerType,
                         serviceType: Int = -1,
                         itemId: Int? = null,
                         keyword: String? = null): Intent {
            return Intent(context, SearchSellerActivity::class.java).apply {
                putExtra(ARG_ENTRY_SOURCE, entrySource.ordinal)
                putExtra(ARG_SERVICE_TYPE, serviceType)
                itemId?.let {
                    putExtra(ARG_ITEM_ID, it)
                }
                keyword?.let {
                    putExtra(ARG_KEYWORD, it)
                }
            }
        }
    }

    @Inject
    lateinit var assistFactory: SearchSellerViewModel.AssistFactory

    /**
     * Maps the stored ordinal back to its constant; a missing extra (-1) or an unknown ordinal
     * becomes NONE.
     */
    private val searchSellerType by lazy {
        when (intent.getIntExtra(ARG_ENTRY_SOURCE, -1)) {
            SearchSellerType.MAP.ordinal -> SearchSellerType.MAP
            SearchSellerType.SEARCH.ordinal -> SearchSellerType.SEARCH
            SearchSellerType.STORE.ordinal -> SearchSellerType.STORE
            SearchSellerType.CU.ordinal -> SearchSellerType.CU
            SearchSellerType.CHANGE.ordinal -> SearchSellerType.CHANGE
            else -> SearchSellerType.NONE
        }
    }

    /**
     * The -1 default and an explicit -1 both give null; any other id goes through
     * ServiceType.getServiceTypeById.
     */
    private val serviceType: ServiceType? by lazy {
        val id = intent.getIntExtra(ARG_SERVICE_TYPE, -1)
        if (id == -1) null else ServiceType.getServiceTypeById(id)
    }

    private val regionId: Int? by lazy {
        val id = intent.getIntExtra(ARG_ITEM_ID, -1)
        if (id == -1) null else id
    }

    private val keyword: String by lazy {
        intent.getStringExtra(ARG_KEYWORD) ?: ""
    }

    /**
     * The factory lambda runs on first access of viewModel, which is in onCreate after
     * super.onCreate. assistFactory must be injected by then.
     */
    private val viewModel: SearchSellerViewModel by viewModels {
        SearchSellerViewModel.Factory(
            assistFactory,
            serviceType,
            searchSellerType,
            regionId,
            keyword)
    }

    /**
     * A history tap returns that item's id, name and coordinates. A delete goes to the view model,
     * and the shortened list comes back through recentHistory.
     */
    private val historyAdapter: RegionAndSellerAdapter by lazy {
        RegionAndSellerAdapter(
            object : RegionAndSellerAdapter.RegionAndSellerListener {
                override fun click(item: RegionAndSeller) {
                    returnSelection(item.id, item.name, item.latitude, item.longitude)
                }

                override fun delete(item: RegionAndSeller) {
                    viewModel.deleteSearchHistory(item)
                }

            })
    }

    /**
     * Items that are not Region are ignored. A Region passes a null id, so the result code is
     * REGION.
     */
    private val regionAdapter: ItemListAdapter by lazy {
        ItemListAdapter(
            clickListener = { ad ->
                when (ad) {
                    is Region -> {
                        viewModel.clickAutoCompleteRegion()
                        returnSelection(null, ad.name, ad.latitude, ad.longitude)
                    }
                }
            })
    }

    /**
     * A Seller passes its id, so the result code is SELLER and an "id" extra is added.
     */
    private val sellerAdapter: ItemListAdapter by lazy {
        ItemListAdapter(
            clickListener = { ad ->
                when (ad) {
                    is Seller -> {
                        viewModel.clickAutoCompleteSeller()
                        returnSelection(ad.id, ad.name, ad.latitude, ad.longitude)
                    }
                }
            })
    }

    private fun observeViewModel() {
        // Each flow gets its own repeatOnCreated block. collectLatest cancels an unfinished block
        // when a newer value arrives.
        repeatOnCreated(this) {
            viewModel.error.collectLatest {
                processError(it)
            }
        }

        repeatOnCreated(this) {
            viewModel.recentHistory.collectLatest {
                // A null or empty history shows the empty label and hides the clear button; any
                // items do the reverse.
                binding.tvEmptySearchHistoryLabel.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.btnSearchHistoryClear.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                historyAdapter.setItem(it)
            }
        }

        repeatOnCreated(this) {
            viewModel.searchResult.collectLatest {
                // data.first holds regions and data.second holds sellers. The divider needs both
                // lists non-empty: for example, 2 regions and 0 sellers show only the region
                // section with no divider.
                if (it is Resource.Success) {
                    regionAdapter.setItem(it.data.first)
                    sellerAdapter.setItem(it.data.second)

                    binding.layoutEmptySearchResult.visibility = View.GONE
                    binding.divider.visibility = if (it.data.first.isNotEmpty() && it.data.second.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.layoutSearchResultRegion.visibility = if (it.data.first.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.layoutSearchResultSeller.visibility = if (it.data.second.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                else if (it is Resource.Idle) {
                    resetSearchResult()
                    binding.layoutEmptySearchResult.visibility = View.VISIBLE
                    binding.tvEmptySearchResult.text = String.format(
                        "'%s' 검색 결과가 없습니다.\n상품을 검색하고 싶다면\n[검색 -> 상품 탭]에서 검색해주세요.",
                        binding.edtSearch.text.toString()
                    )
                }
            }
        }

        repeatOnCreated(this) {
            viewModel.eventState.collectLatest {
                when (it) {
                    // ClearSearchEditText only resets the result views and shows the keyboard;
                    // clearing the text itself is not done here.
                    SearchSellerViewModel.ViewEvent.ClearSearchEditText -> resetSearchResult()
                    SearchSellerViewModel.ViewEvent.ShowRecentHistory -> showSearchHistory()
                    SearchSellerViewModel.ViewEvent.ShowAutoCompleteResult -> showSearchResult()
                    SearchSellerViewModel.ViewEvent.Close -> finish()
                }
            }
        }
    }

    private fun setupEmptySearchButton() {
        // Records the click, opens SearchActivity with the typed text, then closes this screen.
        binding.btnEmptySearchProduct.setOnSingleClickListener {
            viewModel.sendSearchSellerResultItemSearchClickEvent()
            openSearchTab()
            finish()
        }
    }

    private fun showSearchResult() {
        binding.layoutSearchHistory.visibility = View.GONE
        binding.layoutSearchResult.visibility = View.VISIBLE
    }

    private fun showSearchHistory() {
        binding.layoutSearchResult.visibility = View.GONE
        binding.layoutSearchHistory.visibility = View.VISIBLE
    }

    /**
     * Shared by the ClearSearchEditText event and the Idle result. It hides every result section,
     * empties both adapters, scrolls back to the top and reopens the keyboard.
     */
    private fun resetSearchResult() {
        binding.divider.visibility = View.GONE
        binding.layoutSearchResultRegion.visibility = View.GONE
        binding.layoutSearchResultSeller.visibility = View.GONE

        regionAdapter.clear()
        sellerAdapter.clear()

        binding.layoutSearchResult.scrollY = 0
        showKeyboard(binding.edtSearch)
    }

    private fun setView() {
        // The search action is consumed (true) even when the text is empty. With text present it
        // only hides the keyboard and drops focus; no search call is made here.
        binding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.edtSearch.text.isNotEmpty()) {
                    currentFocus?.let {
                        hideKeyboard()
                        it.clearFocus()
                    }
                }
                true
            } else false
        }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            // Empty text uses the regular style and non-empty text the bold one.
            // setSelection(s.length) keeps the cursor at the end after the style change.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    TextViewCompat.setTextAppearance(binding.edtSearch, R.style.H3Text)
                }
                else {
                    TextViewCompat.setTextAppearance(binding.edtSearch, R.style.H3Text_Bold)
                    binding.edtSearch.setSelection(s.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.edtSearch.requestFocus()

        binding.rvSearchHistory.setHasFixedSize(true)
        // Item animators are turned off on all three lists, so replaced content appears without
        // animation.
        binding.rvSearchHistory.itemAnimator = null
        binding.rvSearchHistory.adapter = historyAdapter

        binding.rvRegion.setHasFixedSize(false)
        binding.rvRegion.itemAnimator = null
        binding.rvRegion.adapter = regionAdapter

        binding.rvSeller.setHasFixedSize(false)
        binding.rvSeller.itemAnimator = null
        binding.rvSeller.adapter = sellerAdapter

        // Returning false leaves the touch unconsumed, so scrolling still works while a drag hides
        // the keyboard.
        binding.layoutSearchResult.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                currentFocus?.let {
                    hideKeyboard()
                    it.clearFocus()
                }
            }
            false
        }

        // When serviceType is null, typeText is empty. Otherwise it is the name plus a space: a
        // name "X" gives "지역, X 매장명을 검색해주세요".
        val typeText = if (viewModel.serviceType == null) "" else viewModel.serviceType!!.name + " "
        binding.edtSearch.hint = "지역, " + typeText + "매장명을 검색해주세요"

        // The edit text follows keyboard visibility: focus is requested when the keyboard shows
        // and cleared when it hides.
        KeyboardVisibilityListener(this).listen {
            if (it) binding.edtSearch.requestFocus()
            else binding.edtSearch.clearFocus()
        }

        // The service tag is only shown for CU and STORE entry sources; every other source hides
        // it.
        when (viewModel.searchSellerType) {
            SearchSellerType.CU -> {
                binding.tvSellerServiceTag.setServiceTypeId(
                    ServiceType.CU.id,
                    ServiceTypeTagView.TagType.BODY1
                )
                binding.tvSellerServiceTag.visibility = View.VISIBLE
            }

            SearchSellerType.STORE -> {
                binding.tvSellerServiceTag.setServiceTypeId(
                    ServiceType.Store.id,
                    ServiceTypeTagView.TagType.BODY1
                )
                binding.tvSellerServiceTag.visibility = View.VISIBLE
            }

            else -> {
                binding.tvSellerServiceTag.visibility = View.GONE
            }
        }
    }

    /**
     * The launching intent is reused as the result data. The view model is told of the pick before
     * the extras are written. "id" is only added for non-null ids, matching the REGION/SELLER
     * result code.
     */
    private fun returnSelection(id: Int?, name: String, lat: Double, lon: Double) {
        setResult(
            if (id == null) REGION else SELLER,
            intent.apply {
                viewModel.selectAutoComplete(id, name, lat, lon)
                putExtra("keyword", name)
                putExtra("lat", lat)
                putExtra("lon", lon)
                id?.let {
                    putExtra("id", id)
                }
            }
        )
        finish()
    }

    private fun openSearchTab() {
        val keyword = binding.edtSearch.text.toString()
        SearchActivity.start(this, keyword = keyword)
    }

    /**
     * Converts raw screen coordinates into view-relative ones. The ranges are half-open: for a
     * view at screen x 100 with width 300, rawX 399 gives 299 (inside) and rawX 400 gives 300
     * (outside).
     */
    private fun isTouchInside(view: View, ev: MotionEvent): Boolean {
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        val x = ev.rawX.toInt() - loc[0]
        val y = ev.rawY.toInt() - loc[1]
        return x in 0 until view.width && y in 0 until view.height
    }

    override fun getPageType2(): String = ""

    /**
     * Only ACTION_MOVE outside the edit text hides the keyboard. Every event is still passed to
     * super, so children receive it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 터치 이벤트가 들어오면 키보드 사라지게 하기(EditText 영역 제외)
        if (ev.action == MotionEvent.ACTION_MOVE && !isTouchInside(binding.edtSearch, ev))  {
            currentFocus?.let {
                hideKeyboard()
                it.clearFocus()
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding gets its lifecycle owner and view model before the observers and view setup
        // run.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        observeViewModel()
        setView()
        setupEmptySearchButton()
    }

    override fun onPause() {
        super.onPause()

        // Zero animations suppress the transition when this screen is left.
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()

        // Focus is checked at resume time, before the 500 ms delay. The keyboard is only shown if
        // the edit text was focused then.
        lifecycleScope.launch {
            if (binding.edtSearch.isFocused) {
                delay(500)
                showKeyboard()
            }
        }
    }
}
