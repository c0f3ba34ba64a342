/*
 * Gives typed data-binding access to the blank_layout layout through static factories that either
 * inflate it or wrap an existing root view. No view fields or variables are declared, so callers
 * get only the root view and the ViewDataBinding lifecycle. Overloads without a component forward
 * null as the binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;

public abstract class BlankLayoutBinding extends ViewDataBinding {
  protected BlankLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static BlankLayoutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The view must be the root of an inflated blank_layout.
    return bind(view, null);
  }

  @Deprecated
  public static BlankLayoutBinding bind(@NonNull View view, Object component) {
    return (BlankLayoutBinding)ViewDataBinding.bind(component, view, R.layout.blank_layout);
  }

  @NonNull
  public static BlankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // There is no parent and attachToRoot is false, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static BlankLayoutBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (BlankLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.blank_layout, null, false, component);
  }

  @NonNull
  public static BlankLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static BlankLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (BlankLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.blank_layout, root, attachToRoot, component);
  }
}
