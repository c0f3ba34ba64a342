/*
 * Abstract binding for the item_store_main_info layout, exposing its title and subtitle text views
 * with no bound variables. The factories without a component fetch DataBindingUtil's default
 * component and delegate with a null component to the deprecated overloads. Those pass the fixed
 * layout id to ViewDataBinding and cast what it returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class PriceLabelBindingBase extends ViewDataBinding {

  @NonNull
  public final TextView tvSubTitleLabel;

  @NonNull
  public final TextView tvTitleLabel;

  /**
   * The subtitle view comes before the title view; a subclass that passed them swapped would bind
   * each field to the other view.
   */
  protected PriceLabelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSubTitleLabel, TextView tvTitleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubTitleLabel = tvSubTitleLabel;
    this.tvTitleLabel = tvTitleLabel;
  }

  public static PriceLabelBindingBase bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PriceLabelBindingBase bind(@NonNull View view, Object component) {
    // Binds an existing view tree inflated from item_store_main_info rather than inflating a new
    // one.
    return (PriceLabelBindingBase)ViewDataBinding.bind(component, view, R.layout.item_store_main_info);
  }

  @NonNull
  public static PriceLabelBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static PriceLabelBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (PriceLabelBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_store_main_info, root, attachToRoot, component);
  }

  @NonNull
  public static PriceLabelBindingBase inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PriceLabelBindingBase inflate(@NonNull LayoutInflater inflater, Object component) {
    // No parent and attachToRoot false, so the root view comes back detached.
    return (PriceLabelBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_store_main_info, null, false, component);
  }
}
