/*
 * Binds a web content screen that has an included toolbar, a WebView, an ad frame and a progress
 * bar, with no bound variables of its own. mapBindings fills a five-slot array from the static
 * tables. The private constructor passes the slots to WebContentBinding and registers the toolbar.
 * Each rebind only clears dirtyFlags and runs the toolbar's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import shaker.bar.com.R;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class WebViewBinding12 extends WebContentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    private long dirtyFlags;

    private final ConstraintLayout rootLayout;

    static {
        // The root in slot 0 includes layout_toolbar into slot 1. The web view, ad frame and
        // progress bar take slots 2 to 4, hence a size of 5.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        SparseIntArray sparseArray = new SparseIntArray();
        VIEW_ID_MAP = sparseArray;
        sparseArray.put(R.id.webviewContent, 2);
        sparseArray.put(R.id.frame_ad, 3);
        sparseArray.put(R.id.progress, 4);
    }

    public WebViewBinding12(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * Only field id 0 sets bit 0x1, which tells hasPendingBindings there is work. Other ids return
     * false.
     */
    private boolean onToolbarChanged(ToolbarBinding toolbarBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0x0L) {
                return true;
            }
        }
        return toolbar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, because no view here depends on which bit was
        // set.
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind. The toolbar is invalidated too, so its own bindings run on
            // the next pass.
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onToolbarChanged((ToolbarBinding) object, fieldId);
    }

    private WebViewBinding12(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot order must match the superclass parameters: ad frame from slot 3, progress from 4,
        // toolbar from 1, web view from 2.
        super(bindingComponent, root, 1, (FrameLayout) objects[3], (ProgressBar) objects[4], (ToolbarBinding) objects[1], (WebView) objects[2]);
        // Replaced by 0x2 when invalidateAll runs at the end of the constructor.
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }
}
