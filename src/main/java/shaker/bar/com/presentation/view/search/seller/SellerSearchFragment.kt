/*
 * Runs a search screen for regions and sellers, with a panel of recent history and a panel of
 * results. The fragment binds its layout to SearchSellerViewModel and collects that model's error,
 * recent-history, search-result and view-event flows inside repeatOnCreated blocks. It shows one
 * panel or the other in response to those events. A keyword from the activity-scoped
 * SearchViewModel is copied into the model's searchEditText. A keyword passed in the launching
 * intent is written into the edit box once the view is laid out. Picking a history entry, region
 * or seller records the choice in the model and starts SearchSellerResultActivity through
 * searchLauncher.
 */
package shaker.bar.com.presentation.view.search.seller

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.data.error.ProductType
import app.data.error.SearchSellerType

import dagger.hilt.android.AndroidEntryPoint

import app.ui.binding.SellerSearchBindingBase as SellerSearchBinding

import review.ui.RegionAndSellerAdapter

import analytics3.ItemListAdapter

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import app.map.Region

import app.domain.model.Resource

import search.view.SearchViewModel

import shaker.bar.com.R
import shaker.bar.com.domain.model.search.RegionAndSeller
import shaker.bar.com.domain.model.seller.Seller

import app.util.hideKeyboard
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener
import app.util.showKeyboard

@AndroidEntryPoint
class SellerSearchFragment : SearchSellerFragmentBase<SellerSearchBinding>(R.layout.fragment_seller_search) {

    /**
     * Injected by Hilt before the view model is first read; the factory lambda below reads this
     * field when sellerSearchViewModel is first touched in setView, which is after injection.
     */
    @Inject
    lateinit var assistFactory: SearchSellerViewModel.AssistFactory

    /**
     * Activity-scoped, so the same instance is shared with other fragments in the activity; it
     * supplies the seller keyword and switches tabs.
     */
    private val keywordViewModel: SearchViewModel by activityViewModels()

    /**
     * Built with the SEARCH type, no service type, no region and an empty keyword.
     */
    private val sellerSearchViewModel: SearchSellerViewModel by viewModels<SearchSellerViewModel> {
        createViewModelFactory()
    }

    /**
     * Lazy, so each adapter is created on its first use in setView; every click callback reaches
     * sellerSearchViewModel.
     */
    private val recentHistoryAdapter by lazy { createRecentHistoryAdapter() }
    private val regionAdapter by lazy { createRegionAdapter() }
    private val sellerAdapter by lazy { createSellerAdapter() }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is started. Result codes 1 and 3 clear both the results and the keyword. Code 2
     * keeps the text and moves the cursor to its end. Any other code, such as RESULT_OK (-1) or
     * RESULT_CANCELED (0), is ignored.
     */
    private val searchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            1 -> {
                clearSearchResult()
            }
            2 -> {
                binding.layoutToolbar.editSearch.let {
                    // A null text gives position 0.
                    it.setSelection(it.text?.length ?: 0)
                }
            }
            3 -> {
                clearSearchResult()
            }
        }
    }

    override val pageType: String?
        get() = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setView attaches the adapters and listeners before the observers start writing into the
        // same views.
        setView()
        setViewModelObserver()
        bindEmptyProductButton()
    }

    override fun onResume() {
        super.onResume()
        // Focus and keyboard are requested again on every resume, including after returning from
        // the result activity.
        requestFocusOnResume()
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return SearchSellerViewModel.Factory(
            assistFactory = assistFactory,
            serviceType = null,
            searchSellerType = SearchSellerType.SEARCH,
            regionId = null,
            keyword = ""
        )
    }

    /**
     * 검색 결과 닫기
     *
     * @param isKeywordClear 키워드 제거 여부
     */
    private fun clearSearchResult(isKeywordClear: Boolean = true) {
        // Does not touch layoutEmptySearchResult; the Idle branch passes false so that the typed
        // keyword survives and can be shown in the empty message.
        binding.run {
            if (isKeywordClear) {
                layoutToolbar.editSearch.setText("")
            }
            divider.isVisible = false
            layoutSearchResultRegion.isVisible = false
            layoutSearchResultSeller.isVisible = false
            regionAdapter.clear()
            sellerAdapter.clear()
            // Resets the scroll so the next results start at the top.
            layoutSearchResult.scrollY = 0
        }
    }

    /**
     * 키워드로 페이지 다시 들어왔을 때 해당 키워드 조회를 위해 데이터 가져오기
     */
    private val keywordArg: String
        get() {
            // Reads the activity intent on every access; a missing extra gives an empty string.
            return requireActivity().intent.getStringExtra("ARG_KEYWORD") ?: ""
        }

    /**
     * 지역 / 업체 검색결과 페이지 이동
     *
     * @param id 업체 인덱스
     * @param name 지역명 또는 업체명
     * @param lat 위도
     * @param lon 경도
     */
    private fun navigateToSearchResult(id: Int?, name: String, lat: Double, lon: Double) {
        // The chosen name is written into the box before the selection is recorded and the result
        // activity is launched.
        binding.run {
            layoutToolbar.editSearch.setText(name)
        }

        sellerSearchViewModel.selectAutoComplete(id, name, lat, lon)

        SearchSellerResultActivity.launchMyActivityForResult(
            activity = requireActivity(),
            launcher = searchLauncher,
            id = id,
            name = name,
            latitude = lat,
            longitude = lon
        )
    }

    private fun createRecentHistoryAdapter() =
        RegionAndSellerAdapter(object : RegionAndSellerAdapter.RegionAndSellerListener {
            // Logs the clicked name, then opens the result page with the entry's own id and
            // coordinates.
            override fun click(item: RegionAndSeller) {
                sellerSearchViewModel.sendSearchSellerRecentKeywordClickEvent(item.name)
                navigateToSearchResult(item.id, item.name, item.latitude, item.longitude)
            }

            override fun delete(item: RegionAndSeller) {
                sellerSearchViewModel.deleteSearchHistory(item = item)
            }
        })

    /**
     * The adapter's callback item is untyped, so anything that is not a Region is ignored. Regions
     * are navigated with a null id, while sellers pass their id.
     */
    private fun createRegionAdapter() = ItemListAdapter { region ->
        if (region is Region) {
            sellerSearchViewModel.sendSearchSellerResultClickEvent(region.name, "지역")
            navigateToSearchResult(null, region.name, region.latitude, region.longitude)
        }
    }

    private fun createSellerAdapter() = ItemListAdapter { seller ->
        if (seller is Seller) {
            sellerSearchViewModel.sendSearchSellerResultClickEvent(seller.name, "픽업매장")
            navigateToSearchResult(seller.id, seller.name, seller.latitude, seller.longitude)
        }
    }

    /**
     * Consumes only the search action, even when the box is empty. With text present and some view
     * focused, it hides the keyboard and drops focus. Other actions return false so default
     * handling runs.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (binding.layoutToolbar.editSearch.text.toString().isNotEmpty()) {
                requireActivity().currentFocus?.let {
                    hideKeyboard()
                    it.clearFocus()
                }
            }
            return true
        }
        return false
    }

    private fun setView() {
        binding.run {
            lifecycleOwner = this@SellerSearchFragment
            viewModel = sellerSearchViewModel

            // The back button is hidden on this screen.
            layoutToolbar.btnBack.isVisible = false
            layoutToolbar.btnSearchInputClear.setOnSingleClickListener(::onClearClicked)
            rvSearchHistory.run {
                // Only the history list is declared fixed size; the two result lists may resize as
                // their contents change. All three lists turn off item animations.
                setHasFixedSize(true)
                itemAnimator = null
                adapter = recentHistoryAdapter
            }
            rvRegion.run {
                setHasFixedSize(false)
                itemAnimator = null
                adapter = regionAdapter
            }
            rvSeller.run {
                setHasFixedSize(false)
                itemAnimator = null
                adapter = sellerAdapter
            }
            layoutToolbar.editSearch.apply {
                setOnEditorActionListener(::onEditorAction)
                addTextChangedListener(object : TextWatcher {
                    // The lighter text style is applied while the box is empty and the normal
                    // style once it has text.
                    override fun afterTextChanged(s: Editable?) {
                        if (s.isNullOrEmpty()) {
                            TextViewCompat.setTextAppearance(this@apply, R.style.body_normal_light)
                        } else {
                            TextViewCompat.setTextAppearance(this@apply, R.style.body_normal)
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                })
                // Mirrors focus onto the search container's selected state.
                onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                    onSearchFocusChanged(v, hasFocus)
                }
                // Posted so the intent keyword is restored after the view is attached and after
                // the text watcher is in place, so the restored text gets the normal style.
                post {
                    restoreKeyword(this)
                }
            }
        }
    }

    private fun setViewModelObserver() {
        // collectLatest cancels handling of an older value when a newer one arrives.
        repeatOnCreated {
            sellerSearchViewModel.error.collectLatest { error ->
                requireActivity().processError(error)
            }
        }

        repeatOnCreated {
            sellerSearchViewModel.recentHistory.collectLatest {
                binding.run {
                    // The empty label and the clear button are never shown together.
                    tvEmptySearchHistoryLabel.isVisible = it.isEmpty()
                    btnSearchHistoryClear.isVisible = it.isNotEmpty()

                    recentHistoryAdapter.setItem(it)
                }
            }
        }

        repeatOnCreated {
            sellerSearchViewModel.searchResult.collectLatest {
                if (it is Resource.Success) {
                    binding.run {
                        // At most three regions are shown: for example, 5 regions become items 0
                        // to 2, while all sellers are shown. The divider appears only when both
                        // lists are non-empty.
                        if (it.data.first.size > 3) {
                            regionAdapter.setItem(it.data.first.subList(0, 3))
                        } else {
                            regionAdapter.setItem(it.data.first)
                        }

                        sellerAdapter.setItem(it.data.second)

                        divider.isVisible = it.data.first.isNotEmpty() && it.data.second.isNotEmpty()
                        layoutSearchResultRegion.isVisible = it.data.first.isNotEmpty()
                        layoutSearchResultSeller.isVisible = it.data.second.isNotEmpty()
                        layoutEmptySearchResult.isVisible = false
                    }
                } else if (it is Resource.Idle) {
                    // Idle is treated as "no results": the lists are cleared but the keyword is
                    // kept, and the empty message is shown.
                    clearSearchResult(false)
                    binding.run {
                        layoutEmptySearchResult.isVisible = true
                        // %s is filled with the current text of the search box.
                        tvEmptySearchResult.text = "'%s' 검색 결과가 없습니다.\n상품을 검색하고 싶다면\n[검색 -> 상품 탭]에서 검색해주세요."
                            .format(layoutToolbar.editSearch.text.toString())
                    }
                }
            }
        }

        repeatOnCreated {
            sellerSearchViewModel.eventState.collectLatest {
                // Maps each view event to a screen action; Close finishes the whole activity.
                when (it) {
                    SearchSellerViewModel.ViewEvent.ClearSearchEditText -> {
                        clearSearchResult()
                    }
                    SearchSellerViewModel.ViewEvent.Close -> {
                        requireActivity().finish()
                    }
                    SearchSellerViewModel.ViewEvent.ShowAutoCompleteResult -> {
                        showSearchResult()
                    }
                    SearchSellerViewModel.ViewEvent.ShowRecentHistory -> {
                        showSearchHistory()
                    }
                }
            }
        }

        repeatOnCreated {
            // Each shared keyword overwrites the model's searchEditText value.
            keywordViewModel.getSellerSearchKeyword().collectLatest {
                sellerSearchViewModel.searchEditText.value = it
            }
        }

        // The view event is sent each time the fragment resumes.
        repeatOnResumed {
            sellerSearchViewModel.sendSearchSellerViewEvent()
        }
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        binding.run {
            layoutToolbar.layoutSearch.isSelected = hasFocus
        }
    }

    /**
     * 인텐트로 전달된 검색어가 있다면 검색창에 입력
     */
    private fun restoreKeyword(editText: AppCompatEditText) {
        // Writes the intent keyword and places the cursor at its end; nothing happens when the
        // keyword is empty.
        keywordArg.let { keyword ->
            if (keyword.isNotEmpty()) {
                editText.run {
                    setText(keyword)
                    setSelection(keywordArg.length)
                }
            }
        }
    }

    /**
     * 검색 텍스트 지우기 버튼 클릭
     */
    private fun onClearClicked(view: View) {
        // Clearing goes through the view model, and then the box regains focus and the keyboard.
        sellerSearchViewModel.clearSearchEditText()
        requestFocusOnResume()
    }

    private fun bindEmptyProductButton() {
        binding.btnEmptySearchProduct.setOnSingleClickListener(::onEmptyProductClicked)
    }

    private fun onEmptyProductClicked(view: View) {
        sellerSearchViewModel.sendSellermapSearchResultItemSearchClickEvent()
        // Hands the current text to the shared model with the product type so that the search
        // continues on the product tab.
        keywordViewModel.changeTab(ProductType.ProductTypeProduct, binding.layoutToolbar.editSearch.text.toString())
    }

    /**
     * The two panels are swapped so that only one is visible at a time.
     */
    private fun showSearchResult() {
        binding.run {
            layoutSearchHistory.isVisible = false
            layoutSearchResult.isVisible = true
        }
    }

    private fun showSearchHistory() {
        binding.run {
            layoutSearchResult.isVisible = false
            layoutSearchHistory.isVisible = true
        }
    }

    private fun requestFocusOnResume() {
        // Posted to the edit box's queue so that focus is requested after pending layout work.
        binding.layoutToolbar.editSearch.post {
            requestSearchFocus()
        }
    }

    private fun requestSearchFocus() {
        // Waits 250 ms, focuses the box and shows the keyboard, waits another 250 ms, focuses
        // again and moves the cursor to the end of any text.
        lifecycleScope.launch {
            delay(250)
            binding.layoutToolbar.editSearch.let {
                it.requestFocus()
                showKeyboard(it)
                delay(250)
                it.requestFocus()
                it.text?.let { text ->
                    it.setSelection(text.length)
                }
            }
        }
    }
}
