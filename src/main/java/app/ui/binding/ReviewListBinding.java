/*
 * Binds R.layout.activity_review_list and exposes three layout variables: a review type, a title
 * and a ReviewListViewModel. Each has a getter here and an abstract setter that a subclass
 * implements. Two included layouts appear as nested bindings, emptyView and layoutToolbar, so
 * their inner views are reached through those objects. Most view fields are final and set once by
 * the protected constructor. tvOrder is the exception: it is mutable, and no constructor parameter
 * covers it. All bind and inflate overloads resolve through ViewDataBinding for the one layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.view.review.list.ReviewListViewModel;
import shaker.bar.com.R;

public abstract class ReviewListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnCta;

  @NonNull
  public final AppCompatImageView btnInfoClose;

  @NonNull
  public final LinearLayoutCompat btnOrder;

  @NonNull
  public final AppCompatImageView btnQuestion;

  @NonNull
  public final LinearLayout btnRestock;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottomCta;

  @NonNull
  public final View dividerInfo;

  /**
   * Typed as ActionDialogBinding, so the empty state reuses that included layout, and its views
   * are reached through this nested binding.
   */
  @NonNull
  public final ActionDialogBinding emptyView;

  @NonNull
  public final AppCompatImageView imgCta;

  @NonNull
  public final AppCompatImageView imgDownArrow;

  @NonNull
  public final AppCompatImageView imgRestock;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutReviewCountInfo;

  @NonNull
  public final ConstraintLayout layoutReviewHeader;

  /**
   * The toolbar area is a PageTitleBinding from an included layout, not a plain view.
   */
  @NonNull
  public final PageTitleBinding layoutToolbar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvReview;

  @NonNull
  public final AppCompatTextView tvCountLabel;

  @NonNull
  public final AppCompatTextView tvCta;

  /** The sort-order text view (the layout gives it no id); set by the implementation. */
  public AppCompatTextView tvOrder;

  @NonNull
  public final TextView tvHelpCount;

  @NonNull
  public final TextView tvHelpCountLabel;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final AppCompatTextView tvRestock;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final TextView tvReviewCountLabel;

  /**
   * Boxed Integer, so null is a possible value and stands apart from any number. Unboxing it while
   * null throws NullPointerException.
   */
  protected Integer mReviewType;

  protected String mTitle;

  /**
   * Like the other two variables, this is protected and written only by subclass code, so it
   * starts as null.
   */
  protected ReviewListViewModel mViewModel;

  /**
   * The parameter list has one fewer view than the final fields, because tvOrder is left out.
   * localFieldCount goes to ViewDataBinding.
   */
  protected ReviewListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout btnCta, AppCompatImageView btnInfoClose, LinearLayoutCompat btnOrder, AppCompatImageView btnQuestion, LinearLayout btnRestock, View divider, View dividerBottomCta, View dividerInfo, ActionDialogBinding emptyView, AppCompatImageView imgCta, AppCompatImageView imgDownArrow, AppCompatImageView imgRestock, ConstraintLayout layoutBottom, ConstraintLayout layoutInfo, ConstraintLayout layoutReviewCountInfo, ConstraintLayout layoutReviewHeader, PageTitleBinding layoutToolbar, ProgressBar progress, RecyclerView rvReview, AppCompatTextView tvCountLabel, AppCompatTextView tvCta, TextView tvHelpCount, TextView tvHelpCountLabel, TextView tvInfoTitle, AppCompatTextView tvRestock, TextView tvReviewCount, TextView tvReviewCountLabel) {
    super(bindingComponent, root, localFieldCount);
    this.btnCta = btnCta;
    this.btnInfoClose = btnInfoClose;
    this.btnOrder = btnOrder;
    this.btnQuestion = btnQuestion;
    this.btnRestock = btnRestock;
    this.divider = divider;
    this.dividerBottomCta = dividerBottomCta;
    this.dividerInfo = dividerInfo;
    this.emptyView = emptyView;
    this.imgCta = imgCta;
    this.imgDownArrow = imgDownArrow;
    this.imgRestock = imgRestock;
    this.layoutBottom = layoutBottom;
    this.layoutInfo = layoutInfo;
    this.layoutReviewCountInfo = layoutReviewCountInfo;
    this.layoutReviewHeader = layoutReviewHeader;
    this.layoutToolbar = layoutToolbar;
    this.progress = progress;
    this.rvReview = rvReview;
    this.tvCountLabel = tvCountLabel;
    this.tvCta = tvCta;
    this.tvHelpCount = tvHelpCount;
    this.tvHelpCountLabel = tvHelpCountLabel;
    this.tvInfoTitle = tvInfoTitle;
    this.tvRestock = tvRestock;
    this.tvReviewCount = tvReviewCount;
    this.tvReviewCountLabel = tvReviewCountLabel;
  }

  @Deprecated
  public static ReviewListBinding bind(@NonNull View view, Object bindingComponent) {
    // The bindingComponent argument goes to ViewDataBinding unchanged, and the result is cast to
    // this abstract type.
    return (ReviewListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_review_list);
  }

  /**
   * Calls the two-argument bind with a null binding component.
   */
  public static ReviewListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ReviewListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // When attachToParent is true, the root is added to parent; when it is false, parent only
    // supplies layout parameters.
    return (ReviewListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_review_list, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the two-argument route, so there is no parent and attachToParent is false.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ReviewListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static ReviewListBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
    return (ReviewListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_review_list, null, false, bindingComponent);
  }

  /**
   * Returns the stored review type unchanged, including null when no setter has run.
   */
  public Integer getReviewType() {
    return this.mReviewType;
  }

  public String getTitle() {
    return this.mTitle;
  }

  /**
   * Returns mViewModel as stored, which is null before setViewModel stores a value.
   */
  public ReviewListViewModel getViewModel() {
    return this.mViewModel;
  }

  /**
   * Left abstract, like setTitle and setViewModel, so the concrete binding decides how each value
   * is stored and how the views respond.
   */
  public abstract void setReviewType(Integer reviewType);

  public abstract void setTitle(String title);

  public abstract void setViewModel(ReviewListViewModel viewModel);
}
