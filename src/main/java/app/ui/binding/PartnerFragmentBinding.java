/*
 * Abstract binding for the partner_fragment layout. It exposes a ViewPager2 with an included
 * indicator binding, two TabLayouts, a product RecyclerView, a swipe-refresh layout, an
 * empty-state container with its label and button, and an included toolbar binding. The single
 * bound variable is a PartnerViewModel. setViewModel is left to a subclass, and getViewModel
 * returns whatever that subclass stored in mViewModel. The static inflate methods build a new tree
 * from R.layout.partner_fragment, and the bind methods wrap one already inflated. The overloads
 * without a component delegate to the deprecated ones with a null component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import shaker.bar.com.R;
import shaker.bar.com.presentation.view.partner.PartnerViewModel;

public abstract class PartnerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnEmptyAction;
    @NonNull
    public final ImageView btnTop;
    @NonNull
    public final View dividerTabLayout;
    /**
     * Binding of an included layout; its views are reached through this object rather than through
     * fields on this class.
     */
    @NonNull
    public final IndicatorBinding indicatorAll;
    @NonNull
    public final AppBarLayout layoutAppBar;
    @NonNull
    public final ConstraintLayout layoutBanner;
    @NonNull
    public final CoordinatorLayout layoutCoordinator;
    @NonNull
    public final ConstraintLayout layoutEmpty;
    @NonNull
    public final SwipeRefreshLayout layoutSwipeRefresh;
    @NonNull
    public final ToolbarBinding layoutToolbar;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView rvProduct;
    @NonNull
    public final TabLayout tabLayoutCategory;
    @NonNull
    public final TabLayout tabLayoutSubCategory;
    @NonNull
    public final TextView tvEmptyLabel;
    @NonNull
    public final ViewPager2 vpBanner;
    /**
     * Null until a subclass's setViewModel stores a value.
     */
    protected PartnerViewModel mViewModel;

    /**
     * Sixteen views arrive in the order declared above, and subclasses must pass them in that same
     * order. Several share a type (two TabLayouts, two ConstraintLayouts, two TextViews), so a
     * swap would still compile but would put views in the wrong fields.
     */
    protected PartnerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnEmptyAction, ImageView btnTop, View dividerTabLayout,
        IndicatorBinding indicatorAll, AppBarLayout layoutAppBar, ConstraintLayout layoutBanner,
        CoordinatorLayout layoutCoordinator, ConstraintLayout layoutEmpty,
        SwipeRefreshLayout layoutSwipeRefresh, ToolbarBinding layoutToolbar, ProgressBar progress,
        RecyclerView rvProduct, TabLayout tabLayoutCategory, TabLayout tabLayoutSubCategory,
        TextView tvEmptyLabel, ViewPager2 vpBanner) {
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

    /**
     * For getViewModel to return the new value, an implementation has to store it in mViewModel.
     */
    public abstract void setViewModel(@Nullable PartnerViewModel viewModel);

    @Nullable
    public PartnerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PartnerFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static PartnerFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The cast relies on the binding created for R.layout.partner_fragment being a
        // PartnerFragmentBinding; otherwise ClassCastException is thrown.
        return (PartnerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.partner_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static PartnerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static PartnerFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so no container layout params are applied
        // to the root.
        return (PartnerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.partner_fragment, null, false, component);
    }

    public static PartnerFragmentBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static PartnerFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps a view already inflated from partner_fragment instead of inflating a new one.
        return (PartnerFragmentBinding) ViewDataBinding.bind(component, view, R.layout.partner_fragment);
    }
}
