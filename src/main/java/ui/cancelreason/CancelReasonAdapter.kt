/*
 * Lists cancellation reasons as checkable rows and remembers which positions are checked. The
 * caller can then read the chosen reason texts and, when the "직접 입력" row is checked, the text
 * typed into that row's field. bind draws each row's checkbox from selectedPositionList. The
 * checkbox listener adds or removes the position and then redraws every row. A tap anywhere on a
 * row goes through the checkbox's own click.
 */
package ui.cancelreason

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CancelReasonBinding
import app.util.setOnSingleClickListener

class CancelReasonAdapter :
    RecyclerView.Adapter<CancelReasonAdapter.CancelReasonViewHolder>() {

    private val data = mutableListOf<String>()
    /**
     * Holds the positions of checked rows in the order they were checked. Each position appears at
     * most once, because the listener checks contains before adding.
     */
    private val selectedPositionList = mutableListOf<Int>()
    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun getSelectedText() : List<String> {
        val result = mutableListOf<String>()
        selectedPositionList.forEach {
            // Skips -1, the value bindingAdapterPosition returns when a holder is not bound
            // (RecyclerView.NO_POSITION).
            if (it >-1) {
                result.add(data[it])
            }
        }
        return  result
    }

    /**
     * Set only when a checked "직접 입력" row is bound. Until then it is null, and getEditTextString
     * returns an empty string.
     */
    private var edt: EditText? = null
    fun getEditTextString() : String {
        return edt?.text?.toString() ?: ""
    }

    fun setData(dataList: List<String>) {
        this.data.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancelReasonViewHolder {
        val binding = app.ui.binding.CancelReasonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CancelReasonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CancelReasonViewHolder, position: Int) {
       val text = data[position]
        holder.bind(text)
    }

    inner class CancelReasonViewHolder(val binding: app.ui.binding.CancelReasonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.edtCancelReason.hint = "탈퇴 사유를 알려주세요."
        }
        fun bind(item: String) {
            binding.tvCancelReason.text = item
            // The checked state comes from selectedPositionList, not from the view, so a recycled
            // row shows the state of its own position.
            binding.cbCancelReason.isChecked = selectedPositionList.contains(bindingAdapterPosition)
            if (binding.cbCancelReason.isChecked) {
                // Only the checked "직접 입력" row shows the input field and registers its EditText
                // for getEditTextString.
                if (item == "직접 입력") {
                    binding.layoutCancelReasonEdt.visibility = View.VISIBLE
                    edt = binding.edtCancelReason
                } else {
                    binding.layoutCancelReasonEdt.visibility = View.GONE
                }
            } else {
                binding.layoutCancelReasonEdt.visibility = View.GONE
            }
            binding.cbCancelReason.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    if (!selectedPositionList.contains(bindingAdapterPosition)) {
                        selectedPositionList.add(bindingAdapterPosition)
                        // A full redraw rebinds every row, so each input field's visibility
                        // follows the new checked state.
                        notifyDataSetChanged()
                    }
                } else {
                    if (selectedPositionList.contains(bindingAdapterPosition)) {
                        // removeAt(indexOf(...)) removes the Int value. Passing the position
                        // straight to remove would treat it as a list index instead.
                        selectedPositionList.removeAt(selectedPositionList.indexOf(bindingAdapterPosition))
                        notifyDataSetChanged()
                    }
                }
            }

            binding.root.setOnSingleClickListener {
                // performClick toggles the checkbox, which fires the checked-change listener
                // above.
                binding.cbCancelReason.performClick()
            }
        }
    }
}
