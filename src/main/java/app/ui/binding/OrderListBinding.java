/*
 * Binds a screen with a RecyclerView, order and count labels and an included empty-state binding
 * to a ProductCategoryFragmentViewModel and a ProductListAdapter, through the fields of
 * ProductListBinding3. setVm and setAdapter store their value, set a dirty bit and request a
 * rebind. executeBindings then reads the view model's order-name and total-count StateFlows and
 * registers them under local field ids 0 and 2, so that new values come back through
 * onFieldChange. It writes the results into the order button, its label, the count label and the
 * RecyclerView adapter. A flow emission or a change in the empty-state binding (id 1) sets its own
 * dirty bit and leads to the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import analytics3.ProductListAdapter;
import shaker.bar.com.presentation.support.BindingAdapters;
import kotlinx.coroutines.flow.StateFlow;
import product.category.ProductCategoryFragmentViewModel;
import shaker.bar.com.presentation.feature.filter.FilterView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class OrderListBinding extends ProductListBinding3 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    // Dirty bits: 1 order name, 2 empty view, 4 total count, 8 vm, 16 adapter, 32 static setup
    private long pendingFlags = -1L;
    /**
     * Root view from slot 0, kept so that its binding tag can be cleared.
     */
    private final ConstraintLayout rootLayout;
    /**
     * The view at slot 4, which contains the included empty-state layout; it is likewise kept so
     * its tag can be cleared.
     */
    private final ConstraintLayout footerLayout;

    public OrderListBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        // 17 slots: the root at 0, views located by tag at 1 to 5, the included binding at 6 and
        // views found by id at 7 to 16.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 17, includedLayouts, viewIdMap));
    }

    /**
     * Reached through local field id 1; only fieldId 0 sets bit 2, which keeps hasPendingBindings
     * true, and executeBindings then flushes emptyView whatever the bits are.
     */
    private boolean onEmptyViewChanged(ActionDialogBinding emptyStateView, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                pendingFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * A new order-name value arrives as fieldId 0 and sets bit 1; mask 41 contains 1, so the next
     * pass reads the flow again.
     */
    private boolean onOrderNameChanged(StateFlow orderNameFlow, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                pendingFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * A new total-count value sets bit 4; mask 44 contains 4, so the next pass reads the count
     * again while the order-name block stays skipped.
     */
    private boolean onTotalCountChanged(StateFlow totalCountFlow, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                pendingFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Pending work in the empty-state binding counts as well, so it gets a pass even when this
        // binding's own bits are clear.
        if (this.emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        String orderNameValue;
        StateFlow totalCountFlow;
        String totalCountValue;
        synchronized (this) {
            // Flags are copied and cleared under the lock; bits set while the pass runs stay for
            // the following pass.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // Both variables are read once, so the whole pass works with one vm and one adapter; a
        // setter that runs meanwhile sets a bit and leads to another pass.
        ProductCategoryFragmentViewModel vm = this.mVm;
        ProductListAdapter productAdapter = this.mAdapter;
        boolean orderVisible = false;
        // 45 is 32 | 8 | 4 | 1: a full invalidation, a new vm, or an emission from either flow
        // means at least one flow must be read.
        if ((dirtyFlags & 45) != 0) {
            // 41 is 32 | 8 | 1; an emission of the count alone (flags 4) gives 4 & 41 = 0 and
            // skips the order name.
            if ((dirtyFlags & 41) != 0) {
                StateFlow orderNameFlow = vm != null ? vm.getOrderName() : null;
                // Registers the current vm's flow under local field id 0, so its emissions reach
                // onOrderNameChanged; this is repeated whenever bit 8 or 32 is set, so the id
                // follows a replaced vm.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, orderNameFlow);
                if (orderNameFlow != null) {
                    // The cast requires the flow to hold a String or null.
                    orderNameValue = (String) orderNameFlow.getValue();
                } else {
                    orderNameValue = null;
                }
                if (orderNameValue != null) {
                    orderVisible = orderNameValue.isEmpty();
                }
                // The flip makes visibility false only for an empty name: null leaves false and
                // the flip gives true, "" gives true and then false, and "A1" gives false and then
                // true.
                orderVisible ^= true;
            } else {
                orderNameValue = null;
            }
            // 44 is 32 | 8 | 4, so the count is read after a full invalidation, a new vm or an
            // emission of the count.
            if ((dirtyFlags & 44) != 0) {
                if (vm != null) {
                    totalCountFlow = vm.getTotalCount();
                } else {
                    totalCountFlow = null;
                }
                // Same registration for the count flow under local field id 2, which onFieldChange
                // sends to onTotalCountChanged; the value cast below also requires a String or
                // null.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, totalCountFlow);
                if (totalCountFlow != null) {
                    totalCountValue = (String) totalCountFlow.getValue();
                } else {
                    totalCountValue = null;
                }
            } else {
                totalCountValue = null;
            }
        } else {
            orderNameValue = null;
            totalCountValue = null;
        }
        boolean adapterChanged = false;
        // 48 is 32 | 16, so the adapter is applied again on a full invalidation as well as after
        // setAdapter.
        if ((dirtyFlags & 48) != 0) {
            adapterChanged = true;
        }
        // Uses the same mask 41 as the read above, so the button and label are written only when
        // orderVisible and orderNameValue were just computed.
        if ((dirtyFlags & 41) != 0) {
            BindingAdapters.setBindVisible(this.btnOrder, orderVisible);
            TextViewBindingAdapter.setText(this.tvOrder, orderNameValue);
        }
        if (adapterChanged) {
            this.rvProduct.setAdapter(productAdapter);
        }
        // Only invalidateAll sets bit 32, so the item animator and grid decoration are applied on
        // the first pass and after each full invalidation, never on data changes.
        if ((dirtyFlags & 32) != 0) {
            BindingAdapters.setRecyclerViewItemAnimator(this.rvProduct, null);
            BindingAdapters.setGridItemDecoration(this.rvProduct, 2, 12, 40, 16, 6, 16, false);
        }
        // Uses the same mask 44 as the read, so a pass with flags 1 leaves the count label
        // untouched instead of writing null into it.
        if ((dirtyFlags & 44) != 0) {
            TextViewBindingAdapter.setText(this.tvProductCount, totalCountValue);
        }
        // Runs whatever the bits are, so the empty-state binding's pending work is executed in
        // every pass of this binding.
        executeBindingsOn(this.emptyView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 32 is part of every mask above (32 & 45, 41, 44 and 48 are all non-zero), so one
            // full pass reads both flows again, reapplies the adapter and repeats the static
            // setup; the other bits are dropped because that pass covers them.
            this.pendingFlags = 32L;
        }
        this.emptyView.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.vm and BR.adapter are accepted; any other id makes this return false.
        boolean handled = true;
        if (BR.vm == variableId) {
            setVm((ProductCategoryFragmentViewModel) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((ProductListAdapter) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override // app.ui.binding.ProductListBinding3
    public void setVm(ProductCategoryFragmentViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            this.pendingFlags |= 8L;
        }
        // Reports the change to property listeners on this binding, then requests the pass that
        // applies bit 8.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override // app.ui.binding.ProductListBinding3
    public void setAdapter(ProductListAdapter adapter) {
        // Bit 16 is read only through mask 48, which leads to rvProduct.setAdapter on the next
        // pass.
        this.mAdapter = adapter;
        synchronized (this) {
            this.pendingFlags |= 16L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included empty-state binding observes under the same lifecycle
        // as this one.
        this.emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the uses above: 0 is the order-name flow, 1 the empty-state binding and 2 the
        // total-count flow, which agrees with the count of 3 passed to the superclass.
        if (localFieldId == 0) {
            return onOrderNameChanged((StateFlow) object, fieldId);
        }
        if (localFieldId == 1) {
            return onEmptyViewChanged((ActionDialogBinding) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onTotalCountChanged((StateFlow) object, fieldId);
    }

    private OrderListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is the empty-state binding built from the include in slot 4; the other slots are
        // passed in the superclass's parameter order.
        super(bindingComponent, root, 3, (LinearLayoutCompat) bindings[2], (AppCompatImageView) bindings[12], (LinearLayoutCompat) bindings[11], (AppCompatImageView) bindings[16], (View) bindings[8], (ActionDialogBinding) bindings[6], (AppCompatImageView) bindings[14], (AppBarLayout) bindings[9], (SwipeRefreshLayout) bindings[15], (RecyclerView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[13], (FilterView) bindings[7]);
        this.btnOrder.setTag(null);
        // Makes this binding the empty-state binding's container, so ViewDataBinding passes that
        // child's rebind requests up to this binding.
        setContainedBinding(this.emptyView);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (ConstraintLayout) bindings[4];
        this.footerLayout.setTag(null);
        this.rvProduct.setTag(null);
        this.tvOrder.setTag(null);
        this.tvProductCount.setTag(null);
        // Tags the root with this binding so it can be looked up from the view; invalidateAll then
        // sets bit 32 and schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts layouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        includedLayouts = layouts;
        // The include is inside footerLayout at slot 4, and its binding fills slot 6.
        layouts.setIncludes(4, new String[]{"layout_empty_list"}, new int[]{6}, new int[]{R.layout.layout_empty_list});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slots 7 to 16 are found by id; slots 1 to 5 are located by tag instead, as the
        // setTag(null) calls in the constructor show.
        sparseIntArray.put(R.id.viewFilter, 7);
        sparseIntArray.put(R.id.dividerFilter, 8);
        sparseIntArray.put(R.id.layoutAppBar, 9);
        sparseIntArray.put(R.id.tvProductCountLabel, 10);
        sparseIntArray.put(R.id.btnSoldOutFilter, 11);
        sparseIntArray.put(R.id.btnSoldOutCheck, 12);
        sparseIntArray.put(R.id.tvSoldOut, 13);
        sparseIntArray.put(R.id.imgDownArrow, 14);
        sparseIntArray.put(R.id.layoutSwipeRefresh, 15);
        sparseIntArray.put(R.id.btnTop, 16);
    }
}
