/*
 * Binds a ShortCutGlobalShipmentViewModel onto a product-list screen. The screen has an included
 * toolbar and indicator, two tab layouts, a banner pager, a product grid and a top button. The
 * view model's appbarExpanded and cartCount StateFlows are registered as observed fields 0 and 2,
 * so each emission returns through onFieldChange, sets a dirty bit and schedules executeBindings.
 * That pass hides the top button while the app bar is expanded and pushes the cart count into the
 * toolbar. It also applies fixed setup on a full refresh, then runs the pending bindings of both
 * included layouts. Bits: 1 appbarExpanded, 2 toolbar, 4 cartCount, 8 indicator, 16 view model, 32
 * full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import kotlinx.coroutines.flow.StateFlow;
import shaker.bar.com.presentation.view.shortcut.global_shipment.ShortCutGlobalShipmentViewModel;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class ShortCutGlobalShipmentBinding extends ProductListBinding5 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray VIEW_ID_SPARSE_ARRAY;

    static {
        // The view has 17 slots. The include under slot 0 puts the toolbar layout in slot 5, and
        // the include under slot 1 puts the indicator layout in slot 6.
        INCLUDED_LAYOUTS = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{5}, new int[]{R.layout.layout_toolbar});
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"layout_indicator_all"}, new int[]{6},
                new int[]{R.layout.layout_indicator_all});
        // Views without bound values are located by id into slots 7 to 16.
        VIEW_ID_SPARSE_ARRAY = new SparseIntArray();
        VIEW_ID_SPARSE_ARRAY.put(R.id.layoutSwipeRefresh, 7);
        VIEW_ID_SPARSE_ARRAY.put(R.id.layoutCoordinator, 8);
        VIEW_ID_SPARSE_ARRAY.put(R.id.layoutAppBar, 9);
        VIEW_ID_SPARSE_ARRAY.put(R.id.tabLayoutCategory, 10);
        VIEW_ID_SPARSE_ARRAY.put(R.id.dividerTabLayout, 11);
        VIEW_ID_SPARSE_ARRAY.put(R.id.tabLayoutSubCategory, 12);
        VIEW_ID_SPARSE_ARRAY.put(R.id.layoutEmpty, 13);
        VIEW_ID_SPARSE_ARRAY.put(R.id.tvEmptyLabel, 14);
        VIEW_ID_SPARSE_ARRAY.put(R.id.btnEmptyAction, 15);
        VIEW_ID_SPARSE_ARRAY.put(R.id.progress, 16);
    }

    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    public ShortCutGlobalShipmentBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                         @NonNull View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 17, INCLUDED_LAYOUTS, VIEW_ID_SPARSE_ARRAY));
    }

    private ShortCutGlobalShipmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // The 4 is the number of observed local fields, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
                // views
                , (TextView) bindings[15],
                (ImageView) bindings[4],
                (View) bindings[11],
                (IndicatorBinding) bindings[6],
                (AppBarLayout) bindings[9],
                (ConstraintLayout) bindings[1],
                (CoordinatorLayout) bindings[8],
                (ConstraintLayout) bindings[13],
                (SwipeRefreshLayout) bindings[7],
                (ToolbarBinding) bindings[5],
                (ProgressBar) bindings[16],
                (RecyclerView) bindings[3],
                (TabLayout) bindings[10],
                (TabLayout) bindings[12],
                (TextView) bindings[14],
                (ViewPager2) bindings[2]);
        this.mDirtyFlags = -1L;
        this.btnTop.setTag(null);
        // Links the included binding to this one, so a rebind it requests is carried out through
        // this binding.
        setContainedBinding(this.indicatorAll);
        this.layoutBanner.setTag(null);
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvProduct.setTag(null);
        this.vpBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any property change on the indicator binding sets bit 8. No view of this binding depends on
     * it, but the bit keeps the binding pending until the next pass runs the indicator's bindings.
     */
    private boolean onChangeIndicatorAll(IndicatorBinding indicatorAll, int fieldId) {
        // 0 is the id for "all properties"
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * A toolbar change sets bit 2, which no mask in executeBindings tests. Only the trailing
     * executeBindingsOn call reacts to it.
     */
    private boolean onChangeLayoutToolbar(ToolbarBinding layoutToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * A cartCount emission sets bit 4, which is part of mask 52, so the next pass rereads the
     * value and updates the toolbar count.
     */
    private boolean onChangeCartCount(StateFlow cartCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * An appbarExpanded emission sets bit 1, which is part of mask 49, so the next pass recomputes
     * the top button's visibility.
     */
    private boolean onChangeAppbarExpanded(StateFlow appbarExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings can be pending on their own, so they are checked after this binding's
        // flags.
        if (this.layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.indicatorAll.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration slots. Ids 0 and 2 are the StateFlows registered in
        // executeBindings, and ids 1 and 3 are the included bindings. Any other id returns false
        // and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeAppbarExpanded((StateFlow) object, fieldId);
            case 1:
                return onChangeLayoutToolbar((ToolbarBinding) object, fieldId);
            case 2:
                return onChangeCartCount((StateFlow) object, fieldId);
            case 3:
                return onChangeIndicatorAll((IndicatorBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and resets the flags under the lock, so an emission during this pass sets
            // fresh bits and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int btnTopVisibility = 0;
        StateFlow appbarExpanded = null;
        StateFlow cartCount = null;
        ShortCutGlobalShipmentViewModel shortCutGlobalShipmentViewModel = this.mViewModel;
        Integer cartCountValue = null;

        // Mask 53 covers the app bar, cart, view model and full-refresh bits. A change that only
        // touches the included bindings skips the view model reads.
        if ((dirtyFlags & 53L) != 0) {
            if ((dirtyFlags & 49L) != 0) {
                if (shortCutGlobalShipmentViewModel != null) {
                    // read shortCutGlobalShipmentViewModel.appbarExpanded
                    appbarExpanded = shortCutGlobalShipmentViewModel.isAppbarExpanded();
                }
                // Registers slot 0 again on each matching pass, so a new view model's flow
                // replaces the old subscription. A null flow leaves that slot unobserved.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, appbarExpanded);

                // A missing view model or flow unboxes to false, so the button keeps visibility 0,
                // which equals View.VISIBLE.
                boolean isAppbarExpanded = androidx.databinding.ViewDataBinding.safeUnbox(
                        appbarExpanded != null ? (Boolean) appbarExpanded.getValue() : null);
                if ((dirtyFlags & 49L) != 0) {
                    if (isAppbarExpanded) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                // the top button is hidden while the app bar is expanded
                if (isAppbarExpanded) {
                    btnTopVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 52L) != 0) {
                if (shortCutGlobalShipmentViewModel != null) {
                    // read shortCutGlobalShipmentViewModel.cartCount
                    cartCount = shortCutGlobalShipmentViewModel.getCartCount();
                }
                // Slot 2 is registered the same way as slot 0, so cartCount emissions reach
                // onChangeCartCount.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, cartCount);

                if (cartCount != null) {
                    // If there is no view model or flow, cartCountValue stays null and the toolbar
                    // receives null.
                    cartCountValue = (Integer) cartCount.getValue();
                }
            }
        }
        if ((dirtyFlags & 49L) != 0) {
            // For example, if appbarExpanded emits true, bit 1 is set and this line applies GONE.
            // A later false restores visibility 0.
            this.btnTop.setVisibility(btnTopVisibility);
        }
        if ((dirtyFlags & 52L) != 0) {
            this.layoutToolbar.setCount(cartCountValue);
        }
        // Bit 32 is set only by invalidateAll, so the title, item animators and grid decoration
        // are applied once per full refresh and not on each flow emission.
        if ((dirtyFlags & 32L) != 0) {
            this.layoutToolbar.setTitle("해외직구");
            ItemDecorationHelper.BindingAdapters.setRecyclerViewItemAnimator(this.rvProduct, null);
            ItemDecorationHelper.BindingAdapters.setGridItemDecoration(this.rvProduct, 2, 0, 40, 16, 6, 16, true);
            ItemDecorationHelper.BindingAdapters.setRecyclerViewItemAnimator(this.vpBanner, null);
        }
        // The included bindings run after their variables are set above, so the toolbar shows the
        // new count in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.layoutToolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.indicatorAll);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh also invalidates both included bindings, so their views are rebound
            // as well.
            this.mDirtyFlags = 32;
        }
        this.layoutToolbar.invalidateAll();
        this.indicatorAll.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included bindings observe under the same lifecycle as this
        // binding.
        this.layoutToolbar.setLifecycleOwner(lifecycleOwner);
        this.indicatorAll.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 26 is the variable id of viewModel
        if (BR.viewModel == variableId) {
            setViewModel((ShortCutGlobalShipmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ShortCutGlobalShipmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 16 is part of both mask 49 and mask 52, so a new view model rereads and
            // re-registers both flows.
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
