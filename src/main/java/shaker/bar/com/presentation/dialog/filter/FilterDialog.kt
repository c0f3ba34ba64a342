/*
 * Shows a bottom-sheet filter picker whose state lives in a FilterViewModel shared at activity
 * scope. Factory arguments are copied into that view model in onCreate, and onViewCreated then
 * wires three lists (menu, sections, selected chips) and starts collecting the view model's flows.
 * Taps on sections, chips, the sold-out button and reset only call the view model, and the views
 * are redrawn when it emits new selections, filters or item counts. A menu tap scrolls the section
 * list and a section scroll highlights the menu, with one flag muting the scroll side during a
 * tap-driven scroll. Confirm logs an analytics event, saves, notifies the listener and dismisses.
 */
package shaker.bar.com.presentation.dialog.filter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.TextUtils2 as PriceFormatter
import analytics.AnalyticsTracker
import kotlinx.coroutines.flow.collectLatest
import app.ui.binding.FilterDialogBinding as DialogFilterBinding
import shaker.bar.com.R
import shaker.bar.com.domain.model.filter.Filter
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.extension.smoothScrollToPositionWithSnap
import app.domain.model.BaseBottomSheetDialog as BaseBindingDialog
import app.domain.model.Resource

class FilterDialog : BaseBindingDialog<DialogFilterBinding>(R.layout.dialog_filter, 3) {

    /**
     * Called once per confirm, after saveOption and before dismiss.
     */
    interface ProcessListener {
        fun onProcess()
    }

    /**
     * Scoped to the host activity, so this state outlives the dialog and is shared with anything
     * else in that activity that asks for FilterViewModel.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[FilterViewModel::class.java] }
    /**
     * Each adapter is built on first use, and its listener forwards to this dialog's view model.
     */
    private val menuAdapter by lazy { FilterMenuAdapter(createMenuListener()) }
    private val sectionAdapter by lazy { FilterSectionAdapter(createSectionListener()) }
    private val selectedAdapter by lazy { FilterSelectedAdapter(createSelectedListener()) }
    /**
     * Set by the caller; when null, confirm still saves and dismisses.
     */
    var listener: ProcessListener? = null

    //메뉴를 스크롤할 때 스크롤을 감지하여 메뉴와 동기화할 건가
    private var syncMenuWithScroll: Boolean = true
    /**
     * Missing int arguments become -1 and a missing page type becomes empty. newInstance never
     * stores a seller id, and newInstanceForSeller never stores a service type, so those read back
     * as -1. With no arguments at all, the view model keeps whatever values it already had.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            viewModel.categoryId = it.getInt(ARG_CATEGORY_ID, -1)
            viewModel.subCategoryId = it.getInt(ARG_SUB_CATEGORY_ID, -1)
            viewModel.sellerId = it.getInt(ARG_SELLER_ID, -1)
            viewModel.serviceType = it.getInt(ARG_SERVICE_TYPE, -1)
            viewModel.pageType = it.getString(ARG_PAGE_TYPE, "")
            // The top margin is passed to setHeightOffset and is 0 when absent.
            setHeightOffset(it.getInt(ARG_TOP_MARGIN, 0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDragAble(false)
        setView()
        setViewClickListener()
        setViewModelObserver()
        // The flag falls back to viewModel.isInitialize when the key is missing, and to true when
        // there are no arguments. Both factories always store it.
        viewModel.fetch(arguments?.getBoolean(ARG_IS_INITIALIZED, viewModel.isInitialize) ?: true)
    }

    /**
     * lifecycleOwner lets data-bound layout expressions follow this dialog. The scroll listener is
     * added once for each view creation.
     */
    private fun setView() {
        binding.apply {
            lifecycleOwner = this@FilterDialog
            rvMenu.adapter = menuAdapter
            rvSection.adapter = sectionAdapter
            rvSelected.adapter = selectedAdapter
            rvSection.addOnScrollListener(createScrollListener())
        }
    }

    private fun setViewClickListener() {
        binding.btnClose.setOnSingleClickListener { dismiss() }
        binding.btnSoldOut.apply {
            setOnSingleClickListener {
                // The selections collector sets isSelected, so a selected button removes the
                // option and an unselected one adds it.
                if (isSelected) {
                    viewModel.removeOption(createIncludeSoldOutSelection(false))
                } else {
                    viewModel.addOption(createIncludeSoldOutSelection(true))
                }
            }
        }
        binding.btnReset.setOnSingleClickListener { viewModel.resetOption() }
        // The analytics event records the menu names before saveOption runs. The listener fires
        // before dismiss.
        binding.btnConfirm.setOnSingleClickListener {
            AnalyticsTracker.clickEvent(
                "filter_save_click",
                listOf(
                    "page_type" to viewModel.pageType,
                    "menu_name" to menuAdapter.getSelectedMenuNames(),
                )
            )
            viewModel.saveOption()
            listener?.onProcess()
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setViewModelObserver() {
        repeatOnCreated {
            // Every error emission is handed to the activity's processError.
            viewModel.error.collectLatest { requireActivity().processError(it) }
        }
        repeatOnCreated {
            // Items are not set at once. A global layout listener waits until layoutContent has a
            // nonzero height, so both adapters receive the same list only after the content area
            // has been measured.
            viewModel.filters.collectLatest { filters ->
                val layoutContent = binding.layoutContent
                layoutContent.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (layoutContent.height > 0) {
                            // Removing the listener first makes it run once, not on every later
                            // layout pass.
                            layoutContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            menuAdapter.setItems(filters)
                            sectionAdapter.setItems(filters)
                        }
                    }
                })
            }
        }
        repeatOnCreated {
            // The chip list is replaced and scrolled back to its start.
            viewModel.selections.collectLatest {
                selectedAdapter.setItem(it)
                binding.rvSelected.scrollToPosition(0)
                // The sold-out state is true whenever any selection has parameterName
                // include_sold_out, whatever its optionValue is. The button copies the icon's
                // state, which its click handler then reads.
                binding.ivSoldOut.isSelected = it.any { it.parameterName == "include_sold_out" }
                binding.btnSoldOut.isSelected = binding.ivSoldOut.isSelected
            }
        }
        repeatOnCreated {
            // Gets a filter id from the view model. The scroll listener passes an adapter position
            // to the same setMenuPosition.
            viewModel.moveToMenuAction.collectLatest { filterId ->
                menuAdapter.setMenuPosition(filterId)
            }
        }
        repeatOnCreated {
            viewModel.moveToSectionAction.collectLatest { sectionPosition ->
                binding.rvSection.smoothScrollToPositionWithSnap(sectionPosition)
            }
        }
        repeatOnCreated {
            // While Loading, the spinner shows and confirm is hidden. On Success the count is
            // formatted into the button text. On any other result the spinner hides and confirm
            // reappears with its previous text.
            viewModel.itemsCountState.collectLatest { result ->
                if (result is Resource.Success) {
                    binding.btnConfirm.text =
                        "${PriceFormatter.getFormatThousands(result.data.count)}개 상품보기"
                }
                binding.progress.isVisible = result is Resource.Loading
                binding.btnConfirm.isVisible = result !is Resource.Loading
            }
        }
    }

    /**
     * The chip row hides itself when the adapter reports an empty list.
     */
    private fun createSelectedListener() = object : FilterSelectedAdapter.SelectedOptionListener {
        override fun notifyIsEmptyList(isEmpty: Boolean) {
            binding.rvSelected.isVisible = !isEmpty
        }
        override fun removeOption(selection: Filter.Selection) = viewModel.removeOption(selection)
    }

    /**
     * filterId -1 keeps this option apart from any real filter section, and optionValue is "1" when
     * checked and "0" otherwise.
     */
    private fun createIncludeSoldOutSelection(isChecked: Boolean) = Filter.Selection(
        filterId = -1,
        parameterName = "include_sold_out",
        filterName = "품절포함",
        optionValue = if (isChecked) "1" else "0"
    )

    /**
     * Scroll sync is turned off before the view model is asked to move, so onScrolled calls during
     * the resulting scroll don't walk the highlight through every section passed.
     */
    private fun createMenuListener() = object : FilterMenuAdapter.ItemClickListener {
        override fun onItemClick(menuId: Int) {
            syncMenuWithScroll = false
            viewModel.updateSectionPosition(menuId)
        }
    }

    private fun createScrollListener() = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The index of the first visible section is used as the menu index, so this expects
            // menu entries and sections to line up one to one.
            if (syncMenuWithScroll) {
                val menuPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                menuAdapter.setMenuPosition(menuPosition)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            //스크롤이 멈추면 다시 메뉴와 동기화를 실행한다.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                syncMenuWithScroll = true
            }
        }


    }

    /**
     * Section toggles go straight to the view model. removeOptions clears every selection for one
     * filterId.
     */
    private fun createSectionListener() = object : FilterSectionAdapter.AdapterListener {
        override fun addOption(selection: Filter.Selection) = viewModel.addOption(selection)
        override fun removeOption(selection: Filter.Selection) = viewModel.removeOption(selection)
        override fun removeOptions(filterId: Int) = viewModel.removeOptions(filterId)
    }

    companion object {

        private const val ARG_TOP_MARGIN = "ARG_TOP_MARGIN"
        private const val ARG_CATEGORY_ID = "ARG_CATEGORY_ID"
        private const val ARG_SUB_CATEGORY_ID = "ARG_SUB_CATEGORY_ID"
        private const val ARG_SELLER_ID = "ARG_SELLER_ID"
        private const val ARG_IS_INITIALIZED = "ARG_IS_INITIALIZED"
        private const val ARG_SERVICE_TYPE = "ARG_SERVICE_TYPE"

        private const val ARG_PAGE_TYPE = "ARG_PAGE_TYPE"
        /**
         * The top margin defaults to 75 dp through getDp. serviceType is stored only when it is
         * non-null, so a null reads back as -1 in onCreate.
         */
        fun newInstance(
            bottomSheetTopMarginHeight: Int = PriceFormatter.getDp(75),
            categoryId: Int,
            subCategoryId: Int,
            serviceType: Int? = null,
            isInitialized: Boolean = true,
            pageType: String = ""
        ) = FilterDialog().apply {
            arguments = Bundle().apply {
                putInt(ARG_TOP_MARGIN, bottomSheetTopMarginHeight)
                putInt(ARG_CATEGORY_ID, categoryId)
                putInt(ARG_SUB_CATEGORY_ID, subCategoryId)
                serviceType?.let {
                    putInt(ARG_SERVICE_TYPE, it)
                }
                putBoolean(ARG_IS_INITIALIZED, isInitialized)
                putString(ARG_PAGE_TYPE, pageType)
            }
        }

        /**
         * Null category and subcategory ids are stored as -1, and sellerId defaults to -1. No
         * service type is stored.
         */
        fun newInstanceForSeller(
            bottomSheetTopMarginHeight: Int = PriceFormatter.getDp(75),
            categoryId: Int?,
            subCategoryId: Int?,
            sellerId: Int = -1,
            isInitialized: Boolean = true,
            pageType: String = ""

        ) = FilterDialog().apply {
            arguments = Bundle().apply {
                putInt(ARG_TOP_MARGIN, bottomSheetTopMarginHeight)
                putInt(ARG_CATEGORY_ID, categoryId ?: -1)
                putInt(ARG_SUB_CATEGORY_ID, subCategoryId ?: -1)
                putInt(ARG_SELLER_ID, sellerId)
                putBoolean(ARG_IS_INITIALIZED, isInitialized)
                putString(ARG_PAGE_TYPE, pageType)
            }
        }
    }

}
