/*
 * Exposes the four text views of the terms_dialog layout, three named as buttons and one as a
 * description, without a model. Binding an existing view and inflating a new one both go through
 * ViewDataBinding with the terms_dialog id and end in a cast to this type.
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

public abstract class TermsDialogBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnTermsOfUse;

  @NonNull
  public final TextView tvDescription;

  protected TermsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAgree, TextView btnClose, TextView btnTermsOfUse, TextView tvDescription) {
    // Only assigns the four views. ViewDataBinding receives the component, root and field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnClose = btnClose;
    this.btnTermsOfUse = btnTermsOfUse;
    this.tvDescription = tvDescription;
  }

  public static TermsDialogBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Uses a null component and delegates to the overload that performs the cast.
    return bind(view, null);
  }

  @Deprecated
  public static TermsDialogBinding bind(@NonNull View view, Object component) {
    return (TermsDialogBinding)ViewDataBinding.bind(component, view, R.layout.terms_dialog);
  }

  @NonNull
  public static TermsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null argument resolves to the (LayoutInflater, Object) overload, so no parent view is
    // used.
    return inflate(inflater, null);
  }

  @NonNull
  public static TermsDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static TermsDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (TermsDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.terms_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TermsDialogBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Equivalent to the four-argument form with a null root and no attaching.
    return (TermsDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.terms_dialog, null, false, component);
  }
}
