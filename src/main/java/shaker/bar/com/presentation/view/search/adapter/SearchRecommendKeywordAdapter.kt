/*
 * Shows recommended keywords as tappable rows and passes the tapped keyword to the onItemClick
 * callback. Keywords arrive either one at a time through addItem, which appends at the end, or all
 * at once through setItem. No method removes a single keyword.
 */
package shaker.bar.com.presentation.view.search.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBindingBase as ItemSearchRecommendKeywordBinding
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class SearchRecommendKeywordAdapter(
    private val onItemClick: (String) -> Unit,
) : RecyclerView.Adapter<SearchRecommendKeywordAdapter.ViewHolder>() {
    private val keywords = arrayListOf<String>()

    fun addItem(item: String) {
        keywords.add(item)
        // The position is the last index after appending. When the fifth keyword is added, it is
        // 4.
        notifyItemInserted(keywords.size - 1)
    }
    override fun getItemCount(): Int = keywords.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(items: List<String>) {
        // Captured first because clear() resets itemCount to 0. For 2 old and 6 new keywords the
        // calls are removed(0, 2) then inserted(0, 6).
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
        val binding = ItemSearchRecommendKeywordBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemSearchRecommendKeywordBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.tvKeyword.text = item
            // Rebound on each bind so that a recycled row invokes onItemClick with the keyword it
            // now shows.
            binding.root.setOnSingleClickListener {
                onItemClick.invoke(item)
            }
        }
    }
}
