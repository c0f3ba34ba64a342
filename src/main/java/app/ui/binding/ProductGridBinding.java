/*
 * Binds a login-style form layout on top of `LoginBinding3`. It maps 16 slots, and slot 1 holds an
 * included layout_toolbar binding observed as local field 0. Dirty bits live in `dirtyFlags`:
 * toolbar changes set bit 0 and `invalidateAll` sets bit 1. Invalidation, pending checks, binding
 * execution and the lifecycle owner are all forwarded to the toolbar. No variables are stored, and
 * no view values are set in the pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import shaker.bar.com.R;

public class ProductGridBinding extends LoginBinding3 {
  /**
   * Built in its declaration, which runs before the static block below because static initializers
   * run in textual order; `setIncludes` there relies on this.
   */
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(16);

  private static final SparseIntArray viewIds;

  // bit 0: toolbar changed, bit 1: full rebind
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    // The include lives in the root (slot 0) and its binding goes into slot 1.
    includes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
    viewIds = new SparseIntArray();
    ProductGridBinding.viewIds.put(R.id.id_7f0a0634, 2);
    ProductGridBinding.viewIds.put(R.id.id_7f0a04d7, 3);
    ProductGridBinding.viewIds.put(R.id.id_7f0a00ae, 4);
    ProductGridBinding.viewIds.put(R.id.id_7f0a091d, 5);
    ProductGridBinding.viewIds.put(R.id.id_7f0a0635, 6);
    ProductGridBinding.viewIds.put(R.id.id_7f0a04d8, 7);
    ProductGridBinding.viewIds.put(R.id.id_7f0a0149, 8);
    ProductGridBinding.viewIds.put(R.id.id_7f0a00af, 9);
    ProductGridBinding.viewIds.put(R.id.id_7f0a0920, 10);
    ProductGridBinding.viewIds.put(R.id.id_7f0a013e, 11);
    ProductGridBinding.viewIds.put(R.id.id_7f0a00d6, 12);
    ProductGridBinding.viewIds.put(R.id.layoutButton, 13);
    ProductGridBinding.viewIds.put(R.id.btnLogin, 14);
    ProductGridBinding.viewIds.put(R.id.progress, 15);
  }

  public ProductGridBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // The length of 16 covers the root, the toolbar, and slots 2 to 15 from `viewIds`.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, ProductGridBinding.includes, ProductGridBinding.viewIds));
  }

  private ProductGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order of casts must follow the `LoginBinding3` constructor; for example slot 14 is
    // `btnLogin` and slot 15 is `progress`.
    super(bindingComponent, root, 1, (AppCompatImageView)bindings[4], (AppCompatImageView)bindings[9], (TextView)bindings[12], (TextView)bindings[14], (TextView)bindings[11], (AppCompatImageView)bindings[8], (EditText)bindings[3], (EditText)bindings[7], (LinearLayout)bindings[13], (ConstraintLayout)bindings[2], (ConstraintLayout)bindings[6], (ProgressBar)bindings[15], (ToolbarBinding)bindings[1], (TextView)bindings[5], (TextView)bindings[10]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    // Links the toolbar to this binding so its changes come back through `onFieldChange` as local
    // field 0.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case 0: {
        // Only the toolbar is observed, so every other local field id returns false.
        return this.onToolbarChanged((ToolbarBinding)object, fieldId);
      }
    }
    return false;
  }

  private boolean onToolbarChanged(ToolbarBinding Toolbar2, int fieldId) {
    switch(fieldId) {
      // 0 stands for any property of the included binding
      case 0: {
        synchronized(this) {
          // Field id 0 means any property of the included binding; every such change raises bit 0.
          this.dirtyFlags |= 1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Writing 2 drops any earlier toolbar bit, since a full rebind covers it.
      this.dirtyFlags = 2L;
    }
    // Without this call the toolbar would keep its old state while this binding rebinds.
    this.toolbar.invalidateAll();
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(this.dirtyFlags != 0) {
        return true;
      }
    }
    // The toolbar's own pending state is checked after this binding's flags.
    if(this.toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Bits are discarded unread; the pass exists only to run the toolbar's bindings below.
      this.dirtyFlags = 0;
    }
    // Executes the toolbar's bindings synchronously as part of this pass.
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Called after `super.setLifecycleOwner` so that both bindings share the same owner.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }
}
