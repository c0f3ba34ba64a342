/*
 * Fills the ImageViewerBinding fields for a ConstraintLayout root holding a toolbar, an image
 * counter text, a close button and a ViewPager2. The public constructor collects five slots: slot
 * 0 is the root and slots 1 to 4 come from the ID table. The private one casts them into the
 * superclass's parameter order. Dirty tracking is one flag word under the instance lock, and since
 * nothing is bound, executeBindings just resets it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import shaker.bar.com.R;

public class PagerLayoutBinding extends ImageViewerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.tvImageNum, 2);
        viewIds.put(R.id.btnClose, 3);
        viewIds.put(R.id.vpImageViewer, 4);
    }
    @NonNull
    private final ConstraintLayout layoutRoot;

    public PagerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    private PagerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass signature: slot 3 (btnClose) comes first, then the
        // toolbar, the counter text and the pager.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            , (ViewPager2) bindings[4]
            );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Called last, after every field is set and the root is tagged, so the pass it schedules
        // sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bits of bindings still waiting to be executed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
