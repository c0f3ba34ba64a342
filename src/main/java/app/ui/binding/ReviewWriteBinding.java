/*
 * Gives typed access to the views of the activity_review_write layout and to two bound variables:
 * a ReviewWriteViewModel and a Boolean flag for a new review. A subclass passes every reference
 * through the protected constructor, including a ComposeView, a ViewPager2 and a nested toolbar
 * binding, and implements both setters. The getters only return the stored fields. The static
 * inflate and bind methods create that subclass for the layout or wrap an existing root view, and
 * callers then set the two variables.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;
import shaker.bar.com.presentation.view.review.write.ReviewWriteViewModel;
import shaker.bar.com.R;

/**
 * Abstract because setIsNewReview and setViewModel are declared without bodies, so the returned
 * instance is always a subclass implementing both.
 */
public abstract class ReviewWriteBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final ImageView btnTooltipClose;

  /**
   * Hosts Compose UI inside this view hierarchy; nothing in this class sets its content, so that
   * has to be done through this reference.
   */
  @NonNull
  public final ComposeView composeTastingNote;

  @NonNull
  public final View dividerRatingBar;

  @NonNull
  public final View dividerTastingNote;

  @NonNull
  public final AppCompatEditText editContent;

  @NonNull
  public final AppCompatImageView imgPolygon;

  @NonNull
  public final ConstraintLayout layoutAlternative;

  @NonNull
  public final LinearLayoutCompat layoutButton;

  @NonNull
  public final LinearLayoutCompat layoutCaution;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutInformation;

  @NonNull
  public final LinearLayoutCompat layoutInformationIndicator;

  @NonNull
  public final LinearLayoutCompat layoutItemNameBig;

  @NonNull
  public final ConstraintLayout layoutItemNameSmall;

  @NonNull
  public final ConstraintLayout layoutPhoto;

  @NonNull
  public final ConstraintLayout layoutTooltip;

  @NonNull
  public final NestedScrollView nsvContentContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RatingBar rbBig;

  /**
   * Kept as a separate field from rbBig; nothing in this class links the two ratings, so keeping
   * them in step is up to the caller.
   */
  @NonNull
  public final RatingBar rbSmall;

  @NonNull
  public final RecyclerView rvPhoto;

  /**
   * Held as a PageTitleBinding object rather than a view, so the title area's own views are
   * reached through this field.
   */
  @NonNull
  public final PageTitleBinding toolbar;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvContentInputDesc;

  @NonNull
  public final TextView tvContentInputTitle;

  @NonNull
  public final TextView tvItemNameBig;

  @NonNull
  public final TextView tvItemNameDescSmall;

  @NonNull
  public final TextView tvItemNameSmall;

  @NonNull
  public final TextView tvPhotoTitle;

  @NonNull
  public final TextView tvReviewGuide01;

  @NonNull
  public final TextView tvReviewGuide02;

  @NonNull
  public final View viewClickBlock;

  @NonNull
  public final ThumbnailView viewThumbBig;

  @NonNull
  public final ThumbnailView viewThumbSmall;

  @NonNull
  public final ViewPager2 vpInformation;

  /**
   * A boxed Boolean, so it can hold null as well as true or false; it stays null until
   * setIsNewReview is called, and a caller that unboxes getIsNewReview() before then, as in if
   * (b.getIsNewReview()), throws a NullPointerException.
   */
  protected Boolean mIsNewReview;

  /**
   * Null until setViewModel runs; it is set independently of mIsNewReview, so either may be
   * present without the other.
   */
  protected ReviewWriteViewModel mViewModel;

  protected ReviewWriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRegister, ImageView btnTooltipClose, ComposeView composeTastingNote,
      View dividerRatingBar, View dividerTastingNote, AppCompatEditText editContent,
      AppCompatImageView imgPolygon, ConstraintLayout layoutAlternative,
      LinearLayoutCompat layoutButton, LinearLayoutCompat layoutCaution,
      ConstraintLayout layoutContainer, ConstraintLayout layoutContent,
      LinearLayoutCompat layoutInformation, LinearLayoutCompat layoutInformationIndicator,
      LinearLayoutCompat layoutItemNameBig, ConstraintLayout layoutItemNameSmall,
      ConstraintLayout layoutPhoto, ConstraintLayout layoutTooltip,
      NestedScrollView nsvContentContainer, ProgressBar progress, RatingBar rbBig, RatingBar rbSmall,
      RecyclerView rvPhoto, PageTitleBinding toolbar, TextView tvContentCount,
      TextView tvContentInputDesc, TextView tvContentInputTitle, TextView tvItemNameBig,
      TextView tvItemNameDescSmall, TextView tvItemNameSmall, TextView tvPhotoTitle,
      TextView tvReviewGuide01, TextView tvReviewGuide02, View viewClickBlock,
      ThumbnailView viewThumbBig, ThumbnailView viewThumbSmall, ViewPager2 vpInformation) {
    // Thirty-seven references are assigned after the base call, each final and matched to its
    // parameter by position, so a subclass passing two TextViews in swapped order would compile
    // but bind the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.btnTooltipClose = btnTooltipClose;
    this.composeTastingNote = composeTastingNote;
    this.dividerRatingBar = dividerRatingBar;
    this.dividerTastingNote = dividerTastingNote;
    this.editContent = editContent;
    this.imgPolygon = imgPolygon;
    this.layoutAlternative = layoutAlternative;
    this.layoutButton = layoutButton;
    this.layoutCaution = layoutCaution;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.layoutInformation = layoutInformation;
    this.layoutInformationIndicator = layoutInformationIndicator;
    this.layoutItemNameBig = layoutItemNameBig;
    this.layoutItemNameSmall = layoutItemNameSmall;
    this.layoutPhoto = layoutPhoto;
    this.layoutTooltip = layoutTooltip;
    this.nsvContentContainer = nsvContentContainer;
    this.progress = progress;
    this.rbBig = rbBig;
    this.rbSmall = rbSmall;
    this.rvPhoto = rvPhoto;
    this.toolbar = toolbar;
    this.tvContentCount = tvContentCount;
    this.tvContentInputDesc = tvContentInputDesc;
    this.tvContentInputTitle = tvContentInputTitle;
    this.tvItemNameBig = tvItemNameBig;
    this.tvItemNameDescSmall = tvItemNameDescSmall;
    this.tvItemNameSmall = tvItemNameSmall;
    this.tvPhotoTitle = tvPhotoTitle;
    this.tvReviewGuide01 = tvReviewGuide01;
    this.tvReviewGuide02 = tvReviewGuide02;
    this.viewClickBlock = viewClickBlock;
    this.viewThumbBig = viewThumbBig;
    this.viewThumbSmall = viewThumbSmall;
    this.vpInformation = vpInformation;
  }

  public Boolean getIsNewReview() {
    // Returns the stored flag without unboxing, so an unset flag reaches the caller as null.
    return mIsNewReview;
  }

  public abstract void setIsNewReview(Boolean isNewReview);

  public ReviewWriteViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(ReviewWriteViewModel viewModel);

  @NonNull
  public static ReviewWriteBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is looked up but a null component is passed on
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ReviewWriteBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates activity_review_write and casts the result; with attachToRoot true and a non-null
    // root, the new views are also added to root.
    return (ReviewWriteBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_review_write, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewWriteBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, which inflates detached and with no parent.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ReviewWriteBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (ReviewWriteBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_review_write, null, false, component);
  }

  public static ReviewWriteBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Wraps an existing root of activity_review_write; both variables still start unset and must
    // be set afterwards.
    return bind(view, null);
  }

  @Deprecated
  public static ReviewWriteBinding bind(@NonNull View view, Object component) {
    return (ReviewWriteBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.activity_review_write);
  }
}
