/*
 * Looks up the banner layout's container, pager and progress views, plus an included indicator
 * layout, and hands them to the base class as fields. It holds no variables of its own.
 * Invalidating, checking for pending work and running bindings each forward to the included
 * indicator binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import shaker.bar.com.R;


/** Binds banner_layout: finds its views by id; the screen sets their content. */
public class BannerLayoutBindingImpl extends BannerLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // The size 5 matches the five binding slots: the root at 0, the included indicator at 1
        // and the three id-mapped views at 2 to 4. The include sits under slot 0 (the root), is
        // stored in slot 1 and is inflated from layout_indicator_all, which is why bindings[1] is
        // cast to IndicatorBinding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"layout_indicator_all"}, new int[]{1}, new int[]{R.layout.layout_indicator_all});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.layoutBanner, 2);
        VIEW_IDS.put(R.id.pagerBanner, 3);
        VIEW_IDS.put(R.id.progress, 4);
    }

    public BannerLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private BannerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (IndicatorBinding) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (ViewPager2) bindings[3]
                , (ProgressBar) bindings[4]);
        // Links the included binding to this one as its container; it needs indicatorAll, which
        // super has just assigned, so it must come after the super call.
        setContainedBinding(this.indicatorAll);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Invalidates the child first so its own pass is marked needed, then schedules this
        // binding's rebind, which runs the child through executeBindings.
        this.indicatorAll.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the indicator can have pending work, because this binding stores no variables.
        return this.indicatorAll.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(this.indicatorAll);
    }
}
