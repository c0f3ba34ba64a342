/*
 * Wraps a layout whose single mapped view is a WebView, exposed to the parent class. The caller
 * loads content into it; there are no variables for the binding to apply.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;


/** Binds web_view_layout: finds its views by id; the screen sets their content. */
public class WebViewLayoutBindingImpl extends WebViewLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // webView is the only mapped id and takes slot 1.
        VIEW_IDS.put(R.id.webView, 1);
    }

    public WebViewLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the WebView and slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private WebViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so there are no property changes to react to.
        super(bindingComponent, root, 0
                , (WebView) bindings[1]);
        setRootTag(root);
        // Tags the root, then requests a pass whose executeBindings is empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id, since this layout declares no variable.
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
