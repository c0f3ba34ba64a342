/*
 * Implements WebViewBinding7 for a layout whose only bound view is a WebView at the root.
 * mapBindings fills a single slot with no id map. The private constructor passes that slot to the
 * superclass, clears its tag, tags the root and requests a rebind. mDirtyFlags tracks pending work
 * under a lock on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebViewBinding8 extends WebViewBinding7 {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because the only view is the root, which takes slot 0 without an id entry.
   */
  @Nullable private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public WebViewBinding8(DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, index 0, holds the root WebView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Accepts every variable id without storing it.
      return true;
  }

  @SuppressWarnings("RedundantIf")
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private WebViewBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (WebView) bindings[0]
        );
    // webView is the superclass field set from slot 0. Its tag is cleared after mapping, and the
    // root is then linked to this binding and marked dirty.
    webView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
