/*
 * Binds a small header layout that carries three values, an address, a count and a radius, into
 * three text views. Each setter can be called directly or reached through setVariable by BR id. It
 * stores the value, notifies observers of that property, sets textsPending and schedules a rebind.
 * executeBindings then clears the flag and rewrites all three texts at once. The container, map
 * pin and count label are only located, never written.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import shaker.bar.com.BR;

import shaker.bar.com.R;


/** Binds layout_toolbar_count: finds its views by id and writes the address, count and radius into them. */
public class AddressLayoutViewImpl extends AddressLayoutView {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    /** True while a value set here is not yet written into the views. */
    private boolean textsPending;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.container, 1);
        VIEW_IDS.put(R.id.imgMapPin, 2);
        VIEW_IDS.put(R.id.tvAddress, 3);
        VIEW_IDS.put(R.id.tvCount, 4);
        VIEW_IDS.put(R.id.tvCountLabel, 5);
        VIEW_IDS.put(R.id.tvRadius, 6);
    }

    public AddressLayoutViewImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: the root at 0 and the six id views at 1 to 6, with no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private AddressLayoutViewImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]);
        setRootTag(root);
        // Starts with textsPending set, so the first pass writes whatever values have been set
        // before it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        textsPending = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return textsPending;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The value is cast according to the variable id. A value of another type throws
        // ClassCastException, while null passes through to the setter.
        if (BR.address == variableId) {
            setAddress((String) variable);
            return true;
        }
        if (BR.count == variableId) {
            setCount((Integer) variable);
            return true;
        }
        if (BR.radius == variableId) {
            setRadius((String) variable);
            return true;
        }
        // Unknown ids return false, which tells the caller that the variable is not part of this
        // layout.
        return false;
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
        // Observers hear of the change now, but the views only change on the next bind pass.
        notifyPropertyChanged(BR.address);
        textsPending = true;
        super.requestRebind();
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        notifyPropertyChanged(BR.count);
        textsPending = true;
        super.requestRebind();
    }

    @Override
    public void setRadius(String radius) {
        this.radius = radius;
        notifyPropertyChanged(BR.radius);
        textsPending = true;
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before writing, so a setter called during the writes marks the
        // binding pending again.
        textsPending = false;
        TextViewBindingAdapter.setText(this.tvAddress, address);
        // A null count sets a null text; otherwise the number is written in decimal, so 12 becomes
        // "12".
        TextViewBindingAdapter.setText(this.tvCount, count == null ? null : String.valueOf(count));
        TextViewBindingAdapter.setText(this.tvRadius, radius);
    }
}
