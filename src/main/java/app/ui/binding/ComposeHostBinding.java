/*
 * Binds a layout whose root is a single `ComposeView`, passed to `ComposeContainerBinding` as
 * `composeView`. It has no variables, includes or observed fields. `executeBindings` therefore
 * only clears the dirty flag, and the view is populated outside data binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ComposeHostBinding extends ComposeContainerBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIds;

  private long dirtyFlags = -1L;

  static {
    // Both are null because there are no includes and no id-mapped views; the array of length 1
    // holds only the root at slot 0.
    includes = null;
    viewIds = null;
  }

  public ComposeHostBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, ComposeHostBinding.includes, ComposeHostBinding.viewIds));
  }

  private ComposeHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ComposeView)bindings[0]);
    // The root is the `ComposeView` itself, so its binding tag is cleared before the root tag is
    // set.
    this.composeView.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 1L;
    }
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // Reports success for any id while storing nothing.
    return true;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole pass; it makes `hasPendingBindings` return false afterwards.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
