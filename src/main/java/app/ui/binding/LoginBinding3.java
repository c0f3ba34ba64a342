/*
 * Gives typed access to the views of the activity_evsano_login layout. These are two EditTexts for
 * id and password, clear and toggle icons, error TextViews, login, signup and find-account
 * buttons, a ProgressBar, and a toolbar held as a nested ToolbarBinding. Objects come from the
 * static bind and inflate factories, each of which ends in the base-class helpers with
 * R.layout.activity_evsano_login. The non-deprecated factories fetch the default component, ignore
 * it, and pass null.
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

public abstract class LoginBinding3 extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView btnClearId;

  @NonNull
  public final AppCompatImageView btnClearPassword;

  @NonNull
  public final TextView btnFindAccount;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnSignup;

  @NonNull
  public final AppCompatImageView btnTogglePassword;

  @NonNull
  public final EditText editId;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final ConstraintLayout layoutEditId;

  @NonNull
  public final ConstraintLayout layoutEditPassword;

  @NonNull
  public final ProgressBar progress;

  /**
   * Unlike the other fields this is a binding, not a view, so the toolbar's views are reached
   * through the fields of this object rather than directly.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvErrorId;

  @NonNull
  public final TextView tvErrorPassword;

  /**
   * Fields are final and set once here, in the order the parameters arrive. The two
   * ConstraintLayout parameters, like the several TextView parameters, share a type, so a
   * misordered call still compiles.
   */
  protected LoginBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClearId, AppCompatImageView btnClearPassword, TextView btnFindAccount,
      TextView btnLogin, TextView btnSignup, AppCompatImageView btnTogglePassword, EditText editId,
      EditText editPassword, LinearLayout layoutButton, ConstraintLayout layoutEditId,
      ConstraintLayout layoutEditPassword, ProgressBar progress, ToolbarBinding toolbar,
      TextView tvErrorId, TextView tvErrorPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearId = btnClearId;
    this.btnClearPassword = btnClearPassword;
    this.btnFindAccount = btnFindAccount;
    this.btnLogin = btnLogin;
    this.btnSignup = btnSignup;
    this.btnTogglePassword = btnTogglePassword;
    this.editId = editId;
    this.editPassword = editPassword;
    this.layoutButton = layoutButton;
    this.layoutEditId = layoutEditId;
    this.layoutEditPassword = layoutEditPassword;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvErrorId = tvErrorId;
    this.tvErrorPassword = tvErrorPassword;
  }

  public static LoginBinding3 bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The two-argument bind call resolves to the deprecated overload, which passes
    // activity_evsano_login as the layout id.
    return bind(view, null);
  }

  @NonNull
  public static LoginBinding3 inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static LoginBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LoginBinding3 bind(@NonNull View view, Object component) {
    return (LoginBinding3)bind(component, view, R.layout.activity_evsano_login);
  }

  @Deprecated
  @NonNull
  public static LoginBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (LoginBinding3)inflateInternal(inflater, R.layout.activity_evsano_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoginBinding3 inflate(@NonNull LayoutInflater inflater, Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a window or container itself.
    return (LoginBinding3)inflateInternal(inflater, R.layout.activity_evsano_login, null, false, component);
  }
}
