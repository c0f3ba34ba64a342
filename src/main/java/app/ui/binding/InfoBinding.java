/*
 * Concrete binding with no variables or observed data. It maps the six text views listed in
 * sViewsWithIds plus the root ConstraintLayout, and hands the text views to the
 * DateInquiryDialogBinding constructor. The dirty flag only records whether a rebind is pending:
 * executeBindings clears it and sets nothing on the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;

public class InfoBinding extends DateInquiryDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_day_hours, 2);
        sViewsWithIds.put(R.id.tv_call_time, 3);
        sViewsWithIds.put(R.id.tv_break, 4);
        sViewsWithIds.put(R.id.tv_holiday, 5);
        sViewsWithIds.put(R.id.tv_closed, 6);
    }

    public InfoBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots cover the root at index 0 and the ids mapped to 1 through 6 in the table
        // above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    private InfoBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Indexes follow the table above: 6 is tv_closed, 5 tv_holiday, 3 tv_call_time, 2
        // tv_day_hours, 4 tv_break and 1 tv_title. The super constructor's parameter order decides
        // this arrangement, so it must change together with that signature.
        super(bindingComponent, view, 0, (TextView) objArr[6], (TextView) objArr[5], (TextView) objArr[3], (TextView) objArr[2], (TextView) objArr[4], (TextView) objArr[1]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings reports true until the
        // first executeBindings clears it.
        invalidateAll();
    }
}
