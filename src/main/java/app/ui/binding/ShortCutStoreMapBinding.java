/*
 * Concrete binding for the store map screen; its root includes layout_toolbar, and mapBindings
 * fills 33 slots that go to the StoreMapBinding superclass in its field order. It binds one
 * variable, a ShortCutStoreMapViewModel, and watches two local fields: 0 is the toolbar and 1 is
 * the view model's cartCount StateFlow. Setting the view model, an emission from that flow, or
 * invalidateAll raises a dirty bit. executeBindings then passes the flow's current value to the
 * toolbar as its count and, after invalidateAll, sets the toolbar title, before running the
 * toolbar's own bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import shaker.bar.com.presentation.view.shortcut.store.ShortCutStoreMapViewModel;
import kotlinx.coroutines.flow.StateFlow;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class ShortCutStoreMapBinding extends StoreMapBinding {


	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIds;
	static {
		// 33 slots: 0 the root, 1 the included toolbar, and 2 to 32 the views in viewIds.
		includes = new ViewDataBinding.IncludedLayouts(33);
		includes.setIncludes(0, 
			new String[] {"layout_toolbar"},
			new int[] {1},
			new int[] {R.layout.layout_toolbar});
		viewIds = new SparseIntArray();
		viewIds.put(R.id.layoutSearch, 2);
		viewIds.put(R.id.imgSearch, 3);
		viewIds.put(R.id.tvSearchKeyword, 4);
		viewIds.put(R.id.frameLayout, 5);
		viewIds.put(R.id.map, 6);
		viewIds.put(R.id.tvEmptySellerLabel, 7);
		viewIds.put(R.id.layoutZoom, 8);
		viewIds.put(R.id.btnZoomIn, 9);
		viewIds.put(R.id.btnZoomOut, 10);
		viewIds.put(R.id.btnLocation, 11);
		viewIds.put(R.id.btnMoveStoreList, 12);
		viewIds.put(R.id.vPager, 13);
		viewIds.put(R.id.layoutSellerInfo, 14);
		viewIds.put(R.id.tvSellerServiceTag, 15);
		viewIds.put(R.id.tvSellerName, 16);
		viewIds.put(R.id.imgLocationIcon, 17);
		viewIds.put(R.id.tvSellerAddress, 18);
		viewIds.put(R.id.imgPhone, 19);
		viewIds.put(R.id.tvSellerPhone, 20);
		viewIds.put(R.id.imgClock, 21);
		viewIds.put(R.id.tvSellerOperation, 22);
		viewIds.put(R.id.imgNotice, 23);
		viewIds.put(R.id.tvSellerNotice, 24);
		viewIds.put(R.id.layoutSubNotice, 25);
		viewIds.put(R.id.imgSubNotice, 26);
		viewIds.put(R.id.tvSubNotice, 27);
		viewIds.put(R.id.layoutButtons, 28);
		viewIds.put(R.id.btnBottomLayoutClose, 29);
		viewIds.put(R.id.btnSelectSeller, 30);
		viewIds.put(R.id.btnOtherSellerShow, 31);
		viewIds.put(R.id.progress, 32);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public ShortCutStoreMapBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, includes, viewIds));
	}
	private ShortCutStoreMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Local field count 2: field 0 is the toolbar and field 1 is the cartCount flow registered
		// in executeBindings.
		super(bindingComponent, root, 2
			, (android.widget.TextView) bindings[29]
			, (android.widget.ImageView) bindings[11]
			, (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
			, (android.widget.TextView) bindings[31]
			, (android.widget.TextView) bindings[30]
			, (android.widget.ImageView) bindings[9]
			, (android.widget.ImageView) bindings[10]
			, (android.widget.FrameLayout) bindings[5]
			, (android.widget.ImageView) bindings[21]
			, (android.widget.ImageView) bindings[17]
			, (android.widget.ImageView) bindings[23]
			, (android.widget.ImageView) bindings[19]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
			, (android.widget.ImageView) bindings[26]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
			, (ToolbarBinding) bindings[1]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
			, (android.widget.FrameLayout) bindings[6]
			, (android.widget.ProgressBar) bindings[32]
			, (android.widget.TextView) bindings[7]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
			, (android.widget.TextView) bindings[18]
			, (android.widget.TextView) bindings[16]
			, (android.widget.TextView) bindings[24]
			, (android.widget.TextView) bindings[22]
			, (android.widget.TextView) bindings[20]
			, (shaker.bar.com.presentation.support.view.ServiceTypeTagView) bindings[15]
			, (android.widget.TextView) bindings[27]
			, (androidx.viewpager2.widget.ViewPager2) bindings[13]
			);
		setContainedBinding(this.layoutToolbar);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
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
		if (layoutToolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Sets only 0x8, dropping other pending bits; because 0x8 lies within the 0xe
				// mask, the next pass still rereads the cart count and sets the title.
				dirtyFlags = 0x8L;
		}
		layoutToolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		layoutToolbar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Only BR.viewModel is accepted; any other id returns false and changes nothing, and a
		// value of another type would throw ClassCastException at the cast.
		if (BR.viewModel == variableId) {
			setViewModel((ShortCutStoreMapViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(ShortCutStoreMapViewModel ViewModel) {
		// Bit 0x4 makes the next executeBindings fetch cartCount from the new view model, which
		// also moves the flow registration to it.
		this.mViewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onLayoutToolbarChanged((ToolbarBinding) object, fieldId);
			case 1 :
				// Local field 1 is the flow registered by updateStateFlowRegistration; an emission
				// there sets bit 0x2.
				return onCartCountChanged((StateFlow) object, fieldId);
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
	private boolean onCartCountChanged(StateFlow CartCount, int fieldId) {
		switch (fieldId) {
			// Only field id 0 dirties the binding; other ids return false, so no rebind is
			// requested.
			case 0 :
				synchronized(this) {
					dirtyFlags |= 0x2L;
				}
				return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		java.lang.Integer cartCountGet = null;
		StateFlow cartCount = null;
		synchronized(this) {
			// Snapshot and clear under the lock; the reads and view updates below run outside it.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		shaker.bar.com.presentation.view.shortcut.store.ShortCutStoreMapViewModel viewModel = mViewModel;
		// 0xe is 0x2 | 0x4 | 0x8: a cart count emission, a new view model or invalidateAll; a
		// toolbar change alone (0x1) skips both the read and setCount.
		if ((dirtyFlags & 0xeL) != 0) {



				// With no view model, cartCount stays null, so cartCountGet stays null and the
				// toolbar receives a null count.
				if (viewModel != null) {
					// read viewModel.cartCount
					cartCount = viewModel.getCartCount();
				}
				// Keeps local field 1 pointed at the current flow so that its later emissions
				// reach onCartCountChanged.
				ViewDataBindingKtx.updateStateFlowRegistration(this, 1, cartCount);


				// getValue returns the flow's current value, cast to Integer; nothing waits for a
				// new emission.
				if (cartCount != null) {
					// read viewModel.cartCount.getValue()
					cartCountGet = (java.lang.Integer) cartCount.getValue();
				}
		}
		if ((dirtyFlags & 0xeL) != 0) {

			// Example: setViewModel alone leaves 0x4, so this branch runs and refreshes the count
			// while the title branch below is skipped.
			this.layoutToolbar.setCount(cartCountGet);
		}
		if ((dirtyFlags & 0x8L) != 0) {

			// Runs only when 0x8 is present, that is on the first pass and after each
			// invalidateAll; the title is a fixed string.
			this.layoutToolbar.setTitle("스토어 픽업");
		}
		// Runs after setCount and setTitle, so the toolbar applies the values passed in this same
		// pass.
		ViewDataBinding.executeBindingsOn(this.layoutToolbar);
	}
	// dirty flag
	private  long dirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): layout_toolbar
		flag 1 (0x2L): cartCount
		flag 2 (0x4L): viewModel
		flag 3 (0x8L): null
	flag mapping end*/
}
