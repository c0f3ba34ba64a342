/*
 * Concrete binding for a layout whose root ConstraintLayout holds a FragmentContainerView, which
 * it passes up to FragmentBinding. With no variables and no observed fields, it only tracks a
 * dirty flag: construction marks it dirty and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import shaker.bar.com.R;

public class FragmentContainerBinding extends FragmentBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIndexById = new SparseIntArray();

  // Maps the fragment container's view id to its slot in the bindings array
  static {
    viewIndexById.put(R.id.id_7f0a0731, 1);
  }

  /**
   * All bits set, so hasPendingBindings reports true before the first executeBindings.
   */
  private long dirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public FragmentContainerBinding(DataBindingComponent component, @NonNull View root) {
    // Two binding slots: index 0 is the root, index 1 the container mapped in viewIndexById.
    this(component, root, ViewDataBinding.mapBindings(component, root, 2, includedLayouts, viewIndexById));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags == 0L)
        return false; 
    } 
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }

  /**
   * Accepts any id and ignores the value, reporting it as handled.
   */
  @Override
  public boolean setVariable(int variableId, Object value) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private FragmentContainerBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0, (FragmentContainerView)bindings[1]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    // Clears the root's tag, then tags root with this binding so later bind lookups on root find
    // this instance.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
