/*
 * Concrete binding for an order history screen whose only bound behaviour is a list divider. The
 * public constructor maps sixteen slots and the private one casts them into the OrderDetailBinding
 * superclass, clears the tags on the root and the RecyclerView, then calls invalidateAll. That
 * sets bit 0x1, so the first executeBindings reads the gray200 colour and applies a vertical item
 * decoration to rvOrderHistory; later passes with the bit clear change nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.R;

public class OrderHistoryBinding extends OrderDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds;
    
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 2: slot 0 is the root and slot 1 the RecyclerView, which has no entry
        // here and is found through its tag instead.
        viewsWithIds.put(0x7f0a08e9, 2);
        viewsWithIds.put(0x7f0a010b, 3);
        viewsWithIds.put(0x7f0a067d, 4);
        viewsWithIds.put(0x7f0a04a0, 5);
        viewsWithIds.put(0x7f0a099f, 6);
        viewsWithIds.put(0x7f0a09a0, 7);
        viewsWithIds.put(0x7f0a00b7, 8);
        viewsWithIds.put(0x7f0a049f, 9);
        viewsWithIds.put(0x7f0a067c, 10);
        viewsWithIds.put(0x7f0a0595, 11);
        viewsWithIds.put(0x7f0a093c, 12);
        viewsWithIds.put(0x7f0a093b, 13);
        viewsWithIds.put(0x7f0a064c, 14);
        viewsWithIds.put(0x7f0a04a7, 15);
    }
    
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    
    /**
     * Starts at -1 so the decoration counts as pending before the first pass.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags to a local and clears the field under the lock, so the work below runs
        // on a stable snapshot without holding the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int rvOrderHistoryColor = 0;

        // The colour is read only when bit 0x1 is set; otherwise it stays 0 and is not used.
        if ((dirtyFlags & 0x1L) != 0) {

                // Resolving the colour through rvOrderHistory uses that view's context, so it
                // follows the view's theme and resources.
                rvOrderHistoryColor = ViewDataBinding.getColorFromResource(rvOrderHistory, R.color.gray200);
        }

        if ((dirtyFlags & 0x1L) != 0) {

            // Example: after the constructor's invalidateAll the snapshot is 0x1, so the gray200
            // colour is read and passed here along with the fixed numeric arguments.
            BindingAdapters.setVerticalItemDecoration(this.rvOrderHistory, 0, 1, 0, 0, 1, rvOrderHistoryColor);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public OrderHistoryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: root, RecyclerView, and the fourteen ids from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    private OrderHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order; slot 1 becomes
        // rvOrderHistory, which executeBindings decorates.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[8]
            , (LinearLayout) bindings[3]
            , (View) bindings[9]
            , (View) bindings[5]
            , (View) bindings[15]
            , (AppCompatImageView) bindings[11]
            , (LinearLayout) bindings[14]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[4]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The RecyclerView's tag is cleared because the tag was only needed to locate it during
        // mapping.
        this.rvOrderHistory.setTag(null);
        setRootTag(root);
        // Ensures the decoration is applied on the first pass.
        invalidateAll();
    }

}
