/*
 * Maps a product detail layout under a NestedScrollView root into typed fields: thumbnail, name,
 * tags, coupon areas, seller rows, prices in two currencies, quantity controls and action buttons.
 * The constructor fills a 33-slot array from the tree and passes the slots to the superclass in
 * its parameter order. It then clears the root's tag, stores this binding on the root and marks
 * itself dirty. There are no variables, observed fields or expressions, so a binding pass only
 * resets the dirty bit, and all view updates happen through the fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class ScrollDetailBinding extends app.ui.binding.ProductCartBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the scroll-view root, and each id below takes the slot given. For example,
        // imgDrawer is slot 1 and btnMovePay is slot 32, so the array needs 33 entries.
        viewIds.put(R.id.imgDrawer, 1);
        viewIds.put(R.id.container, 2);
        viewIds.put(R.id.layoutProduct, 3);
        viewIds.put(R.id.viewThumb, 4);
        viewIds.put(R.id.tvDisplayVolume, 5);
        viewIds.put(R.id.tvProductName, 6);
        viewIds.put(R.id.scrollTags, 7);
        viewIds.put(R.id.tagGroup, 8);
        viewIds.put(R.id.layoutItemCoupon, 9);
        viewIds.put(R.id.tvCoupon, 10);
        viewIds.put(R.id.layoutCartCoupon, 11);
        viewIds.put(R.id.dividerProductSeller, 12);
        viewIds.put(R.id.tvServiceType, 13);
        viewIds.put(R.id.tvSellerName, 14);
        viewIds.put(R.id.imgSellerArrow, 15);
        viewIds.put(R.id.tvSellerAddress, 16);
        viewIds.put(R.id.tvExpectedDate, 17);
        viewIds.put(R.id.layoutKrwPrice, 18);
        viewIds.put(R.id.tvKrwProductPrice, 19);
        viewIds.put(R.id.layoutUsdPrice, 20);
        viewIds.put(R.id.tvUsdProductPrice, 21);
        viewIds.put(R.id.tvUsdProductConvertPrice, 22);
        viewIds.put(R.id.tvAdditionalFeeNotice, 23);
        viewIds.put(R.id.divider, 24);
        viewIds.put(R.id.layoutCount, 25);
        viewIds.put(R.id.tvQuantityLabel, 26);
        viewIds.put(R.id.btnQuantityMinus, 27);
        viewIds.put(R.id.tvQuantity, 28);
        viewIds.put(R.id.btnQuantityPlus, 29);
        viewIds.put(R.id.layoutButtons, 30);
        viewIds.put(R.id.btnAddCart, 31);
        viewIds.put(R.id.btnMovePay, 32);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;

    /**
     * All bits start set until invalidateAll in the constructor replaces them with 0x1.
     */
    private long dirtyFlags = -1L;

    public ScrollDetailBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // No include table is passed, because this layout embeds no other binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, includes, viewIds));
    }

    private ScrollDetailBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 0 declares no observed local fields. Arguments follow the superclass order, not slot
        // order: btnAddCart (slot 31) and btnMovePay (slot 32) come first, and the thumbnail (slot
        // 4) comes last. A slot index changed here without the matching viewIds entry makes the
        // cast throw during construction.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[32]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.HorizontalScrollView) bindings[7]
                , (com.google.android.material.chip.ChipGroup) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (android.widget.TextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (shaker.bar.com.presentation.support.view.ServiceTypeTagView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (shaker.bar.com.presentation.feature.thumbnail.ThumbnailView) bindings[4]
        );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag only served mapBindings, so it is cleared. setRootTag then records this
        // binding on the root view.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, and it only marks that a pass is owed.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Holds no variables: any id and value are accepted without being stored, and true comes
        // back.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no notification can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to evaluate, resetting the bits under the lock is the whole pass, and
        // hasPendingBindings then reports false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
