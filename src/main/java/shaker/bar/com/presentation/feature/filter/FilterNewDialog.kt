/*
 * Shows a bottom-sheet filter editor with three linked lists: a menu of filter groups, a scrolling
 * list of filter sections and a strip of selected items. All state lives in a FilterNewViewModel
 * scoped to the parent fragment, so the parent and the dialog share it. After the view is created,
 * the dialog wires the adapters, the clicks and the observers, then asks the view-model to load
 * the saved filters for the menuName argument. Each filterDialog emission refreshes all three
 * adapters and jumps to the view-model's initPosition after layout. The menuSyncEnabled flag and
 * initPosition keep the menu highlight in step with section scrolling.
 */
package shaker.bar.com.presentation.feature.filter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.TextUtils2 as PriceFormatter
import kotlinx.coroutines.flow.collectLatest
import app.ui.binding.OptionSelectBinding as DialogFilterNewBinding
import shaker.bar.com.R
import shaker.bar.com.domain.model.filter.FilterNew
import shaker.bar.com.presentation.feature.filter.adapter.FilterNewMenuAdapter
import shaker.bar.com.presentation.feature.filter.adapter.FilterNewSectionAdapter
import shaker.bar.com.presentation.feature.filter.adapter.FilterNewSelectedAdapter
import shaker.bar.com.presentation.support.extension.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.extension.smoothScrollToPositionWithSnap
import app.domain.model.BaseBottomSheetDialog as BaseBindingDialog
import app.domain.model.Resource

class FilterNewDialog : BaseBindingDialog<DialogFilterNewBinding>(
    layoutResId = R.layout.dialog_filter_new,
    behaviorState = 3
) {

    /**
     * requireParentFragment throws unless this dialog is shown as a child fragment, and the lazy
     * lookup runs only on first use.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireParentFragment())[FilterNewViewModel::class.java]
    }

    private val menuAdapter by lazy { FilterNewMenuAdapter(createMenuListener()) }
    /**
     * categoryName is read once, when the section adapter is first accessed.
     */
    private val sectionAdapter by lazy { FilterNewSectionAdapter(createSectionListener(), viewModel.categoryName) }
    private val selectedAdapter by lazy { FilterNewSelectedAdapter(createSelectedListener()) }
    /**
     * A missing argument yields an empty menu name.
     */
    private val menuName by lazy { requireArguments().getString(ARG_MENU_NAME, "") }

    // Menu follows section scrolling only while the scroll was not started by a menu click
    private var menuSyncEnabled = true

    /**
     * initPosition of -1 means no initial jump is pending. For example, with initPosition 4,
     * scrollToPosition(4) fires onScrolled, and the else branch only clears it to -1, so the menu
     * position set in scrollToInitialPosition is kept. A later user scroll whose first visible
     * section is 6 then highlights menu position 6. This relies on section positions matching menu
     * positions, which holds because both adapters get the same list.
     */
    private fun createScrollListener() = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Sync resumes only when scrolling stops, after a menu-triggered smooth scroll has
            // settled.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) menuSyncEnabled = true
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            if (viewModel.initPosition == -1 && menuSyncEnabled) {
                val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                menuAdapter.setMenuPosition(position)
            } else viewModel.initPosition = -1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHeightOffset(PriceFormatter.getDp(75))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before initializeSavedFilters requests the saved filters.
        setDragAble(false)
        setView()
        setViewClickListener()
        setViewModelObserver()
        initializeSavedFilters()
    }

    private fun createMenuListener() = object : FilterNewMenuAdapter.MenuClickListener {
        override fun onItemClick(filterId: Int) {
            // Disabling sync stops the menu highlight from stepping through each section that the
            // smooth scroll passes.
            menuSyncEnabled = false
            viewModel.moveToSectionPosition(filterId)
        }
    }

    private fun createSectionListener() = object : FilterNewSectionAdapter.AdapterListener {
        override fun setFilterItem(item: FilterNew) {
            viewModel.setEditedFilterItem(item)
        }
    }

    private fun createSelectedListener() = object : FilterNewSelectedAdapter.SelectedItemListener {
        override fun removeSelectedItem(item: FilterNew.Selection) {
            viewModel.removeSelectedItem(item, false)
        }
    }

    /**
     * The sold-out filter is not part of items. It goes to the selected strip and to the icon, and
     * the icon's selected state is what the sold-out button later toggles.
     */
    private fun updateItems(items: List<FilterNew>) {
        val soldOutFilter = viewModel.editedSoldoutFilter

        menuAdapter.setItems(items)
        sectionAdapter.setItems(items)
        selectedAdapter.setItem(items, soldOutFilter)
        binding.ivSoldOut.isSelected = soldOutFilter.isChecked
    }

    private fun setView() {
        binding.run {
            lifecycleOwner = this@FilterNewDialog

            rvMenu.adapter = menuAdapter
            rvSection.adapter = sectionAdapter
            rvSelected.adapter = selectedAdapter

            rvSection.addOnScrollListener(createScrollListener())
        }
    }

    private fun setViewClickListener() {
        binding.run {
            btnClose.setOnSingleClickListener { dismiss() }

            btnSoldOut.setOnSingleClickListener {
                // The current sold-out state is taken from the icon set in updateItems, not from
                // the view-model.
                val currentSelected = binding.ivSoldOut.isSelected
                viewModel.setSoldoutFilter(!currentSelected, false)
            }

            btnReset.setOnSingleClickListener { viewModel.resetFilters(false) }

            btnConfirm.setOnSingleClickListener {
                viewModel.apply {
                    // The click event is sent with the selected menu names before the filter is
                    // saved, and then the dialog closes.
                    sendFilterSaveClickEvent(menuAdapter.getSelectedMenuNames())
                    saveFilter()
                }
                dismiss()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setViewModelObserver() {
        repeatOnCreated {
            viewModel.error.collectLatest { requireActivity().processError(it) }
        }

        repeatOnCreated {
            viewModel.filterDialog.collectLatest {
                updateItems(it)
                scrollToInitialPosition()
            }
        }

        repeatOnCreated { viewModel.moveToMenuAction.collectLatest { menuAdapter.setMenuPosition(it) } }
        repeatOnCreated { viewModel.moveToSectionAction.collectLatest { binding.rvSection.smoothScrollToPositionWithSnap(it) } }

        repeatOnCreated {
            viewModel.itemsCountState.collectLatest {
                // On Success the button shows the formatted item count with a text suffix. During
                // Loading the button is hidden behind the progress indicator. Any other state
                // shows the button again but keeps its last text.
                if (it is Resource.Success) binding.btnConfirm.text = PriceFormatter.getFormatThousands(it.data.count) + "개 상품보기"

                binding.progress.isVisible = it is Resource.Loading
                binding.btnConfirm.isGone = it is Resource.Loading
            }
        }
    }

    private fun initializeSavedFilters() {
        viewModel.initializeDialogWithSavedFilters(menuName)
    }

    private fun scrollToInitialPosition() {
        // Waiting for a global layout lets the section list lay out its new items before it is
        // scrolled. The listener removes itself, so it runs once per emission. It leaves
        // initPosition set, so the scroll listener's next onScrolled clears it instead of
        // overriding the menu.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val initPosition = viewModel.initPosition
                if (initPosition != -1) {
                    menuAdapter.setMenuPosition(initPosition)
                    binding.rvSection.scrollToPosition(initPosition)
                }

                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    companion object {
        private const val ARG_MENU_NAME = "ARG_MENU_NAME"

        /**
         * The default empty name matches the fallback used when the argument is read.
         */
        fun newInstance(menuName: String = ""): FilterNewDialog {
            return FilterNewDialog().apply {
                arguments = Bundle().apply { putString(ARG_MENU_NAME, menuName) }
            }
        }
    }
}
