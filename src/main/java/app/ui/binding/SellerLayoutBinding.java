/*
 * Wraps the item_seller_price_comparison layout, whose only exposed member is layoutCurrentSeller,
 * the nested binding of an included layout. Static inflate overloads create the views, and bind
 * overloads attach to existing ones. The forms without a component forward null to the deprecated
 * forms, which call ViewDataBinding with the layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class SellerLayoutBinding extends ViewDataBinding {

  /**
   * This is a CurrentSellerBinding, not a View. Reach the included views through it, and use its
   * getRoot() for the included root view.
   */
  @NonNull
  public final CurrentSellerBinding layoutCurrentSeller;

  /**
   * The single nested binding is the fourth constructor argument, after the three passed up to
   * ViewDataBinding.
   */
  protected SellerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CurrentSellerBinding layoutCurrentSeller) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCurrentSeller = layoutCurrentSeller;
  }

  @NonNull
  public static SellerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(
        inflater,
        root,
        attachToRoot,
        null
    );
  }

  @NonNull
  @Deprecated
  public static SellerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(
        inflater,
        R.layout.item_seller_price_comparison,
        root,
        attachToRoot,
        component
    );
  }

  @NonNull
  public static SellerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(
        inflater,
        null
    );
  }

  @NonNull
  @Deprecated
  public static SellerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(
        inflater,
        R.layout.item_seller_price_comparison,
        null,
        false,
        component
    );
  }

  public static SellerLayoutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(
        view,
        null
    );
  }

  @Deprecated
  public static SellerLayoutBinding bind(@NonNull View view, Object component) {
    // Casts the looked-up binding to this type, so the view must come from
    // item_seller_price_comparison.
    return (SellerLayoutBinding) ViewDataBinding.bind(
        component,
        view,
        R.layout.item_seller_price_comparison
    );
  }
}
