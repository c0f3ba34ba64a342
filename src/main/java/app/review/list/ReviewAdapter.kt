/*
 * Shows a list of ReviewFeed entries behind one fixed header row at adapter position 0, so each
 * position p above 0 maps to items[p - 1]. ReviewViewHolder fills a data-bound row from a review
 * and routes its taps to the ReviewListener. It also nests a ViewPager2 of the review's images.
 * Each page change redraws a row of indicator dots, marks the shown image as selected and stores
 * the entry back through setItem, so the next bind can reopen the same page. addItem appends only
 * unseen ids, updateItem and removeItem look entries up by id, and setItem(List) replaces the
 * whole list.
 */
package app.review.list

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.R
import app.binding.bindTags
import app.review.ReviewFeed
import app.ui.binding.BareBinding
import app.ui.binding.TastingReviewItemBinding
import app.ui.theme.EvsanoTheme
import app.util.dp
import app.util.setOnSingleClickListener

class ReviewAdapter(val adapterListener: ReviewListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list without the header; the entry at index i is shown at adapter position i + 1.
     */
    private var items = mutableListOf<ReviewFeed>()

    interface ReviewListener {
        fun onUserReviewPage(userId: Int, userName: String)
        fun onReviewImagePage(reviewImages: List<String>, position: Int)
        fun onItemPage(itemId: Int)
        fun onUpvote(reviewId: Int)
        fun onReport(reviewId: Int, userId: Int)
        fun onPreviousReview(previousReviewId: Int)
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItem(items: List<ReviewFeed>) {
        // An incoming entry is kept only if no held entry shares its id, e.g. held ids [1, 2] plus
        // incoming [2, 3] appends just 3.
        val filteredItems = items.filter { newItem ->
            this.items.none { it.id == newItem.id }
        }

        this.items.addAll(filteredItems)
        // A full refresh is used instead of a range insert, so the header offset never has to be
        // computed here.
        notifyDataSetChanged()
    }

    fun getFeedCount(): Int {
        return this.items.size
    }

    /**
     * Turns an adapter position into an entry: 0 (the header) and any negative value give null,
     * and position 3 gives items[2].
     */
    fun getItem(position: Int): ReviewFeed? {
        return if (position > 0) {
            return items[position - 1]
        } else {
            null
        }
    }

    /**
     * The extra slot is the header, so an empty list still reports one row.
     */
    override fun getItemCount(): Int = items.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    /**
     * Header holders are left unbound; only review rows get data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReviewViewHolder -> {
                val item = getItem(position)
                item?.let {
                    holder.bind(item)
                }
            }
        }
    }

    /**
     * i is the view type returned by getItemViewType, not a position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return if (i == VIEW_TYPE_HEADER) {
            HeaderViewHolder(
                BareBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ReviewViewHolder(
                TastingReviewItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    inner class HeaderViewHolder(binding: BareBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ReviewViewHolder(private val binding: TastingReviewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the callback registered by the last bind so the next bind can remove it; without
         * this, a recycled holder would pile up callbacks from earlier reviews.
         */
        private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

        /**
         * The row is looked up when the tap happens, through bindingAdapterPosition, so a moved or
         * recycled row reports its current review; a holder with no position gets null and the tap
         * is dropped.
         */
        private fun createImageClickListener(): ReviewImageAdapter.OnImageClickListener {
            return object : ReviewImageAdapter.OnImageClickListener {
                override fun onClick(position: Int) {
                    val reviewItem = getItem(bindingAdapterPosition)
                    reviewItem?.let {
                        val imageUrls = reviewItem.reviewImages.map { it.url }
                        adapterListener.onReviewImagePage(imageUrls, position)
                    }
                }
            }
        }

        /**
         * Adds one 8dp square per image, spaced by an 8dp left margin on all but the first, e.g. 3
         * images give margins 0, 8 and 8.
         */
        private fun addIndicators(length: Int) {
            repeat(length) { index ->
                binding.layoutIndicator.addView(View(binding.root.context).apply {
                    layoutParams = LinearLayoutCompat.LayoutParams(
                        8.dp,
                        8.dp
                    ).apply {
                        leftMargin = if (index > 0) 8.dp else 0
                    }
                })
            }
        }

        private fun updateIndicator(position: Int, imagePosition: Int) {
            val reviewItem = getItem(position)
            val length = reviewItem?.reviewImages?.size ?: 0

            // The dots are rebuilt only when their count differs from the image count, so swiping
            // between pages reuses the existing views.
            if (binding.layoutIndicator.childCount != length) {
                binding.layoutIndicator.removeAllViews()
                addIndicators(length)
            }

            // Exactly one image, the shown page, is flagged as selected; bind reads this flag to
            // restore the page.
            reviewItem?.reviewImages?.forEachIndexed { index, image ->
                image.isSelected = index == imagePosition
            }

            binding.layoutIndicator.children.forEachIndexed { index, view ->
                view.setBackgroundResource(
                    if (index == imagePosition) {
                        // Background for the dot of the current page; the other dots use the
                        // second drawable.
                        R.drawable.shape_22toyz_584c50_8dp_rectangle
                    } else {
                        R.drawable.shape_22toyz_eeeeee_8dp_rectangle
                    }
                )
            }

            // Stores the entry back at its slot without any notify call, so the row is not redrawn
            // by this step.
            setItem(position, reviewItem)
        }

        fun bind(review: ReviewFeed) {
            // Index of the image flagged as selected by updateIndicator, or -1 if none is flagged.
            val position = review.reviewImages.indexOfFirst { it.isSelected }

            binding.review = review
            // Applies the new review to the bound views at once, so a recycled row does not show
            // the previous review's data.
            binding.executePendingBindings()

            binding.tvUserName.setOnSingleClickListener {
                adapterListener.onUserReviewPage(review.user.id, review.user.profile.decryptedRealName)
            }

            binding.layoutItem.setOnSingleClickListener {
                adapterListener.onItemPage(review.item.id)
            }

            binding.btnUpvote.setOnSingleClickListener {
                adapterListener.onUpvote(review.id)
            }

            binding.btnMore.setOnSingleClickListener {
                adapterListener.onReport(review.id, review.user.id)
            }

            val imageUrls = review.reviewImages.map { it.url }
            binding.vpImages.adapter =
                ReviewImageAdapter(imageUrls, createImageClickListener())
            // Jumps to the saved page without scrolling animation.
            binding.vpImages.setCurrentItem(position, false)

            pageChangeCallback?.let { binding.vpImages.unregisterOnPageChangeCallback(it) }
            binding.vpImages.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(p: Int) {
                    // The indicator update runs in a later main-thread pass, and
                    // bindingAdapterPosition is read at that time rather than when the page
                    // changed.
                    Handler(Looper.getMainLooper()).post {
                        updateIndicator(bindingAdapterPosition, p)
                    }
                }
            }.also { pageChangeCallback = it })

            binding.layoutGift.visibility = if (review.isGift) View.VISIBLE else View.GONE
            binding.groupTagChip.visibility =
                if (review.tags.isNotEmpty()) View.VISIBLE else View.GONE

            binding.groupTagChip.bindTags(ArrayList(review.tags))
            // The tasting block is shown when either the tasting note or the wine taste is
            // present.
            binding.composeTastingReview.visibility = if (review.reviewTastingNote != null || review.reviewWineTaste != null) View.VISIBLE else View.GONE
            binding.composeTastingReview.setContent {
                EvsanoTheme {
                    TastingReviewComponent(review.user.profile.decryptedRealName, review.reviewTastingNote, review.reviewWineTaste)
                }
            }
            binding.btnPreviousReview.visibility = if (review.previousReviewId != null) View.VISIBLE else View.GONE
            binding.btnPreviousReview.setOnSingleClickListener {
                // Tapping does nothing when the review has no previous review id.
                review.previousReviewId?.let {
                    adapterListener.onPreviousReview(it.toInt())
                }
            }
        }
    }

    /**
     * The adapter position is the list index plus one because of the header, e.g. list index 0 is
     * removed at position 1.
     */
    fun removeItem(id: Int) {
        val index = items.indexOfFirst { it.id == id }

        if (index != -1) {
            items.removeAt(index)
            notifyItemRemoved(index + 1)
        }
    }

    /**
     * Ignores the header position and null entries, and sends no change notification.
     */
    fun setItem(position: Int, review: ReviewFeed?) {
        if (position > 0 && review != null) {
            items[position - 1] = review
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItem(review: ReviewFeed) {
        // An unknown id leaves the list unchanged and sends no notification.
        val index = items.indexOfFirst { it.id == review.id }

        if (index != -1) {
            items[index] = review
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(items: List<ReviewFeed>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
