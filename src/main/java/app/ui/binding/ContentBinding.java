/*
 * Holds typed references to the views of the product grid item layout, plus an Item value that
 * subclasses apply through the abstract setItem. An instance comes either from inflating that
 * layout or from binding a view that is already inflated. The three short static overloads pass a
 * null component on to the deprecated overloads, which call ViewDataBinding and cast its result to
 * this type. The constructor hands the component, root and local field count to ViewDataBinding
 * and then only stores the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import shaker.bar.com.domain.model.product.Item;
import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;
import shaker.bar.com.R;

public abstract class ContentBinding extends ViewDataBinding {

  @NonNull
  public final ChipGroup groupTagChip;

  @NonNull
  public final AppCompatImageView imgRate;

  @NonNull
  public final LinearLayout layoutCartCoupon;

  @NonNull
  public final LinearLayout layoutItemCoupon;

  @NonNull
  public final LinearLayoutCompat layoutPriceKrw;

  @NonNull
  public final LinearLayoutCompat layoutPriceUsd;

  @NonNull
  public final ConstraintLayout layoutProductInfo;

  @NonNull
  public final LinearLayoutCompat layoutProductServiceType;

  @NonNull
  public final LinearLayoutCompat layoutRate;

  @NonNull
  public final AppCompatTextView tvPriceUsd;

  @NonNull
  public final AppCompatTextView tvPriceWon;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvRate;

  @NonNull
  public final AppCompatTextView tvRateCount;

  @NonNull
  public final TextView tvSalesCount;

  @NonNull
  public final ThumbnailView viewThumbnail;

  /**
   * Read by getItem; nothing in this class assigns it, so it stays null until a subclass does.
   */
  protected Item item;

  /**
   * Stores each view argument in the final field of the same name; the first three arguments go to
   * ViewDataBinding unchanged.
   */
  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup groupTagChip, AppCompatImageView imgRate, LinearLayout layoutCartCoupon,
      LinearLayout layoutItemCoupon, LinearLayoutCompat layoutPriceKrw,
      LinearLayoutCompat layoutPriceUsd, ConstraintLayout layoutProductInfo,
      LinearLayoutCompat layoutProductServiceType, LinearLayoutCompat layoutRate,
      AppCompatTextView tvPriceUsd, AppCompatTextView tvPriceWon, AppCompatTextView tvProductName,
      AppCompatTextView tvRate, AppCompatTextView tvRateCount, TextView tvSalesCount,
      ThumbnailView viewThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupTagChip = groupTagChip;
    this.imgRate = imgRate;
    this.layoutCartCoupon = layoutCartCoupon;
    this.layoutItemCoupon = layoutItemCoupon;
    this.layoutPriceKrw = layoutPriceKrw;
    this.layoutPriceUsd = layoutPriceUsd;
    this.layoutProductInfo = layoutProductInfo;
    this.layoutProductServiceType = layoutProductServiceType;
    this.layoutRate = layoutRate;
    this.tvPriceUsd = tvPriceUsd;
    this.tvPriceWon = tvPriceWon;
    this.tvProductName = tvProductName;
    this.tvRate = tvRate;
    this.tvRateCount = tvRateCount;
    this.tvSalesCount = tvSalesCount;
    this.viewThumbnail = viewThumbnail;
  }

  /**
   * Subclasses decide how an Item reaches the views; this class only declares the entry point.
   */
  public abstract void setItem(Item item);

  public Item getItem() {
    return item;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component is fetched but not used; the call falls through to the four-argument
    // overload with a null component, so both paths inflate the same layout.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // inflate(inflater, null) resolves to the two-argument Object overload, which inflates with no
    // parent and without attaching.
    return inflate(inflater, null);
  }

  public static ContentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the deprecated bind with a null component; the view should be the root of the
    // product grid layout, since that layout id is what the delegate gives ViewDataBinding.bind.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the product grid layout under root and returns its binding; if the
    // binding for that layout is not a ContentBinding, the cast throws ClassCastException.
    return ((ContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_product_grid, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Same as the four-argument overload with no parent and attachToRoot false, so the caller must
    // add the returned root view to a hierarchy itself.
    return ((ContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_product_grid, null, false, component));
  }

  @Deprecated
  public static ContentBinding bind(@NonNull View view, Object component) {
    // ViewDataBinding.bind takes the component first, then the view and the layout id.
    return ((ContentBinding) ViewDataBinding.bind(component, view, R.layout.item_product_grid));
  }
}
