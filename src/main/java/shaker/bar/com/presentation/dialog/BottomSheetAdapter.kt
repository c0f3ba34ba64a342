/*
 * Shows a list of SortOption rows in a RecyclerView, each with its text and, when the adapter is
 * checkable, a check mark that is visible only on checked items. The adapter keeps its own item
 * list, filled by setItemList, and each row click reports that row's item id through the
 * CheckItemHandler passed in.
 */
package shaker.bar.com.presentation.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckItemBinding
import app.util.setOnSingleClickListener

/**
 * 바텀시트 체크 아이템 adapter
 */
class BottomSheetAdapter(
    private val bottomSheetDialogInterface: CheckItemHandler,
    private val isCheckable: Boolean
) : RecyclerView.Adapter<BottomSheetAdapter.ItemViewHolder>() {

    private val items = arrayListOf<SortOption>()

    /**
     * The stable id is the position itself, so an id stays tied to a row only while items are not
     * reordered or removed.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getItemCount(): Int = items.size

    /**
     * ItemViewHolder 생성
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = CheckItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * 아이템 바인딩
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * 아이템 리스트 설정
     * @param itemList 아이템 리스트
     */
    fun setItemList(itemList: List<SortOption>) {
        // Appends to any items already held, and no notify call follows, so rows already drawn are
        // not redrawn by this call.
        items.addAll(itemList)
    }

    inner class ItemViewHolder(private val binding: CheckItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * 체크 아이템 정보 바인딩 및 item click listener 설정
         */
        fun bind(item: SortOption) = with(binding) {
            tvContent.text = item.text

            // Non-checkable lists use GONE so the check column takes no space. Checkable lists use
            // INVISIBLE for unchecked rows, which keeps their text aligned with the checked rows.
            if (isCheckable){
                if (item.checked) imgCheck.visibility = View.VISIBLE
                else imgCheck.visibility = View.INVISIBLE
            } else {
                imgCheck.visibility = View.GONE
            }

            // 아이템 클릭
            root.setOnSingleClickListener {
                // The listener captures the item from this bind, so a recycled holder reports the
                // item it was most recently bound to.
                bottomSheetDialogInterface.getCheckItemId(item.id)
            }
        }
    }
}
