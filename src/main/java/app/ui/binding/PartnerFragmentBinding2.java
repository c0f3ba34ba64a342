/*
 * Binds a partner screen layout that includes the layout_toolbar_cu toolbar and keeps the
 * toolbar's count in step with the view model's cart count StateFlow. State lives in a word of
 * dirty flag bits. setViewModel, the field change callbacks and invalidateAll set bits and request
 * a rebind. executeBindings takes and clears the bits under the lock, re-reads cartCount when a
 * relevant bit is set, hands the value to the toolbar, and then runs the toolbar's own pending
 * bindings. The lifecycle owner and invalidation are forwarded to the included toolbar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.flow.StateFlow;
import shaker.bar.com.presentation.support.view.CoachMarkView;
import shaker.bar.com.presentation.view.partner.PartnerViewModel;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class PartnerFragmentBinding2 extends PartnerBinding2 {

  /**
   * Seven slots match the bindings array; the include registered below puts the toolbar binding at
   * index 1 under the root at index 0.
   */
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);

  private static final SparseIntArray viewsWithIds;

  static {
    includes.setIncludes(0,
        new String[] {"layout_toolbar_cu"},
        new int[] {1},
        new int[] {R.layout.layout_toolbar_cu});
    // Maps each view id to its slot in the bindings array; these are the indices the private
    // constructor casts.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.fragmentContainer, 2);
    viewsWithIds.put(R.id.progress, 3);
    viewsWithIds.put(R.id.coachMarkView, 4);
    viewsWithIds.put(R.id.layoutTooltip, 5);
    viewsWithIds.put(R.id.imgPolygon, 6);
  }

  /**
   * -1 sets every bit, so any mask test passes before the first invalidateAll.
   */
  private long dirtyFlags = -1L;

  public PartnerFragmentBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view once and fills a 7-element array by the indices from the
    // static block, which the private constructor unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                                          includes, viewsWithIds));
  }

  private PartnerFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observed local fields: 0 for the toolbar and 1 for the cart count flow,
    // matching onFieldChange.
    super(bindingComponent, root, 2
          , (CoachMarkView) bindings[4]
          , (FrameLayout) bindings[2]
          , (AppCompatImageView) bindings[6]
          , (ConstraintLayout) bindings[0]
          , (ConstraintLayout) bindings[5]
          , (ProgressBar) bindings[3]
          , (LayoutBindingBase) bindings[1]
          );
    this.layoutParent.setTag(null);
    // Makes this binding the container of the toolbar binding, so the toolbar is handled as part
    // of this one.
    this.setContainedBinding(toolbar);
    this.setRootTag(root);
    // Sets flag 3 and schedules the first pass, so the cart count is read once even before a view
    // model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 8 replaces all other bits rather than adding to them; flag 3 is inside the 0xe
        // mask, so the next pass still re-reads the cart count.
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
    // Still pending if only the toolbar has work, because executeBindings also runs the toolbar's
    // pass.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((LayoutBindingBase) object, fieldId);
      case 1 :
        // Local field 1 is the flow registered in executeBindings; a change to it arrives as
        // BR._all and sets flag 1.
        return onChangeCartCount((StateFlow) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolbar(LayoutBindingBase Toolbar, int fieldId) {
    // Only a whole-object change counts; any other field id returns false, so no flag is set.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCartCount(StateFlow CartCount, int fieldId) {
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
    // Passed on so the included toolbar observes with the same owner as this binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 26 is the variable id of viewModel
    if (BR.viewModel == variableId) {
      setViewModel((PartnerViewModel) variable);
    }
    else {
      // Any other id leaves the binding unchanged and returns false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(PartnerViewModel ViewModel) {
    // The field is assigned before the flag is set, so the next pass reads the new view model;
    // null is accepted and leads to a null count.
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock; changes that arrive during this pass set new
      // bits and schedule another pass rather than being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PartnerViewModel viewModel = this.mViewModel;
    Integer vmCartCountGetValue = null;
    StateFlow vmCartCount = null;

    // 0xe covers flags 1, 2 and 3. For example, after setViewModel the flags are 0x4 and 0x4 & 0xe
    // = 4, so cartCount is read again; a toolbar-only change (0x1) gives 0 and skips this block.
    if ((dirtyFlags & 0xeL) != 0) {

        // With no view model the flow stays null, and the registration for local field 1 is
        // updated with null.
        if (viewModel != null) {
          // read viewModel.cartCount
          vmCartCount = viewModel.getCartCount();
        }
        // observe viewModel.cartCount as local field 1
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmCartCount);


        // The cast expects the flow to hold an Integer, and any other type throws
        // ClassCastException; a null flow leaves the count null.
        if (vmCartCount != null) {
          // read viewModel.cartCount.getValue()
          vmCartCountGetValue = (Integer) vmCartCount.getValue();
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // Null is passed through when there is no view model or flow, so the toolbar receives a
        // null count.
        this.toolbar.setCount(vmCartCountGetValue);
    }
    // Runs the toolbar's pending bindings right after its count is set, so the new count shows in
    // this same pass.
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): viewModel.cartCount
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
