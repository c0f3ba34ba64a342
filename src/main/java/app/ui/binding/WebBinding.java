/*
 * Holds a web page layout of a pull-to-refresh container, a WebView and a progress bar, and binds
 * no data into them. mapBindings fills four slots from the root and the id table, three of them go
 * to WebViewBinding6, and executeBindings only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import shaker.bar.com.R;

public class WebBinding extends WebViewBinding6 
{
	@Nullable 
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable 
	private static final SparseIntArray sViewsWithIds;
	@NonNull 
	private final ConstraintLayout mRootLayout;
	/**
	 * Starts at -1 so hasPendingBindings is true until the constructor's invalidateAll sets the
	 * single full-rebind bit.
	 */
	private long mDirtyFlags = -1L;

	@Override 
	public boolean setVariable(int variableId, Object variable)
	{
		return true;
	}

	/**
	 * Returns false for every field. The superclass was given 0 observed fields, so no field
	 * change can mark this binding dirty.
	 */
	@Override 
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}

	@Override 
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (mDirtyFlags != 0L)
			{
				return true;
			}
		}
		return false;
	}

	@Override 
	public void invalidateAll()
	{
		synchronized (this)
		{
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	private WebBinding(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] res)
	{
		super(bindingComponent, root, 0
			, (SwipeRefreshLayout) res[1]
			, (ProgressBar) res[3]
			, (WebView) res[2]);
		// The root is kept only to clear its tag before setRootTag attaches this binding to the
		// root view.
		mRootLayout = (ConstraintLayout) res[0];
		mRootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override 
	protected void executeBindings()
	{
		// nothing is bound from this layout; only clear the pending flags
		synchronized (this)
		{
			mDirtyFlags = 0L;
		}

	}

	public WebBinding(DataBindingComponent bindingComponent, @NonNull View root
		)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	static
	{
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layoutRefresh, 1);
		sViewsWithIds.put(R.id.webView, 2);
		sViewsWithIds.put(R.id.progress, 3);
	}

}
