/*
 * Concrete binding that maps a ConstraintLayout root and four child views by id, then passes an
 * ImageView and three TextViews to the TitleTagItemBinding constructor. It binds no variables or
 * observable fields, so its only state is the pendingBindings dirty flag. invalidateAll sets that
 * flag to 1 and requests a rebind, and executeBindings resets it to 0.
 */
package app.ui.binding;

import android.view.View;
import shaker.bar.com.R;

public class ProductItemBinding4 extends TitleTagItemBinding  {

    /**
     * Null, so there are no included layouts for mapBindings to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingInfo = null;
    // view ids mapped to their index in the bindings array
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.id_7f0a05cd, 2);
        viewIdMap.put(R.id.id_7f0a05ce, 3);
        viewIdMap.put(R.id.imgArrow, 4);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProductItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots: index 0 is the root, indices 1 to 4 come from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, bindingInfo, viewIdMap));
    }
    private ProductItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the super constructor's parameter order. Slots 2, 3 and 1 are all
        // TextView, so reordering them would compile silently and pass the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag left from mapping. setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with 1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return pendingBindings != 0;
        }
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply. Setting the flag to 0 is what makes
            // hasPendingBindings return false.
            pendingBindings = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingBindings = 1;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flags; zero when no rebind is pending
    private  long pendingBindings = -1;
}
