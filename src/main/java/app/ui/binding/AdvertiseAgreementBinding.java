/*
 * Holds typed references to five views of the dialog_sign_up_complete layout and offers static
 * ways to get them, either by inflating that layout or by wrapping a view that already exists.
 * Each overload without a component argument calls DataBindingUtil.getDefaultComponent and then
 * delegates to its deprecated twin with a null component, which hands the fixed layout id to
 * ViewDataBinding. A concrete subclass supplies the views through the protected constructor.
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

public abstract class AdvertiseAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvAdvertiseAgreeDate;

  @NonNull
  public final TextView tvAdvertiseAgreeMessage;

  /**
   * The local field count goes to ViewDataBinding unchanged; the view arguments are stored in the
   * order received and never reassigned.
   */
  protected AdvertiseAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, View dividerVertical, LinearLayout layoutContent,
      TextView tvAdvertiseAgreeDate, TextView tvAdvertiseAgreeMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.dividerVertical = dividerVertical;
    this.layoutContent = layoutContent;
    this.tvAdvertiseAgreeDate = tvAdvertiseAgreeDate;
    this.tvAdvertiseAgreeMessage = tvAdvertiseAgreeMessage;
  }

  @NonNull
  public static AdvertiseAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Passing a null parent means the inflated root gets no container layout params and is
    // attached nowhere.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static AdvertiseAgreementBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The layout id is fixed, so every binding returned from here wraps dialog_sign_up_complete
    // regardless of the caller.
    return ViewDataBinding.<AdvertiseAgreementBinding>inflateInternal(inflater, R.layout.dialog_sign_up_complete, null, false, component);
  }

  @NonNull
  public static AdvertiseAgreementBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static AdvertiseAgreementBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AdvertiseAgreementBinding>inflateInternal(inflater, R.layout.dialog_sign_up_complete, root, attachToRoot, component);
  }

  public static AdvertiseAgreementBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static AdvertiseAgreementBinding bind(@NonNull View view, Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view should come from
    // dialog_sign_up_complete.
    return (AdvertiseAgreementBinding) ViewDataBinding.bind(component, view, R.layout.dialog_sign_up_complete);
  }
}
