/*
 * Holds the views of a detail layout without binding any data to them. The constructor asks
 * mapBindings for 32 slots: slot 0 is the root ConstraintLayout, and slots 1 to 31 come from the
 * id table in the static block. It then passes those 31 views to ProductOrderDetailBinding in the
 * order that constructor takes them. No variable or observable field exists, so executeBindings
 * only clears the dirty flags, and any content shown in these views is set outside this binding.
 */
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
import shaker.bar.com.R;

public class DetailBinding extends ProductOrderDetailBinding 
{
	@Nullable 
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable 
	private static final SparseIntArray sViewsWithIds;
	@NonNull 
	private final ConstraintLayout mRootLayout;
	/**
	 * Starts with every bit set, so a rebind is reported as pending until the first
	 * executeBindings clears the flags. invalidateAll narrows the flags to bit 1.
	 */
	private long mDirtyFlags = -1L;

	@Override 
	public boolean setVariable(int variableId, Object variable)
	{
		// Accepts every variable id and stores nothing; executeBindings reads no variable.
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
		// The argument order differs from the slot order. Each cast must match the view type at
		// that slot in sViewsWithIds, so reordering the id table without updating these casts
		// fails with a ClassCastException.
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
		// Clearing the root tag and calling setRootTag attach this binding to the root view.
		// invalidateAll then schedules the first binding pass, which does nothing but clear the
		// flags.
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

	public DetailBinding(DataBindingComponent bindingComponent, @NonNull View root
		)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
	}

	static
	{
		sIncludes = null;
		// Maps each view id to its slot in the array returned by mapBindings. Every slot number
		// here must stay below the 32 slots requested from mapBindings.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.viewThumb, 1);
		sViewsWithIds.put(R.id.layoutProductInfo, 2);
		sViewsWithIds.put(R.id.tvStatus, 3);
		sViewsWithIds.put(R.id.tvStatusDate, 4);
		sViewsWithIds.put(R.id.tvStatusDateSuffix, 5);
		sViewsWithIds.put(R.id.tvProductName, 6);
		sViewsWithIds.put(R.id.id_7f0a05b3, 7);
		sViewsWithIds.put(R.id.id_7f0a09c2, 8);
		sViewsWithIds.put(R.id.id_7f0a09bb, 9);
		sViewsWithIds.put(R.id.id_7f0a08ff, 10);
		sViewsWithIds.put(R.id.tvProductCount, 11);
		sViewsWithIds.put(R.id.tvSellerServiceTag, 12);
		sViewsWithIds.put(R.id.tvSellerName, 13);
		sViewsWithIds.put(R.id.id_7f0a05bf, 14);
		sViewsWithIds.put(R.id.imgLocationIcon, 15);
		sViewsWithIds.put(R.id.tvSellerAddress, 16);
		sViewsWithIds.put(R.id.layoutMap, 17);
		sViewsWithIds.put(R.id.id_7f0a059b, 18);
		sViewsWithIds.put(R.id.id_7f0a0971, 19);
		sViewsWithIds.put(R.id.id_7f0a059f, 20);
		sViewsWithIds.put(R.id.id_7f0a0975, 21);
		sViewsWithIds.put(R.id.imgClock, 22);
		sViewsWithIds.put(R.id.tvSellerOperation, 23);
		sViewsWithIds.put(R.id.imgNotice, 24);
		sViewsWithIds.put(R.id.tvSellerNotice, 25);
		sViewsWithIds.put(R.id.id_7f0a0590, 26);
		sViewsWithIds.put(R.id.id_7f0a0909, 27);
		sViewsWithIds.put(R.id.id_7f0a058f, 28);
		sViewsWithIds.put(R.id.id_7f0a0905, 29);
		sViewsWithIds.put(R.id.id_7f0a08dd, 30);
		sViewsWithIds.put(R.id.id_7f0a08de, 31);
	}

}
