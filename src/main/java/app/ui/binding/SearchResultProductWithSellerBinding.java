/*
 * Declares the view fields and a view model slot for the
 * activity_search_result_product_with_seller layout, with static factories that inflate that
 * layout or bind an existing view. The constructor stores each view once. emptyView and toolbar
 * hold bindings of included layouts rather than plain views. A subclass supplies setVm, which
 * writes the protected vm field that getVm reads back.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.view.search.temp.SearchResultProductWithSellerViewModel;
import shaker.bar.com.R;

public abstract class SearchResultProductWithSellerBinding extends ViewDataBinding {
    @NonNull public final View divider;
    /**
     * Binding of an included layout; its views are reached through this object.
     */
    @NonNull public final ActionDialogBinding emptyView;
    @NonNull public final ConstraintLayout layoutSellerResult;
    @NonNull public final ProgressBar progress;
    @NonNull public final RecyclerView rvSearch;
    @NonNull public final AddressLayoutView tabCount;
    @NonNull public final SearchBarBinding toolbar;
    @NonNull public final TextView tvSearchResultLabel;
    @NonNull public final TextView tvSellerName;
    @NonNull public final TextView tvTotalCount;
    @NonNull public final TextView tvTotalLabel;

    /**
     * The searchBinding argument is stored in the toolbar field. Arguments are assigned by
     * position and several share the TextView type, so their order must match the field meanings.
     */
    protected SearchResultProductWithSellerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, ActionDialogBinding emptyView, ConstraintLayout layoutSellerResult,
            ProgressBar progress, RecyclerView rvSearch, AddressLayoutView tabCount,
            SearchBarBinding searchBinding, TextView tvSearchResultLabel, TextView tvSellerName,
            TextView tvTotalCount, TextView tvTotalLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.emptyView = emptyView;
        this.layoutSellerResult = layoutSellerResult;
        this.progress = progress;
        this.rvSearch = rvSearch;
        this.tabCount = tabCount;
        this.toolbar = searchBinding;
        this.tvSearchResultLabel = tvSearchResultLabel;
        this.tvSellerName = tvSellerName;
        this.tvTotalCount = tvTotalCount;
        this.tvTotalLabel = tvTotalLabel;
    }

    /**
     * Stays null until a subclass's setVm stores a value; getVm returns whatever was stored.
     */
    protected SearchResultProductWithSellerViewModel vm;

    public abstract void setVm(@Nullable SearchResultProductWithSellerViewModel vm);

    public SearchResultProductWithSellerViewModel getVm() {
        return vm;
    }

    /**
     * Delegates with a null component. The result of getDefaultComponent() is not used.
     */
    @NonNull
    public static SearchResultProductWithSellerBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static SearchResultProductWithSellerBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }


    /**
     * The cast in the two-argument overload assumes the view was inflated from this layout.
     */
    public static SearchResultProductWithSellerBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static SearchResultProductWithSellerBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_result_product_with_seller, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static SearchResultProductWithSellerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the inflated root gets no layout params from a parent and is not
        // attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_result_product_with_seller, null, false, component);
    }
    @Deprecated
    public static SearchResultProductWithSellerBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (SearchResultProductWithSellerBinding)bind(component, view, R.layout.activity_search_result_product_with_seller);
    }
}
