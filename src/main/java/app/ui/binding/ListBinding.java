/*
 * Binds a list layout made of a root, a RecyclerView and a drag handle, and passes the list and
 * the handle to DragListBinding. The only binding work adds a vertical item decoration to the list
 * through BindingAdapters. With no variables or observable fields, this runs on the first pass and
 * again after every invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.R;

public class ListBinding extends DragListBinding 
{
	@Nullable 
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable 
	private static final SparseIntArray sViewsWithIds;
	@NonNull 
	private final ConstraintLayout mRootLayout;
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

	private ListBinding(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] res)
	{
		super(bindingComponent, root, 0
			, (View) res[2]
			, (RecyclerView) res[1]);
		mRootLayout = (ConstraintLayout) res[0];
		mRootLayout.setTag(null);
		// recyclerView is slot 1 and is not in sViewsWithIds, so mapBindings found it by its
		// binding tag, which is cleared here. btnDrag is found by id and is not touched.
		recyclerView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override 
	protected void executeBindings()
	{
		long dirtyFlags = 0L;
		synchronized (this)
		{
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}

		// The six numeric arguments go to BindingAdapters unchanged, and this block is the only
		// place they are set.
		if ((dirtyFlags & 0x1L) != 0L)
		{
			BindingAdapters.setVerticalItemDecoration(recyclerView, 0, 0, 8, 0, 0, 0);
		}
	}

	public ListBinding(DataBindingComponent bindingComponent, @NonNull View root
		)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	static
	{
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.btnDrag, 2);
	}

}
