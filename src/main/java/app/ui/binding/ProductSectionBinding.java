/*
 * Declares the twelve views of the activity_product_section layout, a slot for
 * ProductSectionViewModel, and the static ways to inflate or bind that layout. The short inflate
 * and bind forms call getDefaultComponent, discard its value, and forward a null component to the
 * deprecated forms. Those end in inflateInternal or bind with R.layout.activity_product_section.
 * setVm is left abstract, so a subclass decides how the view model reaches mVm and the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import shaker.bar.com.R;

public abstract class ProductSectionBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout btnCta;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnTop;
    @NonNull
    public final android.view.View dividerTabLayout;
    /**
     * emptyView and toolbar hold binding objects of their own types rather than plain views, so
     * their inner views are reached through them.
     */
    @NonNull
    public final app.ui.binding.ActionDialogBinding emptyView;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout layoutAppbar;
    @NonNull
    public final android.widget.LinearLayout layoutCover;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayoutCategory;
    @NonNull
    public final app.ui.binding.ToolbarBinding toolbar;
    @NonNull
    public final android.widget.TextView tvCta;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTimeSale;
    // variables
    protected shaker.bar.com.presentation.view.product.section.ProductSectionViewModel mVm;

    /**
     * The twelve views arrive in name order after _localFieldCount and are stored in final fields,
     * so they stay fixed for the binding's life.
     */
    protected ProductSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout btnCta
        , androidx.appcompat.widget.AppCompatImageView btnTop
        , android.view.View dividerTabLayout
        , app.ui.binding.ActionDialogBinding emptyView
        , com.google.android.material.appbar.AppBarLayout layoutAppbar
        , android.widget.LinearLayout layoutCover
        , android.widget.ProgressBar progress
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.google.android.material.tabs.TabLayout tabLayoutCategory
        , app.ui.binding.ToolbarBinding toolbar
        , android.widget.TextView tvCta
        , androidx.appcompat.widget.AppCompatTextView tvTimeSale
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCta = btnCta;
        this.btnTop = btnTop;
        this.dividerTabLayout = dividerTabLayout;
        this.emptyView = emptyView;
        this.layoutAppbar = layoutAppbar;
        this.layoutCover = layoutCover;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.tabLayoutCategory = tabLayoutCategory;
        this.toolbar = toolbar;
        this.tvCta = tvCta;
        this.tvTimeSale = tvTimeSale;
    }
    public abstract void setVm(shaker.bar.com.presentation.view.product.section.ProductSectionViewModel vm);
    public shaker.bar.com.presentation.view.product.section.ProductSectionViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ProductSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is looked up and its value discarded. Null is forwarded as the
        // component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ProductSectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Forwards with no parent and attachToRoot false, so the view comes back detached.
        return inflate(inflater, null);
    }
    public static ProductSectionBinding bind(@NonNull android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Binds an already inflated view. The result is cast, which fails if the view's binding is
        // of another type.
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static ProductSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Every inflate path ends here or in the two-argument form below, and both name
        // activity_product_section.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_section, root, attachToRoot, component);
    }

    @Deprecated

    @NonNull
    public static ProductSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_section, null, false, component);
    }

    @Deprecated
    public static ProductSectionBinding bind(@NonNull android.view.View view, Object component) {
        // Looks up or creates the binding for the view under the same layout id as the inflate
        // paths.
        return (ProductSectionBinding)bind(component, view, R.layout.activity_product_section);
    }
}
