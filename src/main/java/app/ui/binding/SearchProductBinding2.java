/*
 * Binds the fragment_search_product layout for the Android data binding library, exposing nineteen
 * view references plus five variables: four adapters and a SearchProductViewModel. The views,
 * including a nested SearchBarBinding, are final and fixed by the constructor. The variables sit
 * in protected fields that getters read, while their setters are abstract and left to a concrete
 * subclass. Static bind and inflate overloads resolve the binding for fragment_search_product and
 * cast it to this abstract type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import analytics3.ProductCardAdapter;
import productlist.ProductAdapter;
import review.ui.KeywordAdapter;
import review.ui.SearchResultAdapter;
import shaker.bar.com.presentation.view.obleria.ObleRiaPremiumBannerView;
import shaker.bar.com.presentation.view.search.product.SearchProductViewModel;
import shaker.bar.com.R;

public abstract class SearchProductBinding2 extends ViewDataBinding {
    /**
     * The adapters are not constructor arguments, so each starts as null, and the getters below
     * return null until something assigns the field.
     */
    protected SearchResultAdapter autoCompleteAdapter;
    protected ProductCardAdapter bestProductAdapter;
    protected ProductAdapter recentlyProductAdapter;
    protected KeywordAdapter searchRecentlyKeywordAdapter;

    @NonNull
    public final TextView btnBestProductMore;

    @NonNull
    public final TextView btnRecentlyProductMore;

    @NonNull
    public final TextView btnRecentlySearchKeywordClear;

    @NonNull
    public final View divider;

    @NonNull
    public final View divider3;

    @NonNull
    public final ConstraintLayout layoutBest;

    @NonNull
    public final ConstraintLayout layoutRecentlyProduct;

    @NonNull
    public final LinearLayout layoutRecentlySearchKeyword;

    @NonNull
    public final ConstraintLayout layoutSearchAuto;

    @NonNull
    public final NestedScrollView layoutSearchBefore;

    /**
     * Typed as SearchBarBinding, not a View, so the views of that included part are reached
     * through this object.
     */
    @NonNull
    public final SearchBarBinding layoutToolbar;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView rvAutoComplete;

    @NonNull
    public final RecyclerView rvBestProduct;

    @NonNull
    public final RecyclerView rvLayoutRecentlyProduct;

    @NonNull
    public final RecyclerView rvRecentlySearchKeyword;

    @NonNull
    public final TextView tvBestTitle;

    @NonNull
    public final TextView tvLayoutRecentlyProductTitle;

    /**
     * Held as its concrete class ObleRiaPremiumBannerView, so its own methods can be called
     * without a cast.
     */
    @NonNull
    public final ObleRiaPremiumBannerView viewObleria;
    /**
     * Like the adapters, this is not set by the constructor and stays null until assigned.
     */
    protected SearchProductViewModel viewModel;

    /**
     * There are nineteen view arguments, many sharing the RecyclerView, TextView or
     * ConstraintLayout types, so a mismatch in order compiles yet links fields to the wrong views.
     * The adapters and viewModel are not among these arguments.
     */
    protected SearchProductBinding2(Object bindingComponent, View view, int localFieldCount, TextView btnBestProductMore, TextView btnRecentlyProductMore, TextView btnRecentlySearchKeywordClear, View divider, View divider3,
                                    ConstraintLayout layoutBest, ConstraintLayout layoutRecentlyProduct, LinearLayout layoutRecentlySearchKeyword,
                                    ConstraintLayout layoutSearchAuto, NestedScrollView layoutSearchBefore, SearchBarBinding layoutToolbar,
                                    ProgressBar progress, RecyclerView rvAutoComplete, RecyclerView rvBestProduct, RecyclerView rvLayoutRecentlyProduct,
                                    RecyclerView rvRecentlySearchKeyword, TextView tvBestTitle, TextView tvLayoutRecentlyProductTitle, ObleRiaPremiumBannerView viewObleria) {
        super(bindingComponent, view, localFieldCount);
        this.btnBestProductMore = btnBestProductMore;
        this.btnRecentlyProductMore = btnRecentlyProductMore;
        this.btnRecentlySearchKeywordClear = btnRecentlySearchKeywordClear;
        this.divider = divider;
        this.divider3 = divider3;
        this.layoutBest = layoutBest;
        this.layoutRecentlyProduct = layoutRecentlyProduct;
        this.layoutRecentlySearchKeyword = layoutRecentlySearchKeyword;
        this.layoutSearchAuto = layoutSearchAuto;
        this.layoutSearchBefore = layoutSearchBefore;
        this.layoutToolbar = layoutToolbar;
        this.progress = progress;
        this.rvAutoComplete = rvAutoComplete;
        this.rvBestProduct = rvBestProduct;
        this.rvLayoutRecentlyProduct = rvLayoutRecentlyProduct;
        this.rvRecentlySearchKeyword = rvRecentlySearchKeyword;
        this.tvBestTitle = tvBestTitle;
        this.tvLayoutRecentlyProductTitle = tvLayoutRecentlyProductTitle;
        this.viewObleria = viewObleria;
    }

    public static SearchProductBinding2 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @NonNull
    public static SearchProductBinding2 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
    }

    /**
     * Returns the stored field directly, with no lazy creation and no null check.
     */
    public SearchResultAdapter getAutoCompleteAdapter() {
        return this.autoCompleteAdapter;
    }

    public ProductCardAdapter getBestProductAdapter() {
        return this.bestProductAdapter;
    }

    public ProductAdapter getRecentlyProductAdapter() {
        return this.recentlyProductAdapter;
    }

    public KeywordAdapter getSearchRecentlyKeywordAdapter() {
        return this.searchRecentlyKeywordAdapter;
    }

    /**
     * Callers should expect null before any view model has been assigned to the field.
     */
    public SearchProductViewModel getViewModel() {
        return this.viewModel;
    }

    @Deprecated
    public static SearchProductBinding2 bind(@NonNull View view, Object bindingComponent) {
        return (SearchProductBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_search_product);
    }

    @Deprecated
    @NonNull
    public static SearchProductBinding2 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // When viewGroup is non-null it gives layout params to the inflated root even if
        // attachToParent is false.
        return (SearchProductBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_search_product, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static SearchProductBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    @NonNull
    public static SearchProductBinding2 inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        return (SearchProductBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_search_product, (ViewGroup) null, false, bindingComponent);
    }

    /**
     * Each abstract setter leaves it to the subclass how the value is stored and applied to the
     * views; nothing in this class writes the protected fields.
     */
    public abstract void setAutoCompleteAdapter(SearchResultAdapter searchResultAdapter);

    public abstract void setBestProductAdapter(ProductCardAdapter productCardAdapter);

    public abstract void setRecentlyProductAdapter(ProductAdapter productAdapter);

    public abstract void setSearchRecentlyKeywordAdapter(KeywordAdapter searchKeywordAdapter);

    public abstract void setViewModel(SearchProductViewModel searchProductViewModel);
}
