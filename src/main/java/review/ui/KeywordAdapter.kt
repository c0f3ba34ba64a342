/*
 * Lists keyword strings as rows. A row tap calls listener.select, and a tap on the delete button
 * calls listener.delete, each with that row's keyword. setItem replaces the contents and sends
 * removal and insertion notifications. items is also a public mutable list, and direct edits to it
 * are not announced to the RecyclerView.
 */
package review.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSearchKeywordBinding
import app.util.setOnSingleClickListener

class KeywordAdapter(
    private val listener: KeywordListener
) : RecyclerView.Adapter<KeywordAdapter.KeywordViewHolder>() {
    var items: MutableList<String> = mutableListOf()

    inner class KeywordViewHolder(private val binding: ItemSearchKeywordBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            binding.tvSearchKeyword.text = item
            binding.root.setOnSingleClickListener {
                listener.select(item)
            }

            binding.btnDelete.setOnSingleClickListener {
                listener.delete(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: KeywordViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    /**
     * The old count is read before clearing so the removal range covers every old row. For
     * example, 3 old and 2 new keywords notify removal of positions 0 to 2, then insertion of
     * positions 0 to 1.
     */
    fun setItem(items: List<String>) {
        val size = itemCount
        this.items.clear()
        notifyItemRangeRemoved(0, size)

        this.items.addAll(items)
        notifyItemRangeInserted(0, items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder {
        val binding = ItemSearchKeywordBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return KeywordViewHolder(binding)
    }

    interface KeywordListener {
        fun select(keyword: String)
        fun delete(keyword: String)
    }
}
