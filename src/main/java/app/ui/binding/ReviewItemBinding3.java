/*
 * Binds one review to a review row. Two variables, a Review and a Boolean isItemReview, drive the
 * text, rating, visibility, upvote styling and margin of the views inherited from
 * ReviewItemBinding2 and of six views held privately here. Each setter records a dirty bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, derives the review values in one pass and writes only the view groups whose masks match.
 * The constructor calls invalidateAll, so the first pass fills every bound view.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewExtensionsKt;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

import shaker.bar.com.domain.model.product.Item;
import shaker.bar.com.domain.model.review.Review;
import shaker.bar.com.domain.model.seller.Seller;
import shaker.bar.com.domain.model.user.Profile;
import shaker.bar.com.domain.model.user.User;
import shaker.bar.com.presentation.support.view.NestedScrollableHost;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class ReviewItemBinding3 extends ReviewItemBinding2 {
    /**
     * The layout has no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to fixed slots of the bindings array; the
     * static block below fills it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayoutCompat layoutUpvote;
    @NonNull
    private final TextView tvUpvoteCount;
    @NonNull
    private final AppCompatImageView imgUpvote;
    @NonNull
    private final TextView tvPersonUpvote;
    @NonNull
    private final TextView tvUpvote;
    // 0x1: isItemReview, 0x2: review, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    static {
        // These slot numbers start after slots 0–21, which mapBindings fills from the layout's
        // binding tags. They must stay unique and below the array size of 34 used in the
        // constructor.
        sViewsWithIds.put(R.id.layoutInfo, 22);
        sViewsWithIds.put(R.id.layoutName, 23);
        sViewsWithIds.put(R.id.layoutSeller, 24);
        sViewsWithIds.put(R.id.tvSellerLabel, 25);
        sViewsWithIds.put(R.id.imgServiceTypeTag, 26);
        sViewsWithIds.put(R.id.tvServiceTypeText, 27);
        sViewsWithIds.put(R.id.ivSellerNameArrow, 28);
        sViewsWithIds.put(R.id.groupSellerName, 29);
        sViewsWithIds.put(R.id.groupTagChip, 30);
        sViewsWithIds.put(R.id.layoutGift, 31);
        sViewsWithIds.put(R.id.composeTastingReview, 32);
        sViewsWithIds.put(R.id.btnPreviousReview, 33);
    }

    /**
     * mapBindings walks the root tree once and returns a 34-entry array, which the private
     * constructor casts into typed views.
     */
    public ReviewItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    /**
     * bindings[0] is the root ConstraintLayout, indices 1–21 are views with binding expressions,
     * and 22–33 come from sViewsWithIds. Every cast must agree with the layout, or construction
     * fails with a ClassCastException.
     */
    private ReviewItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (TextView) bindings[21],
            (TextView) bindings[33],
            (TextView) bindings[6],
            (LinearLayoutCompat) bindings[18],
            (ComposeView) bindings[32],
            (Group) bindings[29],
            (ChipGroup) bindings[30],
            (ImageView) bindings[26],
            (AppCompatImageView) bindings[28],
            (LinearLayoutCompat) bindings[14],
            (LinearLayoutCompat) bindings[12],
            (LinearLayout) bindings[31],
            (NestedScrollableHost) bindings[9],
            (ConstraintLayout) bindings[22],
            (LinearLayoutCompat) bindings[23],
            (ConstraintLayout) bindings[24],
            (RatingBar) bindings[4],
            (RecyclerView) bindings[10],
            (AppCompatTextView) bindings[1],
            (TextView) bindings[7],
            (TextView) bindings[11],
            (TextView) bindings[5],
            (TextView) bindings[2],
            (TextView) bindings[13],
            (TextView) bindings[25],
            (TextView) bindings[8],
            (TextView) bindings[27],
            (TextView) bindings[3]
        );
        // This clears the binding tags left by mapBindings on the expression views. setRootTag
        // below then attaches this binding to the root so it can be looked up from the view.
        this.btnModify.setTag(null);
        this.btnReport.setTag(null);
        this.btnUpvote.setTag(null);
        this.layoutAction.setTag(null);
        this.layoutAnswer.setTag(null);
        this.layoutImages.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvUpvoteCount = (TextView) bindings[15];
        this.tvUpvoteCount.setTag(null);
        this.layoutUpvote = (LinearLayoutCompat) bindings[16];
        this.layoutUpvote.setTag(null);
        this.tvPersonUpvote = (TextView) bindings[17];
        this.tvPersonUpvote.setTag(null);
        this.imgUpvote = (AppCompatImageView) bindings[19];
        this.imgUpvote.setTag(null);
        this.tvUpvote = (TextView) bindings[20];
        this.tvUpvote.setTag(null);
        this.rbScore.setTag(null);
        this.rvImages.setTag(null);
        this.tvAvatar.setTag(null);
        this.tvBlind.setTag(null);
        this.tvContent.setTag(null);
        this.tvDate.setTag(null);
        this.tvProductName.setTag(null);
        this.tvReply.setTag(null);
        this.tvSellerName.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings; until that pass runs, the row shows only the
        // layout's defaults.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x4 alone satisfies every mask tested in
            // executeBindings (0x5, 0x6 and 0x4).
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean hasUpvotes = false;
        long dirtyFlags;
        // The snapshot and clear happen under the lock, so a setter that runs after this point
        // sets a fresh bit and requests another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean isItemReview = this.isItemReview;
        Review review = this.review;
        boolean itemReview;
        boolean notItemReview;
        // 0x5 means isItemReview or invalidate-all. safeUnbox turns a null Boolean into false, so
        // a null variable shows the product name and hides the avatar and user name.
        if ((dirtyFlags & 0x5L) != 0) {
            itemReview = safeUnbox(isItemReview);
            notItemReview = !itemReview;
        } else {
            itemReview = false;
            notItemReview = false;
        }
        // 0x6 means review or invalidate-all; every review-derived local is computed only under
        // this mask.
        long reviewDirtyFlags = dirtyFlags & 0x6L;
        boolean reviewMyReview;
        Drawable upvoteBackground;
        Drawable upvoteIcon;
        boolean hasAnswer;
        int actionMarginTop;
        boolean hasImages;
        boolean hasText;
        int noUpvotes;
        String reviewFormatPersonUpvoteCount;
        String reviewCreatedAtFormat;
        boolean reviewHidden;
        int reviewRate;
        String reviewAnswer;
        String productName;
        String sellerName;
        int upvoteTextColor;
        boolean notMyReview;
        String avatar;
        String reviewText;
        String userName;
        String reviewFormatUpvoteCount;
        if (reviewDirtyFlags != 0) {
            boolean reviewUpvoted;
            Item reviewItem;
            boolean reviewActionButtonVisible;
            User reviewUser;
            List<Review.Image> reviewImages;
            int reviewUpvoteCount;
            Seller reviewSeller;
            // A null review leaves all texts null and all flags false or zero. That hides the
            // answer, images, upvote layout, blind label and modify button, while report and
            // upvote stay visible because isMyReview counts as false.
            if (review != null) {
                reviewHidden = review.isHidden();
                reviewUpvoted = review.isUpvoted();
                reviewFormatUpvoteCount = review.formatUpvoteCount();
                reviewItem = review.getItem();
                reviewRate = review.getRate();
                reviewAnswer = review.getAnswer();
                reviewActionButtonVisible = review.isActionButtonVisible();
                reviewUser = review.getUser();
                reviewFormatPersonUpvoteCount = review.formatPersonUpvoteCount();
                reviewImages = review.getReviewImages();
                reviewUpvoteCount = review.getUpvoteCount();
                reviewCreatedAtFormat = review.getCreatedAtFormat();
                reviewMyReview = review.isMyReview();
                reviewSeller = review.getSeller();
                reviewText = review.getText();
            } else {
                reviewHidden = false;
                reviewUpvoted = false;
                reviewRate = 0;
                reviewActionButtonVisible = false;
                reviewUpvoteCount = 0;
                reviewMyReview = false;
                reviewFormatUpvoteCount = null;
                reviewItem = null;
                reviewAnswer = null;
                reviewUser = null;
                reviewFormatPersonUpvoteCount = null;
                reviewImages = null;
                reviewCreatedAtFormat = null;
                reviewSeller = null;
                reviewText = null;
            }
            if (reviewDirtyFlags != 0) {
                dirtyFlags |= reviewUpvoted ? 1344L : 672L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= reviewActionButtonVisible ? 16384L : 8192L;
            }
            // 0x10 marks the user's own review and gates the isEditable call further down; 0x8
            // marks the other case.
            if ((dirtyFlags & 0x6L) != 0) {
                if (reviewMyReview) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Upvoted reviews get orange500 text, the selected background and the selected icon;
            // other reviews get gray600 and the normal drawables. All three follow the same
            // isUpvoted value.
            upvoteTextColor = reviewUpvoted ? getColorFromResource(tvUpvote, R.color.orange500)
                    : getColorFromResource(tvUpvote, R.color.gray600);
            upvoteBackground = reviewUpvoted ? AppCompatResources.getDrawable(btnUpvote.getContext(), R.drawable.bg_upvote_selected)
                    : AppCompatResources.getDrawable(btnUpvote.getContext(), R.drawable.bg_upvote_normal);
            upvoteIcon = AppCompatResources.getDrawable(imgUpvote.getContext(), reviewUpvoted ? R.drawable.ic_review_upvote_selected : R.drawable.ic_review_upvote_normal);
            boolean answerEmpty = TextUtils.isEmpty(reviewAnswer);
            // Visible action buttons give layoutAction a top margin of 16; hidden ones give 0.
            actionMarginTop = reviewActionButtonVisible ? 16 : 0;
            // Example: a count of 0 on another user's review gives noUpvotes 1, so tvUpvoteCount
            // shows and layoutUpvote hides. A count of 3 gives noUpvotes 0, which hides
            // tvUpvoteCount and shows layoutUpvote. A negative count hides both.
            hasUpvotes = reviewUpvoteCount > 0;
            if (reviewUpvoteCount == 0) {
                noUpvotes = 1;
            } else {
                noUpvotes = 0;
            }
            notMyReview = !reviewMyReview;
            boolean textEmpty = TextUtils.isEmpty(reviewText);
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= noUpvotes != 0 ? 4096L : 2048L;
            }
            productName = reviewItem != null ? reviewItem.getName() : null;
            Profile profile;
            if (reviewUser != null) {
                profile = reviewUser.getProfile();
            } else {
                profile = null;
            }
            // A null image list counts as 0, which hides layoutImages.
            int imageCount = reviewImages != null ? reviewImages.size() : 0;
            sellerName = reviewSeller != null ? reviewSeller.getName() : null;
            hasAnswer = !answerEmpty;
            hasText = !textEmpty;
            hasImages = imageCount > 0;
            String decryptedRealName;
            if (profile != null) {
                decryptedRealName = profile.getDecryptedRealName();
                avatar = profile.getAvatar();
            } else {
                avatar = null;
                decryptedRealName = null;
            }
            // The name is formatted through the review_user_name resource even when the user or
            // profile is missing, in which case null is passed as the argument.
            userName = tvUserName.getResources().getString(R.string.review_user_name, decryptedRealName);
        } else {
            // These defaults are never written to views, because every use of them sits under the
            // review or invalidate-all mask.
            notMyReview = false;
            hasImages = false;
            actionMarginTop = 0;
            reviewHidden = false;
            noUpvotes = 0;
            reviewRate = 0;
            reviewMyReview = false;
            hasText = false;
            reviewFormatUpvoteCount = null;
            reviewFormatPersonUpvoteCount = null;
            upvoteBackground = null;
            upvoteIcon = null;
            userName = null;
            sellerName = null;
            reviewAnswer = null;
            productName = null;
            reviewCreatedAtFormat = null;
            reviewText = null;
            avatar = null;
            upvoteTextColor = 0;
            hasAnswer = false;
        }
        // isEditable is queried only when 0x10 was set, that is, for the user's own review. An
        // editable own review shows btnModify, a non-editable own review hides it, and another
        // user's review hides it without calling isEditable.
        boolean reviewEditable = (dirtyFlags & 0x10L) != 0 && review != null ? review.isEditable() : false;
        long bindDirtyFlags = dirtyFlags & 0x6L;
        boolean firstUpvoteVisible = bindDirtyFlags != 0 ? noUpvotes != 0 ? notMyReview : false : false;
        boolean modifyVisible = bindDirtyFlags != 0 ? reviewMyReview ? reviewEditable : false : false;
        if (bindDirtyFlags != 0) {
            ViewExtensionsKt.setBindVisible(this.btnModify, modifyVisible);
            // Report and upvote show only on other users' reviews, and modify only on the user's
            // own editable ones, so the two groups are never visible together.
            ViewExtensionsKt.setBindVisible(this.btnReport, notMyReview);
            ViewBindingAdapter.setBackground(this.btnUpvote, upvoteBackground);
            ViewExtensionsKt.setBindVisible(this.btnUpvote, notMyReview);
            ViewExtensionsKt.setLayoutMarginTop(this.layoutAction, actionMarginTop);
            ViewExtensionsKt.setBindVisible(this.layoutAnswer, hasAnswer);
            ViewExtensionsKt.setBindVisible(this.layoutImages, hasImages);
            ViewExtensionsKt.setBindVisible(this.tvUpvoteCount, firstUpvoteVisible);
            ViewExtensionsKt.setBindVisible(this.layoutUpvote, hasUpvotes);
            TextViewBindingAdapter.setText(this.tvPersonUpvote, reviewFormatPersonUpvoteCount);
            ImageViewBindingAdapter.setImageDrawable(this.imgUpvote, upvoteIcon);
            TextViewBindingAdapter.setText(this.tvUpvote, reviewFormatUpvoteCount);
            // The colour is applied directly on the view rather than through a binding adapter.
            this.tvUpvote.setTextColor(upvoteTextColor);
            RatingBarBindingAdapter.setRating(this.rbScore, reviewRate);
            TextViewBindingAdapter.setText(this.tvAvatar, avatar);
            ViewExtensionsKt.setBindVisible(this.tvBlind, reviewHidden);
            TextViewBindingAdapter.setText(this.tvContent, reviewText);
            ViewExtensionsKt.setBindVisible(this.tvContent, hasText);
            TextViewBindingAdapter.setText(this.tvDate, reviewCreatedAtFormat);
            TextViewBindingAdapter.setText(this.tvProductName, productName);
            TextViewBindingAdapter.setText(this.tvReply, reviewAnswer);
            TextViewBindingAdapter.setText(this.tvSellerName, sellerName);
            TextViewBindingAdapter.setText(this.tvUserName, userName);
        }
        // Runs only when bit 0x4 is set, that is after invalidateAll, and not when only the review
        // changes.
        if ((4L & dirtyFlags) != 0) {
            ViewExtensionsKt.setHorizontalItemDecoration(rvImages, 16, 6, 16);
        }
        if ((dirtyFlags & 0x5) != 0) {
            // The avatar and user name show for item reviews, and the product name shows
            // otherwise.
            ViewExtensionsKt.setBindVisible(this.tvAvatar, itemReview);
            ViewExtensionsKt.setBindVisible(this.tvProductName, notItemReview);
            ViewExtensionsKt.setBindVisible(this.tvUserName, itemReview);
        }
    }

    @Override
    public void setIsItemReview(@Nullable Boolean isItemReview) {
        // The field is written before the dirty bit is set, so the pass that consumes the bit
        // reads this value or a newer one.
        this.isItemReview = isItemReview;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for BR.isItemReview are notified first, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.isItemReview);
        super.requestRebind();
    }

    @Override
    public void setReview(@Nullable Review review) {
        this.review = review;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners for BR.review before scheduling the rebind.
        notifyPropertyChanged(BR.review);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isItemReview == variableId) {
            setIsItemReview((Boolean) variable);
        }
        else if (BR.review == variableId) {
            setReview((Review) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
