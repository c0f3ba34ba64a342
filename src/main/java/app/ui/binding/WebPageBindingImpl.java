/*
 * Wraps the inflated full-screen web page: the constructor finds a ProgressBar and a WebView and
 * takes the binding of an included toolbar. It registers the toolbar as a child binding and tags
 * the root. Invalidation, the pending check and each binding pass are forwarded to the toolbar, so
 * the toolbar rebinds together with this page.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;


/** Binds activity_full_webview: finds its views by id; the screen sets their content. */
public class WebPageBindingImpl extends WebPageBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Sized 4 to match the binding array used in the constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar is included directly under the root and fills slot 2, which VIEW_IDS leaves
        // free.
        INCLUDES.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.progress, 1);
        VIEW_IDS.put(R.id.webview, 3);
    }

    public WebPageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: progress, the toolbar binding, webview and slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private WebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is a ToolbarBinding rather than a view, because mapBindings stores the
        // included layout's binding in that slot.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[1]
                , (ToolbarBinding) bindings[2]
                , (WebView) bindings[3]);
        // Registers the toolbar as a child binding, which must happen before invalidateAll reaches
        // it.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Marks the toolbar dirty before scheduling this binding's own pass, which then runs the
        // toolbar's pass.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the toolbar can have pending work, because this binding keeps none of its own.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs any pending bindings on the toolbar.
        executeBindingsOn(this.toolbar);
    }
}
