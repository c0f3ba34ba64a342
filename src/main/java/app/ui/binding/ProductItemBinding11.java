/*
 * Binds a product-item layout by finding its views once and handing them to RestockProductBinding.
 * It has no variables, so binding only keeps track of the dirty flag. The public constructor scans
 * the root with mapBindings into a 16-slot array. The private one casts each slot to a superclass
 * view parameter and then calls invalidateAll, which schedules a pass; executeBindings only clears
 * the flag.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;
import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;
import shaker.bar.com.presentation.support.view.ServiceTypeTagView;

public class ProductItemBinding11 extends RestockProductBinding
{
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is the root, so IDs start at 1;
     * the largest slot is 15, which is why mapBindings is asked for 16 slots.
     */
    private static final SparseIntArray indexedViewIds = new SparseIntArray();

    static {

        indexedViewIds.put(R.id.tvDate, 1);
        indexedViewIds.put(R.id.quantity, 2);
        indexedViewIds.put(R.id.main_bg, 3);
        indexedViewIds.put(R.id.stock_alarm_bt_container, 4);
        indexedViewIds.put(R.id.price_container, 5);
        indexedViewIds.put(R.id.left_price_label_container, 6);
        indexedViewIds.put(R.id.average_price_label, 7);
        indexedViewIds.put(R.id.oprice, 8);
        indexedViewIds.put(R.id.price_label, 9);
        indexedViewIds.put(R.id.right_price_label_container, 10);
        indexedViewIds.put(R.id.tvSellerServiceTag, 11);
        indexedViewIds.put(R.id.tvSellerName, 12);
        indexedViewIds.put(R.id.store_name, 13);
        indexedViewIds.put(R.id.item_menu_delete, 14);
        indexedViewIds.put(R.id.tvAddCart, 15);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts as -1, with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public ProductItemBinding11(DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, indexedViewIds));
    }

    private ProductItemBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Arguments follow the superclass constructor's parameter order, not slot order. A slot
        // whose view has a different type throws ClassCastException at its cast here.
        super(bindingComponent, root, 0,

                (TextView) bindings[15],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[13],
                (ThumbnailView) bindings[3],
                (LinearLayoutCompat) bindings[6],
                (LinearLayoutCompat) bindings[8],
                (TextView) bindings[1],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[10],
                (TextView) bindings[4],
                (TextView) bindings[14],
                (TextView) bindings[2],
                (TextView) bindings[12],
                (ServiceTypeTagView) bindings[11]);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the layout placed on the root before setRootTag links the root view to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        // Reads dirtyFlags under the same lock that invalidateAll and executeBindings use to write
        // it.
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
        // Returns true for any ID but stores nothing; no variable affects this binding.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are registered, since the superclass gets 0 as the field count, so
        // there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings()
    {
        // There is nothing to bind, so a pass only resets the flag, and hasPendingBindings returns
        // false afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
