/*
 * Binds a store details layout: a root LinearLayout holding an included toolbar and eighteen views
 * found by id, which are only handed to the base class. No variables or data flow in; the one
 * update is a fixed toolbar title, set when bit 2, written by invalidateAll, is pending. The
 * included toolbar is the only observed slot, and its whole-object changes set bit 1 so that
 * hasPendingBindings reports work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import shaker.bar.com.BR;
import shaker.bar.com.R;
import shaker.bar.com.presentation.support.view.ServiceTypeTagView;

public class StoreInfoBinding2 extends SellerInfoBinding3 {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // Twenty slots: the root at 0, the toolbar include at 1 inside the root, and eighteen
        // id-located views at 2 to 19.
        INCLUDES = new IncludedLayouts(20);
        INCLUDES.setIncludes(
                0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbarDivider, 2);
        VIEW_IDS.put(R.id.layoutMap, 3);
        VIEW_IDS.put(R.id.frameLayout, 4);
        VIEW_IDS.put(R.id.map, 5);
        VIEW_IDS.put(R.id.btnLocation, 6);
        VIEW_IDS.put(R.id.layoutSellerInfo, 7);
        VIEW_IDS.put(R.id.tvTag, 8);
        VIEW_IDS.put(R.id.tvSellerName, 9);
        VIEW_IDS.put(R.id.imgLocationIcon, 10);
        VIEW_IDS.put(R.id.tvSellerAddress, 11);
        VIEW_IDS.put(R.id.imgPhone, 12);
        VIEW_IDS.put(R.id.tvSellerPhone, 13);
        VIEW_IDS.put(R.id.imgClock, 14);
        VIEW_IDS.put(R.id.tvSellerOperation, 15);
        VIEW_IDS.put(R.id.imgNotice, 16);
        VIEW_IDS.put(R.id.tvSellerNotice, 17);
        VIEW_IDS.put(R.id.layoutCover, 18);
        VIEW_IDS.put(R.id.progress, 19);
    }

    public StoreInfoBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_IDS));
    }

    private StoreInfoBinding2(DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
        // One observed local slot, the included toolbar at 0; arguments follow the base
        // constructor's order, not index order.
        super(
                bindingComponent,
                root,
                1,
                (ImageView) bindings[6],
                (FrameLayout) bindings[4],
                (ImageView) bindings[14],
                (ImageView) bindings[10],
                (ImageView) bindings[16],
                (ImageView) bindings[12],
                (LinearLayout) bindings[18],
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[7],
                (ToolbarBinding) bindings[1],
                (FrameLayout) bindings[5],
                (ProgressBar) bindings[19],
                (View) bindings[2],
                (TextView) bindings[11],
                (TextView) bindings[9],
                (TextView) bindings[17],
                (TextView) bindings[15],
                (TextView) bindings[13],
                (ServiceTypeTagView) bindings[8]
        );
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root had a binding tag to reset; the toolbar is registered as a contained
        // binding just above, and the other views were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks bit 1 only on a whole-object change; executeBindings does not test that bit, so it
     * drives hasPendingBindings and the rebind request without setting the title again.
     */
    private boolean onChangeToolbar(ToolbarBinding storeInfoBinding, int fieldId) {
        boolean changed;
        if (fieldId == BR._all) {
            changed = true;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while bit 1 or 2 is set or the toolbar still has its own work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.layoutToolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during the pass survive for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 2 is set only by invalidateAll, so the fixed title is pushed once per full
        // invalidation.
        if ((dirtyFlags & 2) != 0) {
            layoutToolbar.setTitle("매장 정보");
        }

        // The toolbar's pass runs after its title was handed over, so the title shows in the same
        // pass.
        executeBindingsOn(this.layoutToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2, replacing any pending bit 1, since the full pass and the toolbar's
            // own invalidation cover that change.
            this.dirtyFlags = 2L;
        }

        this.layoutToolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included toolbar shares this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Every id is reported as handled and the value is ignored; this layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // Only slot 0, the toolbar, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                changed = this.onChangeToolbar((ToolbarBinding) object, fieldId);
                break;
            default:
                changed = false;
        }
        return changed;
    }


}
