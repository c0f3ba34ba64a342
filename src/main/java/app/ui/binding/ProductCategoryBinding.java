/*
 * Exposes the views of activity_product_category (a divider, a TabLayout, a ViewPager2 and a
 * toolbar binding) together with a ProductCategoryActivityViewModel slot named vm. Instances come
 * from the static inflate overloads, which create the tree from
 * R.layout.activity_product_category, or from bind, which wraps a tree inflated elsewhere. The
 * view model is written through the abstract setVm, implemented by the concrete subclass, and read
 * back with getVm.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import shaker.bar.com.presentation.view.product.category.ProductCategoryActivityViewModel;
import shaker.bar.com.R;

public abstract class ProductCategoryBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final TabLayout tab;

    /**
     * Typed as ToolbarBinding rather than as a View, so callers use it through that type's
     * members.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final ViewPager2 vpCategory;

    /**
     * Null until a value is stored, for example by the subclass's setVm; getVm returns it as
     * stored.
     */
    protected ProductCategoryActivityViewModel mVm;

    protected ProductCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, TabLayout tab, ToolbarBinding toolbar, ViewPager2 vpCategory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.tab = tab;
        this.toolbar = toolbar;
        this.vpCategory = vpCategory;
    }

    public abstract void setVm(ProductCategoryActivityViewModel mVm);

    public ProductCategoryActivityViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Forwards to inflate(inflater, component) with component null, so the tree gets no parent
        // and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static ProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // When attachToRoot is true the inflated tree is added to root; when false, root only
        // provides layout parameters for the new root view.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ProductCategoryBinding>inflateInternal(inflater, R.layout.activity_product_category, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<ProductCategoryBinding>inflateInternal(inflater, R.layout.activity_product_category, null, false, component);
    }

    public static ProductCategoryBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ProductCategoryBinding bind(@NonNull View view, Object component) {
        // The layout id picks the concrete binding the library creates for the view, and the
        // general result is cast to ProductCategoryBinding.
        return (ProductCategoryBinding)ViewDataBinding.bind(component, view, R.layout.activity_product_category);
    }
}
