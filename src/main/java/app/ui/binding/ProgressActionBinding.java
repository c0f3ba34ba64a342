/*
 * Implements InquiryBinding for a layout with a root ConstraintLayout and four identified views: a
 * text view, a divider view, a button and a progress bar. mapBindings fills five slots from the
 * root. The private constructor casts the four id slots for the superclass and keeps slot 0 as the
 * root layout. No variables are bound. mDirtyFlags only tracks whether executeBindings has run
 * since the last invalidateAll, under a lock on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class ProgressActionBinding extends InquiryBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id-to-slot map used by mapBindings. Slot 0 is not listed and holds the root.
   */
  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvDisplay, 1);
    sViewsWithIds.put(R.id.viewDividerBottom, 2);
    sViewsWithIds.put(R.id.btnInquiry, 3);
    sViewsWithIds.put(R.id.progress, 4);
  }

  /**
   * Set to -1 at start, so hasPendingBindings is true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  /**
   * Kept from slot 0 so its mapping tag can be cleared in the constructor.
   */
  private final ConstraintLayout rootLayout;

  public ProgressActionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 plus the four mapped ids at 1 through 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for every variable id and stores nothing.
      return true;
  }

  @SuppressWarnings("RedundantIf")
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private ProgressActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indices follow the map above; for example, id R.id.btnInquiry is slot 3, passed as the Button.
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (ProgressBar) bindings[4]
        , (TextView) bindings[1]
        , (View) bindings[2]
        );
    rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapBindings has used it, then links the root to this binding and
    // marks it dirty.
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
