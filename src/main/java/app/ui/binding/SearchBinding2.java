/*
 * Binds a search screen made of an app bar holding the included layout_toolbar, a TabLayout and a
 * ViewPager2 handed to the SearchBinding superclass. invalidateAll sets dirty bit 2. On the next
 * executeBindings this bit makes the toolbar title a fixed literal, and the toolbar's own bindings
 * are flushed on every pass. The toolbar also receives invalidation and the lifecycle owner, and
 * takes part in pending-state checks. A change reported for all of the toolbar's fields sets bit 1
 * here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class SearchBinding2 extends SearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 2 drives the title. Bit 1 is set on a whole-toolbar change but is not tested anywhere in
     * this class.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final AppBarLayout appBar;

    @NonNull
    private final CoordinatorLayout rootLayout;

    static {
        // Five slots: root 0, app bar 1, toolbar binding 2, tab 3 and pager 4. The toolbar is
        // included inside slot 1, the app bar, and not inside the root.
        ViewDataBinding.IncludedLayouts include = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = include;
        include.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabSearch, 3);
        sViewsWithIds.put(R.id.vpSearch, 4);
    }

    public SearchBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private boolean onChangeToolbar(ToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock, because the toolbar tracks its own pending state.
        if (this.layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0L) {
            // setTitle sets a variable on the toolbar binding. The title is set once per
            // invalidation and reaches the view when the next line runs the toolbar's bindings.
            this.layoutToolbar.setTitle("검색");
        }
        ViewDataBinding.executeBindingsOn(this.layoutToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Propagating the invalidation makes the toolbar rebind in the same pass.
        this.layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Local field 0 is the toolbar; any other id returns false.
        return onChangeToolbar((ToolbarBinding) object, fieldId);
    }

    private SearchBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ToolbarBinding) bindings[2], (TabLayout) bindings[3], (ViewPager2) bindings[4]);
        // Comes right after super, which has stored the layoutToolbar reference this call needs.
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        setRootTag(view);
        // Schedules the first pass, which sets the title.
        invalidateAll();
    }
}
