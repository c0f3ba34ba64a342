/*
 * Drives the coupon screen's included toolbar from a MyCouponActivityViewModel. setViewModel and
 * the change callbacks set bits in mDirtyFlags and request a rebind. executeBindings later reads
 * and clears those bits, then pushes the cart count and a fixed title into the toolbar binding.
 * The cart count is a StateFlow observed as local field 1, so each new value returns through
 * onFieldChange and triggers another pass. Because the toolbar is a nested binding, invalidation,
 * pending checks, the lifecycle owner and execution are all forwarded to it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kotlinx.coroutines.flow.StateFlow;
import shaker.bar.com.presentation.view.coupon.my.MyCouponActivityViewModel;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class MyCouponActivityBindingImpl extends CouponBinding3 {
    // region fields
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are eleven binding slots. Slot 0 is the root, its included layout_toolbar goes to
        // slot 1, and slots 2 to 10 come from the view ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
                , new String[]{"layout_toolbar"}
                , new int[]{1}
                , new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutCouponRegistration, 2);
        sViewsWithIds.put(R.id.tvCouponRegistrationLabel, 3);
        sViewsWithIds.put(R.id.layoutInputCoupon, 4);
        sViewsWithIds.put(R.id.edtCoupon, 5);
        sViewsWithIds.put(R.id.btnCouponClear, 6);
        sViewsWithIds.put(R.id.btnCouponRegistration, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.vpCoupon, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 means the toolbar binding changed, 0x2 the cart count flow emitted, 0x4 the view
     * model was replaced, and 0x8 a full invalidation. The field starts as all ones until the
     * constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;
    // endregion fields

    // region Coupon Activity
    public MyCouponActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MyCouponActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two ids handled by onFieldChange: 0 for the
        // toolbar and 1 for the cart count flow.
        super(bindingComponent, root, 2
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[9]
                , (EditText) bindings[5]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[4]
                , (ToolbarBinding) bindings[1]
                , (TabLayout) bindings[8]
                , (TextView) bindings[3]
                , (ViewPager2) bindings[10]
        );
        // Marks the included toolbar binding as contained in this one before any rebind runs.
        setContainedBinding(layoutToolbar);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // endregion Coupon Activity

    // region Getter Setter
    @Override
    public void setViewModel(@Nullable MyCouponActivityViewModel viewModel) {
        this.viewModel = viewModel;
        // Synchronized because executeBindings reads and clears the flags under the same lock.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false. A value of the
        // wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((MyCouponActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    // endregion Getter Setter

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step, so bits set while bindings run are kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        StateFlow<Integer> cartCount = null;
        Integer title = null;

        MyCouponActivityViewModel viewModel = this.viewModel;
        // Mask 14 is 0x2|0x4|0x8, so a new view model, a flow emission or a full invalidation
        // re-reads the count. Example: setViewModel leaves 0x4; 0x4 & 14 = 4, so the count is
        // refreshed, but 0x4 & 8 = 0, so the title is left alone.
        if ((dirtyFlags & 14L) != 0) {
            if (viewModel != null)
                cartCount = viewModel.getCartCount();
            // Swaps the flow observed as local field 1. With a null view model the flow is null,
            // the old flow is no longer observed, and the toolbar count becomes null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, cartCount);
            title = cartCount != null ? cartCount.getValue() : null;
        }
        if ((dirtyFlags & 14L) != 0)
            this.layoutToolbar.setCount(title);
        // The title is constant, so it is set only on a full invalidation.
        if ((dirtyFlags & 8L) != 0) {
            this.layoutToolbar.setTitle("내 쿠폰");
        }
        // Runs the toolbar's own pending bindings right after its inputs are set.
        ViewDataBinding.executeBindingsOn(this.layoutToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x8. That bit is inside
            // both masks, so both the count and the title are rebound.
            mDirtyFlags = 0x8L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeCartCount((StateFlow<Integer>) object, fieldId);
        }
        return false;
    }

    // field id 0 means the whole observed object changed
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x1 is outside both masks in executeBindings, so a toolbar change only marks
                // bindings as pending.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2 so the next executeBindings re-reads the flow's current value.
     */
    private boolean onChangeCartCount(StateFlow<Integer> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
