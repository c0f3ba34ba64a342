/*
 * Shows a list of review information entries, using a text row when an entry has no graph value
 * and a disabled five-step seek bar when it has one. getItemViewType and onCreateViewHolder share
 * the codes 0 and 1, and onBindViewHolder picks the bind method by the holder's class. For graph
 * rows, bind sets the bar's progress and registers a one-shot pre-draw listener. Once the
 * container has been laid out and its width is known, that listener rebuilds tick marks positioned
 * from the width.
 */
package app.review.list

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.review.ReviewItemInformation
import app.ui.binding.SeekBarBinding
import app.ui.binding.TextRowBindingBase
import app.util.TextUtils2
import app.util.compatColor

class InfoAdapter(
    private val items: List<ReviewItemInformation.Information>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Set on each added tick view so later passes can find and remove only ticks, leaving the
         * container's other children in place.
         */
        private const val TICK_TAG = "graph_tick"
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns 0 for entries without a graph value and 1 for those with one, and these codes must
     * match the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].graphValue) {
            null -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TextHolder -> holder.bind(items[position])
            is GraphHolder -> holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding: TextRowBindingBase = TextRowBindingBase.inflate(inflater, parent, false)
                TextHolder(binding)
            }
            1 -> {
                val binding: SeekBarBinding = SeekBarBinding.inflate(inflater, parent, false)
                GraphHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    inner class TextHolder(
        private val binding: TextRowBindingBase
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ReviewItemInformation.Information) {
            binding.tvLabel.apply {
                // Hides the label for null, empty or whitespace-only text so the row collapses
                // instead of leaving a blank gap.
                visibility = if (item.label.isNullOrBlank().not()) View.VISIBLE else View.GONE
                text = item.label
            }

            binding.tvLabelOption.apply {
                text = when (item.label) {
                    "Aroma" -> "향"
                    "Taste" -> "맛"
                    "Finish" -> "여운"
                    else -> ""
                }
                // Shown only for the three labels that have a caption above, and any other label
                // leaves the caption empty and gone.
                visibility = if (item.label in listOf("Aroma", "Taste", "Finish")) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            binding.tvValue.apply {
                visibility = if (item.value.isNullOrBlank().not()) View.VISIBLE else View.GONE
                text = item.value
            }
        }
    }

    inner class GraphHolder(
        private val binding: SeekBarBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ReviewItemInformation.Information) {
            binding.tvLabel.apply {
                visibility = if (item.label.isNullOrBlank().not()) View.VISIBLE else View.GONE
                text = item.label
            }

            binding.seekbar.apply {
                setPadding(0, 0, 0, 0)
                // Disabled so the bar only displays the score and cannot be dragged, and a null
                // graph value shows as 0 out of 5.
                isEnabled = false
                val maxValue = 5
                max = maxValue
                progress = item.graphValue ?: 0
            }

            binding.layoutContainer.apply {
                // The container's width is not yet known during bind, so tick placement waits
                // until just before the next draw.
                viewTreeObserver.addOnPreDrawListener(
                    GraphPreDrawListener(
                        this,
                        this@GraphHolder,
                        item
                    )
                )
            }
        }

        private inner class GraphPreDrawListener(
            private val layout: FrameLayout,
            private val graphHolder: GraphHolder,
            private val item: ReviewItemInformation.Information
        ) : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed first so ticks are added once for each registration rather than on every
                // frame.
                layout.viewTreeObserver.removeOnPreDrawListener(this)
                val width = layout.width
                graphHolder.addTickMarks(width, item.graphValue ?: 0)
                return false // return false to cancel the drawing
            }
        }

        private fun addTickMarks(width: Int, progress: Int) {
            // 눈금의 크기와 색상을 설정합니다.
            val tickWidth = TextUtils2.getDp(2)
            val tickHeight = TextUtils2.getDp(6)
            val tickColor = binding.root.context.compatColor(R.color.chocolate_70_45)
            // Matches the seek bar's max of 5 set in bind, so each step is a fifth of the width.
            val tickCount = 5
            // Walks the children from last to first so removeViewAt does not shift indices still
            // to be checked, and this clears ticks left by an earlier bind of a recycled holder.
            for (c in binding.layoutContainer.childCount - 1 downTo 0) {
                if (binding.layoutContainer.getChildAt(c).tag == TICK_TAG) binding.layoutContainer.removeViewAt(c)
            }
            // seekBar의 각 눈금 위치에 작은 선을 그립니다.
            for (i in 1 until progress) {
                // One tick for each whole step strictly inside the progress: progress 3 gives
                // ticks at i = 1 and 2, and progress 0 or 1 adds none.
                val tick = View(binding.root.context)
                val drawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = TextUtils2.getDp(1).toFloat()
                    setColor(tickColor)
                }
                tick.background = drawable
                tick.tag = TICK_TAG
                tick.layoutParams = FrameLayout.LayoutParams(
                    tickWidth, tickHeight
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    // Uses integer division, so a width of 500 puts i = 1 at 100 and i = 2 at 200,
                    // and a width of 503 still gives steps of 100.
                    marginStart = i * (width / tickCount)
                }
                binding.layoutContainer.addView(tick)
            }
        }
    }
}
