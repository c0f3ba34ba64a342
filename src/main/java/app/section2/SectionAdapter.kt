/*
 * Shows maintenance sections, one row per Maintenance.Section, each with title, content and
 * sub-content text views. setItem stores a new list and reports the rows as inserted. When a row
 * is bound, any of its three text views whose string is empty is hidden.
 */
package app.section2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SectionTextBinding
import maintenance.Maintenance

class SectionAdapter : RecyclerView.Adapter<SectionAdapter.SectionViewHolder>() {

    private val sections = mutableListOf<Maintenance.Section>()

    override fun getItemCount(): Int = sections.size

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not alter the rows. Insertion is reported for positions 0 to items.size - 1.
     */
    fun setItem(items: List<Maintenance.Section>) {
        sections.clear()
        sections.addAll(items)
        notifyItemRangeInserted(0, items.size)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.bind(section = sections[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        return SectionViewHolder(
            SectionTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class SectionViewHolder(private val binding: SectionTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * An empty string hides its view, so a section with only a title shows a single line.
         */
        fun bind(section: Maintenance.Section) {
            binding.tvSectionTitle.apply {
                text = section.title
                isVisible = section.title.isNotEmpty()
            }
            binding.tvSectionContent.apply {
                text = section.content
                isVisible = section.content.isNotEmpty()
            }
            binding.tvSectionSubContent.apply {
                text = section.subContent
                isVisible = section.subContent.isNotEmpty()
            }
        }
    }
}
