/*
 * Wraps an already inflated store row: the constructor finds eight child views by id and passes
 * them to the parent class as typed fields. It then tags the root with this binding and schedules
 * a first binding pass. The layout declares no variables and no observed fields, so that pass has
 * nothing to apply, and content is set on the views directly.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.R;


/** Binds item_store: finds its views by id; the screen sets their content. */
public class StoreItemBindingImpl extends StoreItemBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings returns plain views only.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is not read
        // by the constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnPin, 1);
        VIEW_IDS.put(R.id.dividerBottom, 2);
        VIEW_IDS.put(R.id.imgStore, 3);
        VIEW_IDS.put(R.id.layoutStoreInfo, 4);
        VIEW_IDS.put(R.id.recyclerView, 5);
        VIEW_IDS.put(R.id.tvStoreAddress, 6);
        VIEW_IDS.put(R.id.tvStoreName, 7);
        VIEW_IDS.put(R.id.viewTopPadding, 8);
    }

    public StoreItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 9 covers slots 1 to 8 from VIEW_IDS plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private StoreItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot number in VIEW_IDS and the view's real type. If either
        // changes without the other, the cast fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (View) bindings[2]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[8]);
        // Stores this binding as the root's tag, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules executeBindings, which is empty here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id, because this layout has no variables to receive.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
