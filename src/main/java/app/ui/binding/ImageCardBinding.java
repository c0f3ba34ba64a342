/*
 * Binds one image URL into a card. setImageURL stores the value and sets bit 1, invalidateAll sets
 * bit 2, and executeBindings loads the current URL into the inner image view when either bit is
 * set. There is no id table, so both views are located by their binding tags; the CardView root is
 * given to ImageItemBinding as btnImage.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewExtensionsKt;
import shaker.bar.com.BR;

public class ImageCardBinding extends ImageItemBinding 
{
	@Nullable 
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable 
	private static final SparseIntArray sViewsWithIds;
	@NonNull 
	private final AppCompatImageView mImageView;
	/**
	 * Bit 1 is the image URL and bit 2 is a full rebind. The initial -1 keeps every bit set until
	 * the constructor's invalidateAll.
	 */
	private long mDirtyFlags = -1L;

	@Override 
	public boolean setVariable(int variableId, Object variable)
	{
		boolean handle = false;
		// Only BR.imageURL is accepted. Any other id leaves the binding unchanged and returns
		// false.
		if (BR.imageURL == variableId)
		{
			setImageURL((String) variable);
			handle = true;
		}
		return handle;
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
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	private ImageCardBinding(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] res)
	{
		super(bindingComponent, root, 0
			, (CardView) res[0]);
		btnImage.setTag(null);
		mImageView = (AppCompatImageView) res[1];
		mImageView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override 
	public void setImageURL(String imageURL)
	{
		this.imageUrl = imageURL;
		// The bit is set under the lock so that it is not lost if executeBindings is reading and
		// clearing the flags at the same moment on another thread.
		synchronized (this)
		{
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.imageURL);
		super.requestRebind();
	}

	@Override 
	protected void executeBindings()
	{
		long dirtyFlags = 0L;
		String imageUrl;
		synchronized (this)
		{
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}

		imageUrl = this.imageUrl;

		// image URL changed or a full rebind was requested
		if ((dirtyFlags & 0x3L) != 0L)
		{
			ViewExtensionsKt.setLoadImage(mImageView, imageUrl, false);
		}
	}

	public ImageCardBinding(DataBindingComponent bindingComponent, @NonNull View root
		)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	static
	{
		sIncludes = null;
		sViewsWithIds = null;
	}

}
