/*
 * Binds a layout whose fourteen child views carry ids but no binding expressions. The constructor
 * maps those views into slots 1–14, hands them to ProductFilterBinding and marks the binding
 * dirty. executeBindings has nothing to compute, so it only clears that mark.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class SectionBinding2 extends ProductFilterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Every non-root view comes from this map; slot 0 holds the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  @NonNull
  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.tvProductCount, 1);
    sViewsWithIds.put(R.id.btnSoldOutFilter, 2);
    sViewsWithIds.put(R.id.btnSoldOutCheck, 3);
    sViewsWithIds.put(R.id.tvSoldOut, 4);
    sViewsWithIds.put(R.id.btnBundleFilter, 5);
    sViewsWithIds.put(R.id.btnBundleCheck, 6);
    sViewsWithIds.put(R.id.tvBundle, 7);
    sViewsWithIds.put(R.id.btnOrder, 8);
    sViewsWithIds.put(R.id.tvOrder, 9);
    sViewsWithIds.put(R.id.imgDownArrow, 10);
    sViewsWithIds.put(R.id.btnFilter, 11);
    sViewsWithIds.put(R.id.tvFilter, 12);
    sViewsWithIds.put(R.id.imgFilter, 13);
    sViewsWithIds.put(R.id.tvFilterCount, 14);
  }

  public SectionBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 15 slots are the root at 0 plus the fourteen ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private SectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed in the order the superclass constructor takes them, not in slot order (slot
    // 6 comes first), so a mismatch would assign the wrong view or fail a cast.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[6]
        , (LinearLayoutCompat) bindings[5]
        , (ConstraintLayout) bindings[11]
        , (LinearLayoutCompat) bindings[8]
        , (AppCompatImageView) bindings[3]
        , (LinearLayoutCompat) bindings[2]
        , (AppCompatImageView) bindings[10]
        , (AppCompatImageView) bindings[13]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[14]
        , (AppCompatTextView) bindings[9]
        , (TextView) bindings[1]
        , (AppCompatTextView) bindings[4]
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
      // Only one bit is used; setting it keeps hasPendingBindings true until the next
      // executeBindings.
      this.mDirtyFlags = 1L
      ;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // With no variables or expressions, the pass only clears the dirty bit.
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
    // Returns true for any id without storing anything, because the layout declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

}
