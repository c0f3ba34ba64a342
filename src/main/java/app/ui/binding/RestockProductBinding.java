/*
 * Maps the views of an R.layout.item_restock row: a thumbnail, product and seller names with arrow
 * icons, a seller service tag, restock status, release date and date texts, a call-to-action text,
 * and three price texts alongside two LinearLayoutCompat groups. No binding variables are
 * declared, so the caller pushes all content into these fields. Each inflate overload ends at
 * ViewDataBinding.inflateInternal and each bind overload at ViewDataBinding.bind, both with the
 * item_restock layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;
import shaker.bar.com.presentation.support.view.ServiceTypeTagView;
import shaker.bar.com.R;

public abstract class RestockProductBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRestockCta;

  @NonNull
  public final AppCompatImageView imgProductNameArrow;

  @NonNull
  public final AppCompatImageView imgSellerNameArrow;

  @NonNull
  public final ThumbnailView imgThumbnail;

  @NonNull
  public final LinearLayoutCompat layoutPriceKrw;

  @NonNull
  public final LinearLayoutCompat layoutPriceUsd;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final AppCompatTextView tvPriceKrw;

  @NonNull
  public final AppCompatTextView tvPriceUsd;

  @NonNull
  public final AppCompatTextView tvPriceWon;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRestockReleaseDate;

  @NonNull
  public final TextView tvRestockStatus;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final ServiceTypeTagView tvSellerServiceTag;

  /**
   * Parameters arrive in the same order as the fields they fill; swapping two of the same type,
   * such as two TextViews, would still compile yet bind the wrong view.
   */
  protected RestockProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView btnRestockCta, AppCompatImageView imgProductNameArrow, AppCompatImageView imgSellerNameArrow,
                                  ThumbnailView imgThumbnail, LinearLayoutCompat layoutPriceKrw,
                                  LinearLayoutCompat layoutPriceUsd, TextView tvDate, AppCompatTextView tvPriceKrw,
                                  AppCompatTextView tvPriceUsd, AppCompatTextView tvPriceWon, TextView tvProductName,
                                  TextView tvRestockReleaseDate, TextView tvRestockStatus, TextView tvSellerName,
                                  ServiceTypeTagView tvSellerServiceTag) {
    // The super call must come first; ViewDataBinding takes the root and _localFieldCount before
    // any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRestockCta = btnRestockCta;
    this.imgProductNameArrow = imgProductNameArrow;
    this.imgSellerNameArrow = imgSellerNameArrow;
    this.imgThumbnail = imgThumbnail;
    this.layoutPriceKrw = layoutPriceKrw;
    this.layoutPriceUsd = layoutPriceUsd;
    this.tvDate = tvDate;
    this.tvPriceKrw = tvPriceKrw;
    this.tvPriceUsd = tvPriceUsd;
    this.tvPriceWon = tvPriceWon;
    this.tvProductName = tvProductName;
    this.tvRestockReleaseDate = tvRestockReleaseDate;
    this.tvRestockStatus = tvRestockStatus;
    this.tvSellerName = tvSellerName;
    this.tvSellerServiceTag = tvSellerServiceTag;
  }

  @NonNull
  public static RestockProductBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is fetched and ignored; a null component goes down the chain.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static RestockProductBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Null parent and false attachToParent return the row root detached.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static RestockProductBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container,
                                              boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // In a list adapter, pass the parent as container with attachToParent false so the list
    // attaches the row itself.
    return inflate(inflater, container, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static RestockProductBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container,
                                              boolean attachToParent, Object component) {
    // Inflates R.layout.item_restock and returns it as this type through the generic result of
    // inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_restock, container, attachToParent, component);
  }

  public static RestockProductBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds a view that was already inflated from R.layout.item_restock, with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static RestockProductBinding bind(@NonNull View view, Object component) {
    // The cast relies on ViewDataBinding.bind producing a binding for R.layout.item_restock from
    // this view.
    return (RestockProductBinding)ViewDataBinding.bind(component, view, R.layout.item_restock);
  }
}
