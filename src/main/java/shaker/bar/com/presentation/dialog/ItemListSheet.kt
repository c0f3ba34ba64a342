/*
 * Bottom sheet that lists SortOption items in a RecyclerView through BottomSheetAdapter, which
 * gets the selection handler and the multi-select flag. The list, handler and flag come in as
 * constructor arguments, not through the arguments bundle, so only the instance built by the
 * caller has them. newInstance passes them straight through, placing the handler before the flag
 * to match the constructor order.
 */
package shaker.bar.com.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.RecyclerViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import shaker.bar.com.R

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor. That
 * constructor gives an empty list and a handler that does nothing.
 */
class ItemListSheet(private val itemList: MutableList<SortOption> = mutableListOf(), private val dialogInterface: CheckItemHandler = CheckItemHandler {}, private val multiSelect: Boolean = false): BottomSheetDialogFragment() {
    private lateinit var binding: RecyclerViewBinding
    private lateinit var adapter: BottomSheetAdapter

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A copy the system restores after rotation has lost its list and handler, so it closes.
        if (bundle != null) dismiss()
    }
    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?
    ): View {
       binding = DataBindingUtil.inflate(inflater,R.layout.dialog_bottom_sheet,group,false )
        return binding.root
    }
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
         // The adapter is built once the view exists, and binding was set in onCreateView just
         // before this runs.
         adapter = BottomSheetAdapter(dialogInterface, multiSelect)
        adapter.setItemList(itemList)
        binding.recyclerView.adapter = adapter
    }
    override fun getTheme(): Int {
        return R.style.DarkBottomSheetDialog
    }
    companion object {
        @JvmStatic
        fun newInstance(itemList: MutableList<SortOption>, multiSelect: Boolean, dialogInterface: CheckItemHandler): ItemListSheet {
            return ItemListSheet(itemList , dialogInterface, multiSelect)
        }
    }
}
