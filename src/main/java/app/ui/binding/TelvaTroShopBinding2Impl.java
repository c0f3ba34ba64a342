/*
 * Wraps the inflated shop screen: the constructor collects fourteen views by id and two nested
 * bindings from included layouts, a page indicator and a toolbar. It registers both nested
 * bindings as children and then tags the root. Invalidation, the pending check and the binding
 * pass are each forwarded to the two children, so they rebind together with this binding. The view
 * model arrives through setVariable or setViewModel.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.BR;

import shaker.bar.com.R;


/** Binds activity_find_account: finds its views by id; the screen sets their content. */
public class TelvaTroShopBinding2Impl extends TelvaTroShopBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Sized 17 to match the binding array, so slots 0 to 16 each have an entry.
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        // Both includes sit directly under slot 0, the root. They fill slots 4 and 10, which
        // VIEW_IDS leaves free for them.
        INCLUDES.setIncludes(0, new String[]{"layout_indicator_all", "layout_toolbar"}, new int[]{4, 10}, new int[]{R.layout.layout_indicator_all, R.layout.layout_toolbar});
        // Slots 4 and 10 are absent because those positions hold the included bindings, not views.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnEmptyAction, 1);
        VIEW_IDS.put(R.id.btnTop, 2);
        VIEW_IDS.put(R.id.dividerTabLayout, 3);
        VIEW_IDS.put(R.id.layoutAppBar, 5);
        VIEW_IDS.put(R.id.layoutBanner, 6);
        VIEW_IDS.put(R.id.layoutCoordinator, 7);
        VIEW_IDS.put(R.id.layoutEmpty, 8);
        VIEW_IDS.put(R.id.layoutSwipeRefresh, 9);
        VIEW_IDS.put(R.id.progress, 11);
        VIEW_IDS.put(R.id.rvProduct, 12);
        VIEW_IDS.put(R.id.tabLayoutCategory, 13);
        VIEW_IDS.put(R.id.tabLayoutSubCategory, 14);
        VIEW_IDS.put(R.id.tvEmptyLabel, 15);
        VIEW_IDS.put(R.id.vpBanner, 16);
    }

    public TelvaTroShopBinding2Impl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: fourteen views, two included bindings and slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS));
    }

    private TelvaTroShopBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] and bindings[10] are cast to binding classes, not views, because mapBindings
        // places the included layouts' bindings in those slots.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[3]
                , (app.ui.binding.IndicatorBinding) bindings[4]
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
                , (app.ui.binding.ToolbarBinding) bindings[10]
                , (android.widget.ProgressBar) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (com.google.android.material.tabs.TabLayout) bindings[13]
                , (com.google.android.material.tabs.TabLayout) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (androidx.viewpager2.widget.ViewPager2) bindings[16]);
        // Makes this binding the parent of the indicator binding, so that binding is run from this
        // one's binding pass.
        setContainedBinding(this.indicatorAll);
        setContainedBinding(this.layoutToolbar);
        setRootTag(root);
        // Runs after setContainedBinding, because invalidateAll reaches both children through
        // these fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Marks both included layouts dirty first; requestRebind then schedules this binding's own
        // pass, which also runs theirs.
        this.indicatorAll.invalidateAll();
        this.layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the children can have pending work, because this binding keeps no dirty state of
        // its own.
        return this.indicatorAll.hasPendingBindings() || this.layoutToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted. Passing a value that is not a TelvaTroShopViewModel
        // throws ClassCastException at the cast below.
        if (BR.viewModel == variableId) {
            setViewModel((shaker.bar.com.presentation.view.dutyfreeshop.TelvaTroShopViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(shaker.bar.com.presentation.view.dutyfreeshop.TelvaTroShopViewModel viewModel) {
        this.mViewModel = viewModel;
        // Tells observers of this binding that the viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Executes each child's pending bindings, indicator first and then toolbar.
        executeBindingsOn(this.indicatorAll);
        executeBindingsOn(this.layoutToolbar);
    }
}
