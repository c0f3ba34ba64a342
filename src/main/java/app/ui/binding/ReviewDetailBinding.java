/*
 * Holds typed references to every id-bearing view of the activity_review_detail layout: buttons, a
 * ComposeView, a chip group, a rating bar, an image RecyclerView, several layouts and many
 * TextViews. It also holds the nested PageTitleBinding of an included toolbar. Static factories
 * inflate that layout or map an existing view. Each path ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.activity_review_detail and casts to ReviewDetailBinding.
 * The protected constructor only assigns the thirty references it receives, so a subclass is
 * responsible for locating them and passing them in the declared order.
 */
package app.ui.binding;

import android.view.View;
import shaker.bar.com.R;

public abstract class ReviewDetailBinding extends androidx.databinding.ViewDataBinding {

    /**
     * btnModify and btnReport are plain TextViews, so clicks reach them only through listeners set
     * on the TextView.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView btnModify;
    @androidx.annotation.NonNull
    public final android.widget.TextView btnReport;
    /**
     * A LinearLayoutCompat acting as a button. imgUpvote and tvUpvoteCount are separate fields and
     * are not reached through this container.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat btnUpvote;
    /**
     * A ComposeView shows nothing until Compose content is set on it from code.
     */
    @androidx.annotation.NonNull
    public final androidx.compose.ui.platform.ComposeView composeTastingReview;
    /**
     * Chips can be added to or removed from this ChipGroup at runtime.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.chip.ChipGroup groupTagChip;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imgServiceTypeTag;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgUpvote;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSellerNameArrow;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutAnswer;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutGift;
    /**
     * Typed with a project view class rather than a platform widget, so its behaviour comes from
     * that class.
     */
    @androidx.annotation.NonNull
    public final shaker.bar.com.presentation.support.view.NestedScrollableHost layoutImages;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutInfo;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutName;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSeller;
    /**
     * This is a binding object for an included layout, not a View. Its own views are reached
     * through its fields, and its root view through getRoot.
     */
    @androidx.annotation.NonNull
    public final app.ui.binding.PageTitleBinding layoutToolbar;
    /**
     * A RatingBar, whose rating is a float bounded by its configured number of stars.
     */
    @androidx.annotation.NonNull
    public final android.widget.RatingBar rbScore;
    /**
     * A RecyclerView displays nothing until an adapter is attached.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvImages;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvAnswer;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAvatar;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvBlind;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvContent;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvDate;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvProductName;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSellerLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSellerName;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvServiceTypeText;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvUpvoteCount;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvUpvoteMessage;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvUserName;
    /**
     * Nearly twenty parameters share the TextView type, so a subclass that passes two of them in
     * swapped order still compiles but wires the wrong views. The order must match this list
     * exactly.
     */
    protected ReviewDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnModify, android.widget.TextView btnReport, androidx.appcompat.widget.LinearLayoutCompat btnUpvote
        , androidx.compose.ui.platform.ComposeView composeTastingReview, com.google.android.material.chip.ChipGroup groupTagChip
        , android.widget.ImageView imgServiceTypeTag, androidx.appcompat.widget.AppCompatImageView imgUpvote
        , androidx.appcompat.widget.AppCompatImageView ivSellerNameArrow
        , androidx.appcompat.widget.LinearLayoutCompat layoutAnswer, androidx.constraintlayout.widget.ConstraintLayout layoutContent
        , android.widget.LinearLayout layoutGift, shaker.bar.com.presentation.support.view.NestedScrollableHost layoutImages
        , androidx.constraintlayout.widget.ConstraintLayout layoutInfo, androidx.appcompat.widget.LinearLayoutCompat layoutName
        , androidx.constraintlayout.widget.ConstraintLayout layoutSeller, app.ui.binding.PageTitleBinding layoutToolbar
        , android.widget.RatingBar rbScore, androidx.recyclerview.widget.RecyclerView rvImages, android.widget.TextView tvAnswer
        , androidx.appcompat.widget.AppCompatTextView tvAvatar, android.widget.TextView tvBlind, android.widget.TextView tvContent
        , android.widget.TextView tvDate, android.widget.TextView tvProductName, android.widget.TextView tvSellerLabel
        , android.widget.TextView tvSellerName, android.widget.TextView tvServiceTypeText, android.widget.TextView tvUpvoteCount
        , android.widget.TextView tvUpvoteMessage, android.widget.TextView tvUserName
    ) {
        // The base class receives the component, root and observed-field count before any of the
        // final fields is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnModify = btnModify;
        this.btnReport = btnReport;
        this.btnUpvote = btnUpvote;
        this.composeTastingReview = composeTastingReview;
        this.groupTagChip = groupTagChip;
        this.imgServiceTypeTag = imgServiceTypeTag;
        this.imgUpvote = imgUpvote;
        this.ivSellerNameArrow = ivSellerNameArrow;
        this.layoutAnswer = layoutAnswer;
        this.layoutContent = layoutContent;
        this.layoutGift = layoutGift;
        this.layoutImages = layoutImages;
        this.layoutInfo = layoutInfo;
        this.layoutName = layoutName;
        this.layoutSeller = layoutSeller;
        // The nested binding is stored like a view, so it must already be constructed when passed
        // in.
        this.layoutToolbar = layoutToolbar;
        this.rbScore = rbScore;
        this.rvImages = rvImages;
        this.tvAnswer = tvAnswer;
        this.tvAvatar = tvAvatar;
        this.tvBlind = tvBlind;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvProductName = tvProductName;
        this.tvSellerLabel = tvSellerLabel;
        this.tvSellerName = tvSellerName;
        this.tvServiceTypeText = tvServiceTypeText;
        this.tvUpvoteCount = tvUpvoteCount;
        this.tvUpvoteMessage = tvUpvoteMessage;
        this.tvUserName = tvUserName;
    }

    @androidx.annotation.NonNull
    public static ReviewDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Only the (LayoutInflater, Object) overload takes two arguments, so this inflates with a
        // null component, no parent and no attachment.
        return inflate(inflater, null);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ReviewDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // A non-null root with attachToRoot true adds the view to root. With false, root only
        // provides layout params. A null root does neither.
        return (ReviewDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_review_detail, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static ReviewDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ReviewDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // The returned root is detached and must be placed by the caller, for example through
        // setContentView.
        return (ReviewDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_review_detail, null, false, component);
    }
    public static ReviewDetailBinding bind(@androidx.annotation.NonNull android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null component. view should be the root of an inflated
        // activity_review_detail layout.
        return bind(view, null);
    }
    @Deprecated
    public static ReviewDetailBinding bind(@androidx.annotation.NonNull android.view.View view, Object component) {
        // Maps the existing tree by id rather than inflating, then casts.
        return (ReviewDetailBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.activity_review_detail);
    }
}
