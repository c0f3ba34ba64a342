/*
 * Shows the sort options in a bottom sheet and passes the chosen option to a caller-supplied
 * callback, then closes the sheet. newInstance stores the list and the callback in companion
 * fields before creating the fragment, and onViewCreated reads them to fill the adapter, so
 * newInstance must run first. A tap on a help button places a tooltip arrow beside that button. To
 * do this, the button's screen position is converted into coordinates relative to the sheet's root
 * view.
 */
package shaker.bar.com.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.DraggableTooltipBinding as TooltipBinding2
import shaker.bar.com.R
import app.util.startShowAnimation
import shaker.bar.com.presentation.dialog.SortAdapter.Sort

class SortDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Shared by every instance. Reading either field before newInstance has set it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var itemList: List<SortAdapter.Sort>
        lateinit var sortDialogListener: (SortAdapter.Sort) -> Unit

        fun newInstance(
            itemList: List<SortAdapter.Sort>,
            sortDialogListener: (SortAdapter.Sort) -> Unit
        ): SortDialogFragment {
            this.sortDialogListener = sortDialogListener
            this.itemList = itemList
            return SortDialogFragment()
        }
    }

    private lateinit var binding: TooltipBinding2
    private lateinit var adapter: SortAdapter

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogWithoutDim
    }

    /**
     * Returns the point at the view's right edge, centred vertically. For example, a view at
     * screen (100, 400) that is 48 by 40 gives (148, 420).
     */
    private fun getAnchorPoint(view: View): Pair<Int, Int> {
        val anchorLocation = IntArray(2).apply {
            view.getLocationOnScreen(this)
        }
        val x = anchorLocation[0] + view.width
        val y = anchorLocation[1] + view.height / 2
        return Pair(x, y)
    }

    /**
     * Subtracts the root's screen origin from the anchor point. With anchor (148, 420) and the
     * root at (0, 300), the result is (148, 120).
     */
    private fun View.toRootPoint(rootView: View): Pair<Int, Int> {
        val (x, y) = getAnchorPoint(this)
        val rootLocation = IntArray(2).apply {
            rootView.getLocationOnScreen(this)
        }
        return Pair(x - rootLocation[0], y - rootLocation[1])
    }

    private fun showTooltip(sort: Sort, x: Int, y: Int) {
        // While the arrow is visible, taps on other help buttons are ignored.
        if (binding.imgPolygon.visibility == View.VISIBLE) return

        binding.tvTooltipText.text = sort.tooltipText

        val layoutParams = binding.imgPolygon.layoutParams as ViewGroup.MarginLayoutParams
        // The left margin is x, and the top margin is y minus half the arrow's height, which
        // centres the arrow vertically on the anchor point.
        layoutParams.setMargins(
            x,
            y - binding.imgPolygon.height / 2,
            0,
            0
        )
        binding.imgPolygon.startShowAnimation()
        binding.tvTooltipText.startShowAnimation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.tooltip,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = SortAdapter(object : SortAdapter.OnSortActionListener {

            // The callback receives the item before dismiss is called, so it runs while the sheet
            // is still attached.
            override fun clickSortItem(item: SortAdapter.Sort) {
                sortDialogListener(item)
                dismiss()
            }

            override fun clickHelpMessageTooltip(itemView: View, item: Sort) {
                // Coordinates are made relative to binding.root because the tooltip arrow's
                // margins are measured inside that layout.
                val (x, y) = itemView.toRootPoint(binding.root)

                showTooltip(item, x, y)
            }
        }).apply {
            setItems(itemList)
        }

        binding.recyclerView.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the caller's callback unless the sheet is only being recreated for a configuration change.
        if (activity?.isChangingConfigurations != true) {
            sortDialogListener = {}
        }
    }

}
