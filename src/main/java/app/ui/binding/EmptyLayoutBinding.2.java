package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Has no view fields. It only offers typed inflate and bind for its layout, and its views are
 * reached through getRoot().
 */
public abstract class EmptyLayoutBinding extends ViewDataBinding {
  protected EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes the observed-field count unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Null resolves to inflate(LayoutInflater, Object), so the view gets no parent.
    return inflate(inflater, null);
  }

  public static EmptyLayoutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Keep this id the same in all three deprecated methods.
    return ViewDataBinding.<EmptyLayoutBinding>inflateInternal(inflater, 2131559355, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<EmptyLayoutBinding>inflateInternal(inflater, 2131559355, null, false, component);
  }

  @Deprecated
  public static EmptyLayoutBinding bind(@NonNull View view, Object component) {
    return (EmptyLayoutBinding)bind(component, view, 2131559355);
  }
}
