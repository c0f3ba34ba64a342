package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/**
 * Wraps a six-view dialog layout without binding any data. mapBindings fills six slots from the
 * root and the id table, the five child views go to MessageDialogBinding2, and executeBindings
 * only clears the dirty flags. This binding sets no text or listeners on the emoji, message,
 * description or button views.
 */
public class InfoBinding2 extends MessageDialogBinding2 
{
	@Nullable 
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable 
	private static final SparseIntArray sViewsWithIds;
	@NonNull 
	private final ConstraintLayout mRootLayout;
	/**
	 * Bit 1 marks a pending full rebind. Starting at -1 makes hasPendingBindings return true
	 * before the constructor's invalidateAll has run.
	 */
	private long mDirtyFlags = -1L;

	@Override 
	public boolean setVariable(int variableId, Object variable)
	{
		return true;
	}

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

	private InfoBinding2(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] res)
	{
		// The superclass takes the action button (slot 5) and the close button (slot 4) first,
		// then the description, emoji and message. Each cast must follow the slot numbers in
		// sViewsWithIds.
		super(bindingComponent, root, 0
			, (TextView) res[5]
			, (TextView) res[4]
			, (AppCompatTextView) res[3]
			, (AppCompatTextView) res[1]
			, (AppCompatTextView) res[2]);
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

	public InfoBinding2(DataBindingComponent bindingComponent, @NonNull View root
		)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	static
	{
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvEmoji, 1);
		sViewsWithIds.put(R.id.tvMessage, 2);
		sViewsWithIds.put(R.id.tvDescription, 3);
		sViewsWithIds.put(R.id.btnClose, 4);
		sViewsWithIds.put(R.id.btnAction, 5);
	}

}
