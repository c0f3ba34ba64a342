/*
 * Keeps a header bar's title text and count badge in step with two bound values, count and title.
 * Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears the bits under the object lock and rewrites only the views whose bits are
 * set. Bit 0x4 stands for a full refresh. invalidateAll sets it, and the constructor calls
 * invalidateAll once all views are in place, so the first pass writes every bound view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class CartBadgeBinding extends CartBadgeBaseBinding {


    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each listed view id to its slot in the array that mapBindings fills. Slots 0 to 2 have
     * no id entry here. The total of 7 passed below must exceed the highest slot, 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnSearch, 3);
        sViewsWithIds.put(R.id.btnNotification, 4);
        sViewsWithIds.put(R.id.tvNotificationCount, 5);
        sViewsWithIds.put(R.id.btnCart, 6);
    }
    // views
    private final androidx.appcompat.widget.AppCompatTextView tvTitle;

    public CartBadgeBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    private CartBadgeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in its own parameter order, not slot order. Its first
        // view argument is slot 6, the view whose id maps to btnCart, and the root in slot 0 comes
        // fourth.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Views that carry bound expressions have their tags cleared, and the root is then tagged
        // with this binding, so the root view leads back to this object.
        this.container.setTag(null);
        this.tvTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvCartCount.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind finds every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x4 alone matches both the 0x5
                // and 0x6 masks in executeBindings, so the pass writes both title and count.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.count == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            // An id that is neither count nor title is reported as not taken. A value of the wrong
            // type for a known id fails at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(java.lang.Integer Count) {
        // The field is written before the flag is raised, so a pass that sees bit 0x1 reads the
        // new value. Null is accepted and later shows as 0.
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        // Only schedules the refresh; the views change when executeBindings runs, not inside this
        // call.
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter called during this pass
        // raises a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = this.count;
        java.lang.String title = this.title;
        java.lang.String countTvJavaLangStringValueOfCount = null;
        int javaLangIntegerCountTotal = 0;
        boolean countTvAppUiBindingItemDecorationHelperBindingAdaptersSetBindVisibleTvCartCountTotalGtCol = false;

        if ((dirtyFlags & 0x7L) != 0) {
                // Bit 0x1 (count) or 0x4 (full refresh) is enough, so a title-only change skips
                // this work. Example: a null count unboxes to 0, giving text "0" and false. A
                // count of 3 gives "3" and true. A count of -2 gives "-2" and false.
                if((dirtyFlags & 0x5L) != 0) {
                    // read Count ?? 0
                    javaLangIntegerCountTotal = androidx.databinding.ViewDataBinding.safeUnbox(count);
                    // read (Count ?? 0) > 0
                    countTvAppUiBindingItemDecorationHelperBindingAdaptersSetBindVisibleTvCartCountTotalGtCol = (javaLangIntegerCountTotal) > (0);
                    // read String.valueOf(Count ?? 0)
                    countTvJavaLangStringValueOfCount = java.lang.String.valueOf(javaLangIntegerCountTotal);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Mask 0x6 means a title change or a full refresh. A null title is passed through as
            // is.
            if((dirtyFlags & 0x6L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
            }
            if((dirtyFlags & 0x5L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, countTvJavaLangStringValueOfCount);
                // The text and the greater-than-zero flag come from the same unboxed count, so the
                // two always agree within a pass.
                app.ui.binding.ItemDecorationHelper.BindingAdapters.setBindVisible(this.tvCartCount, countTvAppUiBindingItemDecorationHelperBindingAdaptersSetBindVisibleTvCartCountTotalGtCol);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): title
        flag mapping end*/
}
