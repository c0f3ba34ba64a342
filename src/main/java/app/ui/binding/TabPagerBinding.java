/*
 * Binds a tab screen: an included location toolbar on top, then a tab layout, a divider and a view
 * pager. Apart from the toolbar binding there is nothing to bind, so each method forwards to the
 * toolbar. Invalidation marks both bindings dirty, executeBindings runs the toolbar's pass, and
 * the lifecycle owner is passed down. A change the toolbar reports under local field 0 sets this
 * binding's bit 1, so another pass follows.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class TabPagerBinding extends TabViewPagerBinding {
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
  private static final SparseIntArray viewsWithIds;
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  static {
    // The include sits directly under the root (index 0) and fills slot 1. The other views take
    // slots 2 to 4, which gives the array size of 5.
    includes.setIncludes(0, new String[]{"layout_toolbar_main_location"}, new int[]{1}, new int[]{R.layout.layout_toolbar_main_location});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tabLayout, 2);
    viewsWithIds.put(R.id.divider, 3);
    viewsWithIds.put(R.id.vPager, 4);
  }

  public TabPagerBinding(DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
  }

  private boolean onChangeToolbar(AddressCartBindingBase binding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // Queried outside this binding's lock; the toolbar binding checks its own state.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }

    ViewDataBinding.executeBindingsOn(this.toolbar);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 marks a full invalidation and bit 1 a toolbar change. Both only matter through the
      // nonzero check in hasPendingBindings.
      dirtyFlags = 2L;
    }

    this.toolbar.invalidateAll();
    this.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    this.toolbar.setLifecycleOwner(owner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }

    // Local field 0 is the only observed field, as the count of 1 passed to super in the
    // constructor declares.
    return this.onChangeToolbar((AddressCartBindingBase) object, fieldId);
  }

  private TabPagerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 1, (View) bindings[3], (TabLayout) bindings[2], (AddressCartBindingBase) bindings[1], (ViewPager2) bindings[4]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the included toolbar binding to this one so that its changes can come back through
    // onFieldChange.
    this.setContainedBinding(this.toolbar);
    this.setRootTag(view);
    this.invalidateAll();
  }
}
