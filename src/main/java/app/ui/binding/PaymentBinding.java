/*
 * Binds the payment screen: a root ConstraintLayout holding an included toolbar binding, a WebView
 * and a ProgressBar. The constructor maps four slots, registers the toolbar as a contained child
 * and calls invalidateAll, which sets bit 0x2 and schedules a rebind. executeBindings writes the
 * fixed toolbar title only when bit 0x2 is set, then always runs the toolbar's own pending
 * bindings. A change reported by the toolbar sets bit 0x1, which triggers a pass but no retitle.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import shaker.bar.com.BR;
import shaker.bar.com.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
    결제 화면
 */
public class PaymentBinding extends WebViewBinding9 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar include sits inside slot 0, the root, and its binding lands in slot 1; slots
        // 2 and 3 come from viewIdMap.
        includes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.webview, 2);
        viewIdMap.put(R.id.progressbar, 3);
    }
    private long mDirtyFlags = -1L;
    // the root layout component ConstraintLayout.
    private final ConstraintLayout rootLayout;

    public PaymentBinding(DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private boolean onChangeLayoutToolbar(ToolbarBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked outside the lock, so this binding's monitor is not held while calling
        // into it.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2, so the title is set; after only a
        // toolbar change the flags are 0x1, so this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

                layoutToolbar.setTitle("결제하기");
        }
        ViewDataBinding.executeBindingsOn(layoutToolbar);
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private PaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (app.ui.binding.ToolbarBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.webkit.WebView) bindings[2]
        );
        this.setContainedBinding(layoutToolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
