/*
 * RecyclerView adapter that shows a list of emblem image strings: onCreateViewHolder inflates an
 * EmblemBinding for each row, and onBindViewHolder hands the string at each position to its
 * holder, which loads it into imgEmblem.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.setLoadImage
import app.ui.binding.EmblemBinding

class EmblemAdapter(private var items: List<String> = emptyList()) :
    RecyclerView.Adapter<EmblemAdapter.EmblemViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: EmblemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmblemViewHolder {
        // Inflated with attachToParent false because RecyclerView adds the row view to parent
        // itself.
        return EmblemViewHolder(
            EmblemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class EmblemViewHolder(private val binding: EmblemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(emblem: String) {
            binding.imgEmblem.setLoadImage(emblem, false)
        }
    }
}
