/*
 * Binds one ReviewFeed entry to a row showing the reviewer, the reviewed item, the review text,
 * images, and upvote and wish counts. setReview stores the review, sets dirty bit 0 and requests a
 * rebind; invalidateAll sets bit 1 instead. executeBindings takes and clears the flags under the
 * lock and reads every value from the review, its item, user profile, image list and wish summary,
 * checking each for null. It then writes all texts, drawables, colors and visibilities to the
 * views in one pass. A null review leaves every value at its default, which shows the more and
 * upvote buttons, the action layout and the no-upvote text, hides content, images and wish views,
 * and shows 0.0 as the rating.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

import shaker.bar.com.presentation.support.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.review.ReviewFeed;
import app.ui.list.ThumbnailViewKt;
import shaker.bar.com.domain.model.product.Item;
import shaker.bar.com.domain.model.user.Profile;
import shaker.bar.com.domain.model.user.User;
import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class ReviewItemBinding extends TastingReviewItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.layoutInfo, 21);
        viewsWithIds.put(R.id.layoutName, 22);
        viewsWithIds.put(R.id.layoutItem, 23);
        viewsWithIds.put(R.id.layoutItemInfo, 24);
        viewsWithIds.put(R.id.ivItemArrow, 25);
        viewsWithIds.put(R.id.vpImages, 26);
        viewsWithIds.put(R.id.layoutGift, 27);
        viewsWithIds.put(R.id.groupTagChip, 28);
        viewsWithIds.put(R.id.composeTastingReview, 29);
        viewsWithIds.put(R.id.btnPreviousReview, 30);
    }
    // views
    @NonNull
    private final LinearLayoutCompat layoutContainer;
    @NonNull
    private final AppCompatTextView tvWishCount;

    // bit 0: review changed, bit 1: full invalidation
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView tvNoUpvote;
    @NonNull
    private final LinearLayoutCompat layoutUpvoteCount;
    @NonNull
    private final TextView tvPersonUpvoteCount;
    @NonNull
    private final AppCompatImageView imgUpvote;
    @NonNull
    private final TextView tvUpvoteCount;
    @NonNull
    private final AppCompatTextView tvRate;
    @NonNull
    private final AppCompatTextView tvReviewCount;
    @NonNull
    private final AppCompatImageView imgWish;
    public ReviewItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31,
                includes, viewsWithIds));
    }
    /**
     * The argument order must match the parent constructor's parameters exactly, since each array
     * entry is cast to the type at its position; a mismatch fails with a ClassCastException during
     * construction.
     */
    private ReviewItemBinding(DataBindingComponent bindingComponent, View root,
                               @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (TextView) bindings[30]
                , (LinearLayoutCompat) bindings[18]
                , (ComposeView) bindings[29]
                , (ChipGroup) bindings[28]
                , (AppCompatImageView) bindings[25]
                , (LinearLayoutCompat) bindings[14]
                , (LinearLayout) bindings[27]
                , (ConstraintLayout) bindings[11]
                , (LinearLayoutCompat) bindings[12]
                , (ConstraintLayout) bindings[21]
                , (ConstraintLayout) bindings[23]
                , (LinearLayoutCompat) bindings[24]
                , (LinearLayoutCompat) bindings[22]
                , (AppCompatTextView) bindings[1]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                , (AppCompatTextView) bindings[6]
                , (TextView) bindings[2]
                , (ThumbnailView) bindings[5]
                , (ViewPager2) bindings[26]
                );
        // Tags are cleared on the root and on every view that executeBindings writes to.
        this.btnMore.setTag(null);
        this.btnUpvote.setTag(null);
        this.layoutAction.setTag(null);
        this.layoutImages.setTag(null);
        this.layoutIndicator.setTag(null);
        this.layoutContainer = (LinearLayoutCompat) bindings[0];
        this.layoutContainer.setTag(null);
        this.tvWishCount = (AppCompatTextView) bindings[10];
        this.tvWishCount.setTag(null);
        this.tvNoUpvote = (TextView) bindings[15];
        this.tvNoUpvote.setTag(null);
        this.layoutUpvoteCount = (LinearLayoutCompat) bindings[16];
        this.layoutUpvoteCount.setTag(null);
        this.tvPersonUpvoteCount = (TextView) bindings[17];
        this.tvPersonUpvoteCount.setTag(null);
        this.imgUpvote = (AppCompatImageView) bindings[19];
        this.imgUpvote.setTag(null);
        this.tvUpvoteCount = (TextView) bindings[20];
        this.tvUpvoteCount.setTag(null);
        this.tvRate = (AppCompatTextView) bindings[7];
        this.tvRate.setTag(null);
        this.tvReviewCount = (AppCompatTextView) bindings[8];
        this.tvReviewCount.setTag(null);
        this.imgWish = (AppCompatImageView) bindings[9];
        this.imgWish.setTag(null);
        this.tvAvatar.setTag(null);
        this.tvContent.setTag(null);
        this.tvDate.setTag(null);
        this.tvItemName.setTag(null);
        this.tvUserName.setTag(null);
        this.viewThumb.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with bit 1 alone and schedules the first pass, so every
        // view receives a value even before any review is set.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending bit 0, since executeBindings treats bit 0 and
                // bit 1 alike and recomputes everything from mReview either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the review variable is accepted; any other id changes nothing and returns false so
        // the caller knows it was not applied.
        if (BR.review == variableId) {
            setReview((ReviewFeed) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReview(@Nullable ReviewFeed Review) {
        // The field is written before the flag is set, and executeBindings reads mReview after
        // taking the flags, so the pass triggered by this flag sees the new review.
        this.mReview = Review;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners of this binding that the review property changed;
        // requestRebind then schedules executeBindings instead of running it at once, so several
        // setReview calls in a row are handled in one pass.
        notifyPropertyChanged(BR.review);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setReview arriving during the pass sets bit
        // 0 again and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewFeed reviewFeed = mReview;
        // Only bits 0 and 1 trigger recomputation, so a new review and a full invalidation follow
        // the same path.
        long reviewDirtyFlags = dirtyFlags & 0x3L;
        Drawable btnUpvoteBackground = null;
        Drawable imgUpvoteDrawable = null;
        boolean layoutActionVisible = false;
        boolean contentNotEmpty = false;
        int upvoteCountColor = 0;
        Item reviewItem = null;
        String itemUserProfileDisplayName = null;
        boolean upvoteCountZero = false;
        boolean notMyReview = false;
        boolean productWishSummaryCountGt0 = false;
        boolean reviewImagesCountGt1 = false;
        String productFormatReviewCount = null;
        String content = null;
        boolean reviewImagesCountGt0 = false;
        String reviewFeedFormatUpvoteCount = null;
        String reviewFeedFormatPersonUpvoteCount = null;
        boolean upvoteCountGt0 = false;
        String productName = null;
        String productWishSummaryFormatCount = null;
        String productRateString = null;
        String reviewFeedCreatedAtFormat = null;
        String itemUserProfileAvatar = null;
        if (reviewDirtyFlags != 0) {
            boolean reviewFeedIsUpvoted = false;
            boolean reviewFeedIsMyReviewUpvoteCountZero = false;
            User itemUser = null;
            List<ReviewFeed.Image> reviewReviewImages = null;
            int reviewFeedUpvoteCount = 0;
            boolean reviewFeedIsMyReview = false;
            if (reviewFeed != null) {
                reviewFeedIsUpvoted = reviewFeed.isUpvoted();
                reviewFeedFormatUpvoteCount = reviewFeed.formatUpvoteCount();
                reviewItem = reviewFeed.getItem();
                reviewFeedIsMyReviewUpvoteCountZero = reviewFeed.isMyReviewUpvoteCountZero();
                itemUser = reviewFeed.getUser();
                reviewFeedFormatPersonUpvoteCount = reviewFeed.formatPersonUpvoteCount();
                reviewReviewImages = reviewFeed.getReviewImages();
                reviewFeedUpvoteCount = reviewFeed.getUpvoteCount();
                reviewFeedCreatedAtFormat = reviewFeed.getCreatedAtFormat();
                reviewFeedIsMyReview = reviewFeed.isMyReview();
                content = reviewFeed.getText();
            }
            if (reviewDirtyFlags != 0) {
                // flags of the values that depend on the upvoted state
                dirtyFlags |= reviewFeedIsUpvoted ? 0xA8L : 0x54L;
            }
            // The upvoted state picks three matched resources: orange500 text with the selected
            // background and icon, or gray600 text with the normal ones; a null review counts as
            // not upvoted.
            upvoteCountColor = getColorFromResource(this.tvUpvoteCount, reviewFeedIsUpvoted ? R.color.orange500 : R.color.gray600);
            btnUpvoteBackground = AppCompatResources.getDrawable(this.btnUpvote.getContext(), reviewFeedIsUpvoted ? R.drawable.bg_upvote_selected : R.drawable.bg_upvote_normal);
            imgUpvoteDrawable = AppCompatResources.getDrawable(this.imgUpvote.getContext(), reviewFeedIsUpvoted ? R.drawable.ic_review_upvote_selected : R.drawable.ic_review_upvote_normal);
            // The action layout hides only when isMyReviewUpvoteCountZero is true; for a null
            // review the flag stays false, so the layout shows.
            layoutActionVisible = !reviewFeedIsMyReviewUpvoteCountZero;
            // For non-negative counts exactly one of the two flags is true: with 0 upvotes the
            // no-upvote text shows and the count layout hides, with 3 it is the reverse.
            upvoteCountGt0 = reviewFeedUpvoteCount > 0;
            upvoteCountZero = reviewFeedUpvoteCount == 0;
            notMyReview = !reviewFeedIsMyReview;
            // TextUtils.isEmpty treats null and "" alike, so a review without text hides tvContent
            // in both cases.
            boolean contentEmpty = TextUtils.isEmpty(content);
            float productReviewRate = 0;
            Item.WishSummary productWishSummary = null;
            if (reviewItem != null) {
                productFormatReviewCount = reviewItem.formatReviewCount();
                productName = reviewItem.getName();
                productReviewRate = reviewItem.getReviewRate();
                productWishSummary = reviewItem.getWishSummary();
            }
            Profile itemUserProfile = null;
            if (itemUser != null) {
                itemUserProfile = itemUser.getProfile();
            }
            int reviewImagesCount = 0;
            if (reviewReviewImages != null) {
                reviewImagesCount = reviewReviewImages.size();
            }
            contentNotEmpty = !contentEmpty;
            // Without an item the rate stays 0 and String.valueOf renders it as "0.0"; a rate of
            // 4.5 renders as "4.5", with no rounding or fixed digit count.
            productRateString = String.valueOf(productReviewRate);
            // One image shows the image area without the page indicator, two or more show both,
            // and an empty or null list hides both.
            reviewImagesCountGt1 = reviewImagesCount > 1;
            reviewImagesCountGt0 = reviewImagesCount > 0;
            int productWishSummaryCount = 0;
            if (productWishSummary != null) {
                productWishSummaryCount = productWishSummary.getCount();
                productWishSummaryFormatCount = productWishSummary.formatCount();
            }
            if (itemUserProfile != null) {
                itemUserProfileAvatar = itemUserProfile.getAvatar();
                itemUserProfileDisplayName = itemUserProfile.getDisplayName();
            }
            // The wish icon and the wish count text share this flag, so both hide when there is no
            // wish summary or its count is 0.
            productWishSummaryCountGt0 = productWishSummaryCount > 0;
        }
        // Views are written only after every value is computed, and all of them are written
        // whenever either bit is set, so no view keeps a value from an earlier review.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setBindVisible(this.btnMore, notMyReview);
            ViewBindingAdapter.setBackground(this.btnUpvote, btnUpvoteBackground);
            BindingAdapters.setBindVisible(this.btnUpvote, notMyReview);
            BindingAdapters.setBindVisible(this.layoutAction, layoutActionVisible);
            BindingAdapters.setBindVisible(this.layoutImages, reviewImagesCountGt0);
            BindingAdapters.setBindVisible(this.layoutIndicator, reviewImagesCountGt1);
            TextViewBindingAdapter.setText(this.tvWishCount, productWishSummaryFormatCount);
            BindingAdapters.setBindVisible(this.tvWishCount, productWishSummaryCountGt0);
            BindingAdapters.setBindVisible(this.tvNoUpvote, upvoteCountZero);
            BindingAdapters.setBindVisible(this.layoutUpvoteCount, upvoteCountGt0);
            TextViewBindingAdapter.setText(this.tvPersonUpvoteCount, reviewFeedFormatPersonUpvoteCount);
            ImageViewBindingAdapter.setImageDrawable(this.imgUpvote, imgUpvoteDrawable);
            TextViewBindingAdapter.setText(this.tvUpvoteCount, reviewFeedFormatUpvoteCount);
            this.tvUpvoteCount.setTextColor(upvoteCountColor);
            TextViewBindingAdapter.setText(this.tvRate, productRateString);
            TextViewBindingAdapter.setText(this.tvReviewCount, productFormatReviewCount);
            BindingAdapters.setBindVisible(this.imgWish, productWishSummaryCountGt0);
            TextViewBindingAdapter.setText(this.tvAvatar, itemUserProfileAvatar);
            TextViewBindingAdapter.setText(this.tvContent, content);
            BindingAdapters.setBindVisible(this.tvContent, contentNotEmpty);
            TextViewBindingAdapter.setText(this.tvDate, reviewFeedCreatedAtFormat);
            TextViewBindingAdapter.setText(this.tvItemName, productName);
            TextViewBindingAdapter.setText(this.tvUserName, itemUserProfileDisplayName);
            // The thumbnail receives the item object itself, possibly null, rather than fields
            // taken from it.
            ThumbnailViewKt.setItem(this.viewThumb, reviewItem);
        }
    }
}
