/*
 * Concrete binding for a product list layout whose root includes layout_toolbar. mapBindings fills
 * six slots (root 0, RecyclerView 1, toolbar 2, and three views by id), which go to the superclass
 * in its field order. Bit 0 of the dirty flags marks a toolbar change and bit 1 marks
 * invalidateAll. When bit 1 is set, executeBindings configures rvProduct through ViewExtensionsKt;
 * in every pass it then runs the toolbar's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewExtensionsKt;
import shaker.bar.com.R;

public class ProductListBinding8 extends ProductListBinding7 {


	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIds;
	static {
		includes = new ViewDataBinding.IncludedLayouts(6);
		includes.setIncludes(0, 
			new String[] {"layout_toolbar"},
			new int[] {2},
			new int[] {R.layout.layout_toolbar});
		viewIds = new SparseIntArray();
		viewIds.put(R.id.tvTitle, 3);
		viewIds.put(R.id.btnTop, 4);
		viewIds.put(R.id.progress, 5);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public ProductListBinding8(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
	}
	private ProductListBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
			, (androidx.appcompat.widget.AppCompatImageView) bindings[4]
			, (android.widget.ProgressBar) bindings[5]
			, (androidx.recyclerview.widget.RecyclerView) bindings[1]
			, (ToolbarBinding) bindings[2]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[3]
			);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// rvProduct, slot 1, has no viewIds entry, unlike the views at slots 3 to 5; its tag, like
		// the root's, is reset to null after mapping.
		this.rvProduct.setTag(null);
		setContainedBinding(this.toolbar);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Sets bit 1 alone, so the next executeBindings reruns the RecyclerView setup.
				dirtyFlags = 0x2L;
		}
		toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		toolbar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		// Reports any variable id as set, storing nothing.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onLayoutToolbarChanged((ToolbarBinding) object, fieldId);
		}
		return false;
	}
	private boolean onLayoutToolbarChanged(ToolbarBinding LayoutToolbar, int fieldId) {
		switch (fieldId) {
			case 0 :
				synchronized(this) {
					dirtyFlags |= 0x1L;
				}
				return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Flags are copied and cleared under the lock, and the view work runs outside it; a change
		// flagged in the meantime waits for the next pass.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Bit 1 comes only from the initial all-ones value and from invalidateAll, so a toolbar
		// change (bit 0) never repeats this setup.
		if ((dirtyFlags & 0x2L) != 0) {

			ViewExtensionsKt.setRecyclerViewItemAnimator(this.rvProduct, null);
			ViewExtensionsKt.setGridItemDecoration(this.rvProduct, 2, 0, 40, 16, 6, 16, false);
		}
		ViewDataBinding.executeBindingsOn(this.toolbar);
	}
	// dirty flag
	private  long dirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): layout_toolbar
		flag 1 (0x2L): null
	flag mapping end*/
}
