/*
 * Gives typed access to the views of the dialog_passport_registration_information layout: close
 * and register buttons, horizontal and vertical dividers, a content container, a message and a
 * title. The static inflate methods create instances, and bind finds one for an existing view. The
 * overloads without a component pass null to the deprecated overloads, which are the only ones
 * that call ViewDataBinding.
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

/**
 * 등록 다이얼로그 Binding 클래스
 */
public abstract class RegisterDialogBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnRegister;

  /**
   * The dividers are plain View instances, so only generic View operations such as visibility
   * changes apply to them.
   */
  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * ViewDataBinding's constructor runs first, and the seven views are assigned only after it
   * returns.
   */
  protected RegisterDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnClose, TextView btnRegister,
      View dividerHorizontal, View dividerVertical, LinearLayout layoutContent,
      TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnRegister = btnRegister;
    this.dividerHorizontal = dividerHorizontal;
    this.dividerVertical = dividerVertical;
    this.layoutContent = layoutContent;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RegisterDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(
        inflater,
        root,
        attachToRoot,
        null
    );
  }

  @NonNull
  @Deprecated
  public static RegisterDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the new view joins root's children. When it is false, root only
    // supplies layout parameters and the caller adds the view.
    return ViewDataBinding.inflateInternal(
        inflater,
        R.layout.dialog_passport_registration_information,
        root,
        attachToRoot,
        component
    );
  }

  @NonNull
  public static RegisterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(
        inflater,
        null
    );
  }

  @NonNull
  @Deprecated
  public static RegisterDialogBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(
        inflater,
        R.layout.dialog_passport_registration_information,
        null,
        false,
        component
    );
  }

  /**
   * Wraps a view already created from dialog_passport_registration_information instead of
   * inflating a new one.
   */
  public static RegisterDialogBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(
        view,
        null
    );
  }

  @Deprecated
  public static RegisterDialogBinding bind(@NonNull View view, Object component) {
    return (RegisterDialogBinding) ViewDataBinding.bind(
        component,
        view,
        R.layout.dialog_passport_registration_information
    );
  }
}
