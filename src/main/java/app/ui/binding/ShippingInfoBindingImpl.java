/*
 * Binds a seven-view layout (a ConstraintLayout root plus six children found by id) that has no
 * data variables. The public constructor gathers the views with mapBindings, and the private
 * constructor hands six of them to the superclass and calls invalidateAll. Each later rebind only
 * clears the dirty flag, because no data is copied into the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;

public class ShippingInfoBindingImpl extends MapMarkerBinding {

    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    private static final SparseIntArray viewIdIndexes;
    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.content_shipping_info, 1);
        viewIdIndexes.put(R.id.shipping_info, 2);
        viewIdIndexes.put(R.id.update_delete, 3);
        viewIdIndexes.put(R.id.update_info, 4);
        viewIdIndexes.put(R.id.update_info_warning, 5);
        viewIdIndexes.put(R.id.update_info_warning_sub, 6);
    }

    public ShippingInfoBindingImpl(DataBindingComponent component, @NonNull View view) {
        // 7 slots: the root at 0 and the six ids from the static block at 1 to 6.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, bindingComponent, viewIdIndexes));
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers of dirtyFlags, so a flag set on another thread is
        // visible here.
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass just resets the flag to 0.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int n, Object object) {
        return true;
    }

    private ShippingInfoBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (ImageView) objArr[5], (ImageView) objArr[6], (ImageView) objArr[2],
                (LinearLayout) objArr[1], (TextView) objArr[3], (TextView) objArr[4]);
        // -1 sets every bit until invalidateAll below replaces it with 1 and requests the first
        // pass.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int n, Object obj, int n2) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
}
