/*
 * Fills the ShopInfoBinding fields for a ConstraintLayout root holding a content container,
 * operating-time and description texts, a vertical divider, and call, contact and close buttons.
 * The public constructor maps eight slots: the root in slot 0 and slots 1 to 7 from the ID table.
 * The private one casts them into the superclass's parameter order and schedules a first pass.
 * Nothing is bound to variables, so setVariable, onFieldChange and executeBindings do no view
 * work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class SummaryBinding extends ShopInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.layoutContent, 1);
        viewIds.put(R.id.tvOperatingTime, 2);
        viewIds.put(R.id.tvDescription, 3);
        viewIds.put(R.id.dividerVertical, 4);
        viewIds.put(R.id.btnCall, 5);
        viewIds.put(R.id.btnContact, 6);
        viewIds.put(R.id.btnClose, 7);
    }
    @NonNull
    private final ConstraintLayout layoutRoot;

    public SummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }
    private SummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order: btnCall (slot 5), btnClose (slot
        // 7), btnContact (slot 6), dividerVertical (slot 4), and so on. Renumbering the ID table
        // needs the same change here.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (View) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then records this binding
        // on the root view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bits of bindings still waiting to be executed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
