/*
 * Shows a bottom-sheet dialog for editing the filter list held by FilterNewViewModel in three
 * lists: menu entries, filter sections and the current selections. onViewCreated sets up the
 * adapters and click handlers, starts collecting the view model's flows, and then asks the view
 * model to load the saved filters for menuName. Each emitted list refills all three adapters and
 * then jumps to viewModel.initPosition after the next layout pass. Menu clicks and section
 * scrolling keep each other in step through the userScrolling flag and the -1 sentinel in
 * initPosition. Confirm saves the edits, sends an event and dismisses, while close only dismisses.
 */
package app.viewmodel

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.domain.model.BaseBottomSheetDialog
import app.domain.model.Resource
import app.filter.FilterAdapter2
import app.filter.MenuAdapter
import app.filter.SelectedFilterAdapter
import app.ui.binding.OptionSelectBinding
import app.util.TextUtils2
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import shaker.bar.com.presentation.support.extension.smoothScrollToPositionWithSnap
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.R
import shaker.bar.com.domain.model.filter.FilterNew

class FilterDialog(
    val viewModel: FilterNewViewModel,
    val menuName: String = "",
    val pageType: String = ""
) : BaseBottomSheetDialog<OptionSelectBinding>(R.layout.option_select, 3) {

    /**
     * Each adapter and its listener is built on first access, which happens in setView once the
     * binding exists.
     */
    private val menuAdapterLazy = lazy { MenuAdapter(createMenuListener()) }
    private val sectionAdapterLazy =
        lazy { FilterAdapter2(createSectionListener(), viewModel.categoryName) }
    private val selectedAdapterLazy = lazy { SelectedFilterAdapter(createSelectedListener()) }

    private val menuAdapter get() = menuAdapterLazy.value
    private val sectionAdapter get() = sectionAdapterLazy.value
    private val selectedAdapter get() = selectedAdapterLazy.value

    // false while a menu click drives the section scroll
    private var userScrolling: Boolean = true

    private fun initFilterDialog() {
        viewModel.initializeDialogWithSavedFilters(menuName)
    }

    private fun createMenuListener() = object : MenuAdapter.OnMenuItemClickListener {
        override fun onItemClick(position: Int) {
            //메뉴선택시 포지션설정
            userScrolling = false
            // userScrolling is cleared before this call, so that during the section scroll that
            // follows, onScrolled leaves the menu highlight alone until the list goes idle.
            viewModel.moveToSectionPosition(position)
        }
    }

    private fun createSectionScrollListener() = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // 메뉴 클릭 후 스크롤이 끝났을 때 상태 리셋
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                userScrolling = true
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The first visible section picks the menu highlight only when no initial jump is
            // pending and no menu click is driving the scroll. Otherwise this event resets
            // initPosition to -1. For example, with initPosition 3, the jump in
            // scrollToInitPosition fires onScrolled, which clears it to -1. Later scrolls by the
            // user then update the menu again.
            if (viewModel.initPosition == -1 && userScrolling) {
                // The cast requires rvSection to use a LinearLayoutManager, or it throws
                // ClassCastException.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

                menuAdapter.setMenuPosition(firstVisibleItem)
            } else {
                viewModel.initPosition = -1
            }
        }
    }

    private fun createSectionListener() = object : FilterAdapter2.FilterItemListener {

        override fun setFilterItem(item: FilterNew) {
            viewModel.setEditedFilterItem(item)
        }
    }

    private fun createSelectedListener() = object : SelectedFilterAdapter.SelectedItemListener {
        override fun removeSelectedItem(item: FilterNew.Selection) {
            viewModel.removeSelectedItem(item, false)
        }
    }

    private fun showFilterItems(list: List<FilterNew>) {
        // The sold-out state is read again on every emission, so the selected strip and the
        // sold-out icon match the view model's current edits.
        val saveSoldoutFilter = viewModel.editedSoldoutFilter

        menuAdapter.setItems(list)
        sectionAdapter.setItems(list)
        selectedAdapter.setItem(list, saveSoldoutFilter)
        binding.ivSoldOut.isSelected = saveSoldoutFilter.isChecked
    }

    fun scrollToInitPosition() {
        // The jump waits for the next global layout so that the section list has laid out the new
        // items. The listener removes itself after one call, so each emission adds exactly one
        // one-shot listener.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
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

    private fun setView() {
        binding.setLifecycleOwner(this)
        binding.rvMenu.adapter = menuAdapter
        binding.rvSection.adapter = sectionAdapter
        binding.rvSelected.adapter = selectedAdapter

        binding.rvSection.addOnScrollListener(createSectionScrollListener())
    }

    private fun setViewClickListener() {
        binding.btnClose.setOnSingleClickListener {
            dismiss()
        }
        binding.btnSoldOut.setOnSingleClickListener {
            // The new value is the opposite of the icon's current state. The icon itself changes
            // only when the view model emits a new list through showFilterItems.
            val isChecked = !binding.ivSoldOut.isSelected
            viewModel.setSoldoutFilter(isChecked, false)
            viewModel.sendFilterModalSoldOutClickEvent(isChecked, pageType)
        }
        binding.btnReset.setOnSingleClickListener {
            viewModel.resetFilters(false)
        }
        binding.btnConfirm.setOnSingleClickListener {
            // The filters are saved before dismiss, while the view model still holds the edited
            // state.
            viewModel.saveFilter()
            viewModel.sendFilterSaveClickEvent()
            dismiss()
        }
    }

    private fun setViewModelObserver() {
        repeatOnCreated {
            viewModel.error.collectLatest { message ->
                requireActivity().processError(message)
            }
        }

        repeatOnCreated {

            viewModel.filterDialog.collectLatest { filterItemList ->
                showFilterItems(filterItemList)
                scrollToInitPosition()
            }
        }

        repeatOnCreated {
            viewModel.moveToMenuAction.collectLatest {
                menuAdapter.setMenuPosition(it)
            }
        }

        repeatOnCreated {
            viewModel.moveToSectionAction.collectLatest {
                binding.rvSection.smoothScrollToPositionWithSnap(it)

            }
        }
        repeatOnCreated {

            // Loading hides confirm and shows the progress view. Success rewrites the confirm
            // label with the thousands-formatted count followed by "개 상품보기". Any other state shows
            // confirm with its previous label.
            viewModel.itemsCountState.collectLatest { state ->
                if (state is Resource.Success) {
                    binding.btnConfirm.text =
                        TextUtils2.getFormatThousands(state.data.count) + "개 상품보기"
                }
                binding.progress.isVisible = state is Resource.Loading
                binding.btnConfirm.isVisible = state !is Resource.Loading
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The height offset is set in onCreate, before the view is created.
        setHeightOffset(TextUtils2.getDp(75))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDragAble(false)
        setView()
        setViewClickListener()
        setViewModelObserver()
        // Loading the saved filters runs last, after the adapters, the listeners and the
        // collectors have all been set up.
        initFilterDialog()

    }


}
