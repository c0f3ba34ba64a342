/*
 * Binds a Section to a header with a title, an optional subtitle and a time-sale block. setItem
 * stores the section, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings clears the flags and, when either bit was set, derives text and visibility from
 * the section. Nothing is observed, so updates arrive only through setItem or invalidation.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.presentation.support.BindingAdapters;
import app.section.Section;
import androidx.databinding.adapters.TextViewBindingAdapter;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class TimeSaleItemBindingImpl extends SectionBinding  {
    // region fields
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 7 are found by view id. Slots 1 to 3 (title, subtitle, time-sale layout) come
     * from layout tags, and slot 0 is the root.
     */
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.tvTimeSale, 5);
        sViewsWithIds.put(R.id.btnMore, 6);
        sViewsWithIds.put(R.id.rvSection, 7);
    }

    @NonNull private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means the item was set and bit 0x2 a full invalidation; mask 3 in executeBindings
     * covers both.
     */
    private long mDirtyFlags = -1L;
    // endregion fields

    // region Section Item Binding
    public TimeSaleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TimeSaleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.view.View) bindings[4]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // These are the tags that located slots 1 to 3; clearing them frees each view's tag.
        this.layoutTimeSale.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // endregion Section Item Binding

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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String title = null;
        boolean subTitleVisible = false;
        Section.TimeSale timeSale = null;
        String subTitle = null;
        Section item = this.item;
        boolean layoutTimeSaleShow = false;

        if ((dirtyFlags & 3L) != 0) {
            if (item != null) {
                // region TimeSale
                timeSale = item.getTimeSale();
                title = item.getTitle();
                subTitle = item.getSubTitle();
                // endregion TimeSale
            }

            // With no time sale the id stays 0, which differs from -1, so the block is shown. Only
            // a TimeSale whose id is -1 hides it.
            int time = 0;
            if (timeSale != null)
                time = timeSale.getId();

            // TextUtils.isEmpty treats null and "" alike, so a missing or empty subtitle hides the
            // subtitle view. Example: a null item gives a null title and subtitle, a visible
            // time-sale block and a hidden subtitle.
            boolean subTitleNoEmpty = !TextUtils.isEmpty(subTitle);
            boolean itemIsTimeSale = time != -1;

            if (itemIsTimeSale)
                layoutTimeSaleShow = true;

            if (subTitleNoEmpty)
                subTitleVisible = true;
        }
        if ((dirtyFlags & 3L) != 0) {
            BindingAdapters.setBindVisible(this.layoutTimeSale, layoutTimeSaleShow);
            TextViewBindingAdapter.setText(this.tvSubTitle, subTitle);
            BindingAdapters.setBindVisible(this.tvSubTitle, subTitleVisible);
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x2, which still passes the mask 3 check.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(Section item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item variable is accepted; other ids return false. A value that is not a
        // Section throws ClassCastException.
        if (BR.item == variableId) {
            setItem((Section) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
