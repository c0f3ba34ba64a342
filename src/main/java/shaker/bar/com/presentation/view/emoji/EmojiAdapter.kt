/*
 * Shows a list of emoji strings in a RecyclerView and reports which one was tapped. setData swaps
 * the whole list, and each row's holder reports its string through the single listener held by the
 * adapter.
 */
package shaker.bar.com.presentation.view.emoji

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EmojiBinding
import app.util.setOnSingleClickListener

class EmojiAdapter : RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder>() {

    private var emojis: List<String> = listOf()

    /**
     * Must be set before any row is tapped, or the click throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onClickItemListener: OnClickItemListener


    interface OnClickItemListener {
        fun onClick(item: String)
    }


    override fun getItemCount() = emojis.size

    fun setData(emojis:List<String>){
        this.emojis = emojis
        // Rebinds every row, since no per-item change is worked out.
        notifyDataSetChanged()
    }

    fun setOnClickItemListener(listener: OnClickItemListener) {
        this.onClickItemListener = listener
    }

    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
        holder.bind(emojis[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): EmojiViewHolder {
        val binding = EmojiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return EmojiViewHolder(binding)
    }

    /**
     * Inner so that bind can reach the adapter's listener.
     */
    inner class EmojiViewHolder(private val binding: EmojiBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) = with(binding) {
            tvEmoji.text = item
            root.setOnSingleClickListener { onClickItemListener.onClick(item) }
        }
    }

}
