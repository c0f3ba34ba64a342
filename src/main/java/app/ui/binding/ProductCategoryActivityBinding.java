/*
 * Binds a product category screen whose layout includes a toolbar, a tab layout, a divider and a
 * ViewPager2, and passes the view model's cart count StateFlow value into the toolbar's count.
 * Setting the view model, a change reported on an observed field, or invalidateAll sets bits in a
 * dirty flag word and requests a rebind. executeBindings takes and clears those bits, re-reads the
 * count if a relevant bit is set, and then runs the toolbar binding's own pass. The included
 * toolbar also receives this binding's lifecycle owner and invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kotlinx.coroutines.flow.StateFlow;
import shaker.bar.com.presentation.view.product.category.ProductCategoryActivityViewModel;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class ProductCategoryActivityBinding extends ProductCategoryBinding {

  /**
   * Five slots: the root at 0, the included toolbar at 1 under the root, then tab, divider and
   * pager at 2 to 4.
   */
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);

  private static final SparseIntArray viewsWithIds;

  static {
    includes.setIncludes(0,
        new String[] {"layout_toolbar"},
        new int[] {1},
        new int[] {R.layout.layout_toolbar});
    // Maps each view id to the bindings slot the private constructor casts it from.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tab, 2);
    viewsWithIds.put(R.id.divider, 3);
    viewsWithIds.put(R.id.vpCategory, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  // dirty flag
  private long dirtyFlags = -1L;

  public ProductCategoryActivityBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // The array from mapBindings is ordered by the indices registered in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                                          includes, viewsWithIds));
  }

  private ProductCategoryActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field 0 is the cart count flow and 1 is the toolbar, the reverse of the partner
    // binding, so the flag bits differ as well.
    super(bindingComponent, root, 2
          , (View) bindings[3]
          , (TabLayout) bindings[2]
          , (ToolbarBinding) bindings[1]
          , (ViewPager2) bindings[4]
          );
    // The root ConstraintLayout is kept here because the parent constructor is not given slot 0.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setContainedBinding(toolbar);
    this.setRootTag(root);
    // Flag 3 from invalidateAll makes the first pass read the cart count and push it to the
    // toolbar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the -1 start value with flag 3 alone; the toolbar is invalidated too, so both
        // layouts rebind together.
        dirtyFlags = 8;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included toolbar keeps this binding pending, since executeBindings runs
    // the toolbar's pass.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // A whole change to the flow registered as local field 0 sets flag 0.
        return onChangeCartCount((StateFlow) object, fieldId);
      case 1 :
        // A whole change to the included toolbar sets flag 1, which the 0xd mask leaves out, so it
        // only marks this binding pending.
        return onChangeToolbar((ToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeCartCount(StateFlow CartCount, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included toolbar observes with the same owner.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // 28 is the variable id of vm
      if (BR.vm == variableId) {
          setVm((ProductCategoryActivityViewModel) variable);
      }
      else {
        // Any id other than vm returns false and changes nothing.
        variableSet = false;
          }

    return variableSet;
  }

  @Override
  public void setVm(ProductCategoryActivityViewModel Vm) {
    // Stores the view model, then sets flag 2 under the lock and requests a rebind; null is
    // accepted and leads to a null count.
    this.mVm = Vm;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copied and cleared under the lock, so bits set during this pass start another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ProductCategoryActivityViewModel vm = this.mVm;
    StateFlow vmCartCount = null;
    Integer vmCartCountGetValue = null;

    // 0xd covers flags 0, 2 and 3 (cart count, vm, full invalidation). For example, a new cart
    // count value sets 0x1 and 0x1 & 0xd = 1, so the value is read again; a toolbar-only change
    // gives 0x2 & 0xd = 0.
    if ((dirtyFlags & 0xdL) != 0) {

        // With a null vm the flow stays null, and the registration for local field 0 is updated
        // with null.
        if (vm != null) {
          // read vm.cartCount
          vmCartCount = vm.getCartCount();
        }
        // observe vm.cartCount as local field 0
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmCartCount);


        // The flow's value is cast to Integer, and a value of another type throws
        // ClassCastException; a null flow leaves the count null.
        if (vmCartCount != null) {
          // read vm.cartCount.getValue()
          vmCartCountGetValue = (Integer) vmCartCount.getValue();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Null is forwarded unchanged when no count is available.
        this.toolbar.setCount(vmCartCountGetValue);
    }
    // The toolbar's own pass runs last, so the count set above shows in this same pass.
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }
  /* flag mapping
      flag 0 (0x1L): vm.cartCount
      flag 1 (0x2L): toolbar
      flag 2 (0x4L): vm
      flag 3 (0x8L): null
    flag mapping end*/
}
