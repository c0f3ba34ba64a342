/*
 * Gives the draw dialog's code typed references to its code field, error text, clear and close
 * buttons, draw button and progress bar. Everything else a ViewDataBinding offers is turned off
 * here: no variables, no observed fields and an empty binding pass. The views therefore show only
 * what the dialog's code writes into them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/** Binding for dialog_draw: finds its views by id; the screen sets their content. */
public class DialogDrawBinding extends ViewDataBinding {
  @NonNull public final android.widget.EditText editCode;
  @NonNull public final android.widget.TextView tvError;
  @NonNull public final androidx.appcompat.widget.AppCompatImageView btnClear;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout layoutCode;
  @NonNull public final android.widget.TextView btnClose;
  @NonNull public final android.widget.TextView btnDraw;
  @NonNull public final android.widget.ProgressBar progress;

  public DialogDrawBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
    // 0 observed fields: nothing is registered for change notification, so the base class has no
    // reason to call onFieldChange.
    super(component, root, 0);
    this.editCode = root.findViewById(R.id.editCode);
    this.tvError = root.findViewById(R.id.tvError);
    this.btnClear = root.findViewById(R.id.btnClear);
    this.layoutCode = root.findViewById(R.id.layoutCode);
    this.btnClose = root.findViewById(R.id.btnClose);
    this.btnDraw = root.findViewById(R.id.btnDraw);
    this.progress = root.findViewById(R.id.progress);
    setRootTag(root);
  }

  /**
   * Inflates with no parent and no attaching, so the caller decides where the root view goes.
   */
  @NonNull public static DialogDrawBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static DialogDrawBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_draw, parent, attach);
  }

  @NonNull public static DialogDrawBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }

  /**
   * Rejects every variable id, so no content can be pushed in through generic setVariable.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override public void invalidateAll() { }

  /**
   * Always false, so executePendingBindings returns before reaching the empty executeBindings.
   */
  @Override public boolean hasPendingBindings() { return false; }

  @Override protected void executeBindings() { }
}
