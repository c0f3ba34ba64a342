/*
 * View binding for the change-password screen. The constructor looks up each view by id in the
 * inflated root and binds the included toolbar layout. The screen reads these fields directly. The
 * activity and view-model references are set through plain setters, and the title is forwarded to
 * the toolbar binding. There are no observed fields and no binding expressions to run, so no
 * update pass is ever pending.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.ToolbarBinding;
import shaker.bar.com.R;

/** Binding for activity_change_password: finds its views by id; the title goes to the toolbar. */
public class ActivityChangePasswordBinding extends ViewDataBinding {
  /**
   * layoutToolbar is a binding of the included toolbar layout rather than a view. Its own views
   * are reached through it.
   */
  @NonNull public final ToolbarBinding layoutToolbar;
  @NonNull public final android.widget.TextView btnSubmit;
  @NonNull public final android.widget.EditText edtOriginalPwd;
  @NonNull public final android.widget.EditText edtNewPwd;
  @NonNull public final android.widget.EditText edtNewPwdConfirm;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout layoutOriginalPwdInput;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout layoutNewPwdInput;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout layoutNewPwdConfirmInput;
  @NonNull public final android.widget.LinearLayout layoutParent;
  @NonNull public final android.widget.TextView tvOriginalPwdError;
  @NonNull public final android.widget.TextView tvNewPwdError;
  @NonNull public final android.widget.TextView tvNewPwdConfirmError;
  @Nullable private Object activity;
  @Nullable private Object viewModel;

  public ActivityChangePasswordBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
    // Zero local fields, so the base class watches no observables for this binding.
    super(component, root, 0);
    // An include is bound with DataBindingUtil.bind instead of findViewById, so the field holds
    // the include's binding.
    this.layoutToolbar = DataBindingUtil.bind(root.findViewById(R.id.layoutToolbar));
    this.btnSubmit = root.findViewById(R.id.btnSubmit);
    this.edtOriginalPwd = root.findViewById(R.id.edtOriginalPwd);
    this.edtNewPwd = root.findViewById(R.id.edtNewPwd);
    this.edtNewPwdConfirm = root.findViewById(R.id.edtNewPwdConfirm);
    this.layoutOriginalPwdInput = root.findViewById(R.id.layoutOriginalPwdInput);
    this.layoutNewPwdInput = root.findViewById(R.id.layoutNewPwdInput);
    this.layoutNewPwdConfirmInput = root.findViewById(R.id.layoutNewPwdConfirmInput);
    this.layoutParent = root.findViewById(R.id.layoutParent);
    this.tvOriginalPwdError = root.findViewById(R.id.tvOriginalPwdError);
    this.tvNewPwdError = root.findViewById(R.id.tvNewPwdError);
    this.tvNewPwdConfirmError = root.findViewById(R.id.tvNewPwdConfirmError);
    // Tags the root with this binding so that DataBindingUtil can later find it from the view.
    setRootTag(root);
  }

  public void setActivity(@Nullable Object activity) { this.activity = activity; }

  public void setViewModel(@Nullable Object viewModel) { this.viewModel = viewModel; }

  /**
   * Requires the toolbar binding from the constructor. The text goes straight to the toolbar
   * without waiting for a binding pass.
   */
  public void setTitle(@Nullable String title) { layoutToolbar.setTitle(title); }

  /**
   * Reports every variable id as unknown. Values are set through the typed setters above.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override public void invalidateAll() { }

  /**
   * With no expressions to evaluate, executePendingBindings has nothing to run.
   */
  @Override public boolean hasPendingBindings() { return false; }

  @Override protected void executeBindings() { }
}
