/*
 * Binds a Banner and an aspect-ratio string onto one image view that sits inside a root
 * ConstraintLayout. setItem marks bit 0x1, setRatio marks 0x2 and invalidateAll marks 0x4.
 * executeBindings clears the flags under the lock, then applies the ratio when 0x2 or 0x4 is set
 * and loads the banner image when 0x1 or 0x4 is set. A null banner sends a null image value to the
 * loader.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shaker.bar.com.presentation.support.BindingAdapters;
import app.binding.ViewExtensionsKt;
import app.promo.Banner;
import shaker.bar.com.BR;

public class BannerImageBinding extends BannerBinding4  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id map is needed because the only views are the root at slot 0 and the image at slot 1 of
     * the 2-slot array.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    /**
     * -1 marks all bits dirty, so the instance is pending until the first executeBindings.
     */
    private long dirtyFlags = -1;
    public BannerImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    private BannerImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.imgBanner.setTag(null);
        // The root layout is held in this class because the base constructor only receives the
        // image view.
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all bit and falls inside both masks 0x5 and 0x6 below.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 takes a Banner and 18 takes a String. A value of another type fails the cast.
        // Other ids return false.
        if (BR.item == variableId) {
            setItem((Banner) variable);
        }
        else if (BR.ratio == variableId) {
            setRatio((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Banner Item) {
        // Only the field and the 0x1 bit change here; the image is loaded later, in
        // executeBindings.
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setRatio(@Nullable String Ratio) {
        this.mRatio = Ratio;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ratio);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Banner item = mItem;
        String ratio = mRatio;
        java.lang.String itemImage = null;
        boolean isItemNotNull = false;

        // The item is read only when its own bit or the all bit is set, so a ratio-only change
        // skips the image load.
        isItemNotNull = (dirtyFlags & 0x5L) != 0 && (item != null);
        if ((dirtyFlags & 0x5L) != 0)
        {
            if (isItemNotNull)
            {
                itemImage = item.getImage();
            }
        }
        if ((dirtyFlags & 0x6L) != 0)
        {
            // Mask 0x6 is the ratio bit or the all bit; a null ratio is passed through to the
            // adapter unchanged.
            BindingAdapters.setLayoutDimensionRatio(this.imgBanner, ratio);
        }
        if ((dirtyFlags & 0x5L) != 0)
        {
            // itemImage stays null when item is null, so clearing the banner hands null to the
            // loader rather than skipping the call.
            ViewExtensionsKt.setLoadImage(this.imgBanner, itemImage, false);
        }
    }
}
