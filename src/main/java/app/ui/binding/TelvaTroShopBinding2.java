/*
 * Declares the sixteen views of a screen built from an app bar, two tab layouts, a pager, a
 * recycler list and a swipe-refresh container, plus the inflate and bind entry points for it.
 * Every inflate and bind path uses R.layout.activity_find_account. The no-component forms call
 * getDefaultComponent, ignore its value and pass a null component on. setViewModel is left to a
 * subclass, which stores into mViewModel for getViewModel to return.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import shaker.bar.com.R;

public abstract class TelvaTroShopBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView btnEmptyAction;
    @NonNull
    public final android.widget.ImageView btnTop;
    @NonNull
    public final android.view.View dividerTabLayout;
    /**
     * indicatorAll and layoutToolbar hold binding objects, not views, so the views inside them are
     * reached through those bindings.
     */
    @NonNull
    public final app.ui.binding.IndicatorBinding indicatorAll;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout layoutAppBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBanner;
    /**
     * The coordinator and swipe-refresh containers are held as their own fields, so callers reach
     * them without searching the view tree.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout layoutCoordinator;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutEmpty;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutSwipeRefresh;
    @NonNull
    public final app.ui.binding.ToolbarBinding layoutToolbar;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvProduct;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayoutCategory;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayoutSubCategory;
    @NonNull
    public final android.widget.TextView tvEmptyLabel;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpBanner;
    // variables
    protected shaker.bar.com.presentation.view.dutyfreeshop.TelvaTroShopViewModel mViewModel;

    /**
     * _localFieldCount goes straight to the base constructor. The sixteen views follow in name
     * order, and each is stored in a matching final field.
     */
    protected TelvaTroShopBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnEmptyAction
        , android.widget.ImageView btnTop
        , android.view.View dividerTabLayout
        , app.ui.binding.IndicatorBinding indicatorAll
        , com.google.android.material.appbar.AppBarLayout layoutAppBar
        , androidx.constraintlayout.widget.ConstraintLayout layoutBanner
        , androidx.coordinatorlayout.widget.CoordinatorLayout layoutCoordinator
        , androidx.constraintlayout.widget.ConstraintLayout layoutEmpty
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutSwipeRefresh
        , app.ui.binding.ToolbarBinding layoutToolbar
        , android.widget.ProgressBar progress
        , androidx.recyclerview.widget.RecyclerView rvProduct
        , com.google.android.material.tabs.TabLayout tabLayoutCategory
        , com.google.android.material.tabs.TabLayout tabLayoutSubCategory
        , android.widget.TextView tvEmptyLabel
        , androidx.viewpager2.widget.ViewPager2 vpBanner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEmptyAction = btnEmptyAction;
        this.btnTop = btnTop;
        this.dividerTabLayout = dividerTabLayout;
        this.indicatorAll = indicatorAll;
        this.layoutAppBar = layoutAppBar;
        this.layoutBanner = layoutBanner;
        this.layoutCoordinator = layoutCoordinator;
        this.layoutEmpty = layoutEmpty;
        this.layoutSwipeRefresh = layoutSwipeRefresh;
        this.layoutToolbar = layoutToolbar;
        this.progress = progress;
        this.rvProduct = rvProduct;
        this.tabLayoutCategory = tabLayoutCategory;
        this.tabLayoutSubCategory = tabLayoutSubCategory;
        this.tvEmptyLabel = tvEmptyLabel;
        this.vpBanner = vpBanner;
    }
    public abstract void setViewModel(shaker.bar.com.presentation.view.dutyfreeshop.TelvaTroShopViewModel viewModel);
    public shaker.bar.com.presentation.view.dutyfreeshop.TelvaTroShopViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static TelvaTroShopBinding2 inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent is called and its value ignored. The component forwarded is null.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static TelvaTroShopBinding2 inflate(@NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Inflates without a parent and without attaching, through the two-argument deprecated
        // form.
        return inflate(inflater, null);
    }
    public static TelvaTroShopBinding2 bind(@NonNull android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The cast in the deprecated bind fails if the binding found for this view is of another
        // type.
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static TelvaTroShopBinding2 inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // With a null root, LayoutInflater ignores attachToRoot and returns the view unattached.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_find_account, root, attachToRoot, component);
    }

    @Deprecated

    @NonNull
    public static TelvaTroShopBinding2 inflate(@NonNull android.view.LayoutInflater inflater, Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_find_account, null, false, component);
    }

    @Deprecated
    public static TelvaTroShopBinding2 bind(@NonNull android.view.View view, Object component) {
        // Looks up or creates the binding for a view using the same layout id as the inflate
        // paths.
        return (TelvaTroShopBinding2)bind(component, view, R.layout.activity_find_account);
    }
}
