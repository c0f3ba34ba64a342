/*
 * Lists review information cards, each showing a title, a question and a nested list of that
 * card's entries. setItem appends the given items to the internal list and notifies an inserted
 * range. Binding a card gives its inner RecyclerView a new InfoAdapter built from the card's info
 * entries.
 */
package app.review.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.review.ReviewItemInformation
import app.ui.binding.CardInformationBindingBase

class InformationAdapter : RecyclerView.Adapter<InformationAdapter.ItemHolder>() {

    private val items: ArrayList<ReviewItemInformation> = arrayListOf()

    override fun getItemCount(): Int = items.size

    /**
     * Items already held are kept, and the new ones are added after them.
     */
    fun setItem(items: List<ReviewItemInformation>) {
        this.items.addAll(items)
        notifyItemRangeInserted(0, items.size)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding: CardInformationBindingBase = CardInformationBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    inner class ItemHolder(
        private val binding: CardInformationBindingBase
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ReviewItemInformation) {
            binding.tvTitle.text = item.title
            binding.tvQuestion.text = item.question
            binding.rvInformation.apply {
                adapter = InfoAdapter(item.info)
            }
        }
    }
}
