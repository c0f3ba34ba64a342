/*
 * Binds a skeleton loading list: a FrameLayout root wraps a shimmer layout, and a LinearLayout at
 * slot 1 holds ten copies of item_product_horizontal_skeleton, each kept as its own child binding.
 * Views mapped by id (the shimmer layout, a divider, and title and subtitle placeholders) go
 * straight to the superclass. No variables are declared and nothing is observed, so this binding's
 * own state is a single flag. The pending check, invalidation, lifecycle owner and rebind pass are
 * each repeated across all ten children in the same fixed order.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import shaker.bar.com.R;

public class ProductSkeletonListBinding extends ShimmerLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    /**
     * The LinearLayout at slot 1 that contains the ten included rows.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final EmptyLayoutBinding mboundView10;
    @NonNull
    private final EmptyLayoutBinding mboundView11;
    @NonNull
    private final EmptyLayoutBinding mboundView2;
    @NonNull
    private final EmptyLayoutBinding mboundView3;
    @NonNull
    private final EmptyLayoutBinding mboundView4;
    @NonNull
    private final EmptyLayoutBinding mboundView5;
    @NonNull
    private final EmptyLayoutBinding mboundView6;
    @NonNull
    private final EmptyLayoutBinding mboundView7;
    @NonNull
    private final EmptyLayoutBinding mboundView8;
    @NonNull
    private final EmptyLayoutBinding mboundView9;

    static {
        // 16 slots: the root at 0, the LinearLayout at 1, the ten includes at 2 to 11, and the
        // four id-mapped views at 12 to 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // setIncludes(1, ...) places the ten includes inside the view at slot 1, not inside the
        // root.
        sIncludes.setIncludes(1
                , new String[] {"item_product_horizontal_skeleton", "item_product_horizontal_skeleton", "item_product_horizontal_skeleton", "item_product_horizontal_skeleton", "item_product_horizontal_skeleton", "item_product_horizontal_skeleton", "item_product_horizontal_skeleton", "item_product_horizontal_skeleton", "item_product_horizontal_skeleton", "item_product_horizontal_skeleton"}
                , new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11}
                , new int[] {R.layout.item_product_horizontal_skeleton, R.layout.item_product_horizontal_skeleton, R.layout.item_product_horizontal_skeleton, R.layout.item_product_horizontal_skeleton, R.layout.item_product_horizontal_skeleton, R.layout.item_product_horizontal_skeleton, R.layout.item_product_horizontal_skeleton, R.layout.item_product_horizontal_skeleton, R.layout.item_product_horizontal_skeleton, R.layout.item_product_horizontal_skeleton});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutShimmer, 12);
        sViewsWithIds.put(R.id.viewDivider, 13);
        sViewsWithIds.put(R.id.viewTitle, 14);
        sViewsWithIds.put(R.id.viewSubTitle, 15);
    }

    public ProductSkeletonListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ProductSkeletonListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 becomes the container; the subtitle view (15) is passed before the
        // title view (14) because that is the superclass's parameter order.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (ShimmerFrameLayout) bindings[12]
                , (View) bindings[13]
                , (View) bindings[15]
                , (View) bindings[14]
                );
        // container is the root view, so its tag is cleared here instead of through a mboundView0
        // field.
        this.container.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Field names do not follow slot order: mboundView11 takes slot 2, and each mboundViewN
        // from 2 to 10 takes slot N+1.
        this.mboundView11 = (EmptyLayoutBinding) bindings[2];
        // Each child is registered so that it rebinds together with this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView10 = (EmptyLayoutBinding) bindings[11];
        setContainedBinding(this.mboundView10);
        this.mboundView2 = (EmptyLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (EmptyLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (EmptyLayoutBinding) bindings[5];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (EmptyLayoutBinding) bindings[6];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (EmptyLayoutBinding) bindings[7];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (EmptyLayoutBinding) bindings[8];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (EmptyLayoutBinding) bindings[9];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (EmptyLayoutBinding) bindings[10];
        setContainedBinding(this.mboundView9);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in slot order, and the first one that is pending ends the check.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag this binding sets.
                mDirtyFlags = 1L;
        }
        // Each of the ten children is invalidated, so all of them get a first pass along with this
        // one.
        mboundView11.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is handed to every child binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After the flag is cleared, each child's pending bindings run in slot order, starting
            // with mboundView11 at slot 2.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView10);
    }
}
