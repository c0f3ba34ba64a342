/*
 * Attaches to an inflated shipment short-cut screen, finding fourteen identified views and two
 * included layouts, an indicator and a toolbar, whose bindings fill slots 4 and 10. This binding
 * is the container of both includes. invalidateAll, hasPendingBindings and executeBindings each
 * forward to them, so their rebinds run through this one. It accepts only a
 * ShortCutShipmentViewModel, which it stores before firing a change event; nothing here reads the
 * view model into a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import shaker.bar.com.presentation.view.shortcut.shipment.ShortCutShipmentViewModel;

import shaker.bar.com.BR;

import shaker.bar.com.R;


/** Binds short_cut_shipment: finds its views by id; the screen sets their content. */
public class ShortCutShipmentBindingImpl extends ShortCutShipmentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Seventeen slots: 0 for the root, 4 and 10 for the includes, and the rest for ids.
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        // Both includes sit directly in the root. The arrays pair by position, so
        // layout_indicator_all goes to slot 4 and layout_toolbar to slot 10. Reordering one array
        // without the others swaps them.
        INCLUDES.setIncludes(0, new String[]{"layout_indicator_all", "layout_toolbar"}, new int[]{4, 10}, new int[]{R.layout.layout_indicator_all, R.layout.layout_toolbar});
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

    public ShortCutShipmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS));
    }

    private ShortCutShipmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The includes arrive as bindings, IndicatorBinding and ToolbarBinding, not as views, so
        // their casts differ from the view casts around them.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (View) bindings[3]
                , (IndicatorBinding) bindings[4]
                , (AppBarLayout) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (CoordinatorLayout) bindings[7]
                , (ConstraintLayout) bindings[8]
                , (SwipeRefreshLayout) bindings[9]
                , (ToolbarBinding) bindings[10]
                , (ProgressBar) bindings[11]
                , (RecyclerView) bindings[12]
                , (TabLayout) bindings[13]
                , (TabLayout) bindings[14]
                , (TextView) bindings[15]
                , (ViewPager2) bindings[16]);
        // Without these calls the includes would schedule their own rebinds instead of going
        // through this binding.
        setContainedBinding(this.indicatorAll);
        setContainedBinding(this.layoutToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        this.indicatorAll.invalidateAll();
        this.layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if either include has pending work. The check short-circuits, so if the indicator
        // has work the toolbar is not asked.
        return this.indicatorAll.hasPendingBindings() || this.layoutToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ShortCutShipmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ShortCutShipmentViewModel viewModel) {
        this.viewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the indicator's bindings before the toolbar's; this binding writes nothing of its
        // own.
        executeBindingsOn(this.indicatorAll);
        executeBindingsOn(this.layoutToolbar);
    }
}
