/*
 * Binds a coordinator screen whose app bar includes a toolbar layout, along with a TabLayout and a
 * ViewPager2, and forwards its title variable into the included toolbar binding. The dirty bits
 * are 1 for a change reported by the toolbar, 2 for the title and 4 for a full rebind.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach into layoutToolbar, and
 * executeBindings always ends by running the toolbar's own pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class MainPagerBinding extends CartBinding 
{
	@Nullable 
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable 
	private static final SparseIntArray sViewsWithIds;
	@NonNull 
	private final AppBarLayout mAppBar;
	@NonNull 
	private final CoordinatorLayout mCoordinator;
	private long mDirtyFlags = -1L;

	@Override 
	@SuppressWarnings({"unused"}) 	
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		switch (localFieldId)
		{
			// Local field 0 is the included toolbar binding. It is the only observed field,
			// declared by passing 1 to the superclass constructor.
			case 0:
				return onToolbarChanged((ToolbarBinding) object, fieldId);
		}
		return false;
	}

	@Override 
	@SuppressWarnings({"unchecked"}) 
	public boolean setVariable(int variableId, Object variable)
	{
		boolean handle = false;
		if (BR.title == variableId)
		{
			setTitle((String) variable);
			handle = true;
		}
		return handle;
	}

	private boolean onToolbarChanged(ToolbarBinding toolbar, int fieldId)
	{
		switch (fieldId)
		{
			// A whole-toolbar change sets bit 1, so this binding reports pending work.
			// executeBindings does not test this bit and runs the toolbar's bindings either way.
			case 0:
				synchronized (this)
				{
					mDirtyFlags |= 1L;
				}
				return true;
		}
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
		// A rebind still pending in the toolbar counts as pending here, even when this binding's
		// own flags are clear.
		if (layoutToolbar.hasPendingBindings())
		{
			return true;
		}
		return false;
	}

	@Override 
	public void invalidateAll()
	{
		synchronized (this)
		{
			mDirtyFlags = 4L;
		}
		layoutToolbar.invalidateAll();
		requestRebind();
	}

	@Override 
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
	{
		super.setLifecycleOwner(lifecycleOwner);
		layoutToolbar.setLifecycleOwner(lifecycleOwner);
	}

	private MainPagerBinding(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] res)
	{
		super(bindingComponent, root, 1
			, (ToolbarBinding) res[2]
			, (TabLayout) res[3]
			, (ViewPager2) res[4]);
		setContainedBinding(layoutToolbar);
		mCoordinator = (CoordinatorLayout) res[0];
		mCoordinator.setTag(null);
		mAppBar = (AppBarLayout) res[1];
		mAppBar.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override 
	public void setTitle(String title)
	{
		this.title = title;
		synchronized (this)
		{
			mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(BR.title);
		super.requestRebind();
	}

	@Override 
	protected void executeBindings()
	{
		long dirtyFlags = 0L;
		String title;
		synchronized (this)
		{
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}

		title = this.title;

		// title changed or a full rebind was requested
		if ((dirtyFlags & 0x6L) != 0L)
		{
			layoutToolbar.setTitle(title);
		}

		// This call runs on every pass, so a toolbar made dirty by its own change still rebinds.
		// For example, with flags 1, the test 1 & 6 = 0 skips the title, yet this line still
		// executes the toolbar.
		ViewDataBinding.executeBindingsOn(layoutToolbar);
	}

	public MainPagerBinding(DataBindingComponent bindingComponent, @NonNull View root
		)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	static
	{
		sIncludes = new ViewDataBinding.IncludedLayouts(5);
		// The app bar at slot 1 includes layout_toolbar, and that included binding is placed in
		// slot 2 of the five-slot array.
		sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.id_7f0a0851, 3);
		sViewsWithIds.put(R.id.id_7f0a0a76, 4);
	}

}
