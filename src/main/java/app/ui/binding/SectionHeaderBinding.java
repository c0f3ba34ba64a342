/*
 * Holds a row of seven day-of-week labels with nothing bound to them. mapBindings puts Sunday
 * through Saturday in slots 1 to 7 and the root LinearLayout in slot 0, and the constructor passes
 * the labels to the superclass. The binding methods only set and clear a dirty flag, so a rebind
 * changes no label.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class SectionHeaderBinding extends DayOfWeekBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from Sunday at 1 to Saturday at 7, in week order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.tvDayOfWeekSun, 1);
        sViewsWithIds.put(R.id.tvDayOfWeekMon, 2);
        sViewsWithIds.put(R.id.tvDayOfWeekTue, 3);
        sViewsWithIds.put(R.id.tvDayOfWeekWed, 4);
        sViewsWithIds.put(R.id.tvDayOfWeekThu, 5);
        sViewsWithIds.put(R.id.tvDayOfWeekFri, 6);
        sViewsWithIds.put(R.id.tvDayOfWeekSat, 7);
    }

    public SectionHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and does not store the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private SectionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the labels in the order Fri, Mon, Sat, Sun, Thu, Tue, Wed, so the
        // slots are 6, 2, 7, 1, 5, 3, 4. Swapping a cast would put a day on the wrong field.
        super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[7],
                (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
