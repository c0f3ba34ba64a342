/*
 * Binds a section layout with a RecyclerView, two texts, a bottom divider and an inquiry button,
 * and passes them to InquirySectionBinding. The only binding step adds a vertical item decoration
 * to the section list. With no variables or observed fields, that step runs on the first pass and
 * after each invalidateAll, and no other change triggers it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.R;

public class SectionBinding3 extends InquirySectionBinding 
{
	@Nullable 
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable 
	private static final SparseIntArray sViewsWithIds;
	@NonNull 
	private final ConstraintLayout mRootLayout;
	/**
	 * Bit 1 marks a pending full rebind. The initial -1 keeps a rebind pending until the
	 * constructor's invalidateAll.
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

	private SectionBinding3(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] res)
	{
		// The superclass takes button, list, body, display and divider, which are slots 5, 1, 3, 2
		// and 4. Each cast must match the view type at its slot.
		super(bindingComponent, root, 0
			, (Button) res[5]
			, (RecyclerView) res[1]
			, (TextView) res[3]
			, (TextView) res[2]
			, (View) res[4]);
		mRootLayout = (ConstraintLayout) res[0];
		mRootLayout.setTag(null);
		// rvSection is the only child found by binding tag rather than by id, so it is the only
		// child whose tag is cleared.
		rvSection.setTag(null);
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

		if ((dirtyFlags & 0x1L) != 0L)
		{
			BindingAdapters.setVerticalItemDecoration(rvSection, 0, 24, 40, 0, 0, 0);
		}
	}

	public SectionBinding3(DataBindingComponent bindingComponent, @NonNull View root
		)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	static
	{
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvDisplay, 2);
		sViewsWithIds.put(R.id.tvBody, 3);
		sViewsWithIds.put(R.id.viewDividerBottom, 4);
		sViewsWithIds.put(R.id.btnInquiry, 5);
	}

}
