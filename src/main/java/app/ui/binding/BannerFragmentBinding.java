/*
 * Abstract binding for the banner_fragment layout. It holds final references to the layout's
 * swipe-refresh container, progress bar and banner RecyclerView, and to the nested toolbar and
 * empty-view bindings. It also carries two bound variables, an adapter and a view model. The
 * static inflate overloads build a new view tree from R.layout.banner_fragment, and the bind
 * overloads wrap a view that is already inflated. The overloads without a component pass a null
 * component on to the deprecated ones. Setting either variable is left to a subclass, and each
 * getter returns only what that subclass stored in mAdapter or mVm.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import shaker.bar.com.R;
import shaker.bar.com.presentation.view.banner.BannerAdapter;
import shaker.bar.com.presentation.view.banner.BannerListViewModel;

public abstract class BannerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ActionDialogBinding emptyView;
    @NonNull
    public final SwipeRefreshLayout layoutSwipeRefresh;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView rvBanner;
    @NonNull
    public final ToolbarBinding toolbar;
    /**
     * Protected so a subclass's setAdapter can store the value here; it stays null until that
     * happens.
     */
    protected BannerAdapter mAdapter;
    protected BannerListViewModel mVm;

    /**
     * Each view is assigned once here and the fields are final, so callers may keep these
     * references for as long as the binding lives.
     */
    protected BannerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ActionDialogBinding emptyView, SwipeRefreshLayout layoutSwipeRefresh, ProgressBar progress,
        RecyclerView rvBanner, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.layoutSwipeRefresh = layoutSwipeRefresh;
        this.progress = progress;
        this.rvBanner = rvBanner;
        this.toolbar = toolbar;
    }

    /**
     * For getAdapter to return the new value, an implementation has to store it in mAdapter.
     */
    public abstract void setAdapter(@Nullable BannerAdapter adapter);

    @Nullable
    public BannerAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setVm(@Nullable BannerListViewModel vm);

    @Nullable
    public BannerListViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static BannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static BannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The cast relies on the binding created for R.layout.banner_fragment being a
        // BannerFragmentBinding; any other type throws ClassCastException here. root and
        // attachToRoot behave as in LayoutInflater.inflate.
        return (BannerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.banner_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static BannerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static BannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root gets no layout
        // params from a container.
        return (BannerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.banner_fragment, null, false, component);
    }

    public static BannerFragmentBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static BannerFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps a view already inflated from banner_fragment instead of inflating a new tree.
        return (BannerFragmentBinding) ViewDataBinding.bind(component, view, R.layout.banner_fragment);
    }
}
