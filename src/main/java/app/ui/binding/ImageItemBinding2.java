/*
 * Binds one image view inside a constraint layout to an item of type app.promo.Banner and feeds
 * the item's image string to setLoadImage. setItem stores the item and sets bit 0x1.
 * invalidateAll, called at the end of construction, sets bit 0x2. executeBindings takes and clears
 * the bits under the lock and reloads the image when either bit was set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import shaker.bar.com.BR;

public class ImageItemBinding2 extends ItemBinding {


    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id map is given, so mapBindings fills its two slots, the root and the image view, without
     * one.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.appcompat.widget.AppCompatImageView imageView;

    public ImageItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }
    private ImageItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // Called after both view fields are assigned, so the first pass can reach imageView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // A value of another type for this id fails at the cast. Any other id returns false.
            setItem((app.promo.Banner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(app.promo.Banner Item) {
        // A null item is accepted. The next pass then hands a null image string to setLoadImage.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so a setItem call during
            // the pass sets a bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.promo.Banner item = this.mItem;
        java.lang.String imageItemImage = null;
        // Mask 0x3 covers both an item change and a full refresh. The branch below uses the same
        // test, so the image is read and applied together.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read item?.image
                    imageItemImage = item != null ? item.getImage() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The last argument is false on every call. Example: an item whose image is s gives
            // setLoadImage(imageView, s, false), and no item gives setLoadImage(imageView, null,
            // false).
            app.ui.binding.ItemDecorationHelper.BindingAdapters.setLoadImage(this.imageView, imageItemImage, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
}
