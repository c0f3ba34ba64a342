/*
 * Runs a search screen where the user types a keyword, sees either recent searches or autocomplete
 * results split into regions and sellers, and picks one to hand back to the caller.
 * BrandSearchViewModel is built from the keyword and seller brand id in the launch intent. It
 * drives the screen through four flows: errors, recent history, search results, and one-off events
 * that swap the history and result panels or close the screen. The activity renders those flows
 * into three adapters and toggles panel visibility. Every pick goes through finishWithSelection,
 * which returns RESULT_OK, while the Close event returns RESULT_CANCELED.
 */
package shaker.bar.com.presentation.view.seller.brand

import analytics3.ItemListAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import app.ui.binding.SearchSellerBrandBinding
import dagger.hilt.android.AndroidEntryPoint
import review.ui.RegionAndSellerAdapter
import javax.inject.Inject
import keyboard.KeyboardVisibilityListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.map.Region
import app.domain.model.Resource
import shaker.bar.com.R
import shaker.bar.com.domain.model.search.RegionAndSeller
import shaker.bar.com.domain.model.seller.Seller
import app.util.compatColor
import app.util.compatDrawable
import app.util.hideKeyboard
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.showKeyboard

/**
 * 업장 브랜드 검색 Activity
 */
@AndroidEntryPoint
class BrandSearchActivity : BaseBrandSearchActivity<SearchSellerBrandBinding>(R.layout.search_seller_brand) {
    /**
     * Assisted factory injected by Hilt; it is only read inside the viewModel delegate, which
     * passes it to BrandSearchViewModel.Factory.
     */
    @Inject lateinit var assistFactory: BrandSearchViewModel.AssistFactory

    override fun getPageType2(): String? = null

    private class SearchTextWatcher(private val text: EditText) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(editable: Editable?) {
            // Null or empty text gets the blue-grey style, and any other text gets the black
            // style. After each non-empty change the cursor is moved to the end.
            if (editable.isNullOrEmpty()) {
                TextViewCompat.setTextAppearance(text, R.style.WhimTextAppearance_Body1_BlueGrey800)
            } else {
                TextViewCompat.setTextAppearance(text, R.style.WhimTextAppearance_Body1_Black)
                text.setSelection(editable.length)
            }
        }
    }

    /**
     * Holds the activity itself. A tap on a history row finishes the screen exactly like a fresh
     * pick, while delete only asks the view model to drop that entry.
     */
    private class SearchHistoryClickListener(private val activity: BrandSearchActivity): RegionAndSellerAdapter.RegionAndSellerListener {
        override fun click(item: RegionAndSeller) {
            activity.finishWithSelection(item.id, item.name, item.latitude, item.longitude)
        }

        override fun delete(item: RegionAndSeller) {
            activity.viewModel.deleteSearchHistory(item)
        }
    }

    /**
     * The view model is built lazily on first access. A missing keyword extra becomes an empty
     * string and a missing brand id becomes -1.
     */
    internal val viewModel by viewModels<BrandSearchViewModel> {
        BrandSearchViewModel.Factory(
            assistFactory,
            intent.getStringExtra(ARG_KEYWORD) ?: "",
            intent.getIntExtra(ARG_SELLER_BRAND_ID, -1)
        )
    }

    internal val searchHistoryAdapter by lazy {
        RegionAndSellerAdapter(SearchHistoryClickListener(this))
    }

    internal val regionAdapter by lazy {
        // Rows that are not a Region are ignored, so a tap on any other item type does nothing.
        ItemListAdapter({ item ->
            if (item is Region) {
                // Regions carry no id, so null is passed and ARG_SELLER_ID is left out of the
                // result.
                finishWithSelection(null, item.name, item.latitude, item.longitude)
                sendSearchResultClickEvent(item.name, "지역")
            }
        })
    }

    internal val sellerAdapter by lazy {
        ItemListAdapter({ item ->
            if (item is Seller) {
                finishWithSelection(item.id, item.name, item.latitude, item.longitude)
                sendSearchResultClickEvent(item.name, "픽업매장")
            }
        })
    }

    private fun isTouchInside(view: View, event: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        // Converts the raw screen touch into view-local coordinates. For example, a view at screen
        // (40, 200) sized 300x48 and a touch at (100, 230) give x=60, y=30, which is inside; a
        // touch at (100, 260) gives y=60, which is outside.
        val x = event.rawX.toInt() - location[0]
        val y = event.rawY.toInt() - location[1]

        // The bounds are half-open, so a touch exactly on the right or bottom edge counts as
        // outside.
        return x >= 0 && x < view.width && y >= 0 && y < view.height
    }

    /**
     * Hides both result sections, empties their adapters, scrolls back to the top and reopens the
     * keyboard. It runs for the ClearSearchEditText event and when results go Idle.
     */
    internal fun clearSearchResult() {
        binding.apply {
            divider.visibility = View.GONE
            layoutSearchResultRegion.visibility = View.GONE
            layoutSearchResultSeller.visibility = View.GONE
            regionAdapter.clear()
            sellerAdapter.clear()
            layoutSearchResult.scrollY = 0
            this@BrandSearchActivity.showKeyboard(edtSearch)
        }
    }

    internal fun finishWithSelection(id: Int?, name: String, lat: Double, lon: Double) {
        // The view model is told about the choice before the result is set and the activity
        // finishes.
        viewModel.selectAutoComplete(id, name, lat, lon)

        // Reuses the launching intent as the result. ARG_KEYWORD is overwritten with the chosen
        // name, and ARG_SELLER_BRAND_ID goes back to the caller unchanged.
        intent.apply {
            id?.let { putExtra(ARG_SELLER_ID, it) }
            putExtra(ARG_KEYWORD, name)
            putExtra(ARG_LAT, lat)
            putExtra(ARG_LON, lon)
        }

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun sendSearchResultClickEvent(searchKeyword: String, type: String) {
        viewModel.sendSellerBrandBranchSearchResultClickEvent(searchKeyword, type)
    }

    // 검색창 밖에서 드래그하면 키보드를 내린다
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        binding.edtSearch.run {
            // Checked for every move event before child views receive it. Since super is always
            // called afterwards, the drag still reaches the views.
            if (ev.action == MotionEvent.ACTION_MOVE && !isTouchInside(this, ev)) {
                currentFocus?.run {
                    hideKeyboard()
                    clearFocus()
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    private fun setView() {
        binding.run {
            toolbar.btnBack.isVisible = false
            toolbar.btnAction.apply {
                isVisible = true
                imageTintList = ColorStateList.valueOf(this@BrandSearchActivity.compatColor(R.color.blue_grey_900))
                setImageDrawable(compatDrawable(R.drawable.ic_close_capsule))
            }

            edtSearch.apply {
                setOnEditorActionListener { _, actionId, _ ->
                    when(actionId) {
                        EditorInfo.IME_ACTION_SEARCH -> {
                            // With empty text the keyboard stays open. The search action is still
                            // reported as handled either way, so the default IME behaviour never
                            // runs for it.
                            if (edtSearch.text.isNotEmpty())
                                currentFocus?.run {
                                    hideKeyboard()
                                    clearFocus()
                                }

                            true
                        }
                        else -> false
                    }
                }

                addTextChangedListener(SearchTextWatcher(edtSearch))
                requestFocus()
            }

            rvSearchHistory.apply {
                // Only the history list is fixed size; the region and seller lists are not,
                // because their contents change with each result.
                setHasFixedSize(true)
                itemAnimator = null
                adapter = searchHistoryAdapter
            }

            rvRegion.apply {
                setHasFixedSize(false)
                itemAnimator = null
                adapter = regionAdapter
            }

            rvSeller.apply {
                setHasFixedSize(false)
                itemAnimator = null
                adapter = sellerAdapter
            }

            // Returning false lets the scrolling container still handle the drag after the
            // keyboard is hidden.
            layoutSearchResult.setOnTouchListener { _, event ->
                if(event.action == MotionEvent.ACTION_MOVE)
                    currentFocus?.run {
                        hideKeyboard()
                        clearFocus()
                    }

                false
            }

            // Makes focus follow the keyboard: the field gains focus when the keyboard shows and
            // loses it when it hides.
            KeyboardVisibilityListener(this@BrandSearchActivity).listen {
                when(it) {
                    true -> edtSearch.requestFocus()
                    false -> edtSearch.clearFocus()
                }
            }
        }
    }

    private fun observeViewModel() {
        repeatOnCreated {
            // collectLatest cancels unfinished handling of an older value as soon as a newer one
            // arrives, in this and every collector below.
            viewModel.error.collectLatest { error ->
                processError(error)
            }
        }

        repeatOnCreated {
            viewModel.recentHistory.collectLatest {
                binding.apply {
                    // The empty-history label and the clear button are never visible together.
                    tvEmptySearchHistoryLabel.isVisible = it.isEmpty()
                    btnSearchHistoryClear.isVisible = it.isNotEmpty()
                }

                searchHistoryAdapter.setItem(it)
            }
        }

        repeatOnCreated {
            viewModel.searchResult.collectLatest {
                // Success carries a pair of region list and seller list. For example, two regions
                // and no sellers show only the region section and no divider, because the divider
                // needs both lists to be non-empty.
                if (it is Resource.Success) {
                    regionAdapter.setItem(it.data.first)
                    sellerAdapter.setItem(it.data.second)
                    binding.apply {
                        layoutEmptySearchResult.visibility = View.GONE
                        layoutSearchResultRegion.isVisible = it.data.first.isNotEmpty()
                        layoutSearchResultSeller.isVisible = it.data.second.isNotEmpty()
                        divider.isVisible = it.data.first.isNotEmpty() && it.data.second.isNotEmpty()
                    }
                }
                else if (it is Resource.Idle) {
                    clearSearchResult()
                    binding.apply {
                        layoutEmptySearchResult.visibility = View.VISIBLE
                        tvEmptySearchResult.text = String.format("'%s' 검색 결과가 없습니다.", edtSearch.text.toString())
                    }
                }
            }
        }

        repeatOnCreated {
            viewModel.eventState.collectLatest {
                when(it) {
                    // Each event maps to one screen action. Close returns RESULT_CANCELED without
                    // any extras.
                    BrandSearchViewModel.SearchEvent.ClearSearchEditText -> clearSearchResult()
                    BrandSearchViewModel.SearchEvent.Close -> {
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                    BrandSearchViewModel.SearchEvent.ShowAutoCompleteResult -> showSearchResultLayout()
                    BrandSearchViewModel.SearchEvent.ShowRecentHistory -> showSearchHistoryLayout()
                }
            }
        }
    }

    private fun setupActionButton() {
        binding.toolbar.btnAction.setOnSingleClickListener {
            // The toolbar action only asks the view model to close; the screen actually finishes
            // when the Close event arrives in observeViewModel.
            viewModel.close()
        }
    }

    internal fun showSearchResultLayout() {
        binding.apply {
            layoutSearchHistory.visibility = View.GONE
            layoutSearchResult.visibility = View.VISIBLE
        }
    }

    internal fun showSearchHistoryLayout() {
        binding.apply {
            layoutSearchResult.visibility = View.GONE
            layoutSearchHistory.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            // The binding gets its lifecycle owner and view model before setView and the
            // collectors run.
            lifecycleOwner = this@BrandSearchActivity
            viewModel = this@BrandSearchActivity.viewModel
        }

        setView()
        setupActionButton()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // Focus is checked once, before the 500 ms wait, so the keyboard is still shown
            // afterwards even if focus was lost during the delay.
            if(binding.edtSearch.isFocused) {
                delay(500)
                showKeyboard()
            }
        }
    }

    companion object {
        const val ARG_SELLER_ID = "arg_seller_id"
        const val ARG_KEYWORD = "arg_keyword"
        const val ARG_LAT = "arg_lat"
        const val ARG_LON = "arg_lon"
        const val ARG_SELLER_BRAND_ID = "arg_seller_brand_id"

        /**
         * Writes the two extras that the viewModel delegate reads back as the initial keyword and
         * the seller brand id.
         */
        fun createIntent(context: Context, keyword: String, sellerBrandId: Int): Intent {
            val intent = Intent(context, BrandSearchActivity::class.java)

            intent.apply {
                putExtra(ARG_KEYWORD, keyword)
                putExtra(ARG_SELLER_BRAND_ID, sellerBrandId)
            }

            return intent
        }
    }
}
