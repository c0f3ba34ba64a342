/*
 * Shows cancellation reasons as checkable rows and collects which were checked, plus a typed
 * reason. Checking a row records its adapter position in selectedPositions and calls
 * notifyItemChanged; the rebind then reads that list to set the checkbox and to show the text
 * field only for the checked free-text row. Typed text is mirrored into reasonText and restored on
 * rebind, so it survives view recycling. selectedText and getEditTextString are how callers read
 * the result.
 */
package app.cancel

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CancelReasonBinding
import app.util.setOnSingleClickListener
import keyboard.KeyboardVisibilityListener

class CancelReasonAdapter : RecyclerView.Adapter<CancelReasonAdapter.CancelReasonViewHolder>() {
    /**
     * setItems only appends to this list and nothing clears it.
     */
    private val items: ArrayList<String> = arrayListOf()
    /**
     * Holds adapter positions in the order they were checked, not sorted; the contains checks in
     * the checked listener keep out duplicates.
     */
    private val selectedPositions = mutableListOf<Int>()
    private lateinit var reasonEditText: EditText
    /**
     * Shared by every holder; the watcher writes it only while the field's layout is visible.
     */
    private var reasonText: String = ""

    val selectedText: List<String>
        get() {
            return buildList {
                for (position in selectedPositions) {
                    // The check drops -1 (RecyclerView.NO_POSITION), which is added if a checkbox
                    // changes while its holder has no position; for example, [2, -1, 0] yields
                    // items[2] then items[0].
                    when (position > -1) {
                        true -> add(items[position])
                        false -> Unit
                    }
                }
            }
        }

    fun setItems(items: List<String>) {
        // A second call appends again, so the same reasons would show twice.
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Reads the field from the free-text row; throws if that row has not been bound yet.
     */
    fun getEditTextString(): String {
        // This also overwrites reasonText with what the field currently holds.
        reasonText = reasonEditText.text.toString()
        return reasonText
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: CancelReasonViewHolder, position: Int) {
        return holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancelReasonViewHolder {
         val binding = CancelReasonBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CancelReasonViewHolder(binding)
    }

    inner class CancelReasonViewHolder(private val binding: CancelReasonBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.edtCancelReason.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    if (binding.layoutCancelReasonEdt.visibility == View.VISIBLE) reasonText = s.toString()
                }
            })

            val context = binding.root.context
            if (context is Activity) {
                // Each holder registers its own listener, so one keyboard change reaches the field
                // of every holder created so far.
                KeyboardVisibilityListener(context).listen { isKeyboardVisible ->
                    if (isKeyboardVisible) {
                        binding.edtCancelReason.requestFocus()
                    } else {
                        binding.edtCancelReason.clearFocus()
                    }
                }
            }
        }

        fun bind(item: String) {
            // Only the free-text row sets this, so it points at that row's field.
            if (item == "직접 입력") reasonEditText = binding.edtCancelReason

            binding.tvCancelReason.text = item
            // performClick toggles the checkbox, so tapping the label runs the same checked
            // listener as tapping the box.
            binding.tvCancelReason.setOnSingleClickListener { binding.cbCancelReason.performClick() }
            // The listener from the previous bind is still attached and fires here. The state
            // already matches selectedPositions, so its contains checks make it do nothing.
            binding.cbCancelReason.setChecked(selectedPositions.contains(bindingAdapterPosition))

            if (binding.cbCancelReason.isChecked) {
                when (item == "직접 입력") {
                    true -> {
                        binding.layoutCancelReasonEdt.visibility = View.VISIBLE

                        // Restores the saved text when the row is rebound.
                        when (reasonText.isEmpty()) {
                            true -> {
                                binding.edtCancelReason.hint = "취소 이유를 알려주세요."
                                binding.edtCancelReason.setText("")
                            }
                            false -> {
                                binding.edtCancelReason.hint = ""
                                binding.edtCancelReason.setText(reasonText)
                            }
                        }
                    }
                    false -> binding.layoutCancelReasonEdt.visibility = View.GONE
                }
            } else {
                binding.layoutCancelReasonEdt.visibility = View.GONE
            }

            // Each change calls notifyItemChanged, and that rebind is what shows or hides the text
            // field for the row.
            binding.cbCancelReason.setOnCheckedChangeListener { _, isChecked ->
                when (isChecked) {
                    true -> if (selectedPositions.contains(bindingAdapterPosition).not()) {
                        selectedPositions.add(bindingAdapterPosition)
                        notifyItemChanged(bindingAdapterPosition)
                    }
                    false -> if (selectedPositions.contains(bindingAdapterPosition)) {
                        // Removal goes by index found through indexOf, because removeAt(Int) on a
                        // list of Int would treat the position as an index.
                        selectedPositions.removeAt(selectedPositions.indexOf(bindingAdapterPosition))
                        notifyItemChanged(bindingAdapterPosition)
                    }
                }
            }

            // The focus state is copied to the container's selected state.
            binding.edtCancelReason.setOnFocusChangeListener { _, hasFocus ->
                binding.layoutCancelReasonEdt.isSelected = hasFocus
            }
        }
    }
}
