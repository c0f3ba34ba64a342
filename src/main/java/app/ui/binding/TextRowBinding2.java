/*
 * Holds a row of three text views under a LinearLayout root and binds nothing into them. The
 * constructor maps four slots and passes the three texts to SectionTextBinding, and
 * executeBindings only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class TextRowBinding2 extends SectionTextBinding 
{
	@Nullable 
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable 
	private static final SparseIntArray sViewsWithIds;
	@NonNull 
	private final LinearLayout mRootLayout;
	/**
	 * Starting at -1 keeps a rebind reported as pending until the constructor's invalidateAll sets
	 * the single full-rebind bit.
	 */
	private long mDirtyFlags = -1L;

	@Override 
	public boolean setVariable(int variableId, Object variable)
	{
		// Accepts every variable id and stores nothing, because executeBindings reads no
		// variables.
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

	private TextRowBinding2(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] res)
	{
		// Slots 2, 3 and 1 are passed in that order, so the superclass's argument order differs
		// from the order of the id table below.
		super(bindingComponent, root, 0
			, (TextView) res[2]
			, (TextView) res[3]
			, (TextView) res[1]);
		mRootLayout = (LinearLayout) res[0];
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

	public TextRowBinding2(DataBindingComponent bindingComponent, @NonNull View root
		)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	static
	{
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.id_7f0a09ed, 1);
		sViewsWithIds.put(R.id.id_7f0a09eb, 2);
		sViewsWithIds.put(R.id.id_7f0a09ec, 3);
	}

}
