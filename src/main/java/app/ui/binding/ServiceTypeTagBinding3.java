/*
 * Holds one ServiceTypeTagView, viewServiceTypeTag, from the item_service_type_tag layout. It
 * offers static methods to inflate that layout or bind a view already built from it. The plain
 * overloads forward with a null binding component, and the deprecated ones call ViewDataBinding
 * with the layout id and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.presentation.support.view.ServiceTypeTagView;
import shaker.bar.com.R;

@SuppressWarnings("unused")
public abstract class ServiceTypeTagBinding3 extends ViewDataBinding {

  /**
   * Final and set once in the constructor, so it always points at the same tag view.
   */
  @NonNull public final ServiceTypeTagView viewServiceTypeTag;

  protected ServiceTypeTagBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ServiceTypeTagView viewServiceTypeTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewServiceTypeTag = viewServiceTypeTag;
  }

  public static ServiceTypeTagBinding3 bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the deprecated bind with null as the component.
    return bind(view, null);
  }

  @NonNull
  public static ServiceTypeTagBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // The container gives layout parameters even when attachToParent is false; only true adds the
    // root to it.
    return inflate(inflater, container, attachToParent, null);
  }

  @Deprecated
  public static ServiceTypeTagBinding3 bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ServiceTypeTagBinding3) ViewDataBinding.bind(bindingComponent, view, R.layout.item_service_type_tag);
  }

  @Deprecated
  @NonNull
  public static ServiceTypeTagBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent,
      @Nullable Object component) {
    return (ServiceTypeTagBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.item_service_type_tag, container, attachToParent, component);
  }

  @NonNull
  public static ServiceTypeTagBinding3 inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No container: the root is built detached and without parent layout parameters.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ServiceTypeTagBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every factory here uses item_service_type_tag, so the inflated or bound view comes from that
    // layout.
    return (ServiceTypeTagBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.item_service_type_tag, null, false, component);
  }
}
