/*
 * Maps a RelativeLayout root, a drag handle text view and a WebView onto WebViewBinding10, with no
 * variables, included layouts or observed fields. Its binding cycle comes down to one flag:
 * invalidateAll sets 1 and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without touching a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class WebViewBinding11 extends WebViewBinding10 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    // bit set of bindings that still have to be executed
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Two ids plus the root make the 3 slots passed to mapBindings.
        sViewsWithIds.put(R.id.btnDrag, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }

    public WebViewBinding11(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WebViewBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed field count, matching onFieldChange always returning false.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (WebView) bindings[2]);
        this.dirtyFlags = -1;
        // The root is not passed to the parent constructor, so it is held here.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both arguments are ignored, and every id reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
