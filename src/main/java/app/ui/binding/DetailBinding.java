package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;
import shaker.bar.com.presentation.support.view.ServiceTypeTagView;

/**
 * Holds 31 view references of the order detail layout. Nothing is bound, so executeBindings only
 * clears flags.
 */
public class DetailBinding extends ProductOrderDetailBinding 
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

	private DetailBinding(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] res)
	{
		// Each cast must match the view at that slot. The slot comes from sViewsWithIds, not from
		// argument order. For example, slot 12 must be the ServiceTypeTagView and slot 1 the
		// ThumbnailView, or construction fails on the cast.
		super(bindingComponent, root, 0
			, (ImageView) res[22]
			, (ImageView) res[28]
			, (ImageView) res[26]
			, (ImageView) res[18]
			, (ImageView) res[15]
			, (ImageView) res[20]
			, (ImageView) res[24]
			, (AppCompatImageView) res[7]
			, (AppCompatImageView) res[14]
			, (LinearLayout) res[17]
			, (ConstraintLayout) res[2]
			, (TextView) res[30]
			, (TextView) res[31]
			, (TextView) res[10]
			, (TextView) res[29]
			, (TextView) res[27]
			, (TextView) res[19]
			, (TextView) res[21]
			, (TextView) res[9]
			, (TextView) res[11]
			, (TextView) res[6]
			, (TextView) res[8]
			, (TextView) res[16]
			, (TextView) res[13]
			, (TextView) res[25]
			, (TextView) res[23]
			, (ServiceTypeTagView) res[12]
			, (TextView) res[3]
			, (TextView) res[4]
			, (TextView) res[5]
			, (ThumbnailView) res[1]);
		mRootLayout = (ConstraintLayout) res[0];
		mRootLayout.setTag(null);
		setRootTag(root);
		// Even with nothing bound, this leaves a pending bit until the first executeBindings.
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

	public DetailBinding(DataBindingComponent bindingComponent, @NonNull View root
		)
	{
		// There are 32 slots: the root at 0 plus 31 id-mapped views. The count must exceed the
		// highest slot used, which is 31.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
	}

	static
	{
		sIncludes = null;
		// Every child is found by id and none carries a binding tag. That is why only the root tag
		// is cleared.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131364451, 1);
		sViewsWithIds.put(2131363463, 2);
		sViewsWithIds.put(2131364368, 3);
		sViewsWithIds.put(2131364369, 4);
		sViewsWithIds.put(2131364370, 5);
		sViewsWithIds.put(2131364289, 6);
		sViewsWithIds.put(2131363251, 7);
		sViewsWithIds.put(2131364290, 8);
		sViewsWithIds.put(2131364283, 9);
		sViewsWithIds.put(2131364095, 10);
		sViewsWithIds.put(2131364284, 11);
		sViewsWithIds.put(2131364348, 12);
		sViewsWithIds.put(2131364341, 13);
		sViewsWithIds.put(2131363263, 14);
		sViewsWithIds.put(2131363228, 15);
		sViewsWithIds.put(2131364336, 16);
		sViewsWithIds.put(2131363435, 17);
		sViewsWithIds.put(2131363227, 18);
		sViewsWithIds.put(2131364209, 19);
		sViewsWithIds.put(2131363231, 20);
		sViewsWithIds.put(2131364213, 21);
		sViewsWithIds.put(2131363201, 22);
		sViewsWithIds.put(2131364343, 23);
		sViewsWithIds.put(2131363237, 24);
		sViewsWithIds.put(2131364342, 25);
		sViewsWithIds.put(2131363216, 26);
		sViewsWithIds.put(2131364105, 27);
		sViewsWithIds.put(2131363215, 28);
		sViewsWithIds.put(2131364101, 29);
		sViewsWithIds.put(2131364061, 30);
		sViewsWithIds.put(2131364062, 31);
	}

}
