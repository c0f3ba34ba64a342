/*
 * Lists alarm history entries in a RecyclerView, where each row shows a date, an address with its
 * radius and one clickable line per opened store, built in code. The adapter keeps its own copy of
 * the items: setItems replaces them all, and deleteItem removes one by id. Clicks are not handled
 * here. They go to the AlarmItemClickListener passed in at construction: switching an alarm off
 * sends the whole item, and tapping a store sends only the store id.
 */
package shaker.bar.com.presentation.view.alarm

import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AlignmentSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import app.binding.ShopUtils as ColorParser

import ok.ItemOpenAlarmHistoryBinding

import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

import alarm.AlarmHistoryData.AlarmHistoryItem

class OpenAlarmHistoryAdapter(private val clickListener: AlarmItemClickListener) :
    RecyclerView.Adapter<OpenAlarmHistoryAdapter.ViewHolder>() {

    interface AlarmItemClickListener {
        fun clickOffAlarm(item: AlarmHistoryItem)
        fun clickOpenStore(id: Int)
    }

    /**
     * The adapter owns this list, and setItems copies into it, so later changes to the caller's
     * list do not show until setItems is called again.
     */
    private val items = ArrayList<AlarmHistoryItem>()

    fun setItems(items: List<AlarmHistoryItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Removes only the first item with this id and does nothing if none matches; notifyItemRemoved
     * at the found index lets the other rows stay bound instead of all being rebound.
     */
    fun deleteItem(id: Int) {
        val index = items.indexOfFirst { item -> item.id == id }
        if (index != -1) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = ItemOpenAlarmHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemOpenAlarmHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are recycled, so every visibility, text, child view and listener is set again
         * here for the current item rather than once in onCreateViewHolder.
         */
        fun bind(item: AlarmHistoryItem) {

            binding.tvDate.text = ColorParser.getDateFromSeconds(item.createdAt.toLong(), "yyyy.MM.dd")
            // Builds text such as "address | 500m …" with the radius cut to a whole number by
            // toInt; createAddressText styles the " | " separator in this text.
            binding.tvAddress.text = createAddressText("${item.address} | ${item.radius.toInt()}m 이내")

            // The label and the store container hide together when there are no opened stores, so
            // no empty section is shown.
            binding.tvOpenLabel.visibility = if (item.openedStores.isEmpty()) View.GONE else View.VISIBLE
            binding.layoutOpenStore.visibility = if (item.openedStores.isEmpty()) View.GONE else View.VISIBLE

            //listener
            binding.imgAlarmOff.setOnSingleClickListener {
                clickListener.clickOffAlarm(item)
            }
            binding.tvAlarmOffLabel.setOnSingleClickListener {
                clickListener.clickOffAlarm(item)
            }


            // drop store views left over from a previously bound item
            binding.layoutOpenStore.removeAllViews()
            item.openedStores.forEach {
                binding.layoutOpenStore.addView(createOpenedStoreTextView(it))
            }
        }

        /**
         * Each store becomes a bold line ending in an arrow icon; the top margin from
         * ColorParser.dpToPx(4) spaces consecutive lines apart.
         */
        private fun createOpenedStoreTextView(item: AlarmHistoryItem.OpenedStore): TextView {
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = ColorParser.dpToPx(4)
            }

            return TextView(binding.root.context).apply {
                text = createArrowText("${item.name}>")
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(Color.BLACK)
                // Any typeface or color that this style defines replaces the ones set just above,
                // while the size of 14 set next overrides the style's size.
                TextViewCompat.setTextAppearance(this, R.style.body2_700)
                textSize = 14F
                layoutParams = params

                setOnSingleClickListener {
                    clickListener.clickOpenStore(item.id)
                }
            }
        }


        /**
         * Shrinks only the single "|" character to 80% and colors it gray. The text must contain
         * "|", because an index of -1 would make setSpan throw; the string built in bind always
         * has one.
         */
        private fun createAddressText(text: String): SpannableString {
            val index = text.indexOf("|")
            val colorSpan =
                ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.gray400))
            val relativeSizeSpan = RelativeSizeSpan(0.8F)
            val alignmentSpan = AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER)

            return SpannableString(text).apply {
                setSpan(relativeSizeSpan, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(colorSpan, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * The span covers the first ">", so the arrow drawable is drawn in place of that character
         * on the baseline; createOpenedStoreTextView always passes text ending in ">".
         */
        private fun createArrowText(text: String): SpannableString {
            val index = text.indexOf(">")
            val imageSpan =
                ImageSpan(
                    binding.root.context,
                    R.drawable.ic_arrow_bold_right_bw93_14,
                    DynamicDrawableSpan.ALIGN_BASELINE
                )

            return SpannableString(text).apply {
                setSpan(imageSpan, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
