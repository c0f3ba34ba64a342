/*
 * Exposes 19 views of the layout_thumbnail layout, among them guidelines, an image card, status
 * and info areas, a RecyclerView named rvEmblems, and several text views. Its static methods
 * either inflate that layout or wrap a view already inflated from it. Unlike the other binding
 * classes beside it, the short overloads here pass the result of
 * DataBindingUtil.getDefaultComponent() as the component instead of null. Each path ends in a
 * ViewDataBinding call with the layout id and a cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;

@SuppressWarnings("unused")
public abstract class ProductThumbnailBinding extends ViewDataBinding {

  /**
   * Guideline fields are references for the constraint layout. They carry no content of their own.
   */
  @NonNull public final Guideline guideHorizontal;

  @NonNull public final Guideline guideVertical;

  @NonNull public final AppCompatImageView imgThumb;

  @NonNull public final AppCompatImageView imgVivino;

  @NonNull public final ConstraintLayout layoutBackground;

  @NonNull public final ConstraintLayout layoutInfo;

  @NonNull public final ConstraintLayout layoutStatus;

  @NonNull public final ConstraintLayout layoutThumbnail;

  @NonNull public final ConstraintLayout layoutThumbnailRoot;

  @NonNull public final ConstraintLayout layoutVivino;

  /**
   * A RecyclerView reference only; its adapter and layout manager are set outside this class.
   */
  @NonNull public final RecyclerView rvEmblems;

  @NonNull public final AppCompatTextView tvDisplayVolume;

  @NonNull public final AppCompatTextView tvGroupPurchaseAchievementRate;

  @NonNull public final AppCompatTextView tvStatus;

  @NonNull public final AppCompatTextView tvTimeSale;

  @NonNull public final AppCompatTextView tvVivinoScore;

  @NonNull public final CardView viewCardThumbnail;

  @NonNull public final View viewThumbBackgroundGray;

  @NonNull public final View viewThumbBackgroundWhite;

  /**
   * The 19 views arrive in declaration order. Many share ConstraintLayout or AppCompatTextView, so
   * a reordered argument list still compiles but points fields at the wrong views.
   */
  protected ProductThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideHorizontal, Guideline guideVertical, AppCompatImageView imgThumb,
      AppCompatImageView imgVivino, ConstraintLayout layoutBackground,
      ConstraintLayout layoutInfo, ConstraintLayout layoutStatus,
      ConstraintLayout layoutThumbnail, ConstraintLayout layoutThumbnailRoot,
      ConstraintLayout layoutVivino, RecyclerView rvEmblems,
      AppCompatTextView tvDisplayVolume, AppCompatTextView tvGroupPurchaseAchievementRate,
      AppCompatTextView tvStatus, AppCompatTextView tvTimeSale, AppCompatTextView tvVivinoScore,
      CardView viewCardThumbnail, View viewThumbBackgroundGray, View viewThumbBackgroundWhite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideHorizontal = guideHorizontal;
    this.guideVertical = guideVertical;
    this.imgThumb = imgThumb;
    this.imgVivino = imgVivino;
    this.layoutBackground = layoutBackground;
    this.layoutInfo = layoutInfo;
    this.layoutStatus = layoutStatus;
    this.layoutThumbnail = layoutThumbnail;
    this.layoutThumbnailRoot = layoutThumbnailRoot;
    this.layoutVivino = layoutVivino;
    this.rvEmblems = rvEmblems;
    this.tvDisplayVolume = tvDisplayVolume;
    this.tvGroupPurchaseAchievementRate = tvGroupPurchaseAchievementRate;
    this.tvStatus = tvStatus;
    this.tvTimeSale = tvTimeSale;
    this.tvVivinoScore = tvVivinoScore;
    this.viewCardThumbnail = viewCardThumbnail;
    this.viewThumbBackgroundGray = viewThumbBackgroundGray;
    this.viewThumbBackgroundWhite = viewThumbBackgroundWhite;
  }

  /**
   * Binds an already inflated view, with the default binding component.
   */
  public static ProductThumbnailBinding bind(@NonNull View view) {
    // The component passed here is whatever getDefaultComponent returns, and it may be null if
    // none is set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // With attachToParent false and a non-null container, the container only lends layout
    // parameters; with true the root is added to it.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductThumbnailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Every bind and inflate path uses R.layout.layout_thumbnail, so the view passed in must come
    // from that layout.
    return (ProductThumbnailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_thumbnail);
  }

  @Deprecated
  @NonNull
  public static ProductThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent,
      @Nullable Object component) {
    return (ProductThumbnailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_thumbnail, container, attachToParent, component);
  }

  @NonNull
  public static ProductThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no container and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null container the root gets no parent layout parameters.
    return (ProductThumbnailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_thumbnail, null, false, component);
  }
}
