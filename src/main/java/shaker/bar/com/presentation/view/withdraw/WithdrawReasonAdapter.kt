/*
 * Shows withdrawal reasons as checkable rows and records which rows are ticked. setData appends
 * strings to items, and each bind restores a row's checkbox from selectedPositions. The bind shows
 * the input field only for a ticked "직접 입력" row and remembers that field in editText. Toggling a
 * checkbox updates selectedPositions and rebinds every row. getSelectedText then maps the stored
 * positions back to item strings, and getEditTextString reads the remembered field.
 */
package shaker.bar.com.presentation.view.withdraw

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CancelReasonBinding as ItemOrderCancelReasonBinding
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

internal class WithdrawReasonAdapter : RecyclerView.Adapter<WithdrawReasonAdapter.ViewHolder>() {
    private val items = mutableListOf<String>()
    /**
     * Holds the adapter positions of ticked rows in the order they were ticked, and a position is
     * never stored twice because the listener checks contains before adding.
     */
    private val selectedPositions = mutableListOf<Int>()
    /**
     * Set during bind to the input field of a ticked "직접 입력" row, and null until such a row has
     * been bound.
     */
    private var editText: EditText? = null

    fun setData(dataList: List<String>) {
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    fun getSelectedText(): List<String> {
        val selectedText = mutableListOf<String>()
        selectedPositions.forEach {
            // Skips -1, which bindingAdapterPosition reports for a holder not attached to the
            // adapter, so positions [2, -1] yield only items[2].
            if (it > -1) selectedText.add(items[it])
        }
        return selectedText
    }

    fun getEditTextString(): String {
        // Returns an empty string when no field has been remembered or the field has no text.
        return editText?.text?.toString() ?: ""
    }

    inner class ViewHolder(private val binding: ItemOrderCancelReasonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.apply {
                edtCancelReason.hint = "탈퇴 사유를 알려주세요."
            }
        }

        fun bind(item: String) {
            binding.apply {
                tvCancelReason.text = item

                // Restores the tick from selectedPositions because holders are recycled and would
                // otherwise keep the previous row's checkbox state.
                cbCancelReason.isChecked = selectedPositions.contains(bindingAdapterPosition)

                if (cbCancelReason.isChecked) {
                    if (item == "직접 입력") {
                        binding.layoutCancelReasonEdt.visibility = View.VISIBLE
                        editText = binding.edtCancelReason
                    } else {
                        binding.layoutCancelReasonEdt.visibility = View.GONE
                    }
                } else {
                    binding.layoutCancelReasonEdt.visibility = View.GONE
                }

                cbCancelReason.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        if (selectedPositions.contains(bindingAdapterPosition).not()) {
                            selectedPositions.add(bindingAdapterPosition)
                            // Rebinds every row so the input field's visibility and editText
                            // follow the new selection.
                            notifyDataSetChanged()
                        }
                    } else {
                        if (selectedPositions.contains(bindingAdapterPosition)) {
                            // Looks up the index of the position value, because list order follows
                            // tick order rather than row order.
                            selectedPositions.removeAt(
                                selectedPositions.indexOf(bindingAdapterPosition)
                            )
                            notifyDataSetChanged()
                        }
                    }
                }

                root.setOnSingleClickListener {
                    // Forwards a tap anywhere on the row to the checkbox, which toggles it and
                    // runs the listener above.
                    binding.cbCancelReason.performClick()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemOrderCancelReasonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Uses the position itself as the item id.
        return position.toLong()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
