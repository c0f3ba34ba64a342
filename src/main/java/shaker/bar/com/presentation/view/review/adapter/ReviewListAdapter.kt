/*
 * Shows a list of reviews in a RecyclerView from a mutable list owned by the adapter. The screen
 * fills it with setItem or addItem and edits it by review id through removeItem, updateItem and
 * updateUpvote, each followed by the RecyclerView notify call that covers just the change. Each
 * row binds a Review through data binding and passes taps on user name, product, seller group,
 * upvote, modify, report and images to AdapterListener, which leaves navigation and network work
 * to the screen. Review images sit in a nested ReviewListImageAdapter per row, whose taps come
 * back through imageClickListener.
 */
package shaker.bar.com.presentation.view.review.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import databinding.ReviewItemBinding
import model.Review
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.setOnGroupClickListener
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class ReviewListAdapter(
    val isItemReview: Boolean,
    val adapterListener: AdapterListener
) : RecyclerView.Adapter<ReviewListAdapter.ViewHolder>() {
    /**
     * Only the methods below change this list, so the notify calls stay in step with its contents.
     */
    private var items = mutableListOf<Review>()

    interface AdapterListener {
        fun onItemPage(itemId: Int)
        fun onSellerPage(sellerId: Int)
        fun onUserReviewPage(userId: Int, userName: String)
        fun onReport(reviewId: Int, userId: Int)
        fun onModify(reviewId: Int, itemId: Int)
        fun onReviewImagePage(images: List<String>, selectedPosition: Int)
        fun onUpvote(reviewId: Int)
    }

    /**
     * 데이터가 추가된 경우
     */
    fun addItem(items: List<Review>) {
        // Size is taken before appending so the inserted range starts at the first new row: with
        // 10 rows and 5 new reviews, rows 10 to 14 are reported as inserted. An empty list reports
        // a zero-length range.
        val count = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(count, items.size)
    }

    override fun getItemCount() = items.size

    /**
     * 해당 리뷰를 목록에서 삭제
     */
    fun removeItem(reviewId: Int) {
        // Only the first review with this id is removed; an id not in the list leaves both the
        // list and the view untouched.
        val index = items.indexOfFirst { it.id == reviewId }
        if (index != -1){
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * 새로운 데이터가 설정된 경우
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItem(items: List<Review>) {
        // The given reviews are copied into the adapter's own list rather than kept as that list,
        // and every row is redrawn because old and new rows aren't compared.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * 같은 id의 리뷰를 수정된 데이터로 업데이트
     */
    fun updateItem(review: Review) {
        // The list entry becomes the given object, so later updateUpvote calls change this new
        // instance.
        val index = items.indexOfFirst { it.id == review.id }
        if (index != -1){
            items[index] = review
            notifyItemChanged(index)
        }
    }

    /**
     * 도움이 돼요 상태와 개수를 업데이트
     */
    fun updateUpvote(reviewId: Int) {
        val index = items.indexOfFirst { it.id == reviewId }
        if (index != -1) {
            // Toggles locally without waiting on any result: a review at 5 votes and not upvoted
            // becomes upvoted with 6, and a second call returns it to 5. The Review object in the
            // list is changed in place, so any other holder of that object sees the new values.
            val isUpvoted = !items[index].isUpvoted
            var upvoteCount = items[index].upvoteCount
            items[index].isUpvoted = isUpvoted
            upvoteCount = if (isUpvoted) ++upvoteCount else --upvoteCount
            items[index].upvoteCount = upvoteCount
            // Rebinding redraws the button's colour, text and count from the changed fields.
            notifyItemChanged(index)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ReviewItemBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ReviewItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Made once per holder and shared by every image adapter this holder creates across binds.
         */
        private val imageClickListener = object : ReviewListImageAdapter.ImageClickListener {
            override fun onItemClick(parentPosition: Int, childPosition: Int) {
                // The row's current position is read at tap time, as parentPosition is fixed at
                // bind and goes stale once a review above is removed; the review's full URL list is
                // sent with the tapped index so the viewer opens at that image.
                val review = items[bindingAdapterPosition]
                val images = review.reviewImages.map { it.url }
                adapterListener.onReviewImagePage(images, childPosition)
            }
        }
        /**
         * 도움돼요 버튼 배경색 변환
         */
        private fun upvoteBackground(isUpvoted: Boolean): Drawable? {
            // Background, text and text colour are chosen from the same flag, so the button's
            // three looks agree.
            return if (isUpvoted){
                ContextCompat.getDrawable(binding.root.context, R.drawable.bg_orange500_stroke_white_radius_8dp)
            } else {
                ContextCompat.getDrawable(binding.root.context, R.drawable.bg_gray400_stroke_white_radius_8dp)
            }
        }

        /**
         * 도움돼요 버튼 텍스트 변환
         */
        private fun upvoteText(isUpvoted: Boolean): String {
            return if (isUpvoted){
                "도움이 됐어요"
            } else {
                "도움이 돼요"
            }
        }

        /**
         * 도움돼요 버튼 텍스트 색 변환
         */
        private fun upvoteTextColor(isUpvoted: Boolean): Int {
            return if (isUpvoted){
                ContextCompat.getColor(binding.root.context, R.color.orange500)
            } else {
                ContextCompat.getColor(binding.root.context, R.color.gray900)
            }
        }

        /**
         * Runs on every bind, including after notifyItemChanged, so each click listener is
         * replaced and captures this review rather than one from a recycled row.
         */
        fun bind(review: Review) {
            binding.review = review
            binding.isItemReview = isItemReview
            // Applies the layout's pending bindings now, so the views show this review before the
            // row is laid out.
            binding.executePendingBindings()

            binding.rvImages.apply {
                // A new image adapter is made on every bind; an image tap finds its review by this
                // holder's position at tap time.
                val adapter = ReviewListImageAdapter(imageClickListener, bindingAdapterPosition)
                adapter.submitList(review.reviewImages.map { it.url })
                this.adapter = adapter
            }

            binding.tvUserName.setOnSingleClickListener {
                // A missing real name is sent as an empty string.
                adapterListener.onUserReviewPage(review.user.id, review.user.profile.realName ?: "")
            }

            binding.tvProductName.setOnSingleClickListener {
                adapterListener.onItemPage(review.item.id)
            }

            binding.groupSellerName.setOnGroupClickListener {
                adapterListener.onSellerPage(review.seller.id)
            }

            binding.btnUpvote.apply {
                this.background = upvoteBackground(review.isUpvoted)
                this.text = upvoteText(review.isUpvoted)
                this.setTextColor(upvoteTextColor(review.isUpvoted))
                setOnSingleClickListener {
                    // Only reports the tap; the button changes when the screen calls updateUpvote
                    // with this id.
                    adapterListener.onUpvote(review.id)
                }
            }

            binding.btnModify.setOnSingleClickListener {
                adapterListener.onModify(review.id, review.item.id)
            }

            binding.btnReport.setOnSingleClickListener {
                adapterListener.onReport(review.id, review.user.id)
            }
        }
    }
}
