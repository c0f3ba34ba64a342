/*
 * Wraps a dialog layout whose one looked-up view is a fragment container. The dialog's visible
 * content comes from the fragment placed in that container, not from this binding, whose
 * data-binding hooks all do nothing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/** Binding for dialog_location: finds its views by id; the screen sets their content. */
public class DialogLocationBinding extends ViewDataBinding {
  /**
   * Named exactly after its layout id, underscores included.
   */
  @NonNull public final androidx.fragment.app.FragmentContainerView nav_host_fragment;

  public DialogLocationBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
    // No observed fields, as with the other static bindings in this package.
    super(component, root, 0);
    this.nav_host_fragment = root.findViewById(R.id.nav_host_fragment);
    setRootTag(root);
  }

  @NonNull public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_location, parent, attach);
  }

  /**
   * Returns the binding already tagged on the view if there is one; otherwise it binds the view as
   * this layout.
   */
  @NonNull public static DialogLocationBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }

  @Override public boolean setVariable(int variableId, Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override public void invalidateAll() { }

  @Override public boolean hasPendingBindings() { return false; }

  @Override protected void executeBindings() { }
}
