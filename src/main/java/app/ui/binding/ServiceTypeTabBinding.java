/*
 * Binds a screen made of a FrameLayout map, a list of service type tabs, seller information rows
 * with icons, action buttons, a progress bar and an included layout_toolbar_search. It hands these
 * views and the SearchBarBinding child to ServiceTypeTabBindingBase. The toolbar child is observed
 * as local field 0: its whole-binding changes set bit 0, while invalidateAll sets bit 1 and also
 * invalidates the child. executeBindings adds a horizontal item decoration to rvServiceTypeTab
 * only when bit 1 was set, then always runs the toolbar's bindings. Pending state and the
 * lifecycle owner are forwarded to the child.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.presentation.support.view.ServiceTypeTagView;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class ServiceTypeTabBinding extends ServiceTypeTabBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdToIndex;

    private final ConstraintLayout rootLayout;

    // Bit 0: toolbar changed; bit 1: set by invalidateAll
    private long dirtyFlags;

    static {
        // 27 slots, matching the count given to mapBindings; slot 0 is the root and slot 1 is
        // rvServiceTypeTab, both found by tag.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(27);
        includedLayouts = includes;
        // Within slot 0, the include tagged layout_toolbar_search becomes a binding in slot 2.
        includes.setIncludes(0, new String[]{"layout_toolbar_search"}, new int[]{2}, new int[]{R.layout.layout_toolbar_search});
        SparseIntArray sparseIntArray = new SparseIntArray();
        // The ids below fill slots 3 through 26, so every slot from 0 to 26 is taken.
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.map, 3);
        sparseIntArray.put(R.id.tvEmptyToast, 4);
        sparseIntArray.put(R.id.btnCorkage, 5);
        sparseIntArray.put(R.id.tvCorkage, 6);
        sparseIntArray.put(R.id.btnLocation, 7);
        sparseIntArray.put(R.id.layoutSellerInfo, 8);
        sparseIntArray.put(R.id.tvTag, 9);
        sparseIntArray.put(R.id.tvSellerName, 10);
        sparseIntArray.put(R.id.imgLocationIcon, 11);
        sparseIntArray.put(R.id.tvSellerAddress, 12);
        sparseIntArray.put(R.id.imgPhone, 13);
        sparseIntArray.put(R.id.tvSellerPhone, 14);
        sparseIntArray.put(R.id.imgClock, 15);
        sparseIntArray.put(R.id.tvSellerOperation, 16);
        sparseIntArray.put(R.id.imgNotice, 17);
        sparseIntArray.put(R.id.tvSellerNotice, 18);
        sparseIntArray.put(R.id.layoutSubNotice, 19);
        sparseIntArray.put(R.id.imgSubNotice, 20);
        sparseIntArray.put(R.id.tvSubNotice, 21);
        sparseIntArray.put(R.id.layoutButtons, 22);
        sparseIntArray.put(R.id.btnBottomLayoutClose, 23);
        sparseIntArray.put(R.id.id_7f0a00fb, 24);
        sparseIntArray.put(R.id.btnOtherSellerShow, 25);
        sparseIntArray.put(R.id.progress, 26);
    }

    public ServiceTypeTabBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, includedLayouts, viewIdToIndex));
    }

    private ServiceTypeTabBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: slot 23 is passed
        // first and slot 9, the ServiceTypeTagView, last. The 1 declares one observed field, the
        // toolbar.
        super(bindingComponent, view, 1, (TextView) bindings[23], (LinearLayout) bindings[5], (ImageView) bindings[7], (TextView) bindings[24], (TextView) bindings[25], (ImageView) bindings[15], (ImageView) bindings[11], (ImageView) bindings[17], (ImageView) bindings[13], (ImageView) bindings[20], (ConstraintLayout) bindings[22], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[19], (FrameLayout) bindings[3], (ProgressBar) bindings[26], (RecyclerView) bindings[1], (SearchBarBinding) bindings[2], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[18], (TextView) bindings[16], (TextView) bindings[14], (TextView) bindings[21], (ServiceTypeTagView) bindings[9]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Drops the binding tag that mapBindings used to find the list.
        this.rvServiceTypeTab.setTag(null);
        // Registers the toolbar so that its change notifications reach onFieldChange with local id
        // 0.
        setContainedBinding(this.toolbar);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onToolbarChanged(SearchBarBinding layoutToolbarSearchBinding, int fieldId) {
        // Only a whole-binding notification sets bit 0; any other field id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending when the toolbar has work, even if this binding's own flags are
        // clear.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so an invalidation during the
            // pass is kept for the next one.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 comes only from invalidateAll. After invalidateAll, dirty is 2 and 2 & 2 is 2, so
        // the decoration is applied; after a toolbar change alone, dirty is 1 and 1 & 2 is 0, so
        // only the toolbar runs.
        if ((dirty & 2) != 0) {
            BindingAdapters.setHorizontalItemDecoration(this.rvServiceTypeTab, 0, 4, 0);
        }
        // Runs on every pass, whichever bit was set.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The child is invalidated before the rebind is requested, so the coming pass finds it
        // pending and runs it.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar child gets the same owner as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local id other than the toolbar's is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onToolbarChanged((SearchBarBinding) object, fieldId);
    }
}
