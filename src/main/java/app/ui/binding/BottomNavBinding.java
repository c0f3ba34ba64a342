/*
 * Holds the views of a screen with a view pager, a divider, a bottom navigation bar and a progress
 * bar. They are found once at construction and handed to the superclass. No variables or observed
 * values are bound. The dirty flag therefore only records whether the initial pass has run: the
 * constructor's invalidateAll sets it, the next executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import shaker.bar.com.R;

public class BottomNavBinding extends MainActivityBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, so the
   * slots here run from 1 to 4 and the array size passed below is 5.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set; the constructor's invalidateAll overwrites it with 1 before any
   * pass runs.
   */
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  static {
    viewsWithIds.put(R.id.viewPager, 1);
    viewsWithIds.put(R.id.dividerBottomNavigation, 2);
    viewsWithIds.put(R.id.bottomNavigation, 3);
    viewsWithIds.put(R.id.progress, 4);
  }

  public BottomNavBinding(DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so clearing the flag is the whole pass.
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }

    this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private BottomNavBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, (BottomNavigationView) bindings[3], (View) bindings[2], (ProgressBar) bindings[4], (ViewPager2) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(view);
    this.invalidateAll();
  }
}
