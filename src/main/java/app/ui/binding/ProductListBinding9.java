/*
 * Binds a `ProductGroupViewModel` into a product list screen that includes a toolbar (slot 5) and
 * an empty-list view (slot 6). `setVm` stores the model and raises bit 3. The next pass then reads
 * the title and subtitle, registers the model's cart-count `StateFlow` as local field 2, and
 * passes its current value to `toolbar.setCount`. Later emissions from that flow call
 * `onCartCountChanged`, which raises bit 2, so only the count is re-read. A full rebind (bit 4)
 * additionally sets the empty view's fixed texts and the grid item decoration. The included
 * bindings are executed at the end of every pass.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.flow.StateFlow;
import app.binding.ViewExtensionsKt;
import shaker.bar.com.presentation.view.product.group.ProductGroupViewModel;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class ProductListBinding9 extends ProductGroupBinding {
  /**
   * Two entries: the toolbar include sits in the root (slot 0), and the empty-list include sits in
   * the view at slot 1.
   */
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIds;

  // bit 0: toolbar, bit 1: empty view, bit 2: cart count, bit 3: vm, bit 4: full rebind
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final CoordinatorLayout coordinator;

  @NonNull
  private final AppCompatTextView titleView;

  @NonNull
  private final AppCompatTextView subTitleView;

  static {
    includes = new ViewDataBinding.IncludedLayouts(15);
    includes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {5}, new int[] {R.layout.layout_toolbar});
    includes.setIncludes(1, new String[] {"layout_empty_list"}, new int[] {6}, new int[] {R.layout.layout_empty_list});
    viewIds = new SparseIntArray();
    ProductListBinding9.viewIds.put(R.id.layoutAppbar, 7);
    ProductListBinding9.viewIds.put(R.id.tabLayoutCategory, 8);
    ProductListBinding9.viewIds.put(R.id.dividerTabLayout, 9);
    ProductListBinding9.viewIds.put(R.id.progress, 10);
    ProductListBinding9.viewIds.put(R.id.btnCta, 11);
    ProductListBinding9.viewIds.put(R.id.tvCta, 12);
    ProductListBinding9.viewIds.put(R.id.layoutCover, 13);
    ProductListBinding9.viewIds.put(R.id.btnTop, 14);
  }

  public ProductListBinding9(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, ProductListBinding9.includes, ProductListBinding9.viewIds));
  }

  private ProductListBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 3 gives observer slots 0 (toolbar), 1 (empty view) and 2 (cart count
    // flow).
    super(bindingComponent, root, 3, (LinearLayout)bindings[11], (AppCompatImageView)bindings[14], (View)bindings[9], (ActionDialogBinding)bindings[6], (AppBarLayout)bindings[7], (LinearLayout)bindings[13], (ProgressBar)bindings[10], (RecyclerView)bindings[4], (TabLayout)bindings[8], (ToolbarBinding)bindings[5], (TextView)bindings[12]);
    // Registered before the remaining views are stored; the toolbar is registered after them, and
    // both end up observed.
    setContainedBinding(this.emptyView);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.coordinator = (CoordinatorLayout)bindings[1];
    this.coordinator.setTag(null);
    this.titleView = (AppCompatTextView)bindings[2];
    this.titleView.setTag(null);
    this.subTitleView = (AppCompatTextView)bindings[3];
    this.subTitleView.setTag(null);
    this.recyclerView.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case 0: {
        return this.onToolbarChanged((ToolbarBinding)object, fieldId);
      }
      case 1: {
        // Local field 1 is the empty view, registered by `setContainedBinding` in the constructor.
        return this.onEmptyViewChanged((ActionDialogBinding)object, fieldId);
      }
      case 2: {
        // Local field 2 is the cart-count `StateFlow` registered in `executeBindings`; its
        // emissions arrive here.
        return this.onCartCountChanged((StateFlow)object, fieldId);
      }
    }
    return false;
  }

  private boolean onToolbarChanged(ToolbarBinding Toolbar2, int fieldId) {
    switch(fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onEmptyViewChanged(ActionDialogBinding ActionDialog, int fieldId) {
    switch(fieldId) {
      case 0: {
        synchronized(this) {
          // Any change in the empty view raises bit 1, which schedules a pass that executes the
          // empty view again.
          this.dirtyFlags |= 2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onCartCountChanged(StateFlow value, int fieldId) {
    switch(fieldId) {
      case 0: {
        synchronized(this) {
          // Raises bit 2, which makes the next pass re-read the count without touching the title
          // texts.
          this.dirtyFlags |= 4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Writing 16 sets only bit 4 and drops the others; bit 4 is included in both the 24 and 28
      // masks, so every branch in `executeBindings` runs.
      this.dirtyFlags = 16;
    }
    this.toolbar.invalidateAll();
    this.emptyView.invalidateAll();
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(this.dirtyFlags != 0) {
        return true;
      }
    }
    if(this.toolbar.hasPendingBindings()) {
      return true;
    }
    if(this.emptyView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    switch(variableId) {
      // Id 28 is the one this binding accepts, and it routes to `setVm`; every other id returns
      // false so the caller knows it was not applied.
      case 28: {
        this.setVm(((ProductGroupViewModel)value));
        break;
      }
      default: {
        variableSet = false;
      }
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    Integer count;
    String title;
    String subTitle;
    boolean hasSubTitle;
    long dirtyFlags = 0L;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read after the flags are taken, so a `setVm` racing with this pass either supplies its model
    // here or sets bit 3 for the next pass.
    ProductGroupViewModel vm = this.mVm;
    // 28: cart count, vm or full rebind; 24: vm or full rebind
    long cartCountDirtyFlags = dirtyFlags & 28;
    if(cartCountDirtyFlags != 0) {
      // With only bit 2 set, the texts stay null here, but they are never applied, because the
      // title block below uses the same mask of 24.
      if((dirtyFlags & 24) == 0) {
        title = null;
        subTitle = null;
        hasSubTitle = false;
      }
      else {
        if(vm != null) {
          title = vm.getTitle();
          subTitle = vm.getSubTitle();
        }
        else {
          subTitle = null;
          title = null;
        }
        // `TextUtils.isEmpty` is true for both null and "", so either one hides the subtitle view.
        hasSubTitle = !TextUtils.isEmpty(subTitle);
      }
      StateFlow cartCount = vm != null ? vm.getCartCount() : null;
      // Swaps the flow observed in local field 2 for the current model's flow; passing null stops
      // observing, so a cleared model no longer drives the badge.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 2, cartCount);
      // The flow's value is cast to `Integer`, and it may itself be null, in which case `setCount`
      // receives null.
      count = cartCount != null ? (Integer)cartCount.getValue() : null;
    }
    else {
      // These defaults are never used, because both later blocks that read them require bits from
      // the same masks.
      hasSubTitle = false;
      count = null;
      subTitle = null;
      title = null;
    }
    if((16 & dirtyFlags) != 0) {
      // The empty view's fixed button label and message are set only on a full rebind, not each
      // time the model changes.
      this.emptyView.setButton("홈으로 가기");
      this.emptyView.setMessage("판매 중인 상품이 없습니다.\n픽업지역을 변경해보세요.");
      // The decoration is applied on a full rebind together with the empty-view texts; the numeric
      // arguments are passed as they stand to `setGridItemDecoration`.
      ViewExtensionsKt.setGridItemDecoration(this.recyclerView, 2, 16, 40, 16, 6, 0x10, false);
    }
    if((dirtyFlags & 24) != 0) {
      // Title, subtitle and visibility are updated together, so the subtitle is never shown with
      // stale text.
      TextViewBindingAdapter.setText(this.titleView, title);
      TextViewBindingAdapter.setText(this.subTitleView, subTitle);
      ViewExtensionsKt.setBindVisible(this.subTitleView, hasSubTitle);
    }
    if(cartCountDirtyFlags != 0) {
      // The count is pushed before the toolbar's bindings run below, so the badge updates in this
      // same pass.
      this.toolbar.setCount(count);
    }
    // Runs the included bindings last, after their variables are set, so they see this pass's
    // values.
    ViewDataBinding.executeBindingsOn(this.toolbar);
    ViewDataBinding.executeBindingsOn(this.emptyView);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbar.setLifecycleOwner(lifecycleOwner);
    // Both included bindings get the owner, so the toolbar and the empty view follow this screen's
    // lifecycle.
    this.emptyView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setVm(ProductGroupViewModel vm) {
    // The field is assigned before the dirty bit is raised, so the pass that clears bit 3 always
    // sees this model.
    this.mVm = vm;
    synchronized(this) {
      this.dirtyFlags |= 8;
    }
    // Lets property listeners registered on this binding learn that `vm` changed; `requestRebind`
    // then schedules the pass that reads it.
    this.notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }
}
