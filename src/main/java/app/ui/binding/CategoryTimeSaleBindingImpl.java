/*
 * Concrete binding for a time-sale category screen. It covers an app bar, tabs, a date row, a
 * bottom sheet, a product grid and an included empty-list layout whose binding is held as
 * emptyView. The constructor maps sixteen view slots, with the include in slot 3. It then links
 * emptyView as a contained binding, watched as local field 0. Dirty bit 0x2 drives the setup of
 * the empty message and the grid decoration, and bit 0x1 records whole-binding changes reported by
 * emptyView. Every executeBindings pass ends by running emptyView's own pending bindings. The
 * lifecycle owner and invalidation are forwarded to emptyView as well.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class CategoryTimeSaleBindingImpl extends CategoryTimeSaleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // Sixteen slots in all. setIncludes(1, ...) declares that the layout_empty_list include
        // sits inside slot 1, the coordinator, and that its binding goes into slot 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        INCLUDES.setIncludes(1, 
            new String[] {"layout_empty_list"},
            new int[] {3},
            new int[] {R.layout.layout_empty_list});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.app_bar, 4);
        VIEW_IDS.put(R.id.tv_title, 5);
        VIEW_IDS.put(R.id.tv_delivery, 6);
        VIEW_IDS.put(R.id.layout_delivery_option, 7);
        VIEW_IDS.put(R.id.tv_takeout, 8);
        VIEW_IDS.put(R.id.product_tap_layout, 9);
        VIEW_IDS.put(R.id.img_noti_sale, 10);
        VIEW_IDS.put(R.id.progress_filter, 11);
        VIEW_IDS.put(R.id.date_layout, 12);
        VIEW_IDS.put(R.id.tv_date, 13);
        VIEW_IDS.put(R.id.bottom_sheet, 14);
        VIEW_IDS.put(R.id.img_calendar, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final CoordinatorLayout rootCoordinator;

    public CategoryTimeSaleBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }
    private CategoryTimeSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, which onFieldChange treats as id 0,
        // meaning emptyView.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[12]
            , (AppCompatImageView) bindings[15]
            , (View) bindings[10]
            , (ActionDialogBinding) bindings[3]
            , (AppBarLayout) bindings[4]
            , (LinearLayout) bindings[14]
            , (LinearLayoutCompat) bindings[7]
            , (ProgressBar) bindings[11]
            , (RecyclerView) bindings[2]
            , (TabLayout) bindings[9]
            , (TextView) bindings[13]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[5]
            );
        // Links emptyView to this binding, so its rebind requests are handled through this one.
        this.setContainedBinding(emptyView);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rootCoordinator = (CoordinatorLayout) bindings[1];
        this.rootCoordinator.setTag(null);
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets bit 0x1 only for BR._all, a change of the whole included binding. Any other field id
     * returns false, and no rebind is requested.
     */
    private boolean onChangeEmptyView(ActionDialogBinding emptyView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is still pending while the included binding has work, even when this binding's
        // own flags are 0.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2, which invalidateAll sets, runs this block. A pass triggered by emptyView
        // alone (flags 0x1) skips it and goes straight to the nested pass below.
        if ((dirtyFlags & 0x2L) != 0) {
            // A fixed two-line message is set on the included empty view, and a grid decoration is
            // applied to the product list in the same step.
            this.emptyView.setMessage("판매 중인 상품이 없습니다.\n픽업지역을 변경해보세요.");
            BindingAdapters.setGridItemDecoration(this.recyclerView, 2, 16, 40, 16, 6, 16, false);
        }
        // Runs after the block above, so the message just set reaches the included views in this
        // same pass.
        ViewDataBinding.executeBindingsOn(emptyView);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 from emptyView is replaced. emptyView
            // itself is invalidated directly on the next line.
            mDirtyFlags = 0x2L;
        }
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included binding observes LiveData with the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero is the only observed slot; any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeEmptyView((ActionDialogBinding) object, fieldId);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): empty message and grid decoration
    flag mapping end*/
}
