/*
 * Binds a MenuShortcut item onto a tile, loading the item's image into imgShortcut and its name
 * into tvName. setItem stores the item, marks bit 1 and requests a rebind, and invalidateAll marks
 * bit 2 for a full refresh. executeBindings reads both item fields when either bit is set and
 * writes them to the two views together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.MenuShortcut;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class ItemShortcutBinding extends ShortcutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEW_ID_SPARSE_ARRAY;

    static {
        VIEW_ID_SPARSE_ARRAY = new SparseIntArray();
        // Slots 3 and 4 hold views found by id. Slot 0 is the root, and slots 1 and 2 hold the
        // tagged image and name views that take bound values.
        VIEW_ID_SPARSE_ARRAY.put(R.id.id_7f0a0166, 3);
        VIEW_ID_SPARSE_ARRAY.put(R.id.id_7f0a05e5, 4);
    }

    private final ConstraintLayout rootLayout;
    /**
     * The name view is held here, while the base class receives the other three child views.
     */
    private final AppCompatTextView tvName;
    private long mDirtyFlags;

    public ItemShortcutBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               @NonNull View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 5, INCLUDED_LAYOUTS, VIEW_ID_SPARSE_ARRAY));
    }

    private ItemShortcutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0
                // views
                , (ConstraintLayout) bindings[3],
                (AppCompatImageView) bindings[1],
                (ImageView) bindings[4]);
        // Starts fully pending, and invalidateAll then narrows the flags to bit 2.
        this.mDirtyFlags = -1L;
        this.imgShortcut.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (AppCompatTextView) bindings[2];
        // Clears the tags that mapBindings used to find the bound image and name views.
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, such as one left by setItem before its pass runs, means the tile is
            // stale.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and resets the flags under the lock, so an item set during this pass triggers
            // another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MenuShortcut item = this.item;
        String shortcutImage = null;
        String shortcutName = null;

        // Mask 3 matches a new item or a full refresh.
        if ((dirtyFlags & 3) != 0) {

            // With a null item both values stay null, so the image adapter and the text view
            // receive null.
            if (item != null) {
                // read item.image
                shortcutImage = item.getImage();
                // read item.name
                shortcutName = item.getName();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Image and name are always written together, because both come from the same item and
            // share the same bits.
            ItemDecorationHelper.BindingAdapters.setLoadImage(this.imgShortcut, shortcutImage, false);
            TextViewBindingAdapter.setText(this.tvName, shortcutName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit replaces any pending item bit, since this pass rereads the item
            // anyway.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 14 is the variable id of item
        if (BR.item == variableId) {
            setItem((MenuShortcut) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(MenuShortcut Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 1 belongs to the item variable and is matched by mask 3 in executeBindings.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        // Schedules the pass instead of binding immediately, so repeated setItem calls before it
        // runs are applied once with the last item.
        super.requestRebind();
    }

}
