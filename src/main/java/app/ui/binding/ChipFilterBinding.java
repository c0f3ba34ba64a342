/*
 * Binds a filter layout of six views: the constructor collects them through mapBindings, passes
 * five to OptionFilterBinding, and marks everything dirty so the first rebind runs
 * executeBindings. That pass has one job, which is to give the reset button its underlined label
 * through BindingAdapters. No variables or observable fields feed this layout, so a later rebind
 * happens only after invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.R;

public class ChipFilterBinding extends OptionFilterBinding 
{
	@Nullable 
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable 
	private static final SparseIntArray sViewsWithIds;
	@NonNull 
	private final LinearLayoutCompat mRootLayout;
	/**
	 * Bit 1 means a full rebind is due. Starting at -1 keeps every bit set, so hasPendingBindings
	 * reports true until the constructor's invalidateAll narrows the flags to that one bit.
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

	private ChipFilterBinding(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] res)
	{
		super(bindingComponent, root, 0
			, (AppCompatTextView) res[1]
			, (View) res[5]
			, (ChipGroup) res[4]
			, (ConstraintLayout) res[2]
			, (AppCompatTextView) res[3]);
		// btnReset is slot 1, which is absent from sViewsWithIds, so mapBindings found it by its
		// binding tag. The tag is cleared once the view has been found.
		btnReset.setTag(null);
		mRootLayout = (LinearLayoutCompat) res[0];
		mRootLayout.setTag(null);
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

		// Only the full-rebind bit exists, so the label is written on the first pass and again
		// after each invalidateAll, and not otherwise.
		if ((dirtyFlags & 0x1L) != 0L)
		{
			BindingAdapters.setUnderLineText(btnReset, "초기화");
		}
	}

	public ChipFilterBinding(DataBindingComponent bindingComponent, @NonNull View root
		)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	static
	{
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.id_7f0a0561, 2);
		sViewsWithIds.put(R.id.tvName, 3);
		sViewsWithIds.put(R.id.id_7f0a0555, 4);
		sViewsWithIds.put(R.id.divider, 5);
	}

}
