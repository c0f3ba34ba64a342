/*
 * Wraps an eleven-slot layout made of a ConstraintLayout root, a LinearLayout, text views, two
 * plain divider views and two button text views, and passes them to PassportRegisterBinding. There
 * are no variables, observed fields or binding expressions, so a binding pass only clears the
 * dirty flag. The constructor and invalidateAll still go through requestRebind, so
 * hasPendingBindings reports true until that pass runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class DetailInfoBinding extends PassportRegisterBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdToIndex;

    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    static {
        // Every slot except the root is found by id; slot 0 comes from the root's binding tag.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.layoutContent, 1);
        sparseIntArray.put(R.id.tvTitle, 2);
        sparseIntArray.put(R.id.tvEnName, 3);
        sparseIntArray.put(R.id.tvPassportNumber, 4);
        sparseIntArray.put(R.id.tvExpireDay, 5);
        sparseIntArray.put(R.id.tvRemainDay, 6);
        sparseIntArray.put(R.id.dividerVertical, 7);
        sparseIntArray.put(R.id.btnRegister, 8);
        sparseIntArray.put(R.id.dividerHorizontal, 9);
        sparseIntArray.put(R.id.btnCancel, 10);
    }

    public DetailInfoBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includedLayouts, viewIdToIndex));
    }

    private DetailInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: slot 10 is passed
        // first and slot 2 last, so editing the id table means reordering these casts to match.
        super(bindingComponent, view, 0, (TextView) bindings[10], (TextView) bindings[8], (View) bindings[9], (View) bindings[7], (LinearLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[2]);
        // All bits are set, then invalidateAll narrows the mask to bit 0 and schedules the first
        // pass.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only resets the flag that hasPendingBindings reports.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Accepts any id and value and reports it as handled without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers no observed fields, so no field change ever marks this binding
        // dirty.
        return false;
    }
}
