/*
 * Holds typed references to the views of the activity_brand_search layout, plus a slot for a
 * BrandSearchViewModel. It also offers static factories that inflate that layout or attach to an
 * already inflated view of it. Storing the view model is left to a subclass through the abstract
 * setter, while the getter reads the protected field as it is. The short factory overloads pass a
 * null component to the deprecated overloads, which alone reach ViewDataBinding with the layout
 * id.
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

import shaker.bar.com.presentation.view.seller.brand.BrandSearchViewModel;
import shaker.bar.com.R;

public abstract class SearchSellerBrandBinding extends ViewDataBinding {

    /**
     * Null until assigned; nothing in this class writes it, so what getViewModel returns depends
     * on the subclass's setViewModel.
     */
    protected BrandSearchViewModel viewModel;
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

    /**
     * A nested binding object; the toolbar's views are reached through its fields.
     */
    @NonNull
    public final ToolbarBinding toolbar;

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

    /**
     * Stores each of the 20 arguments after _localFieldCount in its same-named field. Six are
     * declared as TextView and three as RecyclerView, so swapping two of one type compiles but
     * wires the wrong view.
     */
    protected SearchSellerBrandBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , ImageView btnSearchClear
            , TextView btnSearchHistoryClear
            , View divider
            , EditText edtSearch
            , ImageView imgSearch
            , LinearLayout layoutEmptySearchResult
            , ConstraintLayout layoutSearch
            , ConstraintLayout layoutSearchHistory
            , NestedScrollView layoutSearchResult
            , LinearLayout layoutSearchResultRegion
            , LinearLayout layoutSearchResultSeller
            , RecyclerView rvRegion
            , RecyclerView rvSearchHistory
            , RecyclerView rvSeller
            , ToolbarBinding toolbar
            , TextView tvEmptySearchHistoryLabel
            , TextView tvEmptySearchResult
            , TextView tvRegionLabel
            , TextView tvSearchHistoryLabel
            , TextView tvSellerLabel) {
        // Must come first; the superclass takes the component, the root view and the observable
        // field count.
        super(_bindingComponent, _root, _localFieldCount);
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
        this.toolbar = toolbar;
        this.tvEmptySearchHistoryLabel = tvEmptySearchHistoryLabel;
        this.tvEmptySearchResult = tvEmptySearchResult;
        this.tvRegionLabel = tvRegionLabel;
        this.tvSearchHistoryLabel = tvSearchHistoryLabel;
        this.tvSellerLabel = tvSellerLabel;
    }

    /**
     * Abstract, and the annotation allows null; whether the value is stored or triggers a rebind
     * is up to the subclass.
     */
    public abstract void setViewModel(@Nullable BrandSearchViewModel viewModel);

    /**
     * Returns the field directly, so callers must be ready for null.
     */
    @Nullable
    public BrandSearchViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static SearchSellerBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is looked up, but null is passed on.
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static SearchSellerBrandBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Null matches the component parameter of the two-argument overload, so the layout is
        // inflated with no parent.
        return inflate(inflater, null);
    }

    @NonNull
    public static SearchSellerBrandBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // The view must be the root of an inflated activity_brand_search layout for a binding of
        // this type to be returned.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static SearchSellerBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the tree to root, while false uses root only to build layout
        // parameters for the outer element.
        return ViewDataBinding.<SearchSellerBrandBinding>inflateInternal(inflater, R.layout.activity_brand_search, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SearchSellerBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attachment, so the caller must add the returned root view to a
        // container itself.
        return ViewDataBinding.<SearchSellerBrandBinding>inflateInternal(inflater, R.layout.activity_brand_search, null, false, bindingComponent);
    }

    @Deprecated
    public static SearchSellerBrandBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The lookup is keyed by activity_brand_search, and the result is cast to this type.
        return (SearchSellerBrandBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_brand_search);
    }
}
