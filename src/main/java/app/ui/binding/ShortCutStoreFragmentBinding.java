/*
 * Binds a screen with a swipe refresh layout around a recycler view, a progress view, a snack bar
 * with a refresh button, a top button, a store map button and an included toolbar. Dirty flag bits
 * record which inputs changed; the view model, the cart count flow and the toolbar each set a bit
 * and ask for a rebind. executeBindings consumes the bits and forwards the cart count value to the
 * toolbar's count. When the full invalidation bit is set, it also applies a fixed title and the
 * recycler view's item animator, and it then runs the toolbar's own pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewExtensionsKt;
import kotlinx.coroutines.flow.StateFlow;
import shaker.bar.com.presentation.support.view.OnlyVerticalSwipeRefreshLayout;
import shaker.bar.com.presentation.support.view.OrientationAwareRecyclerView;
import shaker.bar.com.presentation.view.shortcut.store.ShortCutStoreViewModel;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class ShortCutStoreFragmentBinding extends ShortCutStoreBinding {

  /**
   * Ten slots; the toolbar include sits at index 2 under the root at 0, and the recycler view at
   * index 1 has no entry in the id map below.
   */
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);

  private static final SparseIntArray viewsWithIds;

  static {
    includes.setIncludes(0,
        new String[] {"layout_toolbar"},
        new int[] {2},
        new int[] {R.layout.layout_toolbar});
    // Each id maps to its slot in the bindings array, which the private constructor casts.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.layoutRefreshSwipe, 3);
    viewsWithIds.put(R.id.progressBar, 4);
    viewsWithIds.put(R.id.layoutSnackBar, 5);
    viewsWithIds.put(R.id.tvSnackBarMessage, 6);
    viewsWithIds.put(R.id.btnSnackBarRefresh, 7);
    viewsWithIds.put(R.id.btnTop, 8);
    viewsWithIds.put(R.id.btnMoveStoreMap, 9);
  }

  /**
   * -1 sets every bit, so any mask test passes before the first invalidateAll.
   */
  private long dirtyFlags = -1L;

  public ShortCutStoreFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 10-element array by the indices registered in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                                          includes, viewsWithIds));
  }

  private ShortCutStoreFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts pair array slots with the parent constructor's parameter order, for example slot 9
    // for the store map button layout and slot 1 for the recycler view; a slot in the wrong
    // position throws ClassCastException or stores the wrong view.
    super(bindingComponent, root, 2
          , (LinearLayoutCompat) bindings[9]
          , (TextView) bindings[7]
          , (AppCompatImageView) bindings[8]
          , (ConstraintLayout) bindings[0]
          , (OnlyVerticalSwipeRefreshLayout) bindings[3]
          , (ConstraintLayout) bindings[5]
          , (ToolbarBinding) bindings[2]
          , (ConstraintLayout) bindings[4]
          , (OrientationAwareRecyclerView) bindings[1]
          , (TextView) bindings[6]
          );
    this.layoutMain.setTag(null);
    // Makes this binding the container of the included toolbar binding.
    this.setContainedBinding(layoutToolbar);
    this.recyclerView.setTag(null);
    this.setRootTag(root);
    // Flag 3 from invalidateAll drives the first pass, which sets the title, the item animator and
    // the cart count.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting exactly 8 leaves only flag 3, which both masks in executeBindings accept.
        dirtyFlags = 8;
    }
    layoutToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending toolbar work keeps this binding pending, because executeBindings also runs the
    // toolbar's pass.
    if (layoutToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Changes to the cart count flow registered as local field 0 set flag 0.
        return onChangeCartCount((StateFlow) object, fieldId);
      case 1 :
        // A whole change to the included toolbar sets flag 1; neither mask in executeBindings
        // includes it.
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
    layoutToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 28 is the variable id of vm
    if (BR.vm == variableId) {
      setVm((ShortCutStoreViewModel) variable);
    }
    else {
      // Any id other than vm returns false and changes nothing.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(ShortCutStoreViewModel Vm) {
    // Stores the view model, then sets flag 2 and requests a rebind; null is accepted and leads to
    // a null count.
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
      dirtyFlags = this.dirtyFlags;
      // Copied and cleared under the lock, so bits set while this pass runs lead to another pass.
      this.dirtyFlags = 0;
    }
    ShortCutStoreViewModel vm = this.mVm;
    Integer vmCartCountGetValue = null;
    StateFlow vmCartCount = null;

    // 0xd covers flags 0, 2 and 3: a new cart count value (0x1) or a new view model (0x4) runs
    // this block, while a toolbar change (0x2 & 0xd = 0) does not.
    if ((dirtyFlags & 0xdL) != 0) {

        // With a null vm the flow stays null, and the registration for local field 0 is updated
        // with null.
        if (vm != null) {
          // read vm.cartCount
          vmCartCount = vm.getCartCount();
        }
        // observe vm.cartCount as local field 0
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmCartCount);


        // The flow's value is cast to Integer, and another type throws ClassCastException; a null
        // flow leaves the count null.
        if (vmCartCount != null) {
          // read vm.cartCount.getValue()
          vmCartCountGetValue = (Integer) vmCartCount.getValue();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Null is forwarded unchanged when no count is available.
        this.layoutToolbar.setCount(vmCartCountGetValue);
    }
    // Only a full invalidation sets flag 3, so the title and the animator are applied on the first
    // pass and after invalidateAll, not on every cart count change.
    if ((dirtyFlags & 0x8L) != 0) {

            this.layoutToolbar.setTitle("스토어 픽업");
        // Calls the view extension with a null argument for the recycler view at slot 1, once per
        // full invalidation.
        ViewExtensionsKt.setRecyclerViewItemAnimator(this.recyclerView, null);
    }
    // The toolbar's pass runs last, so the count and title set above show in this same pass.
    ViewDataBinding.executeBindingsOn(this.layoutToolbar);
  }
  /* flag mapping
      flag 0 (0x1L): vm.cartCount
      flag 1 (0x2L): layoutToolbar
      flag 2 (0x4L): vm
      flag 3 (0x8L): null
    flag mapping end*/
}
