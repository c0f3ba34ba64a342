/*
 * Binds the activity_search_product_result layout and carries two variables besides its views: a
 * BannerAdapter and a SearchProductResultViewModel. The eleven final view fields cover a toolbar
 * binding, a filter view, a RecyclerView for results, a ViewPager2 banner with its indicator
 * binding, and several buttons and dividers. They are filled once in the constructor. The two
 * variables live in protected fields that a subclass's setters must assign. Inflate and bind reach
 * ViewDataBinding with R.layout.activity_search_product_result and return the concrete subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import analytics3.BannerAdapter;
import shaker.bar.com.presentation.feature.filter.FilterView;
import shaker.bar.com.presentation.view.search.product.SearchProductResultViewModel;
import shaker.bar.com.R;

public abstract class SearchProductResultBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnInquiry;

    @NonNull
    public final AppCompatImageView btnTop;

    @NonNull
    public final View divider;

    @NonNull
    public final View dividerFilter;

    /**
     * A nested PagerIndicatorBinding held as a binding object, not a view.
     */
    @NonNull
    public final PagerIndicatorBinding indicator;

    @NonNull
    public final ConstraintLayout layoutBanner;

    /**
     * Typed as AddressLayoutView, a type not in the Android or AndroidX imports; it is held like
     * any other view.
     */
    @NonNull
    public final AddressLayoutView layoutLocation;

    /**
     * A nested SearchBarBinding; the views it wraps are reached through that object.
     */
    @NonNull
    public final SearchBarBinding layoutToolbar;

    @NonNull
    public final RecyclerView rvSearchResult;

    @NonNull
    public final FilterView viewFilter;

    @NonNull
    public final ViewPager2 vpBanner;

    /**
     * Eleven view arguments are assigned in this order. Several share a type (two Views, for
     * example), so a mis-ordered call would still compile but would swap what the fields refer to.
     */
    protected SearchProductResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnInquiry, AppCompatImageView btnTop, View divider, View dividerFilter,
            PagerIndicatorBinding indicator, ConstraintLayout layoutBanner,
            AddressLayoutView layoutLocation, SearchBarBinding layoutToolbar,
            RecyclerView rvSearchResult, FilterView viewFilter, ViewPager2 vpBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnInquiry = btnInquiry;
        this.btnTop = btnTop;
        this.divider = divider;
        this.dividerFilter = dividerFilter;
        this.indicator = indicator;
        this.layoutBanner = layoutBanner;
        this.layoutLocation = layoutLocation;
        this.layoutToolbar = layoutToolbar;
        this.rvSearchResult = rvSearchResult;
        this.viewFilter = viewFilter;
        this.vpBanner = vpBanner;
    }

    @NonNull
    public static SearchProductResultBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static SearchProductResultBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static SearchProductResultBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_product_result, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static SearchProductResultBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_product_result, null, false, component);
    }

    public static SearchProductResultBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static SearchProductResultBinding bind(@NonNull View view, Object component) {
        return (SearchProductResultBinding) ViewDataBinding.bind(component, view, R.layout.activity_search_product_result);
    }

    public BannerAdapter getBannerAdapter() {
        // Reads the protected field directly. The value is null until a setBannerAdapter
        // implementation stores an adapter there.
        return bannerAdapter;
    }

    /**
     * Abstract: the concrete subclass decides how setting the adapter updates the field and the
     * bound views.
     */
    public abstract void setBannerAdapter(BannerAdapter bannerAdapter);

    public SearchProductResultViewModel getVm() {
        // Returns whatever a setVm implementation last stored, and null before any call.
        return vm;
    }

    public abstract void setVm(SearchProductResultViewModel vm);

    /**
     * Shared between the getter above and the subclass's setter; nothing else in this class writes
     * it.
     */
    protected BannerAdapter bannerAdapter;

    protected SearchProductResultViewModel vm;
}
