/*
 * Shows recent keywords as removable rows. A delete tap first removes the row from the adapter's
 * own list through removeItem and only then tells the listener, so the owner need not resend the
 * list. Rows can also be appended one at a time, removed by value, cleared or replaced in bulk.
 */
package shaker.bar.com.presentation.view.search.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.KeywordItemBinding as ItemSearchRecentlyKeywordBinding
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class SearchRecentlyKeywordAdapter(
    private val onClickListener: OnRecentKeywordActionListener,
) : RecyclerView.Adapter<SearchRecentlyKeywordAdapter.ViewHolder>() {
    private val keywords = arrayListOf<String>()

    fun addItem(item: String) {
        keywords.add(item)
        // The new keyword is appended, so its position is size - 1. With two keywords already
        // shown, it goes to position 2.
        notifyItemInserted(keywords.size - 1)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearItem() {
        val itemCount = itemCount
        keywords.clear()
        notifyItemRangeRemoved(0, itemCount)
    }

    override fun getItemCount(): Int = keywords.size
    fun removeItem(item: String) {
        // indexOf finds only the first equal keyword, so with duplicates one call removes one row.
        // An unknown keyword leaves both the list and the view unchanged.
        val index = keywords.indexOf(item)
        if (index != -1) {
            keywords.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(items: List<String>) {
        // Read before clear(), because clear() drops itemCount to 0. For 4 old and 2 new keywords
        // this sends removed(0, 4) then inserted(0, 2).
        val itemCount = itemCount
        this.keywords.clear()
        notifyItemRangeRemoved(0, itemCount)
        this.keywords.addAll(items)
        notifyItemRangeInserted(0, items.size)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(keywords[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSearchRecentlyKeywordBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemSearchRecentlyKeywordBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.tvKeyword.text = item

            binding.root.setOnSingleClickListener {
                onClickListener.select(item)
            }

            binding.btnDelete.setOnSingleClickListener {
                // Removal runs before the listener, so by the time delete is called the row is
                // already gone from keywords.
                removeItem(item)
                onClickListener.delete(item)
            }
        }
    }

    interface OnRecentKeywordActionListener {
        fun select(item: String)
        fun delete(item: String)
    }
}
