/*
 * Gives typed access to the dialog_passport_register layout: a title, text fields for an English
 * name, passport number, expiry day and remaining days, two divider views, and cancel and register
 * buttons. Instances come from the static bind and inflate methods, which hand the layout id to
 * ViewDataBinding. It builds the concrete subclass and supplies each view to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class PassportRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnRegister;

  /**
   * Typed as plain View, so only View methods are available on the two dividers without a cast.
   */
  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvEnName;

  @NonNull
  public final TextView tvExpireDay;

  @NonNull
  public final TextView tvPassportNumber;

  @NonNull
  public final TextView tvRemainDay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Ten views arrive in field order after the three superclass arguments; each field is final, so
   * the set of views is fixed once the binding exists.
   */
  protected PassportRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnRegister, View dividerHorizontal, View dividerVertical,
      LinearLayout layoutContent, TextView tvEnName, TextView tvExpireDay, TextView tvPassportNumber,
      TextView tvRemainDay, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnRegister = btnRegister;
    this.dividerHorizontal = dividerHorizontal;
    this.dividerVertical = dividerVertical;
    this.layoutContent = layoutContent;
    this.tvEnName = tvEnName;
    this.tvExpireDay = tvExpireDay;
    this.tvPassportNumber = tvPassportNumber;
    this.tvRemainDay = tvRemainDay;
    this.tvTitle = tvTitle;
  }

  public static PassportRegisterBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static PassportRegisterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static PassportRegisterBinding bind(@NonNull View view, Object component) {
    // Looks up the binding for dialog_passport_register; the cast expects that binding to be this
    // type, otherwise ClassCastException.
    return (PassportRegisterBinding) ViewDataBinding.bind(component, view, R.layout.dialog_passport_register);
  }

  @Deprecated
  @NonNull
  public static PassportRegisterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (PassportRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_passport_register, root,
        attachToRoot, component);
  }

  @NonNull
  public static PassportRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PassportRegisterBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates without a parent, so the dialog view is neither attached nor given parent layout
    // params.
    return (PassportRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_passport_register, null,
        false, component);
  }
}
