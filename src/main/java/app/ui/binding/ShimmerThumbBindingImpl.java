/*
 * Attaches to an inflated skeleton list item and exposes its shimmer container and thumbnail image
 * through ShimmerThumbBinding. No variables are accepted and executeBindings is empty, so it only
 * finds the two views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

import shaker.bar.com.R;


/** Binds item_product_linear_skeleton_auto: finds its views by id; the screen sets their content. */
public class ShimmerThumbBindingImpl extends ShimmerThumbBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.container, 1);
        VIEW_IDS.put(R.id.imgThumb, 2);
    }

    public ShimmerThumbBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root, 1 for container and 2 for imgThumb, as set in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private ShimmerThumbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container must be a ShimmerFrameLayout and imgThumb an AppCompatImageView, or the
        // cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (ShimmerFrameLayout) bindings[1]
                , (AppCompatImageView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty flags are kept, so nothing is ever pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, as none is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
