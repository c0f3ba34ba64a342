/*
 * Binds a form layout on top of `SignupBinding`. It maps 22 slots, and slot 1 is an included
 * layout_toolbar binding rather than a plain view. The toolbar is registered as local field 0, so
 * a change inside it reaches `onFieldChange`, which sets bit 0. `invalidateAll`,
 * `hasPendingBindings`, `executeBindings` and `setLifecycleOwner` each also act on the toolbar,
 * keeping the parent and child bindings in step. No variables are stored, and the pass itself sets
 * no view values.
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

public class ProductFilterBinding2 extends SignupBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIds;

  // bit 0: toolbar changed, bit 1: full rebind
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    // Sized to the 22-slot bindings array; the include entry says the view in slot 0 (the root)
    // contains layout_toolbar, whose binding goes into slot 1.
    includes = new ViewDataBinding.IncludedLayouts(22);
    includes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
    viewIds = new SparseIntArray();
    ProductFilterBinding2.viewIds.put(R.id.id_7f0a06b7, 2);
    ProductFilterBinding2.viewIds.put(R.id.id_7f0a0634, 3);
    ProductFilterBinding2.viewIds.put(R.id.id_7f0a04d7, 4);
    ProductFilterBinding2.viewIds.put(R.id.id_7f0a00ae, 5);
    ProductFilterBinding2.viewIds.put(R.id.id_7f0a091d, 6);
    ProductFilterBinding2.viewIds.put(R.id.id_7f0a06b8, 7);
    ProductFilterBinding2.viewIds.put(R.id.id_7f0a0635, 8);
    ProductFilterBinding2.viewIds.put(R.id.id_7f0a04d8, 9);
    ProductFilterBinding2.viewIds.put(R.id.id_7f0a0149, 10);
    ProductFilterBinding2.viewIds.put(R.id.id_7f0a00af, 11);
    ProductFilterBinding2.viewIds.put(R.id.id_7f0a0920, 12);
    ProductFilterBinding2.viewIds.put(R.id.id_7f0a06b9, 13);
    ProductFilterBinding2.viewIds.put(R.id.id_7f0a0636, 14);
    ProductFilterBinding2.viewIds.put(R.id.id_7f0a04d9, 15);
    ProductFilterBinding2.viewIds.put(R.id.id_7f0a014a, 16);
    ProductFilterBinding2.viewIds.put(R.id.id_7f0a00b0, 17);
    ProductFilterBinding2.viewIds.put(R.id.id_7f0a0921, 18);
    ProductFilterBinding2.viewIds.put(R.id.layoutButton, 19);
    ProductFilterBinding2.viewIds.put(R.id.id_7f0a0101, 20);
    ProductFilterBinding2.viewIds.put(R.id.progress, 21);
  }

  public ProductFilterBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length of 22 covers slot 0 for the root, slot 1 for the toolbar, and slots 2 to 21
    // from `viewIds`.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, ProductFilterBinding2.includes, ProductFilterBinding2.viewIds));
  }

  private ProductFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observer slot 0 for the toolbar; slot 1 of the array
    // arrives as a `ToolbarBinding`, not as a view.
    super(bindingComponent, root, 1, (AppCompatImageView)bindings[5], (AppCompatImageView)bindings[11], (AppCompatImageView)bindings[17], (TextView)bindings[20], (AppCompatImageView)bindings[10], (AppCompatImageView)bindings[16], (EditText)bindings[4], (EditText)bindings[9], (EditText)bindings[15], (LinearLayout)bindings[19], (ConstraintLayout)bindings[3], (ConstraintLayout)bindings[8], (ConstraintLayout)bindings[14], (LinearLayout)bindings[2], (LinearLayout)bindings[7], (LinearLayout)bindings[13], (ProgressBar)bindings[21], (ToolbarBinding)bindings[1], (TextView)bindings[6], (TextView)bindings[12], (TextView)bindings[18]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    // Without this registration, changes inside the toolbar would not call `onFieldChange` and
    // would not be tied to this binding's rebinds.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case 0: {
        // Local field 0 is the toolbar; any other id is reported as unhandled.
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
          // Sets bit 0 and returns true, which asks the framework to schedule a rebind.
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
      // Replaces all bits with bit 1 alone, then invalidates the toolbar as well, so both bindings
      // rebind.
      this.dirtyFlags = 2L;
    }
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
    // Pending work in the toolbar counts as pending here too, so callers waiting on this binding
    // also wait for the toolbar.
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
      // The flags are cleared without being read, because this layout sets no values of its own.
      this.dirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings now, inside this pass, rather than waiting for its own
    // scheduled frame.
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar needs the same owner so that any lifecycle-aware observers it holds follow this
    // screen's lifecycle.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }
}
