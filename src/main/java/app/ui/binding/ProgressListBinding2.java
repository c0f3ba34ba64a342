/*
 * Binds a layout made of a RecyclerView, a title text and a progress bar, and hands them to
 * ProgressListBinding. Its only binding step passes a null item animator for the list to
 * BindingAdapters. That step runs on the first pass and after each invalidateAll; no variables or
 * observed fields exist, so nothing else is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.R;

public class ProgressListBinding2 extends ProgressListBinding 
{
	@Nullable 
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable 
	private static final SparseIntArray sViewsWithIds;
	@NonNull 
	private final ConstraintLayout mRootLayout;
	/**
	 * Starts at -1, so work is reported as pending until the constructor's invalidateAll narrows
	 * the flags to the single full-rebind bit.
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

	private ProgressListBinding2(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] res)
	{
		super(bindingComponent, root, 0
			, (ProgressBar) res[3]
			, (RecyclerView) res[1]
			, (AppCompatTextView) res[2]);
		mRootLayout = (ConstraintLayout) res[0];
		mRootLayout.setTag(null);
		// The list at slot 1 is absent from sViewsWithIds, so it was located by its binding tag,
		// which is cleared here.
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

		// Only invalidateAll sets bit 1, so the adapter call runs once during construction and
		// once for each later invalidateAll.
		if ((dirtyFlags & 0x1L) != 0L)
		{
			BindingAdapters.setRecyclerViewItemAnimator(recyclerView, null);
		}
	}

	public ProgressListBinding2(DataBindingComponent bindingComponent, @NonNull View root
		)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	static
	{
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvTitle, 2);
		sViewsWithIds.put(R.id.progress, 3);
	}

}
