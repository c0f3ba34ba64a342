/*
 * Shows review feeds behind a single header row at adapter position 0, so adapter position p maps
 * to reviews[p - 1]. Each review row binds its data through data binding and passes taps to
 * AdapterListener. Each row also hosts a ViewPager2 of its images. When the page changes, the
 * review's isSelected flags are rewritten and its dot indicators are redrawn, so rebinding the row
 * restores the page. Upvote toggling and removal find a review by id and notify at the shifted
 * position.
 */
package shaker.bar.com.presentation.view.review.adapter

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
import app.util.dp
import app.review.ReviewFeed as FeedDto
import app.ui.binding.TastingReviewItemBinding as ItemReviewBinding
import app.ui.binding.BareBinding as ItemReviewFeedHeaderBinding
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class ReviewFeedListAdapter(val adapterListener: AdapterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Counts reviews only and leaves out the header row.
     */
    val feedCount: Int get() = reviews.size

    private var reviews = mutableListOf<FeedDto>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(items: MutableList<FeedDto>) {
        reviews.clear()
        reviews.addAll(items)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItem(items: MutableList<FeedDto>) {
        // Only drops incoming items whose id is already in reviews. Repeated ids within the
        // incoming list are all added.
        val distinctItems = items.filter { item -> reviews.none { it.id == item.id } }
        reviews.addAll(distinctItems)
        notifyDataSetChanged()
    }

    /**
     * Takes an adapter position, so position 3 replaces reviews[2]. The header position 0 and any
     * negative position are ignored, as is a null item. No change is notified, so no row is
     * rebound.
     */
    fun setItem(position: Int, item: FeedDto?) {
        if (position <= 0) {
            return
        }

        if (item != null) {
            reviews[position - 1] = item
        }
    }

    // Position 0 is the header, so reviews are shifted by one.
    fun getItem(position: Int) = if (position > 0) reviews[position - 1] else null

    /**
     * The extra row is the header, so an empty feed still shows one row.
     */
    override fun getItemCount() = reviews.size + 1

    /**
     * Type 0 is the header and type 1 is a review. onCreateViewHolder uses the same numbers.
     */
    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header holders have nothing to bind.
        if (holder is ViewHolder) {
            val item = getItem(position)
            holder.bind(item ?: return)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            0 -> HeaderViewHolder(ItemReviewFeedHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            else -> ViewHolder(ItemReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    /**
     * Flips the flag and moves the count with it: false with 5 becomes true with 6, and true with
     * 5 becomes false with 4. The notification is shifted by one for the header.
     */
    fun updateUpvote(reviewId: Int) {
        val reviewIndex = reviews.indexOfFirst { it.id == reviewId }
        if (reviewIndex != -1) {
            val isUpvoted = !reviews[reviewIndex].isUpvoted
            val upvoteCount = reviews[reviewIndex].upvoteCount

            reviews[reviewIndex].isUpvoted = isUpvoted
            reviews[reviewIndex].upvoteCount = if (isUpvoted) upvoteCount + 1 else upvoteCount - 1
            notifyItemChanged(reviewIndex + 1)
        }
    }

    fun removeItem(reviewId: Int) {
        val reviewIndex = reviews.indexOfFirst { it.id == reviewId }
        if (reviewIndex != -1) {
            reviews.removeAt(reviewIndex)
            // Shifted by one because the header occupies adapter position 0.
            notifyItemRemoved(reviewIndex + 1)
        }
    }

    companion object

    interface AdapterListener {
        fun onReviewImagePage(images: List<String>, page: Int)
        fun onReport(reviewId: Int, userId: Int)
        fun onUserReviewPage(userId: Int, userName: String)
        fun onUpvote(reviewId: Int)
        fun onItemPage(itemId: Int)
    }

    inner class HeaderViewHolder(binding: ItemReviewFeedHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ViewHolder(private val binding: ItemReviewBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept so that the next bind of this recycled holder can unregister it. Without this,
         * earlier callbacks would stay registered and write page changes into other reviews.
         */
        private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

        fun bind(review: FeedDto) {
            // Restores the page recorded by updateSelection the last time this review was shown.
            val selectedImagePosition = review.reviewImages.indexOfFirst { it.isSelected }
            binding.review = review
            // Applies the binding at once so the views show this review before listeners and the
            // pager are set up.
            binding.executePendingBindings()

            binding.tvUserName.setOnSingleClickListener {
                // A null real name is passed as an empty string.
                adapterListener.onUserReviewPage(review.user.id, review.user.profile.realName ?: "")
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

            binding.vpImages.adapter = ReviewFeedImageAdapter(review.reviewImages.map { it.url }, createImageClickHandler())
            // Jumps straight to the page without a scroll animation.
            binding.vpImages.setCurrentItem(selectedImagePosition, false)
            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(page: Int) {
                    // The selection update is posted as a later main-thread message rather than
                    // run inside the pager callback. The position is read when that message runs.
                    Handler(Looper.getMainLooper()).post {
                        updateSelection(bindingAdapterPosition, page)
                    }
                }
            }
            // Removes this holder's previous callback before adding the new one, so only one is
            // registered at a time.
            pageChangeCallback?.let { binding.vpImages.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = callback
            binding.vpImages.registerOnPageChangeCallback(callback)
        }

        private fun createImageClickHandler(): ReviewFeedImageAdapter.ImageClickListener =
            object : ReviewFeedImageAdapter.ImageClickListener {
                override fun onClick(position: Int) {
                    // Looks up the review by the holder's current position at click time, not by
                    // the review captured at bind.
                    val review = getItem(bindingAdapterPosition)
                    if (review != null) {
                        adapterListener.onReviewImagePage(review.reviewImages.map { it.url }, position)
                    }
                }
            }
        /**
         * Adds one 8dp dot per image, each after the first with an 8dp left margin. For example, 3
         * images give a row 40dp wide.
         */
        private fun addIndicators(indicatorCount: Int) {
            for (i in 0 until indicatorCount) {
                val indicator = View(binding.root.context)
                val indicatorParams = LinearLayoutCompat.LayoutParams(8.dp, 8.dp).apply {
                    if (i > 0) {
                        leftMargin = 8.dp
                    }
                }
                indicator.layoutParams = indicatorParams
                binding.layoutIndicator.addView(indicator)
            }
        }

        /**
         * Rebuilds the dots only when their count differs from the image count, then marks the
         * selected image and colors the matching dot.
         */
        private fun updateSelection(position: Int, selectedPosition: Int) {
            val review = getItem(position)
            // With no review at this position, the count is 0 and every dot is removed.
            val imageSliderCount = review?.reviewImages?.size ?: 0
            if (binding.layoutIndicator.childCount != imageSliderCount) {
                binding.layoutIndicator.removeAllViews()
                addIndicators(imageSliderCount)
            }

            review?.apply {
                reviewImages?.forEachIndexed { index, image ->
                    image.isSelected = index == selectedPosition
                }
            }
            binding.layoutIndicator.children.forEachIndexed { index, view ->
                view.setBackgroundResource(
                    if (index == selectedPosition) R.drawable.bg_orange500_circle else R.drawable.bg_gray300_circle
                )
            }
            // Writes the review back at its adapter position without a notify, so the row is not
            // rebound.
            setItem(position, review)
        }
    }
}
