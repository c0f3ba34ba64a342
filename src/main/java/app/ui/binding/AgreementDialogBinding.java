/*
 * Gives typed access to the views of the dialog_benefit layout: two text buttons, an image and a
 * title. Callers get an instance through one of the static inflate or bind overloads. The short
 * forms pass a null component to the longer deprecated forms, and only those call into
 * ViewDataBinding. The resulting object exposes the views as final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/**
 * 동의 다이얼로그 Binding 클래스
 */
public abstract class AgreementDialogBinding extends ViewDataBinding {

  /**
   * Every view field is final and set once by the constructor, so these references stay fixed for
   * the life of the binding.
   */
  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnDisagree;

  @NonNull
  public final ImageView imgBenefit;

  @NonNull
  public final TextView tvTitle;

  /**
   * The component, root view and local field count go to ViewDataBinding first, because Java
   * requires the super call before the final fields can be assigned.
   */
  protected AgreementDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAgree, TextView btnDisagree,
      ImageView imgBenefit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.imgBenefit = imgBenefit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(
        inflater,
        root,
        attachToRoot,
        null
    );
  }

  /**
   * Inflates dialog_benefit with root as the parent. The attachToRoot flag decides whether the new
   * view is added to root or only takes its layout parameters from it.
   */
  @NonNull
  @Deprecated
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(
        inflater,
        R.layout.dialog_benefit,
        root,
        attachToRoot,
        component
    );
  }

  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(
        inflater,
        null
    );
  }

  @NonNull
  @Deprecated
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(
        inflater,
        R.layout.dialog_benefit,
        null,
        false,
        component
    );
  }

  public static AgreementDialogBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(
        view,
        null
    );
  }

  @Deprecated
  public static AgreementDialogBinding bind(@NonNull View view, Object component) {
    return (AgreementDialogBinding) ViewDataBinding.bind(
        component,
        view,
        R.layout.dialog_benefit
    );
  }
}
