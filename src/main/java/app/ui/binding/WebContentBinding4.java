/*
 * Binds a four-slot layout made of the root, webView, btnConfirm and progress, and passes the
 * three child views to WebPageBinding2 in button, progress bar, web view order. No variables,
 * fields or expressions are bound, so invalidation only sets a flag that executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class WebContentBinding4 extends WebPageBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdToIndex;

    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // Slots 1 to 3 come from these ids; slot 0, the root, is found by its tag.
        sparseIntArray.put(R.id.webView, 1);
        sparseIntArray.put(R.id.btnConfirm, 2);
        sparseIntArray.put(R.id.progress, 3);
    }

    public WebContentBinding4(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewIdToIndex));
    }

    private WebContentBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base takes btnConfirm as a TextView, so the view with that id must be a TextView or
        // a subclass of it, or this cast fails.
        super(bindingComponent, view, 0, (TextView) bindings[2], (ProgressBar) bindings[3], (WebView) bindings[1]);
        // All bits are set, then invalidateAll narrows the mask to bit 0 and schedules the first
        // pass.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Accepts any id and value and reports it as handled without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never mark this binding dirty.
        return false;
    }
}
