/*
 * Binds one item of the item_review_feed_list layout: avatar, user name and date, content text,
 * tag chips, an image pager with an indicator row, a thumbnail, a Compose view, more and upvote
 * buttons, and gift and item-info sections. Alongside its twenty-one views it holds a ReviewFeed
 * data variable; setReview is abstract, and getReview returns the protected mReview field. A
 * caller inflates or binds the item first, then passes the review to setReview. The short inflate
 * and bind overloads forward a null component to deprecated overloads that call ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.ChipGroup;

import app.review.ReviewFeed;
import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;
import shaker.bar.com.R;

public abstract class TastingReviewItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final TextView btnPreviousReview;

  @NonNull
  public final LinearLayoutCompat btnUpvote;

  /**
   * A ComposeView that hosts Compose content inside this view-based layout. Its content is set
   * through setContent by whoever uses the binding, not here.
   */
  @NonNull
  public final ComposeView composeTastingReview;

  /**
   * Material ChipGroup for tag chips. This class adds no chips itself.
   */
  @NonNull
  public final ChipGroup groupTagChip;

  @NonNull
  public final AppCompatImageView ivItemArrow;

  @NonNull
  public final LinearLayoutCompat layoutAction;

  @NonNull
  public final LinearLayout layoutGift;

  @NonNull
  public final ConstraintLayout layoutImages;

  @NonNull
  public final LinearLayoutCompat layoutIndicator;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final LinearLayoutCompat layoutItemInfo;

  @NonNull
  public final LinearLayoutCompat layoutName;

  @NonNull
  public final AppCompatTextView tvAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ThumbnailView viewThumb;

  /**
   * ViewPager2 needs an adapter before it shows any pages, and this class sets none.
   */
  @NonNull
  public final ViewPager2 vpImages;

  /**
   * Backing field for the review variable, returned by getReview. It is protected so the subclass
   * implementing setReview can store into it.
   */
  protected ReviewFeed mReview;

  /**
   * There are twenty-four parameters: three for ViewDataBinding, then the twenty-one views in the
   * order of the field declarations.
   */
  protected TastingReviewItemBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppCompatImageView btnMore,
      TextView btnPreviousReview,
      LinearLayoutCompat btnUpvote,
      ComposeView composeTastingReview,
      ChipGroup groupTagChip,
      AppCompatImageView ivItemArrow,
      LinearLayoutCompat layoutAction,
      LinearLayout layoutGift,
      ConstraintLayout layoutImages,
      LinearLayoutCompat layoutIndicator,
      ConstraintLayout layoutInfo,
      ConstraintLayout layoutItem,
      LinearLayoutCompat layoutItemInfo,
      LinearLayoutCompat layoutName,
      AppCompatTextView tvAvatar,
      TextView tvContent,
      TextView tvDate,
      AppCompatTextView tvItemName,
      TextView tvUserName,
      ThumbnailView viewThumb,
      ViewPager2 vpImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.btnPreviousReview = btnPreviousReview;
    this.btnUpvote = btnUpvote;
    this.composeTastingReview = composeTastingReview;
    this.groupTagChip = groupTagChip;
    this.ivItemArrow = ivItemArrow;
    this.layoutAction = layoutAction;
    this.layoutGift = layoutGift;
    this.layoutImages = layoutImages;
    this.layoutIndicator = layoutIndicator;
    this.layoutInfo = layoutInfo;
    this.layoutItem = layoutItem;
    this.layoutItemInfo = layoutItemInfo;
    this.layoutName = layoutName;
    this.tvAvatar = tvAvatar;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvItemName = tvItemName;
    this.tvUserName = tvUserName;
    this.viewThumb = viewThumb;
    this.vpImages = vpImages;
  }

  @NonNull
  public static TastingReviewItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static TastingReviewItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // For a RecyclerView item, pass the parent as root with attachToRoot false, because
    // RecyclerView adds item views itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_review_feed_list, root, attachToRoot, component);
  }

  @NonNull
  public static TastingReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static TastingReviewItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_review_feed_list, null, false, component);
  }

  public static TastingReviewItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TastingReviewItemBinding bind(@NonNull View view, Object component) {
    // Casts the binding found for a view that was already inflated from item_review_feed_list.
    return (TastingReviewItemBinding)ViewDataBinding.bind(component, view, R.layout.item_review_feed_list);
  }

  /**
   * Abstract, so the subclass defines what storing the review does. getReview reports only what
   * reaches mReview.
   */
  public abstract void setReview(ReviewFeed review);

  /**
   * Returns mReview unchanged, so the result is null until the field is assigned.
   */
  public ReviewFeed getReview() {
    return mReview;
  }
}
