/*
 * Drives a review screen's list of experience options, showing either the positive or the negative
 * set depending on which mode was last activated. setItems only stores both sets; nothing shows
 * until activePositiveList or activeNegativeList copies one set into currentOptions, which the
 * adapter renders. currentOptions holds the same option objects as the source set, so a tap in a
 * row changes the stored option itself. checkedItems then reads back the values of the selected
 * rows, and unActiveList returns to the empty, no-mode state.
 */
package shaker.bar.com.presentation.view.review.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import shaker.bar.com.domain.model.review.ReviewOptions
import shaker.bar.com.domain.model.review.ReviewOptions.Option as ReviewOption
import ok.ReviewExperienceItemBinding
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class ReviewWriteExperienceAdapter : RecyclerView.Adapter<ReviewWriteExperienceAdapter.ViewHolder>() {
    private val positiveOptions: MutableList<ReviewOption> = mutableListOf()
    private val negativeOptions: MutableList<ReviewOption> = mutableListOf()
    private val currentOptions: MutableList<ReviewOption> = mutableListOf()
    /**
     * Null means no mode is active, true means the positive set is shown and false the negative
     * set.
     */
    var isPositiveServiceExperience: Boolean? = null
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun updateCheckedOption(checkedList: List<Int>) {
        currentOptions.forEach {
            // Selection is set to exactly the given values, so unlisted options are cleared; with
            // values 1, 2, 3 and checkedList [2], only 2 stays selected. It only reaches the shown
            // set, so call it after a mode is activated.
            it.isSelected = it.value in checkedList
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun unActiveList() {
        positiveOptions.forEach { it.isSelected = false }
        negativeOptions.forEach { it.isSelected = false }
        currentOptions.clear()
        isPositiveServiceExperience = null
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun activePositiveList() {
        // Switching mode clears earlier picks, so re-entering the positive set always starts with
        // nothing selected.
        positiveOptions.forEach { it.isSelected = false }
        currentOptions.clear()
        // The entries are shared, not copied, so toggling a row also changes the matching entry in
        // positiveOptions.
        currentOptions.addAll(positiveOptions)
        isPositiveServiceExperience = true
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun activeNegativeList() {
        negativeOptions.forEach { it.isSelected = false }
        currentOptions.clear()
        currentOptions.addAll(negativeOptions)
        isPositiveServiceExperience = false
        notifyDataSetChanged()
    }

    val checkedItems: List<Int>
        get() = if (isPositiveServiceExperience == null) emptyList() else currentOptions.filter { it.isSelected }.map { it.value }

    override fun getItemCount() = currentOptions.size
    /**
     * Neither currentOptions nor the view is refreshed here, so new options appear only after the
     * next activation call.
     */
    fun setItems(option: ReviewOptions) {
        positiveOptions.run {
            clear()
            addAll(option.positiveOptions)
        }
        negativeOptions.run {
            clear()
            addAll(option.negativeOptions)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(currentOptions[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ReviewExperienceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class ViewHolder(private val binding: ReviewExperienceItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(option: ReviewOption) {
            updateBackground(option.isSelected)
            // The listener is set again on every bind and reads the row position when clicked, so
            // a recycled holder acts on its current row.
            setContainerClickListener()
            binding.ivCheck.isGone = !option.isSelected
            binding.tvLabel.text = option.label
        }

        private fun updateBackground(isSelected: Boolean) {
            binding.layoutContainer.background = ContextCompat.getDrawable(binding.root.context,
                if (isSelected) R.drawable.bg_orange500_stroke_white_radius_8dp
                else R.drawable.bg_gray400_stroke_white_radius_8dp
            )
        }

        private fun setContainerClickListener() {
            binding.layoutContainer.setOnSingleClickListener {
                val position = bindingAdapterPosition
                val option = currentOptions[position]
                // The flip is stored on the shared option, so checkedItems and later binds see it.
                option.isSelected = !option.isSelected
                notifyItemChanged(position)
            }
        }
    }
}
