/*
 * Binds an address string, a radius string and an integer count onto a header layout.
 * ViewDataBinding.mapBindings gathers the views into a 13-slot array. Each setter stores its
 * value, sets one bit in dirtyFlags (address 0x1, radius 0x2, count 0x4), notifies observers and
 * requests a rebind; invalidateAll sets 0x8 to force every view. executeBindings later takes and
 * clears the flags under the object lock and refreshes only the views whose bits are set. The
 * count text is capped at "99", and the count label is hidden unless the count is above zero.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shaker.bar.com.presentation.support.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class AddressCartBinding extends AddressCartBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Views that have an id but no binding expression get slots 4 to 12; slots 0 to 3 hold the
        // root, tvAddress, tvRadius and tvCartCount, as the casts in the private constructor show.
        viewIdMap.put(R.id.layoutLocation, 4);
        viewIdMap.put(R.id.viewOnboarding, 5);
        viewIdMap.put(R.id.btnLocation, 6);
        viewIdMap.put(R.id.imgAddressArrow, 7);
        viewIdMap.put(R.id.layoutButton, 8);
        viewIdMap.put(R.id.btnSearch, 9);
        viewIdMap.put(R.id.btnNotification, 10);
        viewIdMap.put(R.id.tvNotificationCount, 11);
        viewIdMap.put(R.id.btnCart, 12);
    }

    /**
     * Starting at -1 sets every bit, so a new instance reports pending bindings until its first
     * executeBindings.
     */
    private long dirtyFlags = -1;
    public AddressCartBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 passed to mapBindings is the array size and must cover the highest slot used,
        // which is 12 for btnCart.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIdMap));
    }
    private AddressCartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // mapBindings has already placed these views by their layout tags, so the tags are cleared
        // once the views are held in fields.
        this.container.setTag(null);
        this.tvAddress.setTag(null);
        this.tvCartCount.setTag(null);
        this.tvRadius.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes all three text views, even while every
        // variable is still null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means a setter or invalidateAll ran after the last executeBindings
            // cleared the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the shared all bit; it overlaps each mask tested in executeBindings (0x9,
                // 0xa, 0xc), so every view is refreshed on the next pass.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and leave state untouched; a known id given a value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.address == variableId) {
            setAddress((java.lang.String) variable);
        }
        else if (BR.radius == variableId) {
            setRadius((java.lang.String) variable);
        }
        else if (BR.count == variableId) {
            // The Integer may be null; executeBindings unboxes null to 0, which hides the count
            // label.
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddress(@Nullable java.lang.String Address) {
        this.address = Address;
        synchronized(this) {
            // Bit 0x1 is tested through mask 0x9 together with the all bit before tvAddress is
            // written.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }
    @Override
    public void setRadius(@Nullable java.lang.String Radius) {
        this.radius = Radius;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.radius);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.count = Count;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String address = this.address;
        java.lang.String radius = this.radius;
        java.lang.Integer count1 = this.count;
        int count = 0;
        // Mask 0xa is the radius bit or the all bit. An empty or null radius hides tvRadius, for
        // example "" gives false.
        boolean radiusIsNotEmpty = (dirtyFlags & 0xaL) != 0 ? !TextUtils.isEmpty(radius) : false;
        long countDirtyFlags = dirtyFlags & 0xcL;
        boolean countGreaterThan99;
        boolean countGreaterThanZero;
        if (countDirtyFlags != 0) {
            // safeUnbox turns a null Integer into 0.
            count = androidx.databinding.ViewDataBinding.safeUnbox(count1);
            countGreaterThanZero = count > 0;
            countGreaterThan99 = count > 99;
            if (countDirtyFlags != 0) {
                // 0x20 and 0x10 are local bits that only choose the text branch. For example,
                // count 150 sets 0x20 and the text becomes "99", while count 5 sets 0x10 and the
                // text becomes "5".
                if (countGreaterThan99) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        else {
            countGreaterThanZero = false;
            countGreaterThan99 = false;
        }
        // countString is built only on the branch for 99 or less; at 150 it stays null and the
        // "99" literal is used instead.
        java.lang.String countString = (dirtyFlags & 0x10L) != 0 ? java.lang.String.valueOf(count) : null;
        long cartCountDirtyFlags = 0xcL & dirtyFlags;
        // counts above 99 are shown as "99"
        java.lang.String cartCountText = cartCountDirtyFlags != 0 ? (countGreaterThan99 ? "99" : countString) : null;
        if ((dirtyFlags & 0x9L) != 0)
        {
            TextViewBindingAdapter.setText(this.tvAddress, address);
        }
        if (cartCountDirtyFlags != 0)
        {
            TextViewBindingAdapter.setText(this.tvCartCount, cartCountText);
            // The label is visible only when count is above zero. Count 0 still sets the text "0"
            // but hides the label.
            BindingAdapters.setBindVisible(this.tvCartCount, countGreaterThanZero);
        }
        if ((dirtyFlags & 0xaL) != 0)
        {
            TextViewBindingAdapter.setText(this.tvRadius, radius);
            BindingAdapters.setBindVisible(this.tvRadius, radiusIsNotEmpty);
        }
    }
}
