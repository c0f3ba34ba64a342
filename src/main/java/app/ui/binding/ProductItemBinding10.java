/*
 * Finds the views of a layout with content and description text and two buttons separated by
 * dividers, passes them to TwoButtonDialogBinding and keeps the root ConstraintLayout itself. It
 * declares no variables and observes no fields, so its dirty-flag cycle is minimal. The
 * constructor's invalidateAll sets one bit and requests a rebind, and executeBindings only clears
 * that bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import shaker.bar.com.R;

public class ProductItemBinding10 extends TwoButtonDialogBinding {
  private static final IncludedLayouts includes;

  private static final SparseIntArray viewIdToIndex;

  static {
    includes = null;
    // Maps each view id to a slot in the bindings array. Slot 0 is the root, so these seven ids
    // fill slots 1 to 7 and mapBindings is asked for 8 slots.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.layoutContent, 1);
    viewIdToIndex.put(R.id.tvContent, 2);
    viewIdToIndex.put(R.id.tvDescription, 3);
    viewIdToIndex.put(R.id.dividerVertical, 4);
    viewIdToIndex.put(R.id.btnPositive, 5);
    viewIdToIndex.put(R.id.dividerHorizontal, 6);
    viewIdToIndex.put(R.id.btnNegative, 7);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x1 before
   * any pass runs.
   */
  private long dirtyFlags = -1L;

  public ProductItemBinding10(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, 
         mapBindings(bindingComponent, root, 8, includes, viewIdToIndex));
  }

  private ProductItemBinding10(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are picked by slot to fit the parameter list, not in slot order. For example, slot 7
    // (btnNegative) goes first and slot 5 (btnPositive) second. Zero local fields are registered.
    super(bindingComponent, root, 0
        ,(TextView) bindings[7]
        ,(TextView) bindings[5]
        ,(View) bindings[6]
        ,(View) bindings[4]
        ,(LinearLayout) bindings[1]
        ,(TextView) bindings[2]
        ,(TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags the root with this binding so a later bind on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial 0x1, means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
