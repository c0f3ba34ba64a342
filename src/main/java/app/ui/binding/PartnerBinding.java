/*
 * Binds a screen layout to a PartnerViewModel: a root ConstraintLayout with a banner pager and its
 * container, a product grid, a top button, ten id-located views, and included toolbar and
 * indicator layouts. Two view-model StateFlows are observed, app bar expansion in slot 0 and cart
 * count in slot 2, with the toolbar and indicator includes in slots 1 and 3. Every change only ORs
 * a bit into dirtyFlags under the lock and requests a rebind. executeBindings snapshots the bits,
 * updates just the views whose masks they hit, and then runs both included bindings. Bit 32 marks
 * a full invalidation and 16 a new view model.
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

import app.binding.ViewExtensionsKt;
import kotlinx.coroutines.flow.StateFlow;
import shaker.bar.com.BR;
import shaker.bar.com.R;
import shaker.bar.com.presentation.view.partner.PartnerViewModel;

public class PartnerBinding extends PartnerFragmentBinding {

    /**
     * The root (0) holds the toolbar include at binding index 5, and the banner container (1)
     * holds the indicator include at 6.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES;
    /**
     * Ten untagged views are found by id and fill binding indices 7 to 16.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        INCLUDES = new IncludedLayouts(17);
        INCLUDES.setIncludes(
                0, new String[]{"layout_toolbar"}, new int[]{5}, new int[]{R.layout.layout_toolbar});
        INCLUDES.setIncludes(
                1, new String[]{"layout_indicator_all"}, new int[]{6}, new int[]{R.layout.layout_indicator_all});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.layoutSwipeRefresh, 7);
        VIEW_IDS.put(R.id.layoutCoordinator, 8);
        VIEW_IDS.put(R.id.layoutAppBar, 9);
        VIEW_IDS.put(R.id.tabLayoutCategory, 10);
        VIEW_IDS.put(R.id.dividerTabLayout, 11);
        VIEW_IDS.put(R.id.tabLayoutSubCategory, 12);
        VIEW_IDS.put(R.id.layoutMain, 13);
        VIEW_IDS.put(R.id.tvEmptyLabel, 14);
        VIEW_IDS.put(R.id.btnEmptyAction, 15);
        VIEW_IDS.put(R.id.progress, 16);
    }

    public PartnerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS));
    }

    private PartnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local slots: 0 app bar flow, 1 toolbar, 2 cart flow, 3 indicator, matching
        // onFieldChange.
        super(
                bindingComponent,
                root,
                4,
                (TextView) bindings[15],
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
        // Clears the binding tags that mapBindings used to find the tagged views at indices 0 to
        // 4; the id-located views keep theirs.
        this.btnTop.setTag(null);
        this.setContainedBinding(this.indicatorAll);
        this.layoutBanner.setTag(null);
        this.setContainedBinding(this.layoutToolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvProduct.setTag(null);
        this.vpBanner.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only a whole-object change marks bit 8 and returns true so a rebind is scheduled; specific
     * field ids are ignored.
     */
    private boolean onChangeIndicatorAll(IndicatorBinding indicatorBinding, int fieldId) {
        boolean changed;
        if (fieldId
                == BR._all) {
            changed=true;

        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        } else {
            changed=false;
        }
        return changed;
    }

    private boolean onChangeToolbar(ToolbarBinding toolbarBinding, int fieldId) {
        boolean changed;
        if (fieldId
                == BR._all) {
            changed=true;

        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        } else {
            changed=false;
        }
        return changed;
    }

    /**
     * A cart-count emission marks bit 4, which only the 52 mask catches, so the top button's
     * visibility is left alone.
     */
    private boolean onChangeCartCount(StateFlow flowState, int fieldId) {
        boolean changed;
        if (fieldId
                == BR._all) {
            changed=true;

        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        } else {
            changed=false;
        }
        return changed;
    }

    /**
     * An app bar emission marks bit 1, which only the 49 mask catches, so the cart count is not
     * re-read.
     */
    private boolean onChangeAppbarExpanded(StateFlow flowState, int fieldId) {
        boolean changed;
        if (fieldId
                == BR._all) {
            changed=true;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        } else {
            changed=false;
        }
        return changed;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending while any own bit is set or either include still has work.
        if (this.layoutToolbar.hasPendingBindings()) {
            return true;
        } else {
            return this.indicatorAll.hasPendingBindings();
        }
    }

    @Override
    protected void executeBindings() {
        Integer cartCount;
        long dirtyFlags;
        PartnerViewModel vm;
        int btnTopVisibility;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change during the pass lands in fresh bits
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        vm = this.mViewModel;
        cartCount = null;
        // 49 = 32|16|1: expansion is re-read on a full invalidation, a new view model or an app
        // bar emission; a cart emission leaves 4, and 4 & 49 = 0.
        long expandedState = 49L & dirtyFlags;
        // It is kept when the view model or flow is null, since that unboxes to false.
        btnTopVisibility = View.VISIBLE;
        if (expandedState != 0L) {
            StateFlow golFlowState = null;
            if (vm != null) {
                golFlowState = vm.isAppbarExpanded();
            }
            // Points slot 0 at the current view model's flow, replacing any flow from an earlier
            // view model.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, golFlowState);
            Boolean state = golFlowState != null ? (Boolean) golFlowState.getValue() : null;
            boolean expanded = ViewDataBinding.safeUnbox(state);
            long expandedStateData = expandedState;
            if (expandedState != 0L) {
                if (expanded) {
                    expandedStateData = dirtyFlags | 128L;
                } else {
                    expandedStateData = dirtyFlags | 64L;
                }
            }

            // the top button is gone while the app bar is expanded
            if (expanded) {
                btnTopVisibility = View.GONE;
            }

            dirtyFlags = expandedStateData;
        }

        // 52 = 32|16|4: the cart count is re-read on a full invalidation, a new view model or a
        // cart emission; with no view model or flow, cartCount stays null and null goes to the
        // toolbar.
        long cartCountCombined = 52L & dirtyFlags;
        if (cartCountCombined != 0L) {
            StateFlow cartCountFlow = null;
            if (vm != null) {
                cartCountFlow = vm.getCartCount();
            }
            // Points slot 2 at the current cart flow, replacing any earlier one.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, cartCountFlow);
            if (cartCountFlow != null) {
                cartCount = (Integer) cartCountFlow.getValue();
            }
        }

        if (expandedState != 0L) {
            // Written only when the 49 mask hit, so a pass driven by a cart emission keeps the
            // button's current visibility.
            this.btnTop.setVisibility(btnTopVisibility);
        }

        if (cartCountCombined != 0L) {
            this.layoutToolbar.setCount(cartCount);
        }

        // Bit 32 comes only from invalidateAll, so the toolbar title, the cleared item animators
        // and the grid decoration with its fixed arguments are applied once per full invalidation
        // rather than on each data change.
        long tagCombined = 32L & dirtyFlags;
        if (tagCombined != 0L) {
            this.layoutToolbar.setTitle("파트너 픽업");
            ViewExtensionsKt.setRecyclerViewItemAnimator(this.rvProduct, null);
            ViewExtensionsKt.setGridItemDecoration(this.rvProduct, 2, 0, 40, 16, 6, 16, true);
            ViewExtensionsKt.setRecyclerViewItemAnimator(this.vpBanner, null);
        }

        // The includes run after the title and count were handed to them, so their views update in
        // this same pass.
        executeBindingsOn(this.layoutToolbar);
        executeBindingsOn(this.indicatorAll);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns only bit 32, which all three masks contain, so this single bit makes the
            // next pass refresh everything.
            this.dirtyFlags = 32L;
        }

        this.layoutToolbar.invalidateAll();
        this.indicatorAll.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included toolbar and indicator share this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutToolbar.setLifecycleOwner(lifecycleOwner);
        this.indicatorAll.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled;
        // Only the view model variable is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            this.setViewModel((PartnerViewModel) value);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable PartnerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }

        // Notifies observers of this binding; requestRebind then defers executeBindings instead of
        // running it inline.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeAppbarExpanded((StateFlow) object, fieldId);
                break;
            case 1:
                changed = this.onChangeToolbar((ToolbarBinding) object, fieldId);
                break;
            case 2:
                changed = this.onChangeCartCount((StateFlow) object, fieldId);
                break;
            case 3:
                changed = this.onChangeIndicatorAll((IndicatorBinding) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }
}
