/*
 * Holds typed references to the views of activity_search_product_with_seller and to the
 * SearchProductWithSellerViewModel layout variable; a concrete subclass fills them in through the
 * constructor and setViewModel. The views cover a history section, an auto-complete list and a
 * result section; the history and result sections each have a label and an empty-state text.
 * Public inflate and bind overloads forward a null binding component to deprecated bridges. Those
 * call ViewDataBinding.inflateInternal or bind with the fixed layout id and cast the result.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.view.search.temp.SearchProductWithSellerViewModel;
import shaker.bar.com.R;

/**
 * Abstract binding for the search layout. The toolbar is a nested SearchBarBinding, not
 * a plain view.
 */
public abstract class SearchBinding3 extends androidx.databinding.ViewDataBinding {

    // variables
    protected SearchProductWithSellerViewModel viewModel;
    @NonNull
    public final TextView btnSearchHistoryClear;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout layoutAutoResult;
    @NonNull
    public final ConstraintLayout layoutSearchHistory;
    @NonNull
    public final ConstraintLayout layoutSearchResult;
    @NonNull
    public final SearchBarBinding layoutToolbar;
    /**
     * The auto-complete and history lists show nothing until an adapter and a layout manager are
     * set, and this class sets neither.
     */
    @NonNull
    public final RecyclerView rvAutoComplete;
    @NonNull
    public final RecyclerView rvSearchHistory;
    @NonNull
    public final TextView tvEmptySearchHistoryLabel;
    @NonNull
    public final TextView tvEmptySearchResult;
    @NonNull
    public final TextView tvSearchHistoryLabel;
    @NonNull
    public final TextView tvSearchResultLabel;
    @NonNull
    public final TextView tvSellerName;

    /**
     * Parameters bind by position and include six TextViews, two ConstraintLayouts and two
     * RecyclerViews. A subclass that swaps two of the same type still compiles but binds the wrong
     * views, so keep this order in step with its super call.
     */
    protected SearchBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnSearchHistoryClear
            , View divider
            , LinearLayout layoutAutoResult
            , ConstraintLayout layoutSearchHistory
            , ConstraintLayout layoutSearchResult
            , SearchBarBinding layoutToolbar
            , RecyclerView rvAutoComplete
            , RecyclerView rvSearchHistory
            , TextView tvEmptySearchHistoryLabel
            , TextView tvEmptySearchResult
            , TextView tvSearchHistoryLabel
            , TextView tvSearchResultLabel
            , TextView tvSellerName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearchHistoryClear = btnSearchHistoryClear;
        this.divider = divider;
        this.layoutAutoResult = layoutAutoResult;
        this.layoutSearchHistory = layoutSearchHistory;
        this.layoutSearchResult = layoutSearchResult;
        this.layoutToolbar = layoutToolbar;
        this.rvAutoComplete = rvAutoComplete;
        this.rvSearchHistory = rvSearchHistory;
        this.tvEmptySearchHistoryLabel = tvEmptySearchHistoryLabel;
        this.tvEmptySearchResult = tvEmptySearchResult;
        this.tvSearchHistoryLabel = tvSearchHistoryLabel;
        this.tvSearchResultLabel = tvSearchResultLabel;
        this.tvSellerName = tvSellerName;
    }

    // Non-deprecated inflate/bind
    @NonNull
    public static SearchBinding3 inflate(@NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // One-argument inflate resolves to inflate(LayoutInflater, Object), so the result has no
        // parent, is not attached and uses a null binding component.
        return inflate(inflater, null);
    }

    @NonNull
    public static SearchBinding3 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static SearchBinding3 bind(@NonNull android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    // Deprecated bridge inflate/bind
    @Deprecated
    @NonNull
    public static SearchBinding3 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (SearchBinding3) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_product_with_seller, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SearchBinding3 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // A non-null root lends layout parameters; the view joins root only when attachToRoot is
        // true.
        return (SearchBinding3) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_product_with_seller, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SearchBinding3 bind(@NonNull android.view.View view, @Nullable Object _bindingComponent) {
        // Returns the binding for an existing view; the cast throws ClassCastException if the
        // mapper for this layout id yields another binding type.
        return (SearchBinding3)bind(_bindingComponent, view, R.layout.activity_search_product_with_seller);
    }

    // VM accessors
    public SearchProductWithSellerViewModel getViewModel() {
        // Returns null until the field is assigned; this class never writes it.
        return viewModel;
    }

    public abstract void setViewModel(@Nullable SearchProductWithSellerViewModel viewModel);
}
