/*
 * Binds a restock list layout of fourteen views. mapBindings fills an array with the root, the
 * RecyclerView located by its binding tag, and twelve views found by id. The private constructor
 * then hands these to RestockListBinding. Construction calls invalidateAll, which sets dirty bit
 * 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock, and when
 * that bit is set it applies a vertical item decoration to rvRestockList with a gray100 color. No
 * variable or observed field sets flags, so the decoration runs once per invalidateAll.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewExtensionsKt;
import shaker.bar.com.R;

public class RestockListBindingImpl extends RestockListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 2 to 13 come from this table, and index 0 is the root. Index 1, rvRestockList,
        // is absent because it is located by its binding tag instead.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.btnAllDelete, 5);
        sViewsWithIds.put(R.id.layoutCoordinator, 6);
        sViewsWithIds.put(R.id.layoutAppBar, 7);
        sViewsWithIds.put(R.id.layoutPushSetting, 8);
        sViewsWithIds.put(R.id.btnPushSetting, 9);
        sViewsWithIds.put(R.id.layoutRestockNotice, 10);
        sViewsWithIds.put(R.id.tvNotice, 11);
        sViewsWithIds.put(R.id.layoutEmpty, 12);
        sViewsWithIds.put(R.id.progress, 13);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RestockListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, giving slots 0 to 13, one per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RestockListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Cleared like the root, because both views were found through binding tags that would
        // otherwise stay on them.
        this.rvRestockList.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then clearing under the lock means a concurrent invalidateAll sets bit 0x1
        // again for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, right after construction the copy is 0x1, so the decoration is applied and
        // mDirtyFlags is left at 0. A later executeBindings with no new invalidateAll skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewExtensionsKt.setVerticalItemDecoration(this.rvRestockList, 0, 8, 20, 0, 8, androidx.databinding.ViewDataBinding.getColorFromResource(this.rvRestockList, R.color.gray100));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
