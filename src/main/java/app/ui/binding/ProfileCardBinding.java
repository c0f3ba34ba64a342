/*
 * Binds a static card layout of a title, guide image, body text and confirm button under a root
 * ConstraintLayout, with no variables. Construction maps five slots, passes the four child views
 * to GuideDialogBinding, tags the root with this binding and calls invalidateAll. The dirty flag
 * is the only state: invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/**
    프로필 카드
 */
public class ProfileCardBinding extends GuideDialogBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot numbers start at 1 because slot 0 is the tagged root; the count 5 given to
        // mapBindings must exceed the highest index, 4.
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.ivGuide, 2);
        viewIdMap.put(R.id.tvBody, 3);
        viewIdMap.put(R.id.btnConfirm, 4);
    }
    private long mDirtyFlags = -1L;
    // the root layout component ConstraintLayout.
    private final ConstraintLayout rootLayout;

    public ProfileCardBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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

        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ProfileCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; each cast must match
        // the inflated view type or a ClassCastException is thrown.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]

        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
