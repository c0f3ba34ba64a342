/*
 * Binds a static list of seven options, each an image, title, tag and description, separated by
 * six dividers and followed by a confirm button, all under a root ConstraintLayout. There are no
 * variables or observed fields, so the binding does only bookkeeping. Construction maps 36 slots,
 * hands 35 child views to ShipmentOptionsBinding in that class's parameter order, tags the root
 * and calls invalidateAll. executeBindings only clears the dirty flag that invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/**
 * 프로필 상세 정보 설정
 */
public class ProfileDetailBinding extends ShipmentOptionsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The first six options each take five consecutive slots (image, title, tag, description,
        // divider), the seventh takes 31 to 34 with no divider, and btnConfirm takes 35; slot 0 is
        // the root.
        viewIdMap.put(R.id.imgPickup, 1);
        viewIdMap.put(R.id.tvPickupTitle, 2);
        viewIdMap.put(R.id.tvPickupTag, 3);
        viewIdMap.put(R.id.tvPickupDescription, 4);
        viewIdMap.put(R.id.divider1, 5);
        viewIdMap.put(R.id.imgNow, 6);
        viewIdMap.put(R.id.tvNowTitle, 7);
        viewIdMap.put(R.id.tvNowTag, 8);
        viewIdMap.put(R.id.tvNowDescription, 9);
        viewIdMap.put(R.id.divider2, 10);
        viewIdMap.put(R.id.imgCu, 11);
        viewIdMap.put(R.id.tvCuTitle, 12);
        viewIdMap.put(R.id.tvCuTag, 13);
        viewIdMap.put(R.id.tvCuDescription, 14);
        viewIdMap.put(R.id.divider3, 15);
        viewIdMap.put(R.id.imgCuBar, 16);
        viewIdMap.put(R.id.tvCuBarTitle, 17);
        viewIdMap.put(R.id.tvCuBarTag, 18);
        viewIdMap.put(R.id.tvCuBarDescription, 19);
        viewIdMap.put(R.id.divider4, 20);
        viewIdMap.put(R.id.imgGlobalShipment, 21);
        viewIdMap.put(R.id.tvGlobalShipmentTitle, 22);
        viewIdMap.put(R.id.tvGlobalShipmentTag, 23);
        viewIdMap.put(R.id.tvGlobalShipmentDescription, 24);
        viewIdMap.put(R.id.divider5, 25);
        viewIdMap.put(R.id.imgShipment, 26);
        viewIdMap.put(R.id.tvShipmentTitle, 27);
        viewIdMap.put(R.id.tvShipmentTag, 28);
        viewIdMap.put(R.id.tvShipmentDescription, 29);
        viewIdMap.put(R.id.divider6, 30);
        viewIdMap.put(R.id.imgTelvaTroShop, 31);
        viewIdMap.put(R.id.tvTelvaTroShopTitle, 32);
        viewIdMap.put(R.id.tvTelvaTroShopTag, 33);
        viewIdMap.put(R.id.tvTelvaTroShopDescription, 34);
        viewIdMap.put(R.id.btnConfirm, 35);
    }

    /**
     * All bits are set so the binding counts as pending from creation; the constructor's
     * invalidateAll then replaces the value with 1.
     */
    private long mDirtyFlags = -1L;
    // the root layout component ConstraintLayout.
    private final ConstraintLayout rootLayout;

    public ProfileDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the highest slot index, 35, plus one; the count must exceed every index in
        // viewIdMap, since slots are array positions.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, includes, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings and invalidateAll write under.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound because the layout has no expressions; clearing the flag alone ends
            // the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Accepts any variable id and value and stores nothing, since no expression here reads a
        // variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ProfileDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed local field count, matching onFieldChange always returning false.
        // Tag slots 13, 18 and 33 are cast to ImageView while the other tag slots are TextView;
        // each cast must match the inflated view type.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[35]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[30]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
                , (android.widget.TextView) bindings[19]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[34]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[27]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to recognize the root before setRootTag stores this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
