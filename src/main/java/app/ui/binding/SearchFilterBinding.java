/*
 * Binds a search-and-filter layout. The constructor collects 33 view slots from the root and
 * passes them to SellerInfoBinding as typed views. The only view work in executeBindings is adding
 * horizontal item spacing to rvServiceTypeTab. There are no variables or observables, so that
 * spacing is applied only when invalidateAll has set bit 0x1: on the first pass after construction
 * and after any later full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.R;
import shaker.bar.com.presentation.support.view.ServiceTypeTagView;
import shaker.bar.com.presentation.support.BindingAdapters;

public class SearchFilterBinding
        extends SellerInfoBinding
{
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Gives the slot number for each view found by ID. Slot 0 is the root, and slot 1 has no entry
     * here, so mapBindings fills it from a tagged view instead of an ID. The largest slot is 32,
     * hence 33 in mapBindings.
     */
    private static final SparseIntArray indexedViewIds = new SparseIntArray();

    static {

        indexedViewIds.put(R.id.radio_order, 2);
        indexedViewIds.put(R.id.ivHeart, 3);
        indexedViewIds.put(R.id.ivRadio, 4);
        indexedViewIds.put(R.id.tvSearchKeyword, 5);
        indexedViewIds.put(R.id.layoutServiceTypeTab, 6);
        indexedViewIds.put(R.id.btFilter, 7);
        indexedViewIds.put(R.id.map, 8);
        indexedViewIds.put(R.id.tvEmptyToast, 9);
        indexedViewIds.put(R.id.ivFilterOpenMenu, 10);
        indexedViewIds.put(R.id.layoutFilterOpenMenu, 11);
        indexedViewIds.put(R.id.ivFilterIsOpenNow, 12);
        indexedViewIds.put(R.id.layoutFilterIsOpenNow, 13);
        indexedViewIds.put(R.id.tvSellerServiceTag, 14);
        indexedViewIds.put(R.id.tvSellerName, 15);
        indexedViewIds.put(R.id.ivFilterGroup, 16);
        indexedViewIds.put(R.id.layoutFilterRunningGroup, 17);
        indexedViewIds.put(R.id.ivFilterRunningGroup, 18);
        indexedViewIds.put(R.id.layoutFilterCoupon, 19);
        indexedViewIds.put(R.id.ivFilterCoupon, 20);
        indexedViewIds.put(R.id.layoutFilterReservation, 21);
        indexedViewIds.put(R.id.ivFilterReservation, 22);
        indexedViewIds.put(R.id.layoutFilterPos, 23);
        indexedViewIds.put(R.id.ivFilterPos, 24);
        indexedViewIds.put(R.id.layoutFilterLiveWait, 25);
        indexedViewIds.put(R.id.ivFilterRemotePayment, 26);
        indexedViewIds.put(R.id.tvCountStore, 27);
        indexedViewIds.put(R.id.recyclerviewUserList, 28);
        indexedViewIds.put(R.id.btnBottomLayoutClose, 29);
        indexedViewIds.put(R.id.toolbar, 30);
        indexedViewIds.put(R.id.progressbar2, 31);
        indexedViewIds.put(R.id.progress, 32);
    }

    private final ConstraintLayout rootLayout;

    /**
     * All bits stay set until invalidateAll in the constructor replaces them with 0x1.
     */
    private long dirtyFlags = -1L;

    public SearchFilterBinding(DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, includedLayouts, indexedViewIds));
    }

    private SearchFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Arguments follow the superclass parameter order, so the slot numbers jump around.
        // Reordering them would hand a view to the wrong field or fail a cast.
        super(bindingComponent, root, 0,
                (TextView) bindings[29],
                (LinearLayout) bindings[10],
                (ImageView) bindings[12],
                (TextView) bindings[30],
                (TextView) bindings[31],
                (ImageView) bindings[7],
                (ImageView) bindings[6],
                (ImageView) bindings[21],
                (ImageView) bindings[16],
                (ImageView) bindings[23],
                (ImageView) bindings[18],
                (AppCompatImageView) bindings[4],
                (ImageView) bindings[26],
                (ConstraintLayout) bindings[28],
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[25],
                (ConstraintLayout) bindings[2],
                (FrameLayout) bindings[8],
                (ProgressBar) bindings[32],
                (RecyclerView) bindings[1],
                (TextView) bindings[11],
                (TextView) bindings[9],
                (TextView) bindings[5],
                (TextView) bindings[17],
                (TextView) bindings[15],
                (TextView) bindings[24],
                (TextView) bindings[22],
                (TextView) bindings[19],
                (TextView) bindings[20],
                (ServiceTypeTagView) bindings[14],
                (TextView) bindings[27]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // This view's tag is cleared like the root's because it takes its item decoration in
        // executeBindings.
        rvServiceTypeTab.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the decoration is applied on the first
        // pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Returns true for every ID without storing anything; this binding has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // The superclass was given 0 observable fields, so no field change can reach this method.
        return false;
    }

    @Override
    protected void executeBindings()
    {
        // Copies and clears the flags inside the lock, then works from the copy. A flag set while
        // the pass runs is kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll, so an ordinary pass with no flags leaves the
        // RecyclerView untouched.
        if ((dirtyFlags & 0x1L) != 0) {

            BindingAdapters.setHorizontalItemDecoration(rvServiceTypeTab, 0, 4, 0);
        }
    }
}
