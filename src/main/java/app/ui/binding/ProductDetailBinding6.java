/*
 * Concrete binding for a layout whose root includes layout_toolbar and holds 17 further views
 * located by id. The constructor lets ViewDataBinding.mapBindings fill a 19-slot array, hands the
 * slots to the superclass in its field order, registers the toolbar as a contained binding and
 * calls invalidateAll. Two dirty bits are kept: bit 0 marks a toolbar change reported through
 * onFieldChange, and bit 1 marks invalidateAll. No view here depends on an expression, so
 * executeBindings only clears the bits and runs the toolbar's own pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import shaker.bar.com.R;

public class ProductDetailBinding6 extends ProductBottomBarBinding {


	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIds;
	static {
		// 19 slots: 0 is the root, 1 the included toolbar, and 2 to 18 the views listed in viewIds
		// below.
		includes = new ViewDataBinding.IncludedLayouts(19);
		includes.setIncludes(0, 
			new String[] {"layout_toolbar"},
			new int[] {1},
			new int[] {R.layout.layout_toolbar});
		viewIds = new SparseIntArray();
		viewIds.put(R.id.webView, 2);
		viewIds.put(R.id.layoutBottom, 3);
		viewIds.put(R.id.dividerBottomCta, 4);
		viewIds.put(R.id.btnWish, 5);
		viewIds.put(R.id.imgWish, 6);
		viewIds.put(R.id.viewDibAnimation, 7);
		viewIds.put(R.id.tvWishCount, 8);
		viewIds.put(R.id.btnGift, 9);
		viewIds.put(R.id.btnCta, 10);
		viewIds.put(R.id.imgCta, 11);
		viewIds.put(R.id.tvCta, 12);
		viewIds.put(R.id.btnRestock, 13);
		viewIds.put(R.id.imgRestock, 14);
		viewIds.put(R.id.tvRestock, 15);
		viewIds.put(R.id.btnInquiry, 16);
		viewIds.put(R.id.tvToastMessage, 17);
		viewIds.put(R.id.progress, 18);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public ProductDetailBinding6(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewIds));
	}
	private ProductDetailBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the local field count: one observed field, the toolbar, watched as local field
		// 0.
		super(bindingComponent, root, 1
			, (android.widget.LinearLayout) bindings[10]
			, (android.widget.LinearLayout) bindings[9]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[16]
			, (android.widget.LinearLayout) bindings[13]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
			, (android.view.View) bindings[4]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[11]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[14]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[6]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
			, (android.widget.ProgressBar) bindings[18]
			, (ToolbarBinding) bindings[1]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[12]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[15]
			, (android.widget.TextView) bindings[17]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[8]
			, (com.airbnb.lottie.LottieAnimationView) bindings[7]
			, (android.webkit.WebView) bindings[2]
			);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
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
		// Pending work in the included toolbar counts too, even when this binding's own flags are
		// clear.
		if (toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Replaces, rather than ORs, the flags with bit 1; the toolbar is invalidated on
				// its own line below rather than through bit 0.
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
		// Reports every variable id as set while storing nothing.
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
			// Field id 0 sets bit 0; any other field id is ignored and returns false, so no rebind
			// follows.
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
		synchronized(this) {
			// Flags are cleared without being read, as no view here depends on them; only the
			// toolbar's bindings run.
			this.dirtyFlags = 0;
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
