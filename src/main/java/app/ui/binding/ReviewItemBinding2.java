/*
 * Binds the item_review_list layout, exposing its views as final fields and carrying two layout
 * variables: a Review and a Boolean named isItemReview. The variables live in protected fields
 * that the getters read. The setters are abstract, so a subclass has to store the values and
 * refresh the views. Instances come from the static bind and inflate factories, which pass the
 * layout id to ViewDataBinding and cast the result. Callers set the variables after getting the
 * binding; until a subclass stores them, both getters return null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import shaker.bar.com.domain.model.review.Review;
import shaker.bar.com.presentation.support.view.NestedScrollableHost;
import shaker.bar.com.R;

/**
 * Beyond the view fields, this type adds the two bound variables and their accessors on top of
 * ViewDataBinding.
 */
public abstract class ReviewItemBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView btnModify;

    @NonNull
    public final TextView btnPreviousReview;

    @NonNull
    public final TextView btnReport;

    @NonNull
    public final LinearLayoutCompat btnUpvote;

    /**
     * Hosts Jetpack Compose content inside this view-based layout; it draws nothing until content
     * is set on it.
     */
    @NonNull
    public final ComposeView composeTastingReview;

    /**
     * This is a ConstraintLayout Group, so setting its visibility also sets the visibility of
     * every view it references, and that can override changes made to those views one by one.
     */
    @NonNull
    public final Group groupSellerName;

    /**
     * Chips appear as children of this ChipGroup; this class adds none.
     */
    @NonNull
    public final ChipGroup groupTagChip;

    @NonNull
    public final ImageView imgServiceTypeTag;

    @NonNull
    public final AppCompatImageView ivSellerNameArrow;

    @NonNull
    public final LinearLayoutCompat layoutAction;

    @NonNull
    public final LinearLayoutCompat layoutAnswer;

    @NonNull
    public final LinearLayout layoutGift;

    @NonNull
    public final NestedScrollableHost layoutImages;

    @NonNull
    public final ConstraintLayout layoutInfo;

    @NonNull
    public final LinearLayoutCompat layoutName;

    @NonNull
    public final ConstraintLayout layoutSeller;

    @NonNull
    public final RatingBar rbScore;

    /**
     * Shows no images until an adapter and a layout manager are attached; this class sets neither.
     */
    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final AppCompatTextView tvAvatar;

    @NonNull
    public final TextView tvBlind;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvReply;

    @NonNull
    public final TextView tvSellerLabel;

    @NonNull
    public final TextView tvSellerName;

    @NonNull
    public final TextView tvServiceTypeText;

    @NonNull
    public final TextView tvUserName;

    /**
     * This is a boxed Boolean, so it can be null as well as true or false; using it in a condition
     * while it is null throws NullPointerException.
     */
    protected Boolean isItemReview;

    /**
     * Holds the Review bound to this row; it stays null until a subclass's setReview stores a
     * value.
     */
    protected Review review;

    /**
     * There are twenty-eight view arguments, many of them TextView, so a swapped pair still
     * compiles; keep the argument order the same as the field declarations.
     */
    protected ReviewItemBinding2(Object bindingComponent, View view, int localFieldCount, TextView btnModify, TextView btnPreviousReview, TextView btnReport, LinearLayoutCompat btnUpvote,
            ComposeView composeTastingReview, Group groupSellerName, ChipGroup groupTagChip, ImageView imgServiceTypeTag, AppCompatImageView ivSellerNameArrow, LinearLayoutCompat layoutAction,
            LinearLayoutCompat layoutAnswer, LinearLayout layoutGift, NestedScrollableHost layoutImages, ConstraintLayout layoutInfo, LinearLayoutCompat layoutName,
            ConstraintLayout layoutSeller, RatingBar rbScore, RecyclerView rvImages, AppCompatTextView tvAvatar, TextView tvBlind, TextView tvContent, TextView tvDate,
            TextView tvProductName, TextView tvReply, TextView tvSellerLabel, TextView tvSellerName, TextView tvServiceTypeText, TextView tvUserName) {
        // The base class is built first with localFieldCount, which sets how many observable
        // variables it tracks; the view fields are assigned after that.
        super(bindingComponent, view, localFieldCount);
        this.btnModify = btnModify;
        this.btnPreviousReview = btnPreviousReview;
        this.btnReport = btnReport;
        this.btnUpvote = btnUpvote;
        this.composeTastingReview = composeTastingReview;
        this.groupSellerName = groupSellerName;
        this.groupTagChip = groupTagChip;
        this.imgServiceTypeTag = imgServiceTypeTag;
        this.ivSellerNameArrow = ivSellerNameArrow;
        this.layoutAction = layoutAction;
        this.layoutAnswer = layoutAnswer;
        this.layoutGift = layoutGift;
        this.layoutImages = layoutImages;
        this.layoutInfo = layoutInfo;
        this.layoutName = layoutName;
        this.layoutSeller = layoutSeller;
        this.rbScore = rbScore;
        this.rvImages = rvImages;
        this.tvAvatar = tvAvatar;
        this.tvBlind = tvBlind;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvProductName = tvProductName;
        this.tvReply = tvReply;
        this.tvSellerLabel = tvSellerLabel;
        this.tvSellerName = tvSellerName;
        this.tvServiceTypeText = tvServiceTypeText;
        this.tvUserName = tvUserName;
    }

    /**
     * Wraps a view already inflated from item_review_list and passes a null binding component.
     */
    public static ReviewItemBinding2 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ReviewItemBinding2 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    /**
     * Returns the protected field directly, without working anything out; it can be null, as
     * described for the field.
     */
    public Boolean getIsItemReview() {
        return this.isItemReview;
    }

    /**
     * Returns the stored Review as it is, which is null before any setReview call.
     */
    public Review getReview() {
        return this.review;
    }

    @Deprecated
    public static ReviewItemBinding2 bind(@NonNull View view, Object bindingComponent) {
        // The cast ties this class to item_review_list, and the inflate methods use the same id.
        return (ReviewItemBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.item_review_list);
    }

    @Deprecated
    @NonNull
    public static ReviewItemBinding2 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Every inflate path with a parent ends here.
        return (ReviewItemBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_review_list, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static ReviewItemBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and no attachment, the same as the two-argument overload below.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static ReviewItemBinding2 inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        // A null parent leaves the root with default layout parameters until it is placed in a
        // container.
        return (ReviewItemBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_review_list, null, false, bindingComponent);
    }

    /**
     * This is abstract, so the subclass decides how the stored flag reaches the views; call it
     * before relying on getIsItemReview.
     */
    public abstract void setIsItemReview(Boolean isItemReview);

    /**
     * This is abstract, so a subclass stores the Review and updates the views. When rows are
     * recycled, call it on each bind so a reused row does not keep showing the previous review.
     */
    public abstract void setReview(Review review);
}
