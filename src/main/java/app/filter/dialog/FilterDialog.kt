/*
 * A bottom sheet where the user builds a product filter from three lists: menus, option sections
 * and the chosen options as chips. All three are fed by a FilterViewModel that the dialog shares
 * with its hosting activity. onCreate copies the bundle written by newInstance or
 * newInstanceForSeller into the view model. onViewCreated then wires the views, clicks and flow
 * collectors before calling fetch. Option clicks go to the view model, and its filters, selections
 * and count flows redraw the lists and the confirm button. The isScrollSync flag keeps menu clicks
 * and section scrolling in step. Confirm sends an analytics event, saves the options, notifies
 * listener and dismisses.
 */
package app.filter.dialog

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.domain.model.BaseBottomSheetDialog
import app.domain.model.Resource
import app.ui.binding.FilterDialogBinding
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.R
import shaker.bar.com.domain.model.filter.Filter
import shaker.bar.com.presentation.dialog.filter.FilterViewModel
import app.util.getDp
import app.util.getFormatThousands
import app.util.getVivinoScore
import app.util.getWon
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import shaker.bar.com.presentation.support.extension.smoothScrollToPositionWithSnap

class FilterDialog : BaseBottomSheetDialog<FilterDialogBinding>(R.layout.filter_dialog, 3) {
    /**
     * Scoped to the activity, so selections, ids and soldOutFilter outlive this dialog and are
     * seen again by the next instance.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[FilterViewModel::class.java] }
    /**
     * Called only from the confirm path, after saveOption and before dismiss; close and reset
     * never reach it.
     */
    var listener: ProcessListener? = null

    // 섹션 스크롤에 맞춰 메뉴 선택을 동기화할지 여부
    private var isScrollSync = true
    /**
     * A menu click turns sync off so the section list's scroll doesn't drag the menu selection
     * through the sections it passes. Sync comes back only when rvSection reports
     * SCROLL_STATE_IDLE.
     */
    private val menuAdapter by lazy {
        FilterMenuAdapter(object : FilterMenuAdapter.MenuClickListener {
            override fun onItemClick(position: Int) {
                isScrollSync = false // 클릭 시 스크롤 동기화 중지
                viewModel.updateSectionPosition(position)
            }
        })
    }
    /**
     * Every add, single remove and position-based bulk remove is forwarded to the view model
     * unchanged. The chip strip changes only when the selections flow emits.
     */
    private val sectionAdapter by lazy {
        FilterOptionAdapter(object : FilterOptionAdapter.SelectionListener {
            override fun addOption(selection: Filter.Selection) {
                viewModel.addOption(selection)
            }

            override fun removeOption(selection: Filter.Selection) {
                viewModel.removeOption(selection)
            }

            override fun removeOptions(position: Int) {
                viewModel.removeOptions(position)
            }
        })
    }
    /**
     * Removing a chip uses the same viewModel.removeOption as the section list, so both paths lead
     * to one selections update.
     */
    private val selectedAdapter by lazy {
        FilterSelectionAdapter(
            object : FilterSelectionAdapter.AdapterListener {
                /**
                 * 아이템이 0개일때 리사이클러뷰를 감춘다.
                 */
                override fun notifyIsEmptyList(isEmpty: Boolean) {
                    binding.rvSelected.visibility = if (!isEmpty) VISIBLE else GONE
                }

                override fun removeOption(selection: Filter.Selection) {
                    viewModel.removeOption(selection)
                }
            }
        )
    }

    /**
     * Every view model field is overwritten on each open, because missing int keys fall back to -1
     * and a missing page type to "". For example, newInstance without serviceType stores no
     * ARG_SERVICE_TYPE, so serviceType becomes -1. sellerId is written only by
     * newInstanceForSeller.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            viewModel.categoryId = it.getInt(ARG_CATEGORY_ID, -1)
            viewModel.subCategoryId = it.getInt(ARG_SUB_CATEGORY_ID, -1)
            viewModel.sellerId = it.getInt(ARG_SELLER_ID, -1)
            viewModel.serviceType = it.getInt(ARG_SERVICE_TYPE, -1)
            viewModel.pageType = it.getString(ARG_PAGE_TYPE, "")

           // The factories store topMargin, which defaults to getDp(75); 0 applies only if the key
           // is absent.
           setHeightOffset(it.getInt(ARG_TOP_MARGIN, 0))
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setDragAble(false)
        setView()
        setViewClickListener()
        setViewModelObserver()
        // Both factories always store ARG_IS_INITIALIZED. viewModel.isInitialize is the fallback
        // only when the key is absent, and true is passed when arguments is null.
        viewModel.fetch(arguments?.getBoolean(ARG_IS_INITIALIZED, viewModel.isInitialize) ?: true)
    }

    /**
     * 뷰 설정
     */
    private fun setView() {
        with(binding) {
            lifecycleOwner = this@FilterDialog
            rvMenu.adapter = menuAdapter
            rvSection.adapter = sectionAdapter
            rvSelected.adapter = selectedAdapter
            // The menu position is set to the first visible section position. This relies on
            // section positions matching menu positions, since both adapters receive the same
            // filters list.
            rvSection.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // A click-driven smooth scroll also ends in IDLE, so sync resumes only once
                    // that scroll has finished.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        isScrollSync = true // 스크롤 멈춤 시 갱신 스크롤 활성화
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (isScrollSync) {
                        val layoutManager =
                            recyclerView.layoutManager as LinearLayoutManager
                        val position = layoutManager.findFirstVisibleItemPosition()
                        menuAdapter.setMenuPosition(position) // RecyclerView동기화
                    }
                }
            })
        }
    }

    /**
     * 클릭 리스너
     */
    private fun setViewClickListener() {
        with(binding) {
            btnClose.setOnSingleClickListener {
                dismiss()
            }
            btnSoldOut.setOnSingleClickListener {
                // This reads the state from before the click. The button is set to the new state
                // after the option is added or removed, so the event sent afterwards carries the
                // new state.
                if (btnSoldOut.isSelected) {
                    // optionValue is written before the view model call, and the button's new
                    // state below is derived from it rather than from the selections flow.
                    viewModel.soldOutFilter.optionValue = "0"
                    viewModel.removeOption(
                        Filter.Selection(
                            -1,
                            parameterName = "include_sold_out",
                            filterName = "품절포함",
                            optionValue = "0"
                        )
                    )
                } else {
                    viewModel.soldOutFilter.optionValue = "1"
                    viewModel.addOption(
                        Filter.Selection(
                            -1,
                            parameterName = "include_sold_out",
                            filterName = "품절포함",
                            optionValue = "1"
                        )
                    )
                }
                // The selections collector later sets btnSoldOut again from whether any selection
                // has parameterName include_sold_out.
                btnSoldOut.isSelected = viewModel.soldOutFilter.optionValue == "1"
                viewModel.sendFilterModalSoldOutClickEvent(btnSoldOut.isSelected, viewModel.pageType)
            }
            btnReset.setOnSingleClickListener {
                viewModel.resetOption()
            }
            btnConfirm.setOnSingleClickListener {
                // optionMaps maps each filterName to the display strings of its chosen options,
                // and feeds the event params built below.
                val optionMaps = hashMapOf<String, ArrayList<Any>>()
                val categoryEventParams = arrayListOf<Pair<String, Any>>()

                // "select" chips sharing a filterName are appended into one list. A price or
                // vivino_score entry replaces any earlier entry of the same name, and chips of any
                // other type are skipped. For example, with rangeMax 100000, rangeStep 10000 and a
                // selected range of 20000 to 100000, price becomes getWon(20000) "~" getWon(90000)
                // followed by "이상". A min equal to rangeMax is also pulled back one step, while
                // the vivino max is shown unchanged.
                selectedAdapter.items.forEach {
                    when (it.filterType) {
                        "select" ->
                            if (optionMaps[it.filterName] != null)
                                optionMaps[it.filterName]?.add(it.optionName)
                            else
                                optionMaps[it.filterName] = arrayListOf(it.optionName)
                        "price" ->
                            optionMaps[it.filterName] = arrayListOf("${getWon(if (it.rangeSelectedMin == it.rangeMax) it.rangeSelectedMin - it.rangeStep else it.rangeSelectedMin)}  ~  ${
                                if (it.rangeSelectedMax == it.rangeMax) "${getWon(it.rangeSelectedMax - it.rangeStep)} 이상" else getWon(it.rangeSelectedMax)
                            }")
                        "vivino_score" ->
                            optionMaps[it.filterName] = arrayListOf("${getVivinoScore(if (it.rangeSelectedMin == it.rangeMax) it.rangeSelectedMin - it.rangeStep else it.rangeSelectedMin)}  ~  ${getVivinoScore(it.rangeSelectedMax)}")
                    }
                }

                // The menu names are sent with "품절포함" appended when sold-out is on.
                val filterList =
                    if(viewModel.soldOutFilter.optionValue == "1") {
                        menuAdapter.getSelectedMenuNames() + "품절포함"
                    } else {
                        menuAdapter.getSelectedMenuNames()
                    }
                categoryEventParams.add("page_type" to viewModel.pageType)
                categoryEventParams.add("menu_name" to filterList)

                if(viewModel.soldOutFilter.optionValue == "1") {
                    categoryEventParams.add("품절포함" to arrayListOf("품절포함"))
                }

                // Each selected menu name is looked up against the filterName keys, and gets an
                // empty list when no chip matched.
                menuAdapter.getSelectedMenuNames().forEach {
                    categoryEventParams.add(it to (optionMaps[it] ?: arrayListOf()))
                }

                // Sent before saveOption, so the event reflects the chips in selectedAdapter at
                // the moment of the click.
                viewModel.sendFilterSaveClickEvent(categoryEventParams)

                viewModel.saveOption()
                listener?.onProcess()
                dismiss()
            }
        }
    }

    /**
     * ViewModel Flow 설정
     */
    private fun setViewModelObserver() {
        repeatOnCreated {
            viewModel.error.collectLatest {
                // Every emitted error goes to the activity's processError.
                requireActivity().processError(it)
            }
        }

        repeatOnCreated {
            // Each emission registers a new one-shot layout listener. It fills both adapters only
            // once layoutContent has a height above zero and then removes itself; until that
            // happens, the lists stay empty.
            viewModel.filters.collectLatest { filters ->
                binding.layoutContent.let { view ->
                    view.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // 레이아웃 높이가 잡힌 뒤에 아이템을 설정한다
                            if (view.height > 0) {
                                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                menuAdapter.setItems(filters)
                                sectionAdapter.setItems(filters)
                            }
                        }
                    })
                }
            }
        }

        repeatOnCreated {
            // After each selection change the chip strip jumps back to its first chip. Both
            // sold-out views are then recomputed from the selections, which overrides the state
            // set in the click handler.
            viewModel.selections.collectLatest { selected ->
                selectedAdapter.setItem(selected)
                binding.rvSelected.scrollToPosition(0)
                binding.ivSoldOut.isSelected = selected.any {
                    it.parameterName == "include_sold_out"
                }
                binding.btnSoldOut.isSelected = binding.ivSoldOut.isSelected
            }
        }

        repeatOnCreated {
            // The menu highlight is moved on the view model's request, independent of
            // isScrollSync.
            viewModel.moveToMenuAction.collectLatest {
                menuAdapter.setMenuPosition(it)
            }
        }

        repeatOnCreated {
            viewModel.moveToSectionAction.collectLatest {
                // If the move came from a menu click, sync stays off for this whole snap scroll,
                // so the menu keeps the clicked position.
                binding.rvSection.smoothScrollToPositionWithSnap(it)
            }
        }

        repeatOnCreated {
            // The label changes only on Success; for example, a count of 1234 is formatted by
            // getFormatThousands and followed by "개 상품보기". Loading shows the progress view and
            // hides the button. Any other state shows the button but keeps its previous label.
            viewModel.itemsCountState.collectLatest {
                with(binding) {
                    if (it is Resource.Success) btnConfirm.text = "${
                        getFormatThousands(
                            it.data.count
                        )
                    }개 상품보기"
                    progress.visibility = if (it is Resource.Loading) VISIBLE else GONE
                    btnConfirm.visibility = if (it !is Resource.Loading) VISIBLE else GONE
                }
            }
        }
    }

    /**
     * Implemented by the host to react once the filter has been saved and the dialog is closing.
     */
    interface ProcessListener {
        fun onProcess()
    }

    companion object {
        private const val ARG_CATEGORY_ID = "ARG_CATEGORY_ID"
        private const val ARG_SELLER_ID = "ARG_SELLER_ID"
        private const val ARG_SUB_CATEGORY_ID = "ARG_SUB_CATEGORY_ID"
        private const val ARG_SERVICE_TYPE = "ARG_SERVICE_TYPE"
        private const val ARG_IS_INITIALIZED = "ARG_IS_INITIALIZED"
        private const val ARG_PAGE_TYPE = "ARG_PAGE_TYPE"
        private const val ARG_TOP_MARGIN = "ARG_TOP_MARGIN"

        /**
         * serviceType is stored only when non-null, so onCreate reads it as -1 otherwise. No
         * seller id is stored, so it also reads as -1.
         */
        fun newInstance(
            topMargin: Int = getDp(75),
            categoryId: Int,
            subCategoryId: Int,
            serviceType: Int? = null,
            isInitialized: Boolean = true,
            pageType: String = ""
        ) = FilterDialog().apply {
            arguments = Bundle().apply {
                putInt(ARG_TOP_MARGIN, topMargin)
                putInt(ARG_CATEGORY_ID, categoryId)
                putInt(ARG_SUB_CATEGORY_ID, subCategoryId)
                if (serviceType != null) {
                    putInt(ARG_SERVICE_TYPE, serviceType)
                }
                putBoolean(ARG_IS_INITIALIZED, isInitialized)
                putString(ARG_PAGE_TYPE, pageType)
            }
        }

        /**
         * Null category ids are stored as -1, the same value onCreate uses for a missing key.
         * serviceType is never stored, so it becomes -1 for seller dialogs.
         */
        fun newInstanceForSeller(
            topMargin: Int = getDp(75),
            categoryId: Int?, subCategoryId: Int?, sellerId: Int = -1,
            isInitialized: Boolean = true,
            pageType: String = ""
        ) = FilterDialog().apply {
            arguments = Bundle().apply {
                putInt(ARG_TOP_MARGIN, topMargin)
                putInt(ARG_CATEGORY_ID, categoryId ?: -1)
                putInt(ARG_SUB_CATEGORY_ID, subCategoryId ?: -1)
                putInt(ARG_SELLER_ID, sellerId)
                putBoolean(ARG_IS_INITIALIZED, isInitialized)
                putString(ARG_PAGE_TYPE, pageType)
            }
        }

    }
}
