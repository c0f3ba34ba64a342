/*
 * Wraps the root of R.layout.item_notification_footer with no view fields and no variables, so the
 * binding serves only to inflate or bind that layout and reach its root through the
 * ViewDataBinding getter. The inflate overloads end at ViewDataBinding.inflateInternal and the
 * bind overloads at ViewDataBinding.bind, both with that one layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class StaticLayoutBinding extends ViewDataBinding {
  protected StaticLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StaticLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component's result is unused; the chain continues with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static StaticLayoutBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static StaticLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container,
                                            boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, container, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static StaticLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container,
                                            boolean attachToParent, Object component) {
    // With attachToParent false the footer root comes back unattached, and container only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_notification_footer, container, attachToParent, component);
  }

  public static StaticLayoutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static StaticLayoutBinding bind(@NonNull View view, Object component) {
    // The cast relies on ViewDataBinding.bind producing a binding for
    // R.layout.item_notification_footer from this view.
    return (StaticLayoutBinding)ViewDataBinding.bind(component, view, R.layout.item_notification_footer);
  }
}
