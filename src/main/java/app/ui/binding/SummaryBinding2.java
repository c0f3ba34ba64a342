/*
 * Binds a layout of four id'd views under a root ConstraintLayout, with no variables or
 * expressions. The constructor maps those views, hands them to MessageDialogBinding and requests
 * one rebind, and that rebind only clears the dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class SummaryBinding2 extends MessageDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  @NonNull
  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.tvEmoji, 1);
    sViewsWithIds.put(R.id.tvMessage, 2);
    sViewsWithIds.put(R.id.tvDescription, 3);
    sViewsWithIds.put(R.id.btnAction, 4);
  }

  public SummaryBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 5 slots are the root at 0 and slots 1–4 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are passed as 4 (btnAction), 3 (tvDescription), 1 (tvEmoji) and 2 (tvMessage), in
    // the order the superclass constructor takes them.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting this single bit keeps hasPendingBindings true until the next pass.
      this.mDirtyFlags = 1L
      ;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for every id even though nothing is stored.
      return variableSet;
  }

}
