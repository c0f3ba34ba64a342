/*
 * Searches regions and stores by keyword and returns the chosen one to the caller as an activity
 * result. Typed text is emitted to the view model, and the searchKeyword collector either shows
 * the history panel or starts a fetch whose searchResult fills the two result adapters. Picking a
 * result or history entry records it in history, puts keyword, lat, lon (and id for stores) on the
 * intent, sets REGION or STORE as result code and finishes. The view model subclass is chosen
 * lazily from fromType, so onCreate must set fromType before anything reads viewModel.
 */
package shaker.bar.com.presentation.view.search.map

import shaker.bar.com.presentation.view.auth.InjectingBindingActivity
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.map.Region
import map.toSearchHistory
import map.SearchHistoryItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import databinding.SearchMapBinding
import store.Store
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.hideKeyboard
import shaker.bar.com.presentation.support.extension.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.view.search.adapter.MapSearchHistoryAdapter
import shaker.bar.com.presentation.view.search.adapter.MapSearchResultAdapter
import resource.Resource

class SearchMapActivity : InjectingBindingActivity<SearchMapBinding>(R.layout.activity_search_map) {

    /**
     * Values of the "from" intent extra; onCreate falls back to FROM_MAP_PICKUP when the extra is
     * missing.
     */
    enum class FromType(val type: Int) {
        FROM_MAP_PICKUP(0),
        FROM_MAP_NOW(1)
    }

    /**
     * REGION and STORE serve as the adapter type, the serviceType matched on history clicks and
     * the result code passed to setResult, so the caller tells the two outcomes apart by result
     * code.
     */
    companion object {
        const val REGION = 1
        const val STORE = 2
    }

    private var fromType: Int = FromType.FROM_MAP_PICKUP.type

    // The view model depends on where the search screen was opened from
    private val viewModel: SearchMapViewModel by lazy {
        // Evaluated once on first read; a read before onCreate sets fromType would fix the pickup
        // model for the activity's life.
        if (fromType == FromType.FROM_MAP_NOW.type) {
            ViewModelProvider(this)[SearchNowMapViewModel::class.java]
        } else {
            ViewModelProvider(this)[SearchPickupMapViewModel::class.java]
        }
    }
    private val searchHistoryAdapter: MapSearchHistoryAdapter by lazy {
        MapSearchHistoryAdapter(SearchHistoryClickHandler(this@SearchMapActivity))
    }
    private val searchResultRegionAdapter: MapSearchResultAdapter by lazy {
        MapSearchResultAdapter(
            REGION,
            clickListener = {
                with(it as Region) {
                    // The cast throws ClassCastException for anything but a Region; the copy keeps
                    // only name and coordinates.
                    finishWithRegion(Region(name, latitude, longitude))
                }
            }
        )
    }
    private val searchResultStoreAdapter: MapSearchResultAdapter by lazy {
        MapSearchResultAdapter(
            STORE,
            clickListener = {
                with(it as Store) {
                    // Rebuilds the store from id, name, address and coordinates only; that copy is
                    // what gets recorded and returned.
                    finishWithStore(
                        Store(
                            id = id,
                            name = name,
                            address = address,
                            latitude = latitude,
                            longitude = longitude
                        )
                    )
                }
            }
        )
    }

    private fun addSearchHistoryItem(history: SearchHistoryItem) {
        lifecycleScope.launch {
            viewModel.addSearchHistoryItem(history)
        }
    }

    internal fun finishWithRegion(region: Region) {
        // Result and history taps both come through here, so either way the region is recorded.
        recordSearchResult(
            type = REGION,
            searchResult = region
        )
        // Extras go on the activity's own launching intent, which is handed back as result data;
        // the caller gets result code 1 with keyword, lat and lon.
        intent.apply {
            putExtra("keyword", region.name)
            putExtra("lat", region.latitude)
            putExtra("lon", region.longitude)
        }
            .also {
                setResult(REGION, it)
            }
        finish()
    }

    internal fun finishWithStore(store: Store) {
        recordSearchResult(
            type = STORE,
            searchResult = store
        )
        // Same as the region path plus the store id, with result code 2.
        intent.apply {
            putExtra("keyword", store.name)
            putExtra("lat", store.latitude)
            putExtra("lon", store.longitude)
            putExtra("id", store.id)
        }
            .also {
                setResult(STORE, it)
            }
        finish()
    }

    private fun showSearchHistory() {
        binding.layoutSearchResult.isVisible = false
        binding.layoutSearchHistory.isVisible = true
    }

    /**
     * type picks the cast, so a type that does not match searchResult's class throws
     * ClassCastException; a type other than REGION or STORE records nothing.
     */
    private fun recordSearchResult(type: Int, searchResult: Any) {
        when(type) {
            REGION -> {
                addSearchHistoryItem((searchResult as Region).toSearchHistory())
            }
            STORE -> {
                addSearchHistoryItem((searchResult as Store).toSearchHistory())
            }
        }
    }

    /**
     * Hides both result sections and their divider, empties both adapters and scrolls back to the
     * top.
     */
    private fun clearSearchResults() {
        binding.divider.isVisible = false
        binding.layoutSearchResultRegion.isVisible = false
        binding.layoutSearchResultStore.isVisible = false
        searchResultRegionAdapter.clear()
        searchResultStoreAdapter.clear()
        binding.layoutSearchResult.scrollY = 0
    }

    internal fun deleteSearchHistory(pos: Int) {
        lifecycleScope.launch {
            viewModel.deleteSearchHistory(pos)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        binding.apply {
            edtSearch.setOnFocusChangeListener { view, hasFocus ->
                layoutSearch.isSelected = hasFocus
            }
            edtSearch.addTextChangedListener(searchTextWatcher)
            edtSearch.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    // The action only dismisses the keyboard, since the text watcher already
                    // drives the search; it returns true even on empty text, consuming the action
                    // while the keyboard stays up.
                    EditorInfo.IME_ACTION_SEARCH -> {
                        if (edtSearch.text.isNotEmpty()) {
                            currentFocus?.let {
                                this@SearchMapActivity.hideKeyboard()
                                it.clearFocus()
                            }
                        }
                        true
                    }
                    else -> false
                }
            }
            edtSearch.requestFocus()
            rvSearchHistory.setHasFixedSize(true)
            // No item animators on the three lists, so each setItem redraws without change
            // animations.
            rvSearchHistory.itemAnimator = null
            rvSearchHistory.adapter = searchHistoryAdapter
            rvRegion.setHasFixedSize(false)
            rvRegion.itemAnimator = null
            rvRegion.adapter = searchResultRegionAdapter
            rvStore.setHasFixedSize(false)
            rvStore.itemAnimator = null
            rvStore.adapter = searchResultStoreAdapter
            // Hide the keyboard while the results are being scrolled
            layoutSearchResult.setOnTouchListener{ v, event ->
                when(event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        currentFocus?.let {
                            this@SearchMapActivity.hideKeyboard()
                            it.clearFocus()
                        }
                    }
                }
                // Returning false leaves the touch to the layout, so scrolling still works after
                // the keyboard is hidden.
                false
            }
        }
    }

    /**
     * Built when the activity is constructed, so it already exists when setupViews registers it in
     * onCreate.
     */
    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(text: Editable?) {
            lifecycleScope.launch {
                // Every edit, including clearing to empty, emits the full current text.
                viewModel.searchKeywordState.emit(text.toString())
            }
            binding.btnSearchClear.isGone = text.isNullOrEmpty()
        }
    }

    private fun setViewClickListeners() {
        binding.layoutToolbar.btnBack.setOnSingleClickListener {
            finish()
        }
        binding.btnSearchClear.setOnSingleClickListener {
            // Clearing the text afterwards fires afterTextChanged with an empty string, which is
            // emitted like any other edit.
            clearSearchResults()
            binding.edtSearch.text.clear()
        }
        binding.btnSearchHistoryClear.setOnSingleClickListener {
            lifecycleScope.launch {
                // The list and labels refresh through the searchHistories collector, not here.
                viewModel.deleteAllSearchHistory()
            }
        }
    }

    private fun observeViewModel() {
        // Each block collects one flow; collectLatest drops an unfinished handler when a newer
        // value arrives.
        repeatOnCreated {
            viewModel.error.collectLatest {
                processError(it)
            }
        }
        repeatOnCreated {
            viewModel.searchHistories.collectLatest {
                binding.tvEmptySearchHistoryLabel.isVisible = it.isEmpty()
                binding.btnSearchHistoryClear.isVisible = it.isNotEmpty()
                searchHistoryAdapter.setItem(it)
            }
        }
        repeatOnCreated {
            viewModel.searchResult.collectLatest { result ->
                if (result is Resource.Success) {
                    searchResultRegionAdapter.setItem(result.data.regions)
                    searchResultStoreAdapter.setItem(result.data.stores)
                    binding.tvEmptySearchResult.isVisible = false
                    // The divider needs both sections: 2 regions and 0 stores shows only the
                    // region section, without a divider.
                    binding.divider.isVisible = result.data.regions.isNotEmpty() && result.data.stores.isNotEmpty()
                    binding.layoutSearchResultRegion.isVisible = result.data.regions.isNotEmpty()
                    binding.layoutSearchResultStore.isVisible = result.data.stores.isNotEmpty()
                } else if (result is Resource.Empty) {
                    clearSearchResults()
                    // The message quotes whatever text is in the search box at the moment the
                    // empty result arrives.
                    binding.tvEmptySearchResult.text = String.format("'%s' 검색 결과가 없습니다.", binding.edtSearch.text.toString())
                    binding.tvEmptySearchResult.isVisible = true
                } else if (result is Resource.Error) {
                    // Error and loading states only write debug logs, leaving the panels as they
                    // were.
                    Log.d("Test", "error")
                } else if (result is Resource.Loading) {
                    Log.d("Test", "loading")
                }
            }
        }
        repeatOnCreated {
            viewModel.searchKeyword.collectLatest {
                // An empty keyword returns to history without clearing old results; any other
                // keyword starts a fetch answered through searchResult.
                if (it.isEmpty()) {
                    showSearchHistory()
                } else {
                    viewModel.fetchSearchResult(it)
                    showSearchResult()
                }
            }
        }
    }

    private fun showSearchResult() {
        binding.layoutSearchHistory.isVisible = false
        binding.layoutSearchResult.isVisible = true
    }

    private fun loadSearchHistory() {
        lifecycleScope.launch {
            // The loaded list reaches the screen through the searchHistories collector.
            viewModel.getSearchHistory()
        }
    }

    fun getScreenName(): String = ""

    override fun getPageType2(): String? = null

    override fun inject(component: Any) =
        (component as SearchMapActivityInjector).injectSearchMapActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede any read of viewModel, since the lazy choice is fixed on first read.
        fromType = intent.getIntExtra("from", FromType.FROM_MAP_PICKUP.type)
        observeViewModel()
        setViewClickListeners()
        setupViews()
        loadSearchHistory()
    }
}

/**
 * Hilt entry point on the activity component that inject() casts to.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface SearchMapActivityInjector {
    fun injectSearchMapActivity(activity: SearchMapActivity)
}
