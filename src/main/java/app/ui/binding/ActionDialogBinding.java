/*
 * Holds references to a message text view, an action text view and their ConstraintLayout
 * container, plus message and button strings read through getters. Every static inflate and bind
 * overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with the one
 * resource R.layout.layout_empty_list, so each path yields this binding type. The setters are
 * abstract, so a concrete subclass decides how new message and button values are stored and
 * applied to the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class ActionDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAction;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Java leaves this null until something assigns it, so getMessage returns null before then.
   */
  protected String message;

  protected String button;

  protected ActionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatTextView btnAction, ConstraintLayout container, AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.container = container;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is fetched but its result is not used; the chain continues with a null
    // component and ends in the four-argument inflate.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // A null parent with attachToParent false returns the root detached, for the caller to add to
    // a hierarchy later.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container,
                                            boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, container, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container,
                                            boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_empty_list, container, attachToParent, component);
  }

  public static ActionDialogBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActionDialogBinding bind(@NonNull View view, Object component) {
    // The cast relies on ViewDataBinding.bind producing a binding for R.layout.layout_empty_list
    // from this view.
    return (ActionDialogBinding)ViewDataBinding.bind(component, view, R.layout.layout_empty_list);
  }

  public String getButton() {
    return button;
  }

  public String getMessage() {
    return message;
  }

  /**
   * Abstract: a concrete subclass supplies how the value is kept and pushed to the views.
   */
  public abstract void setButton(String button);

  public abstract void setMessage(String message);
}
