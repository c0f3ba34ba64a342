/*
 * Binds a screen made of views found by id and four included layouts to a view model exposing four
 * StateFlows: radius, cart count, login state and address. setVm, flow emissions and invalidateAll
 * each set bits in pendingFlags. executeBindings snapshots those bits, re-reads and re-registers
 * only the flows whose masks match, pushes the values into the included bindings and two container
 * views, then runs the included bindings straight away. Lifecycle owner, invalidation and pending
 * checks are all passed down to the four included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.presentation.view.main.wish.MainWishViewModel;
import kotlinx.coroutines.flow.StateFlow;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class MainWishBindingImpl extends RenleRiaBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    // view id -> index in the bindings array
    private static final SparseIntArray viewIds;
    static {
        // The size 21 matches the bindings array. Each setIncludes call gives the slot of the
        // parent view (0, 1, 2 or 5), the included layout's name, the slot its binding fills (6 to
        // 9) and its layout resource.
        includes = new ViewDataBinding.IncludedLayouts(21);
        includes.setIncludes(0, 
            new String[] {"layout_toolbar_main_title"},
            new int[] {6},
            new int[] {R.layout.layout_toolbar_main_title});
        includes.setIncludes(1, 
            new String[] {"layout_empty_login"},
            new int[] {9},
            new int[] {R.layout.layout_empty_login});
        includes.setIncludes(2, 
            new String[] {"layout_toolbar_count"},
            new int[] {7},
            new int[] {R.layout.layout_toolbar_count});
        includes.setIncludes(5, 
            new String[] {"layout_empty_list"},
            new int[] {8},
            new int[] {R.layout.layout_empty_list});
        viewIds = new SparseIntArray();
        // Slots 10 to 20 are views found by id. Slots 0 to 5 are views with binding tags that the
        // constructor clears, and slots 6 to 9 hold included bindings.
        viewIds.put(R.id.layoutFolder, 10);
        viewIds.put(R.id.viewGradientBackground, 11);
        viewIds.put(R.id.btnFolderEdit, 12);
        viewIds.put(R.id.tabCategory, 13);
        viewIds.put(R.id.dividerCategory, 14);
        viewIds.put(R.id.rvWish, 15);
        viewIds.put(R.id.progress, 16);
        viewIds.put(R.id.tvToastMessage, 17);
        viewIds.put(R.id.layoutTooltip, 18);
        viewIds.put(R.id.imgPolygon, 19);
        viewIds.put(R.id.btnTooltipClose, 20);
    }
    /**
     * These views sit in slots 0, 1, 2 and 5, which the parent constructor does not receive. They
     * are kept so their tags can be cleared.
     */
    private final ConstraintLayout rootLayout;
    private final CoordinatorLayout coordinatorRoot;
    private final LinearLayoutCompat folderBar;
    private final ConstraintLayout bottomLayout;

    public MainWishBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewIds));
    }
    private MainWishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local field ids, matching cases 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
            , (AppCompatImageView) bindings[12]
            , (ImageView) bindings[20]
            , (View) bindings[14]
            , (ActionDialogBinding) bindings[8]
            , (AppCompatImageView) bindings[19]
            , (AddressLayoutView) bindings[7]
            , (ConstraintLayout) bindings[10]
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[18]
            , (LoginBinding2) bindings[9]
            , (ProgressBar) bindings[16]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[15]
            , (TabLayout) bindings[13]
            , (CartBadgeBaseBinding) bindings[6]
            , (TextView) bindings[17]
            , (View) bindings[11]
            );
        // setContainedBinding ties each included binding to this one, so their rebind requests go
        // through this binding's scheduling.
        setContainedBinding(this.emptyView);
        setContainedBinding(this.layoutAddress);
        this.layoutHeader.setTag(null);
        setContainedBinding(this.login);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[1];
        this.coordinatorRoot.setTag(null);
        this.folderBar = (LinearLayoutCompat) bindings[2];
        this.folderBar.setTag(null);
        this.bottomLayout = (ConstraintLayout) bindings[5];
        this.bottomLayout.setTag(null);
        this.rvFolder.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    // dirty flags: 0x100 vm, 0x200 initial bind, lower bits observed fields
    private long pendingFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock. The included bindings are asked afterwards, outside
        // it, and any one of them being pending makes the result true.
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutAddress.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (login.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long pendingFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets a flow emission during this pass set
            // its bit for the next pass.
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        java.lang.Integer vmCartCount = null;
        boolean vmIsLoginEmpty = false;
        MainWishViewModel vm = this.vm;
        java.lang.String vmAddress = null;
        java.lang.String vmRadius = null;
        boolean notVmIsLoginEmpty = false;

        // 0x372 is the union of the four masks below, each made of its own bit plus 0x100 (vm
        // replaced) and 0x200 (full invalidation). Example: a radius emission sets 0x2. Then 0x2 &
        // 0x372 and 0x2 & 0x302 are non-zero while the 0x310, 0x320 and 0x340 tests give zero, so
        // only radius is re-read and only setRadius runs.
        if ((pendingFlags & 0x372L) != 0) {
                if ((pendingFlags & 0x302L) != 0) {
                        StateFlow vmRadius1 = null;
                        if (vm != null) {
                            vmRadius1 = vm.getRadius();
                        }
                        // This points local field 1 at the current flow, or clears it when vm is
                        // null. Later emissions then arrive in onFieldChange as case 1.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmRadius1);
                        if (vmRadius1 != null) {
                            vmRadius = ((java.lang.String) vmRadius1.getValue());
                        }
                }
                if ((pendingFlags & 0x310L) != 0) {
                        StateFlow vmCartCount1 = null;
                        if (vm != null) {
                            vmCartCount1 = vm.getCartCount();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, vmCartCount1);
                        if (vmCartCount1 != null) {
                            vmCartCount = ((java.lang.Integer) vmCartCount1.getValue());
                        }
                }
                if ((pendingFlags & 0x320L) != 0) {
                        StateFlow vmIsLogin = null;
                        if (vm != null) {
                            vmIsLogin = vm.isLogin();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 5, vmIsLogin);
                        // A null vm, flow or value all unbox to false, leaving vmIsLoginEmpty
                        // false and notVmIsLoginEmpty true.
                        vmIsLoginEmpty = ViewDataBinding.safeUnbox(vmIsLogin != null ? ((java.lang.Boolean) vmIsLogin.getValue()) : null);
                        notVmIsLoginEmpty = !vmIsLoginEmpty;
                }
                if ((pendingFlags & 0x340L) != 0) {
                        StateFlow vmAddress1 = null;
                        if (vm != null) {
                            vmAddress1 = vm.getAddress();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 6, vmAddress1);
                        if (vmAddress1 != null) {
                            vmAddress = ((java.lang.String) vmAddress1.getValue());
                        }
                }
        }
        // Only invalidateAll sets 0x200, so the fixed texts, the zero count, the item decoration
        // and the toolbar title are applied on a full rebind. They are not reapplied on vm or flow
        // changes.
        if ((pendingFlags & 0x200L) != 0) {
                this.emptyView.setButton("\uc0c1\ud488 \ubcf4\ub7ec\uac00\uae30");
                this.emptyView.setMessage("\uc220\ud0b7\ub9ac\uc2a4\ud2b8\uac00 \ube44\uc5b4\uc788\uc5b4\uc694.\n\uc6d0\ud558\ub294 \uc0c1\ud488\uc744 \ub2f4\uace0 \ud3f4\ub354\ub85c \uad00\ub9ac\ud574\ubcf4\uc138\uc694.");
                this.layoutAddress.setCount(0);
                BindingAdapters.setHorizontalItemDecoration(this.rvFolder, 0, 4, 72);
                this.toolbar.setTitle(getRoot().getResources().getString(R.string.title_wish));
        }
        if ((pendingFlags & 0x340L) != 0) {
                // vmAddress stays null when vm or its flow is null, and the null is passed on
                // unchanged.
                this.layoutAddress.setAddress(vmAddress);
        }
        if ((pendingFlags & 0x302L) != 0) {
                this.layoutAddress.setRadius(vmRadius);
        }
        if ((pendingFlags & 0x320L) != 0) {
            // One login value goes to setBindVisible for both the header and the bottom layout.
            // Its negation goes to the included login binding.
            BindingAdapters.setBindVisible(this.layoutHeader, vmIsLoginEmpty);
            this.login.setIsLogin(notVmIsLoginEmpty);
            BindingAdapters.setBindVisible(this.bottomLayout, vmIsLoginEmpty);
        }
        if ((pendingFlags & 0x310L) != 0) {
                this.toolbar.setCount(vmCartCount);
        }
        // Running the included bindings here applies the values just set on them in this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.layoutAddress);
        ViewDataBinding.executeBindingsOn(this.emptyView);
        ViewDataBinding.executeBindingsOn(this.login);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning drops any lower bits, but 0x200 alone passes every mask in
            // executeBindings, so all values are still recomputed.
            pendingFlags = 512;
        }
        // Each included binding keeps its own pending flags, so each must be invalidated
        // separately.
        toolbar.invalidateAll();
        layoutAddress.invalidateAll();
        emptyView.invalidateAll();
        login.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the included bindings observe under the same owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        layoutAddress.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
        login.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the vm id is accepted; any other id returns false.
        if (BR.vm == variableId) {
            setVm((MainWishViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(MainWishViewModel Vm) {
        // The 0x100 bit lies in every flow mask, so the next pass re-reads and re-registers all
        // four flows from the new model. A null model clears those registrations and binds default
        // values.
        this.vm = Vm;
        synchronized(this) {
            pendingFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field ids to dirty bits: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10, 5
        // to 0x20, 6 to 0x40 and 7 to 0x80. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onAddressLayoutChanged((AddressLayoutView) object, fieldId);
            case 1 :
                return onRadiusChanged((StateFlow) object, fieldId);
            case 2 :
                return onLoginViewChanged((CartBadgeBaseBinding) object, fieldId);
            case 3 :
                return onToolbarChanged((ActionDialogBinding) object, fieldId);
            case 4 :
                return onCartCountChanged((StateFlow) object, fieldId);
            case 5 :
                return onLoginStateChanged((StateFlow) object, fieldId);
            case 6 :
                return onAddressChanged((StateFlow) object, fieldId);
            case 7 :
                return onEmptyViewChanged((LoginBinding2) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets its bit and returns true only for BR._all; any other field id marks
     * nothing and returns false. A set bit keeps hasPendingBindings true until the next
     * executeBindings clears it.
     */
    private boolean onToolbarChanged(ActionDialogBinding toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.pendingFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onAddressLayoutChanged(AddressLayoutView layoutAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyViewChanged(LoginBinding2 emptyView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.pendingFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoginViewChanged(CartBadgeBaseBinding login, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 selects the 0x340 block, which re-reads the address and calls setAddress.
     */
    private boolean onAddressChanged(StateFlow vmAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.pendingFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 selects the 0x310 block, which re-reads the count for the toolbar.
     */
    private boolean onCartCountChanged(StateFlow vmCartCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.pendingFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 selects the 0x320 block, which repeats both setBindVisible calls and setIsLogin.
     */
    private boolean onLoginStateChanged(StateFlow vmIsLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.pendingFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects only the 0x302 block and setRadius.
     */
    private boolean onRadiusChanged(StateFlow vmRadius, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
