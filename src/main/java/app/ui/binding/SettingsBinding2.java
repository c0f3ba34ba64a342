/*
 * Binds the settings screen: a CoordinatorLayout root, an AppBarLayout holding an included
 * toolbar, and a LinearLayout holding eight included menu-row bindings, plus a divider and two
 * text views. Each of the nine included bindings is a contained child and an observed local field
 * with its own dirty bit, 0x1 to 0x100, while invalidateAll owns bit 0x200. Every call that
 * touches pending work fans out to all nine children: hasPendingBindings asks each, invalidateAll
 * invalidates each, executeBindings runs each and setLifecycleOwner forwards to each. Only the
 * toolbar title depends on a bit, 0x200.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import shaker.bar.com.BR;
import shaker.bar.com.R;

/**
 *  설정 화면
 */
public class SettingsBinding2 extends SettingsBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    static {
        // There are fifteen slots: 0 root, 1 app bar, 2 menu container, 3 toolbar include, 4 to 11
        // the eight menu rows, and 12 to 14 from viewIdMap.
        includes = new ViewDataBinding.IncludedLayouts(15);
        // The toolbar include is placed inside slot 1 and its binding is stored in slot 3.
        includes.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {3}, new int[] {R.layout.layout_toolbar});
        // All eight rows use the same layout and sit inside slot 2; the three arrays are read in
        // parallel, so each position describes one row.
        includes.setIncludes(2, new String[] {"item_row_menu", "item_row_menu", "item_row_menu", "item_row_menu", "item_row_menu", "item_row_menu", "item_row_menu", "item_row_menu"},
            new int[] {4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.item_row_menu, R.layout.item_row_menu, R.layout.item_row_menu, R.layout.item_row_menu, R.layout.item_row_menu, R.layout.item_row_menu, R.layout.item_row_menu, R.layout.item_row_menu});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.divider, 12);
        viewIdMap.put(R.id.devHost, 13);
        viewIdMap.put(R.id.devVersion, 14);
    }
    /**
     * Bits 0x1 to 0x100 record changes reported by the nine children and 0x200 records
     * invalidateAll; -1 sets every bit so the binding is pending from creation.
     */
    private long mDirtyFlags = -1L;
    // the root layout component CoordinatorLayout.
    private final CoordinatorLayout coordinatorRoot;
    private final AppBarLayout appBar;


    public SettingsBinding2(DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIdMap));
    }

    /**
     * Each onChangeLayout handler reacts only to BR._all, the whole-object change, by setting its
     * child's bit and returning true; any other field id returns false.
     */
    private boolean onChangeLayoutChangePassword(ItemRowMenuBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit order does not follow declaration order: domain uses 0x4, phone 0x2, tick 0x40 and click
     * 0x80. The switch in onFieldChange decides which handler each child reaches.
     */
    private boolean onChangeLayoutDevChangeDomain(ItemRowMenuBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutChangePhone(ItemRowMenuBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutSettingNotification(ItemRowMenuBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(ToolbarBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutDevChangeMixpanelFlush(ItemRowMenuBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutDevHapticClick(ItemRowMenuBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutDevHapticTick(ItemRowMenuBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutDevHapticHeavyClick(ItemRowMenuBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock, and the children are asked afterwards so the lock
            // is not held while calling into them; the first pending child ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutChangePassword.hasPendingBindings()) {
            return true;
        }
        if (layoutChangePhone.hasPendingBindings()) {
            return true;
        }
        if (layoutSettingNotification.hasPendingBindings()) {
            return true;
        }
        if (layoutDevChangeDomain.hasPendingBindings()) {
            return true;
        }
        if (layoutDevChangeMixpanelFlush.hasPendingBindings()) {
            return true;
        }
        if (layoutDevHapticTick.hasPendingBindings()) {
            return true;
        }
        if (layoutDevHapticClick.hasPendingBindings()) {
            return true;
        }
        if (layoutDevHapticHeavyClick.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Child bits are never tested here; they only make hasPendingBindings true and trigger a
        // pass. Example: a menu row change sets 0x1, the pass skips the title because 0x200 is
        // clear, and the rows still run below.
        if ((dirtyFlags & 0x200L) != 0) {

                toolbar.setTitle("설정");
        }
        // Each child is run on every pass, regardless of which bit was set.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(layoutChangePassword);
        ViewDataBinding.executeBindingsOn(layoutChangePhone);
        ViewDataBinding.executeBindingsOn(layoutSettingNotification);
        ViewDataBinding.executeBindingsOn(layoutDevChangeDomain);
        ViewDataBinding.executeBindingsOn(layoutDevChangeMixpanelFlush);
        ViewDataBinding.executeBindingsOn(layoutDevHapticTick);
        ViewDataBinding.executeBindingsOn(layoutDevHapticClick);
        ViewDataBinding.executeBindingsOn(layoutDevHapticHeavyClick);
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment drops any child bits, which executeBindings never reads anyway; each
                // child is invalidated on its own below.
                mDirtyFlags = 0x200L;
        }
        toolbar.invalidateAll();
        layoutChangePassword.invalidateAll();
        layoutChangePhone.invalidateAll();
        layoutSettingNotification.invalidateAll();
        layoutDevChangeDomain.invalidateAll();
        layoutDevChangeMixpanelFlush.invalidateAll();
        layoutDevHapticTick.invalidateAll();
        layoutDevHapticClick.invalidateAll();
        layoutDevHapticHeavyClick.invalidateAll();
        // The rebind is requested once, after all children are marked.
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to every child so LiveData expressions inside the includes observe the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        layoutChangePassword.setLifecycleOwner(lifecycleOwner);
        layoutChangePhone.setLifecycleOwner(lifecycleOwner);
        layoutSettingNotification.setLifecycleOwner(lifecycleOwner);
        layoutDevChangeDomain.setLifecycleOwner(lifecycleOwner);
        layoutDevChangeMixpanelFlush.setLifecycleOwner(lifecycleOwner);
        layoutDevHapticTick.setLifecycleOwner(lifecycleOwner);
        layoutDevHapticClick.setLifecycleOwner(lifecycleOwner);
        layoutDevHapticHeavyClick.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Any variable id is accepted and ignored; this layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the child's observed-field index, 0 to 8, matching the count 9 given to
        // the super constructor; this switch fixes which handler and dirty bit each index reaches.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutChangePassword((ItemRowMenuBinding) object, fieldId);
            case 1 :
                return onChangeLayoutChangePhone((ItemRowMenuBinding) object, fieldId);
            case 2 :
                return onChangeLayoutDevChangeDomain((ItemRowMenuBinding) object, fieldId);
            case 3 :
                return onChangeLayoutSettingNotification((ItemRowMenuBinding) object, fieldId);
            case 4 :
                return onChangeLayoutToolbar((ToolbarBinding) object, fieldId);
            case 5 :
                return onChangeLayoutDevChangeMixpanelFlush((ItemRowMenuBinding) object, fieldId);
            case 6 :
                return onChangeLayoutDevHapticTick((ItemRowMenuBinding) object, fieldId);
            case 7 :
                return onChangeLayoutDevHapticClick((ItemRowMenuBinding) object, fieldId);
            case 8 :
                return onChangeLayoutDevHapticHeavyClick((ItemRowMenuBinding) object, fieldId);
        }
        return false;
    }

    private SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed local fields. The argument order follows
        // SettingsBinding's parameter order, not slot numbers; the LinearLayout is slot 2 and the
        // toolbar is slot 3.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[12]
            , (app.ui.binding.ItemRowMenuBinding) bindings[4]
            , (app.ui.binding.ItemRowMenuBinding) bindings[5]
            , (app.ui.binding.ItemRowMenuBinding) bindings[7]
            , (app.ui.binding.ItemRowMenuBinding) bindings[8]
            , (app.ui.binding.ItemRowMenuBinding) bindings[10]
            , (app.ui.binding.ItemRowMenuBinding) bindings[11]
            , (app.ui.binding.ItemRowMenuBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (app.ui.binding.ItemRowMenuBinding) bindings[6]
            , (app.ui.binding.ToolbarBinding) bindings[3]
        );
        // Each include is made a child of this binding, so its rebinds are driven through this
        // binding's passes.
        this.setContainedBinding(layoutChangePassword);
        this.setContainedBinding(layoutChangePhone);
        this.setContainedBinding(layoutDevChangeDomain);
        this.setContainedBinding(layoutDevChangeMixpanelFlush);
        this.setContainedBinding(layoutDevHapticClick);
        this.setContainedBinding(layoutDevHapticHeavyClick);
        this.setContainedBinding(layoutDevHapticTick);
        // Clears the tag that mapBindings used to find the menu container.
        this.layoutMenu.setTag(null);
        this.setContainedBinding(layoutSettingNotification);
        // The root and app bar are stored here rather than in the superclass, and both lose their
        // mapping tags.
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.setContainedBinding(toolbar);
        setRootTag(root);
        // Sets bit 0x200 and invalidates all children, so the first pass writes the toolbar title.
        invalidateAll();
    }
}
