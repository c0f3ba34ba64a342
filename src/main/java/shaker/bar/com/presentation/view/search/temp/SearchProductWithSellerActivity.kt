/*
 * Lets the user search products within a single seller's catalogue, with a recent-search history
 * and an autocomplete list. The seller arrives as a Parcelable intent extra. onCreate hands it to
 * the view model before setView reads its name, then starts the flow observers and toolbar clicks.
 * Typed text lives in the view model's searchEditText, whose autocomplete, history and event flows
 * drive which list is visible. Choosing a keyword saves it, writes it into the field and launches
 * the result screen through searchLauncher, whose result code decides whether the text is cleared
 * and whether focus and keyboard come back.
 */
package shaker.bar.com.presentation.view.search.temp

import analytics3.ItemListAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import app.ui.binding.SearchBinding3 as ActivitySearchWithSellerBinding
import keyboard.KeyboardVisibilityListener
import review.ui.KeywordAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import shaker.bar.com.R
import shaker.bar.com.domain.model.seller.Seller
import app.domain.model.Resource
import app.util.hideKeyboard
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.showKeyboard

class SearchProductWithSellerActivity :
    BaseSearchProductWithSellerActivity<ActivitySearchWithSellerBinding>(R.layout.activity_search_with_seller) {

    override fun getPageType2(): String =
        ""

    /**
     * Scoped to this activity, so the same instance survives configuration changes and backs the
     * data-binding variable set in onCreate.
     */
    private val viewModel: SearchProductWithSellerViewModel by viewModels()

    companion object {
        const val ARG_SELLER = "ARG_SELLER"

        // The seller is required: onCreate force-unwraps the extra, so starting this screen any
        // other way throws on creation.
        fun start(context: Context, seller : Seller) {
            val intent = Intent(context, SearchProductWithSellerActivity::class.java).apply {
                putExtra(ARG_SELLER, seller)
            }
            context.startActivity(intent)
        }
    }

    //Adapters
    private val historyAdapter by lazy { createHistoryAdapter() }
    /**
     * Both adapters are lazy and are first touched in setView, after the binding exists.
     */
    private val autoCompleteAdapter by lazy { createAutoCompleteAdapter() }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val searchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onSearchResult(result)
        }

    /**
     * A drag anywhere outside the search bar dismisses the keyboard and drops focus. The event is
     * always passed on, so scrolling and clicks still work.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val view = binding.layoutToolbar.layoutSearch

        if (event.action == MotionEvent.ACTION_MOVE && !isTouchInsideView(view, event)) {
            currentFocus?.also { editText ->
                hideKeyboard()
                editText.clearFocus()
            }
        }

        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            lifecycleOwner = this@SearchProductWithSellerActivity
            viewModel = this@SearchProductWithSellerActivity.viewModel
        }

        // On API 33 and later the typed overload is used. Older versions use the untyped call plus
        // a safe cast, so a missing or wrong-type extra yields null there.
        val seller = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(ARG_SELLER, Seller::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(ARG_SELLER) as? Seller
        }
        // Must run before setView, which reads viewModel.seller.
        viewModel.initSeller(seller!!)

        setView()
        observeViewModel()
        setupToolbarClicks()
    }

    //Create Adapter
    private fun createHistoryAdapter(): KeywordAdapter {
        return KeywordAdapter(object : KeywordAdapter.KeywordListener {
            override fun delete(item: String) {
                viewModel.removeRecentSearch(item)
            }

            override fun select(item: String) {
                onKeywordSelected(item)
            }
        })
    }

    private fun createAutoCompleteAdapter(): ItemListAdapter {
        return ItemListAdapter(clickListener = ::onAutoCompleteItemClick)
    }

    /**
     * Autocomplete rows are treated as keywords only when the clicked item is a String; any other
     * item type is ignored.
     */
    private fun onAutoCompleteItemClick(item: Any) {
        when (item) {
            is String -> {
                onKeywordSelected(item)
            }
        }
    }

    /**
     * Empties the list and shows the empty-result label; used when the autocomplete flow goes
     * Idle.
     */
    private fun clearSearchResults() {
        autoCompleteAdapter.clear()
        binding.tvEmptySearchResult.visibility = View.VISIBLE
    }

    private fun hideEmptySearchResult() {
        binding.tvEmptySearchResult.visibility = View.GONE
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
     * The keyword is saved to history first, then written into the field, which fires the
     * TextWatcher style switch, and then the result screen is opened for a result.
     */
    private fun onKeywordSelected(keyword: String) {
        viewModel.saveRecentSearch(keyword)
        binding.layoutToolbar.editSearch.setText(keyword)
        SearchResultProductWithSellerActivity.launchSearchProductActivityForResult(
            context = binding.root.context,
            launcher = searchLauncher,
            keyword = keyword,
            seller = viewModel.seller
        )
    }

    /**
     * Converts the raw screen touch into view-local coordinates. For example, a view at (100, 200)
     * sized 300x50 with a touch at (150, 240) gives x=50, y=40, which is inside. A touch at x=400
     * gives 300, which falls outside because the width bound is exclusive.
     */
    private fun isTouchInsideView(view: View, event: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = event.rawX.toInt() - location[0]
        val y = event.rawY.toInt() - location[1]
        return x in 0 until view.width && y in 0 until view.height
    }

    /**
     * Driven by keyboard visibility: the field gains focus when the keyboard shows and loses it
     * when it hides.
     */
    private fun onFocusChanged(focused: Boolean) {
        binding.layoutToolbar.editSearch.apply {
            if (focused) requestFocus() else clearFocus()
        }
    }

    /**
     * Every search action is consumed (returns true), even with empty text, when nothing happens.
     * The search also runs only while some view holds focus.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (viewModel.searchEditText.value.length > 0) {
                currentFocus?.also { editText ->

                        onKeywordSelected(viewModel.searchEditText.value)
                        hideKeyboard()
                        editText.clearFocus()

                }
            }
            return true
        }
        return false
    }

    /**
     * Returning false leaves the touch to the RecyclerView, so dragging the list both scrolls it
     * and closes the keyboard.
     */
    private fun onAutoCompleteTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_MOVE) {
            currentFocus?.also { editText ->
                hideKeyboard()
                editText.clearFocus()
            }
        }
        return false
    }

    private fun setupToolbarClicks() {
        binding.layoutToolbar.btnBack.setOnSingleClickListener { onBackClick(it) }
        binding.layoutToolbar.btnSearchInputClear.setOnSingleClickListener { onClearClick(it) }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onClearClick(view: View) {
        viewModel.clearSearchEditText()
    }

    private fun observeViewModel() {
        // Each collector runs in its own repeatOnCreated block, so a slow flow does not delay the
        // others.
        repeatOnCreated {
            viewModel.error.collectLatest { processError(it) }
        }

        repeatOnCreated {
            // An empty history shows the empty label and hides the clear-all button; a non-empty
            // one does the reverse.
            viewModel.recentHistory.collectLatest { result ->
                binding.tvEmptySearchHistoryLabel.isVisible = result.isEmpty()
                binding.btnSearchHistoryClear.isVisible = result.isNotEmpty()
                historyAdapter.setItem(result)
            }
        }

        repeatOnCreated {
            // Success lists only the result names and shows the result panel. Idle clears the list
            // and still shows the result panel, with the empty label. Any other state leaves the
            // screen unchanged.
            viewModel.productAutoComplete.collectLatest { autoCompleteResponse ->
                when (autoCompleteResponse) {
                    is Resource.Success -> {
                        autoCompleteAdapter.setItem(autoCompleteResponse.data.results.map { it.name })
                        hideEmptySearchResult()
                        showSearchResult()
                    }

                    is Resource.Idle -> {
                        clearSearchResults()
                        showSearchResult()
                    }
                    else -> {}
                }
            }
        }

        repeatOnCreated {
            // CloseScreen ends the activity; ClearSearchText brings back the history panel.
            viewModel.eventState.collectLatest { uiEvent ->
                when (uiEvent) {
                    SearchProductWithSellerViewModel.UiEvent.CloseScreen -> finish()
                    SearchProductWithSellerViewModel.UiEvent.ClearSearchText -> showSearchHistory()
                }
            }
        }
    }

    private fun setView() {
        viewModel.seller.name.let {
            binding.tvSellerName.text = it
        }
        binding.layoutToolbar.apply {
            editSearch.setOnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
                onEditorAction(view, actionId, event)
            }
            editSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // The text style depends on whether the field is empty, and it is re-applied on
                // every edit.
                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty()) {
                        TextViewCompat.setTextAppearance(editSearch, R.style.NeutralTextStyle)
                    } else {
                        TextViewCompat.setTextAppearance(editSearch, R.style.WhiteTextStyle)
                    }
                }
            })
            // Focuses the field on open so the keyboard listener below can react.
            editSearch.requestFocus()
        }

        binding.rvSearchHistory.apply {
            setHasFixedSize(true)
            itemAnimator = null
            adapter = historyAdapter
        }

        binding.rvAutoComplete.apply {
            // The autocomplete list changes size with each result set, unlike the history list.
            setHasFixedSize(false)
            itemAnimator = null
            adapter = autoCompleteAdapter
            setOnTouchListener(::onAutoCompleteTouch)
        }

        // Keyboard visibility is mirrored into field focus through onFocusChanged.
        KeyboardVisibilityListener(this).listen { visible ->
            onFocusChanged(visible)
        }
    }

    private fun onSearchResult(result: ActivityResult) {
        // RESULT_FIRST_USER clears the query. Code 2 keeps the query, moves the cursor to its end
        // and reopens the keyboard. Code 3 clears the query and reopens the keyboard. Any other
        // code, including a cancel, changes nothing.
        when (result.resultCode) {
            Activity.RESULT_FIRST_USER -> {
                viewModel.clearSearchEditText()
            }

            2 -> {
                binding.layoutToolbar.editSearch.setSelection(binding.layoutToolbar.editSearch.text?.length ?: 0)
                // Focus and keyboard are requested after a 100 ms delay inside lifecycleScope, so
                // the request is dropped if the activity is destroyed first.
                lifecycleScope.launch {
                    delay(100)
                    binding.layoutToolbar.editSearch.requestFocus()
                    showKeyboard()
                }
            }

            3 -> {
                viewModel.clearSearchEditText()
                lifecycleScope.launch {
                    delay(100)
                    binding.layoutToolbar.editSearch.requestFocus()
                    showKeyboard()
                }
            }
            else -> {}
        }
    }


}
