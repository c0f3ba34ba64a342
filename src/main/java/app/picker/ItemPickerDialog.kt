/*
 * Presents a list of CheckableItem in a bottom sheet and closes it when one is picked.
 * onViewCreated puts an ItemAdapter on the RecyclerView. ItemClickBridge turns the adapter's click
 * into a call on the optional PickerListener, followed by dismiss. The items and the listener
 * arrive only through the constructor.
 */
package app.picker

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.domain.model.BaseBottomSheetDialog
import app.model.CheckableItem
import app.ui.binding.DragListBinding
import shaker.bar.com.R

class ItemPickerDialog(
    heightOffset: Int = 0x3,
    private val items: List<CheckableItem> = emptyList(),
    private val listener: PickerListener? = null,
) : BaseBottomSheetDialog<DragListBinding>(R.layout.dialog_drag_list_bottom_sheet,
    heightOffset,
) {
    interface PickerListener {
        fun onItemClick(item: CheckableItem)
    }

    // Forwards the adapter's click to the dialog's listener and closes the dialog
    private class ItemClickBridge(
        private val dialog: ItemPickerDialog,
    ) : ItemAdapter.OnItemClickListener {
        override fun onItemClick(item: CheckableItem) {
            dialog.listener?.onItemClick(item)
            dialog.dismiss()
        }
    }

    /**
     * Built on first use, so a view created again for the same dialog instance gets the same
     * adapter and bridge.
     */
    private val adapterLazy = lazy {
        createAdapter()
    }

    private fun createAdapter(): ItemAdapter {
        return ItemAdapter(items = items, listener = ItemClickBridge(this))
    }

    private fun getAdapter(): ItemAdapter {
        return adapterLazy.value
    }

    private fun setView() {
        binding.recyclerView.adapter = getAdapter()
        binding.recyclerView.isVerticalScrollBarEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system restores after rotation has lost its items and listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Half the display height in pixels goes to setHeightOffset before the base dialog is
        // built; a screen 2400 px tall gives 1200.
        val height = resources.displayMetrics.heightPixels
        val heightOffset = height / 2
        setHeightOffset(heightOffset)

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setView()
    }
}
