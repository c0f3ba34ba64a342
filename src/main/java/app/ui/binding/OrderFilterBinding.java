/*
 * Binds the header of a search result list: an order selector, a sold-out filter toggle and labels
 * for a total count. Instances come from the static bind or inflate methods, and the short
 * overloads hand a null component to the deprecated ones, which alone call ViewDataBinding with
 * the layout id. No variables are declared, so callers update the header by setting text and
 * images on the final fields.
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
import shaker.bar.com.R;

/**
 * Binding for a layout with order and sold-out controls plus a total count. The layout resource id
 * R.layout.item_search_result_header is repeated in every overload and must stay identical.
 */
public abstract class OrderFilterBinding extends ViewDataBinding {
  /**
   * btnOrder and btnSoldOutFilter are LinearLayoutCompat containers, not button widgets, so they
   * respond to taps only through listeners the caller sets.
   */
  @NonNull
  public final LinearLayoutCompat btnOrder;

  /**
   * An image view, which keeps no checked state of its own; any on or off state has to be tracked
   * by the caller and shown by changing the image.
   */
  @NonNull
  public final AppCompatImageView btnSoldOutCheck;

  @NonNull
  public final LinearLayoutCompat btnSoldOutFilter;

  /**
   * Sits beside tvOrder inside btnOrder only as far as the layout places it; the binding itself
   * does not link the two.
   */
  @NonNull
  public final AppCompatImageView imgDownArrow;

  @NonNull
  public final AppCompatTextView tvOrder;

  @NonNull
  public final AppCompatTextView tvSoldOut;

  /**
   * tvTotalCount and tvTotalLabel are plain TextViews, while tvOrder and tvSoldOut are
   * AppCompatTextViews, so the two pairs have different types.
   */
  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalLabel;

  protected OrderFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat btnOrder, AppCompatImageView btnSoldOutCheck,
      LinearLayoutCompat btnSoldOutFilter, AppCompatImageView imgDownArrow,
      AppCompatTextView tvOrder, AppCompatTextView tvSoldOut, TextView tvTotalCount,
      TextView tvTotalLabel) {
    // The eight views come in four same-typed pairs, and within each pair only argument position
    // decides the field; swapping tvTotalCount and tvTotalLabel, for instance, would still
    // compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrder = btnOrder;
    this.btnSoldOutCheck = btnSoldOutCheck;
    this.btnSoldOutFilter = btnSoldOutFilter;
    this.imgDownArrow = imgDownArrow;
    this.tvOrder = tvOrder;
    this.tvSoldOut = tvSoldOut;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalLabel = tvTotalLabel;
  }

  /**
   * Delegates with a null component; the view must come from the search result header layout for
   * the cast to succeed.
   */
  public static OrderFilterBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static OrderFilterBinding bind(@NonNull View view, Object component) {
    return (OrderFilterBinding)bind(component, view, R.layout.item_search_result_header);
  }

  @NonNull
  public static OrderFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static OrderFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Forwards root and attachToRoot unchanged; attachToRoot true adds the header to root before
    // returning.
    return ViewDataBinding.<OrderFilterBinding>inflateInternal(inflater, R.layout.item_search_result_header, root, attachToRoot, component);
  }

  @NonNull
  public static OrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static OrderFilterBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // A null parent leaves the header detached and drops its root element's layout parameters.
    return ViewDataBinding.<OrderFilterBinding>inflateInternal(inflater, R.layout.item_search_result_header, null, false, component);
  }
}
