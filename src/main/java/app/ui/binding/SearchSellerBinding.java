/*
 * Abstract binding for the activity_search_seller layout; a subclass passes in twenty-two view
 * references of several widget types and implements setViewModel. Static bind and inflate
 * factories create the binding through ViewDataBinding. Each overload without a component calls
 * DataBindingUtil.getDefaultComponent(), does not use its result, and forwards null as the
 * component. getViewModel returns whatever the subclass last stored in viewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.support.view.ServiceTypeTagView;
import shaker.bar.com.presentation.view.search.seller.SearchSellerViewModel;
import shaker.bar.com.R;

public abstract class SearchSellerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final LinearLayout btnEmptySearchProduct;
    @NonNull
    public final ImageView btnSearchClear;
    @NonNull
    public final TextView btnSearchHistoryClear;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final ImageView imgSearch;
    @NonNull
    public final LinearLayout layoutEmptySearchResult;
    @NonNull
    public final ConstraintLayout layoutSearch;
    @NonNull
    public final ConstraintLayout layoutSearchHistory;
    @NonNull
    public final NestedScrollView layoutSearchResult;
    @NonNull
    public final LinearLayout layoutSearchResultRegion;
    @NonNull
    public final LinearLayout layoutSearchResultSeller;
    @NonNull
    public final RecyclerView rvRegion;
    @NonNull
    public final RecyclerView rvSearchHistory;
    @NonNull
    public final RecyclerView rvSeller;
    @NonNull
    public final TextView tvEmptySearchHistoryLabel;
    @NonNull
    public final TextView tvEmptySearchResult;
    @NonNull
    public final TextView tvRegionLabel;
    @NonNull
    public final TextView tvSearchHistoryLabel;
    @NonNull
    public final TextView tvSellerLabel;
    @NonNull
    public final ServiceTypeTagView tvSellerServiceTag;
    /**
     * Protected so the subclass's setViewModel can store into it. It stays null until set, so
     * callers of getViewModel must handle null.
     */
    protected SearchSellerViewModel viewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding, which uses it to size the subclass's
     * observer slots. The views follow in field order and are assigned one to one, so their
     * position decides which field each one fills.
     */
    protected SearchSellerBinding(Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull ImageView btnClose
            , @NonNull LinearLayout btnEmptySearchProduct
            , @NonNull ImageView btnSearchClear
            , @NonNull TextView btnSearchHistoryClear
            , @NonNull View divider
            , @NonNull EditText edtSearch
            , @NonNull ImageView imgSearch
            , @NonNull LinearLayout layoutEmptySearchResult
            , @NonNull ConstraintLayout layoutSearch
            , @NonNull ConstraintLayout layoutSearchHistory
            , @NonNull NestedScrollView layoutSearchResult
            , @NonNull LinearLayout layoutSearchResultRegion
            , @NonNull LinearLayout layoutSearchResultSeller
            , @NonNull RecyclerView rvRegion
            , @NonNull RecyclerView rvSearchHistory
            , @NonNull RecyclerView rvSeller
            , @NonNull TextView tvEmptySearchHistoryLabel
            , @NonNull TextView tvEmptySearchResult
            , @NonNull TextView tvRegionLabel
            , @NonNull TextView tvSearchHistoryLabel
            , @NonNull TextView tvSellerLabel
            , @NonNull ServiceTypeTagView tvSellerServiceTag
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.btnEmptySearchProduct = btnEmptySearchProduct;
        this.btnSearchClear = btnSearchClear;
        this.btnSearchHistoryClear = btnSearchHistoryClear;
        this.divider = divider;
        this.edtSearch = edtSearch;
        this.imgSearch = imgSearch;
        this.layoutEmptySearchResult = layoutEmptySearchResult;
        this.layoutSearch = layoutSearch;
        this.layoutSearchHistory = layoutSearchHistory;
        this.layoutSearchResult = layoutSearchResult;
        this.layoutSearchResultRegion = layoutSearchResultRegion;
        this.layoutSearchResultSeller = layoutSearchResultSeller;
        this.rvRegion = rvRegion;
        this.rvSearchHistory = rvSearchHistory;
        this.rvSeller = rvSeller;
        this.tvEmptySearchHistoryLabel = tvEmptySearchHistoryLabel;
        this.tvEmptySearchResult = tvEmptySearchResult;
        this.tvRegionLabel = tvRegionLabel;
        this.tvSearchHistoryLabel = tvSearchHistoryLabel;
        this.tvSellerLabel = tvSellerLabel;
        this.tvSellerServiceTag = tvSellerServiceTag;
    }

    /**
     * Wraps a view that was already inflated elsewhere and creates no new views.
     */
    public static SearchSellerBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static SearchSellerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from the layout this binding belongs to. The value
        // R.layout.activity_search_seller must be the same in this call and in both inflateInternal calls below.
        return (SearchSellerBinding) ViewDataBinding.bind(component, view, R.layout.activity_search_seller);
    }

    /**
     * With attachToRoot true the new root view is added to root. With false, a non-null root only
     * provides layout params.
     */
    @NonNull
    public static SearchSellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static SearchSellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SearchSellerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_seller, root, attachToRoot, component);
    }

    /**
     * Same as inflating with no parent and attachToRoot false.
     */
    @NonNull
    public static SearchSellerBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static SearchSellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the XML layout params of the root view are not resolved until the view
        // is attached somewhere.
        return (SearchSellerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_seller, null, false, component);
    }

    /**
     * The implementation must store the value in viewModel, because getViewModel reads only that
     * field.
     */
    public abstract void setViewModel(@Nullable SearchSellerViewModel ViewModel);

    @Nullable
    public SearchSellerViewModel getViewModel() {
        return viewModel;
    }
}
