/*
 * Concrete binding for a screen with a map, an address area, a horizontally scrolling service-type
 * list and two included layouts: a toolbar and a seller price comparison panel. It resolves 15
 * view slots, keeps three dirty bits and has no bindable variables of its own. Its only direct
 * view work is the list decoration applied on full invalidation. Invalidation, pending checks,
 * lifecycle owner and binding execution are each forwarded to both included bindings, so they stay
 * in step with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class ServiceTypeTabBinding2 extends LocationMapBinding {
  /**
   * The root, at index 0, includes layout_toolbar into slot 3, and the view at slot 2 includes
   * layout_seller_price_comparison into slot 4.
   */
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(15);
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar"},
        new int[] {3}, new int[] {R.layout.layout_toolbar});
    sIncludes.setIncludes(2, 
        new String[] {"layout_seller_price_comparison"},
        new int[] {4}, new int[] {R.layout.layout_seller_price_comparison});
    // Ids of the remaining views and their slots, 5 through 14. Slots 1 and 2 are not listed here;
    // mapBindings resolves them from the layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutAddress, 5);
    sViewsWithIds.put(R.id.id_7f0a05a0, 6);
    sViewsWithIds.put(R.id.id_7f0a0970, 7);
    sViewsWithIds.put(R.id.id_7f0a0972, 8);
    sViewsWithIds.put(R.id.id_7f0a053b, 9);
    sViewsWithIds.put(R.id.map, 10);
    sViewsWithIds.put(R.id.tvEmptyToast, 11);
    sViewsWithIds.put(R.id.btnLocation, 12);
    sViewsWithIds.put(R.id.layoutCover, 13);
    sViewsWithIds.put(R.id.progress, 14);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag
  private long dirtyFlags = -1L;

  public ServiceTypeTabBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ServiceTypeTabBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local observed fields: slot 0 for the toolbar and slot 1 for the seller panel, matching
    // onFieldChange.
    super(bindingComponent, root, 2
        , (ImageView) bindings[12]
        , (CurrentSellerBinding) bindings[4]
        , (FrameLayout) bindings[9]
        , (AppCompatImageView) bindings[6]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[13]
        , (FrameLayout) bindings[10]
        , (ProgressBar) bindings[14]
        , (RecyclerView) bindings[1]
        , (ToolbarBinding) bindings[3]
        , (TextView) bindings[11]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        );
    // Registers the seller panel here and the toolbar below, so rebind requests from both are
    // routed through this binding.
    setContainedBinding(this.container);
    this.layoutBottomInfo.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rvServiceTypeTab.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Bits: 0x1 toolbar, 0x2 seller panel and 0x4 full invalidation. Assigning 0x4 discards the
    // others, and executeBindings tests only 0x4.
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    // The included bindings keep their own flags, so each is invalidated separately.
    toolbar.invalidateAll();
    container.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (container.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so nothing is stored, and the call reports true for any id.
    boolean variableSet = true;
    return variableSet;
  }


  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarding makes the included bindings observe with the same lifecycle owner as this one.
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    container.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarBinding) object, fieldId);
      case 1 :
        return onChangeSellerPriceComparison((CurrentSellerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
    // Only BR._all notifications set the toolbar bit. The bit marks the binding dirty, but
    // executeBindings does not test it.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSellerPriceComparison(CurrentSellerBinding SellerPriceComparison, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so changes that arrive during the pass
      // are kept for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The decoration is set only on full invalidation. A change from the toolbar or the panel
    // alone skips it.
    if ((dirtyFlags & 0x4L) != 0) {
        BindingAdapters.setHorizontalItemDecoration(this.rvServiceTypeTab, 0, 4, 0);
    }
    // The included layouts run after this binding's own updates.
    executeBindingsOn(toolbar);
    executeBindingsOn(container);
  }
}
