/*
 * Gives typed access to the activity_sign_up layout, which holds three parallel input groups for
 * id, password and password confirmation. Each group has an EditText, a ConstraintLayout wrapper,
 * a LinearLayout section, an error TextView and a clear icon. The two password groups also have
 * toggle icons, and the layout adds a next button, a ProgressBar and a nested ToolbarBinding. The
 * non-deprecated factories fetch and discard the default component and forward null to the
 * deprecated ones. Those pass R.layout.activity_sign_up to the ViewDataBinding helpers and cast to
 * this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class SignupBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView btnClearId;

  @NonNull
  public final AppCompatImageView btnClearPassword;

  @NonNull
  public final AppCompatImageView btnClearPasswordConfirm;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final AppCompatImageView btnTogglePassword;

  @NonNull
  public final AppCompatImageView btnTogglePasswordConfirm;

  @NonNull
  public final EditText editId;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPasswordConfirm;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final ConstraintLayout layoutEditId;

  @NonNull
  public final ConstraintLayout layoutEditPassword;

  @NonNull
  public final ConstraintLayout layoutEditPasswordConfirm;

  @NonNull
  public final LinearLayout layoutSignupId;

  @NonNull
  public final LinearLayout layoutSignupPassword;

  @NonNull
  public final LinearLayout layoutSignupPasswordConfirm;

  @NonNull
  public final ProgressBar progress;

  /**
   * A nested binding, not a view, so the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvErrorId;

  @NonNull
  public final TextView tvErrorPassword;

  @NonNull
  public final TextView tvErrorPasswordConfirm;

  /**
   * Twenty-one view and binding parameters land in final fields in declaration order. Five are
   * AppCompatImageView and three are EditText, so a swapped argument still compiles and binds the
   * wrong view, for example editPassword receiving the confirmation field.
   */
  protected SignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClearId, AppCompatImageView btnClearPassword,
      AppCompatImageView btnClearPasswordConfirm, TextView btnNext,
      AppCompatImageView btnTogglePassword, AppCompatImageView btnTogglePasswordConfirm,
      EditText editId, EditText editPassword, EditText editPasswordConfirm,
      LinearLayout layoutButton, ConstraintLayout layoutEditId,
      ConstraintLayout layoutEditPassword, ConstraintLayout layoutEditPasswordConfirm,
      LinearLayout layoutSignupId, LinearLayout layoutSignupPassword,
      LinearLayout layoutSignupPasswordConfirm, ProgressBar progress, ToolbarBinding toolbar,
      TextView tvErrorId, TextView tvErrorPassword, TextView tvErrorPasswordConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearId = btnClearId;
    this.btnClearPassword = btnClearPassword;
    this.btnClearPasswordConfirm = btnClearPasswordConfirm;
    this.btnNext = btnNext;
    this.btnTogglePassword = btnTogglePassword;
    this.btnTogglePasswordConfirm = btnTogglePasswordConfirm;
    this.editId = editId;
    this.editPassword = editPassword;
    this.editPasswordConfirm = editPasswordConfirm;
    this.layoutButton = layoutButton;
    this.layoutEditId = layoutEditId;
    this.layoutEditPassword = layoutEditPassword;
    this.layoutEditPasswordConfirm = layoutEditPasswordConfirm;
    this.layoutSignupId = layoutSignupId;
    this.layoutSignupPassword = layoutSignupPassword;
    this.layoutSignupPasswordConfirm = layoutSignupPasswordConfirm;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvErrorId = tvErrorId;
    this.tvErrorPassword = tvErrorPassword;
    this.tvErrorPasswordConfirm = tvErrorPasswordConfirm;
  }

  public static SignupBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static SignupBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static SignupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards root and attachToRoot unchanged, with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static SignupBinding bind(@NonNull View view, Object component) {
    // Attaches the binding to an existing view tree for activity_sign_up rather than inflating a
    // new one.
    return (SignupBinding)bind(component, view, R.layout.activity_sign_up);
  }

  @Deprecated
  @NonNull
  public static SignupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (SignupBinding)inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SignupBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Same as the four-argument overload with root null and attachToRoot false, which is where
    // inflate(inflater) ends up.
    return (SignupBinding)inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
  }
}
