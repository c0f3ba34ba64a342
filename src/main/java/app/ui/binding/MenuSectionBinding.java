/*
 * Binds a filter screen layout. Three RecyclerViews (rvMenu, rvSection and rvSelected) get fixed
 * item decorations, and rvSection also gets a null item animator. The other views are only looked
 * up and handed to the OptionSelectBinding superclass. The constructor maps views into slots,
 * clears their tags and calls invalidateAll, which sets dirty bit 2 and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and applies the decorations. The
 * vm variable is stored, but no binding here reads it, and no field changes are observed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.support.BindingAdapters;
import app.viewmodel.FilterNewViewModel;

import com.airbnb.lottie.LottieAnimationView;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class MenuSectionBinding extends OptionSelectBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots 4 to 14 of the bindings array filled by mapBindings; for example,
     * btnClose lands in slot 5. Slots 0 to 3 do not appear here; they are the root and the three
     * RecyclerViews whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * A bit mask of pending work. It starts with all bits set, so hasPendingBindings reports true
     * before the first pass; executeBindings tests only bit 2.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.toolbar, 4);
        sparseArray.put(R.id.btnClose, 5);
        sparseArray.put(R.id.tvTitle, 6);
        sparseArray.put(R.id.btnSoldOut, 7);
        sparseArray.put(R.id.ivSoldOut, 8);
        sparseArray.put(R.id.layoutContent, 9);
        sparseArray.put(R.id.divider, 10);
        sparseArray.put(R.id.btnReset, 11);
        sparseArray.put(R.id.layoutConfirm, 12);
        sparseArray.put(R.id.btnConfirm, 13);
        sparseArray.put(R.id.progress, 14);
    }

    public MenuSectionBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // 15 is the slot count: the root, the three RecyclerViews and the eleven id-mapped views
        // in slots 4 to 14.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared inside one lock, so an invalidateAll that arrives
            // after this point sets them again and leads to another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0L) {
            // rvMenu receives these values in the order 20, 0, 0, 0, 0, 0. rvSection receives the
            // same variables in another order, 20, 0, 20, 0, 0, 0, so its third argument is 20.
            int horizontal = 20;
            int dividerPaddingStart = 0;
            int dividerPaddingEnd = 0;
            int spacingEnd = 0;
            int spacingBottom = 0;
            int dividerHeight = 0;
            BindingAdapters.setVerticalItemDecoration(this.rvMenu, horizontal, dividerPaddingStart, spacingEnd, spacingBottom, dividerHeight, dividerPaddingEnd);
            BindingAdapters.setRecyclerViewItemAnimator(this.rvSection, null);
            BindingAdapters.setVerticalItemDecoration(this.rvSection, horizontal, dividerPaddingEnd, horizontal, spacingBottom, dividerHeight, dividerPaddingEnd);
            // Literal values for the horizontal list of selected items; what each of 16, 4 and 16
            // means is decided by the adapter's parameters.
            BindingAdapters.setHorizontalItemDecoration(this.rvSelected, 16, 4, 16);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than OR-ed, which replaces any earlier bits with bit
            // 2, the only bit executeBindings checks.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean flag = false;
        if (BR.vm == variableId) {
            setVm((FilterNewViewModel) value);
            flag = true;
        }
        return flag;
    }

    @Override
    public void setVm(FilterNewViewModel vm) {
        // Only stores the view model. It sets no dirty bit and requests no rebind, so setting it
        // schedules no pass.
        this.vm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private MenuSectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // These indices must stay in step with sViewsWithIds. For example, bindings[13] is
        // btnConfirm, bindings[14] is the progress LottieAnimationView, and bindings[1] to
        // bindings[3] are the RecyclerViews.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[13], (LinearLayoutCompat) bindings[11], (LinearLayout) bindings[7], (View) bindings[10], (AppCompatImageView) bindings[8], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[9], (LottieAnimationView) bindings[14], (RecyclerView) bindings[1], (RecyclerView) bindings[2], (RecyclerView) bindings[3], (ConstraintLayout) bindings[4], (TextView) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvMenu.setTag(null);
        this.rvSection.setTag(null);
        this.rvSelected.setTag(null);
        setRootTag(view);
        // Schedules the first pass, which applies the decorations.
        invalidateAll();
    }
}
