/*
 * Binds a nullable Integer count onto tvActionCount, writing it as text capped at "99" and showing
 * the view only when the count is above zero. setCount and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock,
 * then recomputes the text and visibility. mDirtyFlags is the only state the setters and the
 * binding pass share.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class ActionCountBinding2 extends LayoutBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.viewToggle, 3);
        sViewsWithIds.put(R.id.btnBack, 4);
        sViewsWithIds.put(R.id.btnAssistantAction, 5);
        sViewsWithIds.put(R.id.btnAction, 6);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x2. Bit 0x1 means the count changed and 0x2 means a full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public ActionCountBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActionCountBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (android.widget.TextView) bindings[2]
                , (shaker.bar.com.presentation.feature.toggle.ToggleButtonView) bindings[3]);
        // The container and tvActionCount are not in sViewsWithIds, so mapBindings finds them by
        // their tags; those tags are cleared here once they have been mapped.
        this.container.setTag(null);
        this.tvActionCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setCount that lands during this
        // pass sets a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer count = this.count;
        int countValue = 0;
        String countText = null;
        java.lang.String countString = null;
        boolean countAbove99 = false;
        boolean countPositive = false;


        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null count into 0, so null shows "0" but leaves the view
                // hidden.
                countValue = ViewDataBinding.safeUnbox(count);
            }

            if ((dirtyFlags & 0x3L) != 0) {
                countAbove99 = countValue > 99;
            }

            if ((dirtyFlags & 0x3L) != 0) {
                countPositive = countValue > 0;
            }

            // 0x4 and 0x8 only steer this pass, so String.valueOf runs only when its result is
            // used. For 150 the flag is 0x8 and countText becomes "99". For 7 the flag is 0x4 and
            // countText is "7".
            if ((dirtyFlags & 0x3L) != 0) {
                if (countAbove99) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {


            countString = String.valueOf(countValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // counts above 99 are capped at "99"
            if (countAbove99) {
                countText = "99";
            } else {
                countText = countString;
            }

        }

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvActionCount, countText);
            // A count of 0 or a negative value such as -3 (text "-3") hides the view; 1 and above
            // show it.
            ViewExtensionsKt.setBindVisible(this.tvActionCount, countPositive);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A non-Integer value for BR.count throws ClassCastException
        // at the cast.
        if (BR.count == variableId) {
            setCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(Integer Count) {
        this.count = Count;
        synchronized (this) {
            // The bit is ORed in, so a full rebind that is already queued is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
