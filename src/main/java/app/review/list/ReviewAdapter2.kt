/*
 * Shows a list of reviews in a RecyclerView, binding each review into an inflated row and
 * forwarding every tap to the AdapterListener given by the caller. The caller drives the data:
 * setItem replaces the whole list, addItem appends a batch, and updateItem and removeItem find a
 * review by id and touch only that row. Each bind also builds a nested ReviewImageAdapter2 for the
 * review's photos. Taps on those photos come back through createImageClickListener, which looks up
 * the review from the holder's current position before calling onReviewImagePage.
 */
package app.review.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ReviewItemBinding2
import app.ui.theme.EvsanoTheme
import app.binding.bindTags
import app.binding.setServiceTypeImage
import app.binding.setServiceTypeName
import app.util.setOnGroupClickListener
import app.util.setOnSingleClickListener
import shaker.bar.com.domain.model.review.Review

/**
 * itemReview is fixed for the adapter's lifetime and is copied into every row's binding as
 * isItemReview.
 */
class ReviewAdapter2(
    private val itemReview: Boolean,
    val adapterListener: AdapterListener,
) : RecyclerView.Adapter<ReviewAdapter2.ReviewViewHolder>() {

    /**
     * Backing list; only the methods below change it, and each sends the matching notify call so
     * the RecyclerView stays in step with it.
     */
    private val items = mutableListOf<Review>()

    /**
     * Callbacks receive ids, a name or URLs, never views; the clicked view each holder handler
     * gets is not passed on.
     */
    interface AdapterListener {
        fun onItemPage(itemId: Int)
        fun onSellerPage(sellerId: Int)
        fun onUserReviewPage(userId: Int, realName: String)
        fun onUpvote(reviewId: Int)
        fun onReviewImagePage(imageUrls: List<String>, imagePosition: Int)
        fun onModify(reviewId: Int, itemId: Int)
        fun onReport(reviewId: Int, userId: Int)
        fun onPreviousReview(reviewId: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val binding = ReviewItemBinding2.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ReviewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = items.size

    /**
     * oldSize must be read before addAll so the insert starts at the first new row; e.g. 10 rows
     * plus 5 new notifies an insert of 5 starting at index 10, and an empty batch notifies a range
     * of 0.
     */
    fun addItem(items: List<Review>) {
        val oldSize = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(oldSize, items.size)
    }

    /**
     * Removes only the first review with a matching id; an id not in the list changes nothing and
     * sends no notification.
     */
    fun removeItem(id: Int) {
        val idx = this.items.indexOfFirst { it.id == id }
        if (idx != -1) {
            this.items.removeAt(idx)
            notifyItemRemoved(idx)
        }
    }

    /**
     * Replaces every row and redraws the whole list, since no diff is computed between the old and
     * new lists.
     */
    fun setItem(items: List<Review>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Puts the new review at the index of the one with the same id so that row rebinds with fresh
     * data; a review not already in the list is ignored, not added.
     */
    fun updateItem(review: Review) {
        val idx = this.items.indexOfFirst { it.id == review.id }
        if (idx != -1) {
            this.items[idx] = review
            notifyItemChanged(idx)
        }
    }

    fun isItemReview(): Boolean = itemReview

    /**
     * The review is looked up by the holder's position at click time, not by the position the image
     * adapter got at bind time, which is stale once a review above is removed.
     */
    private fun createImageClickListener(holder: ReviewViewHolder): ReviewImageAdapter2.OnItemClickListener {
        return object : ReviewImageAdapter2.OnItemClickListener {
            override fun onItemClick(reviewPosition: Int, imagePosition: Int) {
                // The URLs are mapped from reviewImages in the same order as the list submitted at
                // bind, so imagePosition points at the tapped image.
                val urls = items[holder.bindingAdapterPosition].reviewImages.map { it.url }
                adapterListener.onReviewImagePage(urls, imagePosition)
            }
        }
    }

    inner class ReviewViewHolder(private val binding: ReviewItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(review: Review) {
            // executePendingBindings applies the binding variables immediately, so the row shows
            // this review before it is laid out rather than on a later frame.
            binding.review = review
            binding.isItemReview = isItemReview()
            binding.executePendingBindings()

            // A new image adapter is built on every bind. It holds this holder's position as of
            // this bind; its click listener reads the holder's current position instead.
            binding.rvImages.adapter = ReviewImageAdapter2(createImageClickListener(this), bindingAdapterPosition).apply {
                submitList(
                    review.reviewImages.map { it.url }
                )
            }

            // Each click lambda captures the review of this bind, and every bind registers them
            // again, so a recycled row reports the review it currently shows.
            binding.tvUserName.setOnSingleClickListener { onUserPageClick(review, it) }

            // The chip group is hidden when there are no tags, but bindTags still receives a copy
            // of the list.
            binding.groupTagChip.visibility = if (review.tags.isEmpty()) View.GONE else View.VISIBLE
            binding.groupTagChip.bindTags(ArrayList(review.tags))

            // The badge image and its label are both derived from the seller's serviceType.
            binding.imgServiceTypeTag.setServiceTypeImage(review.seller.serviceType)
            binding.tvServiceTypeText.setServiceTypeName(review.seller.serviceType)

            binding.tvProductName.setOnSingleClickListener { onItemPageClick(review, it) }
            binding.groupSellerName.setOnGroupClickListener { onSellerPageClick(review, it) }

            binding.btnUpvote.setOnSingleClickListener { onUpvoteClick(review, it) }

            binding.btnModify.setOnSingleClickListener { onModifyClick(review, it) }

            // The tasting block is hidden only when both the tasting note and the wine taste are
            // null; if either one is present, it is shown.
            binding.composeTastingReview.visibility =
                if (review.reviewTastingNote == null && review.reviewWineTaste == null) View.GONE
                else View.VISIBLE
            // The content is set on every bind, even when the block is hidden.
            binding.composeTastingReview.setContent {
                EvsanoTheme {
                    TastingReviewComponent(
                        review.user.profile.decryptedRealName,
                        review.reviewTastingNote,
                        review.reviewWineTaste
                    )
                }
            }

            binding.btnReport.setOnSingleClickListener { onReportClick(review, it) }

            // 선물 여부 뱃지 표시
            binding.layoutGift.visibility = if (review.isGift == true) View.VISIBLE else View.GONE

            // 이전 리뷰 버튼 표시 (previousReviewId가 있는 경우에만)
            binding.btnPreviousReview.visibility = if (review.previousReviewId != null) View.VISIBLE else View.GONE
            binding.btnPreviousReview.setOnSingleClickListener { onPreviousReviewClick(review, it) }
        }

        private fun onPreviousReviewClick(review: Review, view: View) {
            // Forwards only when previousReviewId is non-null, the same condition that makes the
            // button visible.
            review.previousReviewId?.let { adapterListener.onPreviousReview(it) }
        }

        private fun onUserPageClick(review: Review, view: View) {
            adapterListener.onUserReviewPage(review.user.id, review.user.profile.decryptedRealName)
        }

        private fun onItemPageClick(review: Review, view: View) {
            adapterListener.onItemPage(review.item.id)
        }

        private fun onSellerPageClick(review: Review, view: View) {
            adapterListener.onSellerPage(review.seller.id)
        }

        private fun onUpvoteClick(review: Review, view: View) {
            adapterListener.onUpvote(review.id)
        }

        private fun onModifyClick(review: Review, view: View) {
            adapterListener.onModify(review.id, review.item.id)
        }

        private fun onReportClick(review: Review, view: View) {
            adapterListener.onReport(review.id, review.user.id)
        }
    }
}
