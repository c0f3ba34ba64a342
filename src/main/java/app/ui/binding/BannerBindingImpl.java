/*
 * Locates a banner list item's divider, container and pager, plus the included page-indicator
 * binding, and hands them to the base class. Nothing in this layout is bound by expression, so
 * every rebind step just delegates to the indicator binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import shaker.bar.com.R;


/** Binds item_location_list_banner: finds its views by id; the screen sets their content. */
public class BannerBindingImpl extends BannerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // The include takes slot 2, between the divider at 1 and the id views at 3 and 4, which is
        // why VIEW_IDS skips 2. With the root at 0, the array needs 5 slots.
        INCLUDES.setIncludes(0, new String[]{"layout_indicator_count"}, new int[]{2}, new int[]{R.layout.layout_indicator_count});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.divider, 1);
        VIEW_IDS.put(R.id.layoutBanner, 3);
        VIEW_IDS.put(R.id.pagerBanner, 4);
    }

    public BannerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private BannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order, which matches the base parameter order: divider, indicator,
        // banner container, pager.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (PagerIndicatorBinding) bindings[2]
                , (LinearLayoutCompat) bindings[3]
                , (ViewPager2) bindings[4]);
        // Registering the child lets this binding run the child's pending bindings during its own
        // pass.
        setContainedBinding(this.indicator);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        this.indicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the child can hold pending work, since this layout has none of its own.
        return this.indicator.hasPendingBindings();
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
        executeBindingsOn(this.indicator);
    }
}
