/*
 * Lists cancellation reasons as checkable rows. Several rows can be selected at once, and
 * selectedPositions holds their adapter positions. Toggling a checkbox updates that list and
 * rebinds the row. bind reads the list to restore the check and shows the free-text area only when
 * the "직접 입력" row is checked. The caller reads the choices through getSelectedText and the typed
 * text through editTextString.
 */
package shaker.bar.com.presentation.view.payment.cancel

import androidx.appcompat.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CancelReasonBinding as ItemOrderCancelReasonBinding
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import app.binding.KeyboardVisibilityObserver

class OrderCancelReasonAdapter() : RecyclerView.Adapter<OrderCancelReasonAdapter.ViewHolder>() {
    private val items: MutableList<String> = mutableListOf()

    // 선택된 아이템 (다중 선택)
    private val selectedPositions = mutableListOf<Int>()
    private lateinit var reasonEditText: EditText
    private var customReason: String = ""

    /**
     * Reads the field of the checked "직접 입력" row and caches it in customReason, so a later rebind
     * puts the text back. Because reasonEditText is lateinit, reading this before that row has
     * been bound while checked throws.
     */
    val editTextString: String
        get() {
            customReason = reasonEditText.text.toString()
            return customReason
        }

    override fun getItemId(position: Int) = position.toLong()

    override fun getItemCount() = items.size

    /**
     * Returns texts in the order they were selected: checking row 2 and then row 0 gives items[2],
     * items[0]. Negative entries, such as NO_POSITION from a detached holder, are skipped.
     */
    fun getSelectedText(): List<String> {
        val list = mutableListOf<String>()
        selectedPositions.forEach {
            if (it > -1) {
                list.add(items[it])
            }
        }

        return list
    }

    fun setItems(items: List<String>) {
        // Appends rather than replaces, so a second call keeps the earlier reasons as well.
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemOrderCancelReasonBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemOrderCancelReasonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            binding.tvCancelReason.text = item

            binding.tvCancelReason.setOnSingleClickListener {
                binding.cbCancelReason.performClick()
            }

            // The check state comes from selectedPositions, not the view, because a recycled
            // holder still shows the previous row's checkbox.
            binding.cbCancelReason.isChecked =
                selectedPositions.contains(bindingAdapterPosition)

            if (binding.cbCancelReason.isChecked) {
                if (item == "직접 입력") {
                    binding.layoutCancelReasonEdt.visibility = View.VISIBLE
                    reasonEditText = binding.edtCancelReason
                    // The hint shows only when nothing is cached. customReason changes only when
                    // editTextString is read.
                    if (customReason.isEmpty()) {
                        binding.edtCancelReason.hint = "취소 이유를 알려주세요."
                        binding.edtCancelReason.setText("")
                    } else {
                        binding.edtCancelReason.hint = ""
                        binding.edtCancelReason.setText(customReason)
                    }
                } else {
                    binding.layoutCancelReasonEdt.visibility = View.GONE
                }
            } else {
                binding.layoutCancelReasonEdt.visibility = View.GONE
            }

            // Both branches check contains first, so a position is never stored twice.
            // notifyItemChanged reruns bind to show or hide the text area.
            binding.cbCancelReason.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    if (selectedPositions.contains(bindingAdapterPosition).not()) {
                        selectedPositions.add(bindingAdapterPosition)
                        notifyItemChanged(bindingAdapterPosition)
                    }
                } else {
                    if (selectedPositions.contains(bindingAdapterPosition)) {
                        selectedPositions.removeAt(selectedPositions.indexOf(bindingAdapterPosition))
                        notifyItemChanged(bindingAdapterPosition)
                    }
                }
            }

            // Copies the field's focus onto the surrounding layout's selected state.
            binding.edtCancelReason.setOnFocusChangeListener { view, b ->
                binding.layoutCancelReasonEdt.isSelected = b
            }

            (binding.root.context as? AppCompatActivity)?.run {
                // Each bind creates a new observer. When the keyboard shows, this row's field
                // takes focus; when it hides, the field loses focus.
                KeyboardVisibilityObserver(this, object : KeyboardVisibilityObserver.KeyboardStateListener {
                    override fun onKeyboardStateChanged(visible: Boolean) {
                        if (visible) {
                            binding.edtCancelReason.requestFocus()
                        } else {
                            binding.edtCancelReason.clearFocus()
                        }
                    }
                })
            }
        }

    }
}
