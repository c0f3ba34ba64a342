/*
 * Binding for a card layout holding a title, an information title and the rvInformation list. Its
 * only bound behaviour is applying a vertical item decoration to that list. mapBindings fills a
 * four-slot array, and the constructor clears the tags of the card root and the list.
 * invalidateAll sets bit 0x1, so the next executeBindings pass calls
 * BindingAdapters.setVerticalItemDecoration. There are no variables or observables, so only
 * invalidateAll sets that bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.R;

public class CardInformationBinding extends CardInformationBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        // Slots 2 and 3 are found by view id. Slots 0 and 1, the card root and the list, are found
        // through their binding tags.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_title, 2);
        VIEW_IDS.put(R.id.tv_information_title, 3);
    }
    // views
    @NonNull
    private final CardView rootCard;

    public CardInformationBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    private CardInformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot contents: bindings[1] is the list, bindings[3] is
        // tv_information_title and bindings[2] is tv_title, as VIEW_IDS maps them.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // The card root is kept privately rather than passed to the superclass.
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.rvInformation.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. An invalidateAll that arrives after
        // this point therefore survives for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after the constructor the flags are 0x1, so the first pass applies the
        // decoration and leaves the flags at 0. Later passes skip this call until invalidateAll
        // sets 0x1 again.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setVerticalItemDecoration(this.rvInformation, 8, 4, 0, 0, 0, 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id without storing anything, because the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
