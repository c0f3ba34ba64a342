/*
 * Binds a product bar screen to a CuBarViewModel, an included indicator layout and views found by
 * id, with dirtyFlags recording what must be redrawn. Bit 1 comes from the view model's app bar
 * expanded StateFlow, bit 2 from the included indicator binding, bit 4 from setViewModel and bit 8
 * from invalidateAll. executeBindings reads the flow whenever bit 1, 4 or 8 is set, and shows
 * btnTop only while the app bar is not expanded. It applies the fixed RecyclerView and pager
 * settings only on a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.presentation.view.cu.bar.CuBarViewModel;
import kotlinx.coroutines.flow.StateFlow;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class CuBarBinding2 extends CuBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    // bit set of bindings that still have to be executed
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Slot 1 (layoutBanner) includes layout_indicator_all at index 5. The ids below map plain
        // views to indexes 6 through 15, giving 16 slots with the root at 0.
        sIncludes.setIncludes(1, new String[]{"layout_indicator_all"}, new int[]{5}, new int[]{R.layout.layout_indicator_all});
        sViewsWithIds.put(R.id.layoutSwipeRefresh, 6);
        sViewsWithIds.put(R.id.layoutCoordinator, 7);
        sViewsWithIds.put(R.id.layoutAppBar, 8);
        sViewsWithIds.put(R.id.tabLayoutCategory, 9);
        sViewsWithIds.put(R.id.dividerTabLayout, 10);
        sViewsWithIds.put(R.id.tabLayoutSubCategory, 11);
        sViewsWithIds.put(R.id.layoutEmpty, 12);
        sViewsWithIds.put(R.id.tvEmptyLabel, 13);
        sViewsWithIds.put(R.id.btnEmptyAction, 14);
        sViewsWithIds.put(R.id.progress, 15);
    }

    public CuBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private CuBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is the app bar StateFlow and field
        // 1 is the included indicatorAll binding.
        super(bindingComponent, root, 2, (TextView) bindings[14], (ImageView) bindings[4], (View) bindings[10], (IndicatorBinding) bindings[5], (AppBarLayout) bindings[8], (ConstraintLayout) bindings[1], (CoordinatorLayout) bindings[7], (ConstraintLayout) bindings[12], (SwipeRefreshLayout) bindings[6], (ProgressBar) bindings[15], (RecyclerView) bindings[3], (TabLayout) bindings[9], (TabLayout) bindings[11], (TextView) bindings[13], (ViewPager2) bindings[2]);
        this.dirtyFlags = -1;
        this.btnTop.setTag(null);
        setContainedBinding(this.indicatorAll);
        this.layoutBanner.setTag(null);
        // Index 0 is not passed to the parent constructor, so the outer ConstraintLayout is held
        // in this class's own field.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvProduct.setTag(null);
        this.vpBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Property id 0 of the indicator sets bit 2. No mask in executeBindings tests that bit; the
     * child is flushed by executeBindingsOn on every pass instead.
     */
    private boolean onChangeIndicatorAll(IndicatorBinding IndicatorBinding, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Emissions on the flow registered as local field 0 arrive with id 0 and set bit 1, which lies
     * inside mask 13 and so makes the next pass re-read the flow.
     */
    private boolean onChangeAppbarExpanded(StateFlow stateFlow, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.indicatorAll.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int btnTopVisibility;
        Boolean appBarExpanded;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once, so every lookup in this pass uses the same instance.
        CuBarViewModel cuBarViewModel = this.viewModel;
        // 13 is bits 1, 4 and 8: a new flow value, a new view model or a full invalidation. For
        // example, after setViewModel, 4 & 13 = 4, so the flow is fetched and registered again.
        if ((13 & dirtyFlags) != 0) {
            StateFlow appbarExpanded = cuBarViewModel != null ? cuBarViewModel.isAppbarExpanded() : null;
            // Registering at local field 0 ties later emissions of whichever flow the current
            // model returns to onChangeAppbarExpanded through onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, appbarExpanded);
            if (appbarExpanded != null) {
                appBarExpanded = (Boolean) appbarExpanded.getValue();
            } else {
                appBarExpanded = null;
            }
            // safeUnbox turns a null Boolean into false. A missing model, flow or value therefore
            // leaves btnTop VISIBLE.
            boolean appBarExpanded2 = ViewDataBinding.safeUnbox(appBarExpanded);
            if ((13 & dirtyFlags) != 0) {
                if (appBarExpanded2) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // btnTop shows only while the app bar is not expanded.
            if (appBarExpanded2) {
                btnTopVisibility = View.GONE;
            } else {
                btnTopVisibility = View.VISIBLE;
            }
        } else {
            // This value is never applied, because setVisibility below is guarded by the same mask
            // that sends control into the branch above.
            btnTopVisibility = 0;
        }
        if ((13 & dirtyFlags) != 0) {
            this.btnTop.setVisibility(btnTopVisibility);
        }
        if ((8 & dirtyFlags) != 0) {
            // Runs only on bit 8, so these fixed adapter arguments are applied once per
            // invalidateAll rather than on every flow emission.
            BindingAdapters.setRecyclerViewItemAnimator(this.rvProduct, null);
            BindingAdapters.setGridItemDecoration(this.rvProduct, 2, 0, 40, 16, 6, 16, true);
            BindingAdapters.setRecyclerViewItemAnimator(this.vpBanner, null);
        }
        // Always flushes the included binding, even when none of this binding's bits were set.
        ViewDataBinding.executeBindingsOn(this.indicatorAll);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 also lies inside mask 13, so a full invalidation both reapplies the fixed settings
            // and re-reads the app bar flow.
            this.dirtyFlags = 8;
        }
        this.indicatorAll.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.indicatorAll.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 26 is accepted as the view model; any other id returns false and stores nothing.
        if (26 != variableId) {
            return false;
        }
        setViewModel((CuBarViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable CuBarViewModel viewModelVar) {
        // The field is written before bit 4 is set, so the pass triggered by requestRebind reads
        // the new model.
        this.viewModel = viewModelVar;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the app bar flow and field 1 is the indicator binding; any other field id
        // reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeIndicatorAll((IndicatorBinding) object, fieldId);
        }
        return onChangeAppbarExpanded((StateFlow) object, fieldId);
    }
}
