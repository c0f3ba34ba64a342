/*
 * Maps a layout with an included toolbar, a map area, search controls, zoom and location buttons,
 * a seller detail panel and a progress bar into typed view fields. The constructor fills a 34-slot
 * array from the tree, passes each slot to the superclass in that constructor's parameter order,
 * registers the toolbar as a contained binding and requests a full refresh. The dirty state lives
 * in one long guarded by this object's monitor: 0x2 marks a full refresh and 0x1 a toolbar change.
 * Each binding pass sets the toolbar title only on a full refresh and then always runs the
 * toolbar's own pending bindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import shaker.bar.com.R;

public class ChangeShopBinding extends app.ui.binding.SellerMapBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // Slot 0 is the root LinearLayout, slot 1 the included toolbar, and slots 2 to 33 the
        // views listed by id below. No view other than the root carries a layout tag.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        includes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {R.layout.layout_toolbar});
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.toolbarDivider, 2);
        viewIds.put(R.id.layoutMap, 3);
        viewIds.put(R.id.frameLayout, 4);
        viewIds.put(R.id.map, 5);
        viewIds.put(R.id.btnSearch, 6);
        viewIds.put(R.id.imgSearch, 7);
        viewIds.put(R.id.tvSearchKeyword, 8);
        viewIds.put(R.id.btnSearchClear, 9);
        viewIds.put(R.id.tvEmptySellerLabel, 10);
        viewIds.put(R.id.layoutZoom, 11);
        viewIds.put(R.id.btnZoomIn, 12);
        viewIds.put(R.id.btnZoomOut, 13);
        viewIds.put(R.id.btnLocation, 14);
        viewIds.put(R.id.layoutSellerInfo, 15);
        viewIds.put(R.id.tvSellerServiceTag, 16);
        viewIds.put(R.id.tvSellerName, 17);
        viewIds.put(R.id.imgLocationIcon, 18);
        viewIds.put(R.id.tvSellerAddress, 19);
        viewIds.put(R.id.imgPhone, 20);
        viewIds.put(R.id.tvSellerPhone, 21);
        viewIds.put(R.id.imgClock, 22);
        viewIds.put(R.id.tvSellerOperation, 23);
        viewIds.put(R.id.imgNotice, 24);
        viewIds.put(R.id.tvSellerNotice, 25);
        viewIds.put(R.id.layoutSubNotice, 26);
        viewIds.put(R.id.imgSubNotice, 27);
        viewIds.put(R.id.tvSubNotice, 28);
        viewIds.put(R.id.layoutButtons, 29);
        viewIds.put(R.id.btnBottomLayoutClose, 30);
        viewIds.put(R.id.btnSelectSeller, 31);
        viewIds.put(R.id.btnOtherSellerShow, 32);
        viewIds.put(R.id.progress, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * All bits start set, so the binding reads as pending until invalidateAll in the constructor
     * replaces them with 0x2.
     */
    private long dirtyFlags = -1L;

    public ChangeShopBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, includes, viewIds));
    }

    private ChangeShopBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Argument order follows the superclass constructor, not slot order. For example, slot 30
        // (btnBottomLayoutClose) comes first and slot 1 (the toolbar) comes twenty-first. Any
        // index edit here must match viewIds or the include table, or the cast throws at
        // construction.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[30]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[32]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[31]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (android.widget.ImageView) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (app.ui.binding.ToolbarBinding) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.ProgressBar) bindings[33]
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[21]
                , (shaker.bar.com.presentation.support.view.ServiceTypeTagView) bindings[16]
                , (android.widget.TextView) bindings[28]
        );
        // Registering the toolbar as local field 0 makes its change notifications arrive in
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag was only needed by mapBindings. setRootTag then stores this binding on
        // the root so it can be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting drops any pending 0x1, which is harmless because the full refresh
                // also runs the toolbar.
                dirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The toolbar's own pending work also counts, since executeBindings is what drives it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id and value are accepted, nothing is kept, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner so that it observes on the same lifecycle as
        // this binding.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one declared, so every other id reports no change.
                return onToolbarChanged((app.ui.binding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(app.ui.binding.ToolbarBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                    // Only BR._all (field 0) marks the toolbar change. Other field ids return
                    // false and schedule nothing.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means changes made during this pass are
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
                // Only a full refresh sets this fixed title. A toolbar-only change skips it.
                this.layoutToolbar.setTitle("픽업매장 변경");
        }
        // This always runs, so pending toolbar bindings execute even when no bit of this binding's
        // own is set.
        ViewDataBinding.executeBindingsOn(layoutToolbar);
    }
}
