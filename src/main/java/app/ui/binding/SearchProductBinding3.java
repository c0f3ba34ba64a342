/*
 * Connects the product search screen's view model and four list adapters to its views: the search
 * toolbar include, recent keyword, recent product and best product lists, an autocomplete list and
 * a progress bar. Setters and flow callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings then snapshots the flags, re-reads only the view-model flows whose own bit, the
 * view-model bit or the full-rebind bit is set, re-subscribes to them and pushes the results into
 * the views. Typed keywords travel the other way through an inverse listener on the toolbar that
 * writes into the view model's keyword flow. The toolbar is a child binding, so invalidation,
 * pending checks, the lifecycle owner and execution are forwarded to it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import analytics3.ProductCardAdapter;
import shaker.bar.com.presentation.support.BindingAdapters;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import productlist.ProductAdapter;
import review.ui.KeywordAdapter;
import review.ui.SearchResultAdapter;
import shaker.bar.com.presentation.view.obleria.ObleRiaPremiumBannerView;
import shaker.bar.com.presentation.view.search.product.SearchProductViewModel;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class SearchProductBinding3 extends SearchProductBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // The toolbar layout is included in the root at slot 10, out of 20 slots. Slots 11 to 19
        // come from the id map below, and slots 1 to 9 are filled by mapBindings from views not
        // listed here.
        INCLUDES = new ViewDataBinding.IncludedLayouts(20);
        INCLUDES.setIncludes(0
                , new String[]{"layout_toolbar_search"}
                , new int[]{10}
                , new int[]{R.layout.layout_toolbar_search});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.layoutSearchBefore, 11);
        VIEW_IDS.put(R.id.btnRecentlySearchKeywordClear, 12);
        VIEW_IDS.put(R.id.divider, 13);
        VIEW_IDS.put(R.id.viewObleria, 14);
        VIEW_IDS.put(R.id.layoutRecentlyProduct, 15);
        VIEW_IDS.put(R.id.tvLayoutRecentlyProductTitle, 16);
        VIEW_IDS.put(R.id.btnRecentlyProductMore, 17);
        VIEW_IDS.put(R.id.tvBestTitle, 18);
        VIEW_IDS.put(R.id.btnBestProductMore, 19);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private InverseBindingListener keywordAttrChanged;
    // writes the toolbar's keyword back into viewModel.getSearchKeyword()
    private ViewDataBinding.PropertyChangedInverseListener keywordChangedListener = new ViewDataBinding.PropertyChangedInverseListener(15) {
        // Runs when the toolbar reports a keyword change. It does nothing while no view model or
        // no keyword flow is set, so text typed before setViewModel is not recorded.
        @Override
        public void onChange() {
            // layoutToolbar.getKeyword()
            String keywordLayoutToolbarGetKeyword = layoutToolbar.getKeyword();
            SearchProductViewModel viewModel1 = viewModel;
            if (viewModel1 != null) {
                MutableStateFlow viewModelSearchKeyword = viewModel1.getSearchKeyword();
                // viewModel.getSearchKeyword().setValue(layoutToolbar.getKeyword())
                if (viewModelSearchKeyword != null) {
                    // Setting the flow makes it emit, which raises bit 0x1 and sends the same text
                    // back through setKeyword. A StateFlow ignores a value equal to its current
                    // one, so the round trip stops there.
                    viewModelSearchKeyword.setValue(keywordLayoutToolbarGetKeyword);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 is the keyword flow and 0x2 the toolbar. 0x4 is recent products, 0x8
     * loading, 0x10 recent keywords, 0x20 best products and 0x40 autocomplete visibility. 0x80 to
     * 0x400 are the four adapters, 0x800 is the view model and 0x1000 is a full rebind.
     */
    private long dirtyFlags = -1;

    public SearchProductBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_IDS));


    }

    private SearchProductBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 reserves local field ids 0 to 6, which onFieldChange dispatches on. Ids 0 and 2 to
        // 6 are the flows registered in executeBindings, and id 1 is the toolbar child.
        super(bindingComponent, root, 7
                , (TextView) bindings[19]
                , (TextView) bindings[17]
                , (TextView) bindings[12]
                , (View) bindings[13]
                , (View) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[15]
                , (LinearLayout) bindings[1]
                , (ConstraintLayout) bindings[7]
                , (NestedScrollView) bindings[11]
                , (SearchBarBinding) bindings[10]
                , (ProgressBar) bindings[9]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[3]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[18]
                , (TextView) bindings[16]
                , (ObleRiaPremiumBannerView) bindings[14]
        );
        this.divider3.setTag(null);
        this.layoutBest.setTag(null);
        this.layoutRecentlySearchKeyword.setTag(null);
        this.layoutSearchAuto.setTag(null);
        this.setContainedBinding(this.layoutToolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progress.setTag(null);
        this.rvAutoComplete.setTag(null);
        this.rvBestProduct.setTag(null);
        this.rvLayoutRecentlyProduct.setTag(null);
        this.rvRecentlySearchKeyword.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit. Every branch mask in executeBindings contains 0x1000,
            // so one pass refreshes all views, and the toolbar is invalidated as well.
            dirtyFlags = 0x1000L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar child also counts, because executeBindings runs it.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onKeywordChanged((MutableStateFlow) object, fieldId);
            case 1:
                return onLayoutToolbarChanged((SearchBarBinding) object, fieldId);
            case 2:
                return onRecentlyProductsChanged((StateFlow) object, fieldId);
            case 3:
                return onLoadingChanged((StateFlow) object, fieldId);
            case 4:
                return onSearchRecentlyKeywordsChanged((StateFlow) object, fieldId);
            case 5:
                return onBestProductsChanged((StateFlow) object, fieldId);
            case 6:
                return onLayoutSearchAutoVisibleChanged((MutableStateFlow) object, fieldId);
        }
        return false;
    }

    private boolean onKeywordChanged(MutableStateFlow Keyword, int fieldId) {
        // Each handler raises only its own bit, so the next pass re-reads just that flow. Any
        // fieldId other than BR._all is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLayoutToolbarChanged(SearchBarBinding LayoutToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onRecentlyProductsChanged(StateFlow RecentlyProducts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(StateFlow Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onSearchRecentlyKeywordsChanged(StateFlow SearchRecentlyKeywords, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onBestProductsChanged(StateFlow BestProducts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onLayoutSearchAutoVisibleChanged(MutableStateFlow layoutSearchAutoVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false and leave every field as it was. A value of the wrong type for
        // a known id fails the cast.
        if (BR.recentlyProductAdapter == variableId) {
            setRecentlyProductAdapter((ProductAdapter) variable);
        } else if (BR.searchRecentlyKeywordAdapter == variableId) {
            setSearchRecentlyKeywordAdapter((KeywordAdapter) variable);
        } else if (BR.autoCompleteAdapter == variableId) {
            setAutoCompleteAdapter((SearchResultAdapter) variable);
        } else if (BR.bestProductAdapter == variableId) {
            setBestProductAdapter((ProductCardAdapter) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SearchProductViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecentlyProductAdapter(@Nullable ProductAdapter RecentlyProductAdapter) {
        // Each setter stores the value before raising its bit under the lock, so a pass triggered
        // by the bit sees the new value. The bit reapplies only that adapter: for example, 0x80
        // satisfies the 0x1080 branch for the recent product list.
        this.recentlyProductAdapter = RecentlyProductAdapter;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.recentlyProductAdapter);
        super.requestRebind();
    }

    @Override
    public void setSearchRecentlyKeywordAdapter(@Nullable KeywordAdapter SearchRecentlyKeywordAdapter) {
        this.searchRecentlyKeywordAdapter = SearchRecentlyKeywordAdapter;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.searchRecentlyKeywordAdapter);
        super.requestRebind();
    }

    @Override
    public void setAutoCompleteAdapter(@Nullable SearchResultAdapter AutoCompleteAdapter) {
        this.autoCompleteAdapter = AutoCompleteAdapter;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.autoCompleteAdapter);
        super.requestRebind();
    }

    @Override
    public void setBestProductAdapter(@Nullable ProductCardAdapter BestProductAdapter) {
        this.bestProductAdapter = BestProductAdapter;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.bestProductAdapter);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SearchProductViewModel ViewModel) {
        // A new view model sets 0x800, which is in all five flow masks. The next pass therefore
        // reads every flow from the new model and moves each StateFlow registration to it.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. Bits set while views are being updated remain
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchProductAdapterHolder: ;
        // Fields are read once into locals, so one pass works from a single set of adapters and
        // one view model.
        ProductAdapter recentlyProductAdapter = this.recentlyProductAdapter;
        KeywordAdapter searchRecentlyKeywordAdapter = this.searchRecentlyKeywordAdapter;
        SearchResultAdapter autoCompleteAdapter = this.autoCompleteAdapter;
        ProductCardAdapter bestProductAdapter = this.bestProductAdapter;
        SearchProductViewModel viewModel = this.viewModel;
        boolean viewModelGetRecentlyProductsIsNotEmptyViewModelGetRecentlyProductsViewModelIsEmptyViewModelIsEmpty = false;
        boolean viewModelGetSearchRecentlyKeywordsIsNotEmptyViewModelGetSearchRecentlyKeywordsViewModelIsEmptyViewModelIsEmpty = false;
        String viewModelGetSearchKeywordViewModelGetSearchKeywordToString = null;
        boolean viewModelIsLayoutSearchAutoVisible = false;
        boolean viewModelGetBestProductsIsNotEmptyViewModelGetBestProductsViewModelIsEmptyViewModelIsEmpty = false;
        int viewModelIsLayoutSearchAutoVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoadingInvertBooleanViewModelIsLoading = false;
        // 0x187d is 0x1000 | 0x800 plus the six flow bits 0x1, 0x4, 0x8, 0x10, 0x20 and 0x40. When
        // none is set, the view model is not read and the locals keep their defaults. Those
        // defaults are only consumed by branches guarded by the same bits.
        if ((dirtyFlags & 0x187dL) != 0) {


            if ((dirtyFlags & 0x1801L) != 0) {
                MutableStateFlow viewModelSearchKeyword = null;
                if (viewModel != null) {
                    // read viewModel.searchKeyword
                    viewModelSearchKeyword = viewModel.getSearchKeyword();
                }
                // Re-registers local field 0 on the current flow, replacing any subscription to an
                // earlier model's flow. Passing null drops it.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSearchKeyword);
                if (viewModelSearchKeyword != null) {
                    // A null model or flow leaves the keyword null, and that null is handed to
                    // setKeyword as is.
                    viewModelGetSearchKeywordViewModelGetSearchKeywordToString = (String) viewModelSearchKeyword.getValue();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                StateFlow viewModelRecentlyProducts = null;
                if (viewModel != null) {
                    // read viewModel.recentlyProducts
                    viewModelRecentlyProducts = viewModel.getRecentlyProducts();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelRecentlyProducts);
                // A null list counts as not empty: with no view model or no value yet, the divider
                // gets true, and only a real empty list gives false.
                List viewModelGetRecentlyProducts = null;
                if (viewModelRecentlyProducts != null) {
                    viewModelGetRecentlyProducts = (List) viewModelRecentlyProducts.getValue();
                }
                // read viewModel.recentlyProducts.isEmpty()
                boolean viewModelGetRecentlyProductsIsEmpty = viewModelGetRecentlyProducts != null ? viewModelGetRecentlyProducts.isEmpty() : false;
                // read !(viewModel.recentlyProducts.isEmpty())
                viewModelGetRecentlyProductsIsNotEmptyViewModelGetRecentlyProductsViewModelIsEmptyViewModelIsEmpty = !viewModelGetRecentlyProductsIsEmpty;
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                StateFlow viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelLoading = viewModel.isLoading();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelLoading);
                // safeUnbox turns a null model, flow or value into false. The progress bar
                // therefore receives false until the loading flow holds true.
                viewModelIsLoadingInvertBooleanViewModelIsLoading = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                StateFlow viewModelSearchRecentlyKeywords = null;
                if (viewModel != null) {
                    // read viewModel.searchRecentlyKeywords
                    viewModelSearchRecentlyKeywords = viewModel.getSearchRecentlyKeywords();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelSearchRecentlyKeywords);
                // Same null rule as recent products: a missing list gives the recent keyword
                // section true.
                List viewModelGetSearchRecentlyKeywords = null;
                if (viewModelSearchRecentlyKeywords != null) {
                    viewModelGetSearchRecentlyKeywords = (List) viewModelSearchRecentlyKeywords.getValue();
                }
                // read viewModel.searchRecentlyKeywords.isEmpty()
                boolean viewModelGetSearchRecentlyKeywordsIsEmpty = viewModelGetSearchRecentlyKeywords != null ? viewModelGetSearchRecentlyKeywords.isEmpty() : false;
                // read !(viewModel.searchRecentlyKeywords.isEmpty())
                viewModelGetSearchRecentlyKeywordsIsNotEmptyViewModelGetSearchRecentlyKeywordsViewModelIsEmptyViewModelIsEmpty = !viewModelGetSearchRecentlyKeywordsIsEmpty;
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                StateFlow viewModelBestProducts = null;
                if (viewModel != null) {
                    // read viewModel.bestProducts
                    viewModelBestProducts = viewModel.getBestProducts();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelBestProducts);
                // Same null rule again: the best product section gets true unless the list exists
                // and is empty.
                List viewModelGetBestProducts = null;
                if (viewModelBestProducts != null) {
                    viewModelGetBestProducts = (List) viewModelBestProducts.getValue();
                }
                // read viewModel.bestProducts.isEmpty()
                boolean viewModelGetBestProductsIsEmpty = viewModelGetBestProducts != null ? viewModelGetBestProducts.isEmpty() : false;
                // read !(viewModel.bestProducts.isEmpty())
                viewModelGetBestProductsIsNotEmptyViewModelGetBestProductsViewModelIsEmptyViewModelIsEmpty = !viewModelGetBestProductsIsEmpty;
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                MutableStateFlow viewModelLayoutSearchAutoVisible = null;
                if (viewModel != null) {
                    // read viewModel.isLayoutSearchAutoVisible
                    viewModelLayoutSearchAutoVisible = viewModel.isLayoutSearchAutoVisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelLayoutSearchAutoVisible);
                // Null also unboxes to false, and false maps to View.GONE. The autocomplete area
                // stays hidden until the flow holds true.
                viewModelIsLayoutSearchAutoVisible = ViewDataBinding.safeUnbox(viewModelLayoutSearchAutoVisible != null
                        ? (Boolean) viewModelLayoutSearchAutoVisible.getValue() : null);
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (viewModelIsLayoutSearchAutoVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                        else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isLayoutSearchAutoVisible ? View.VISIBLE : View.GONE
                    viewModelIsLayoutSearchAutoVisibleViewVISIBLEViewGONE = viewModelIsLayoutSearchAutoVisible ? View.VISIBLE : View.GONE;
            }
        }
        // Each view update is guarded by the same mask that computed its value, so no view
        // receives an uncomputed default.
        if ((dirtyFlags & 0x1804L) != 0) {

            BindingAdapters.setBindVisible(this.divider3, viewModelGetRecentlyProductsIsNotEmptyViewModelGetRecentlyProductsViewModelIsEmptyViewModelIsEmpty);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            BindingAdapters.setBindVisible(this.layoutBest, viewModelGetBestProductsIsNotEmptyViewModelGetBestProductsViewModelIsEmptyViewModelIsEmpty);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            BindingAdapters.setBindVisible(this.layoutRecentlySearchKeyword, viewModelGetSearchRecentlyKeywordsIsNotEmptyViewModelGetSearchRecentlyKeywordsViewModelIsEmptyViewModelIsEmpty);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.layoutSearchAuto.setVisibility(viewModelIsLayoutSearchAutoVisibleViewVISIBLEViewGONE);
        }
        // Setup for construction and invalidateAll only: fixed hint, enabled toolbar, inverse
        // listener and list spacing. Plain data changes never repeat it.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.layoutToolbar.setHint("상품을 검색해보세요");
            this.layoutToolbar.setIsEnabled(true);
            // Passes the previously installed listener (null on the first pass) and the new one,
            // so the old one is removed before the new one is added. This must run before
            // keywordAttrChanged is updated at the end of the pass.
            ViewDataBinding.setBindingInverseListener(this.layoutToolbar, keywordAttrChanged, keywordChangedListener);
            BindingAdapters.setHorizontalItemDecoration(this.rvBestProduct, 16, 6, 16);
            BindingAdapters.setHorizontalItemDecoration(this.rvLayoutRecentlyProduct, 16, 6, 16);
            BindingAdapters.setHorizontalItemDecoration(this.rvRecentlySearchKeyword, 0, 4, 0);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // Pushes the view model's keyword into the toolbar whenever the flow emits, the model
            // changes or a full rebind runs.
            this.layoutToolbar.setKeyword(viewModelGetSearchKeywordViewModelGetSearchKeywordToString);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            BindingAdapters.setBindVisible(this.progress, viewModelIsLoadingInvertBooleanViewModelIsLoading);
        }
        // Adapters are applied only when their own bit or 0x1000 is set. A new view model alone
        // does not reapply them.
        if ((dirtyFlags & 0x1200L) != 0) {

            this.rvAutoComplete.setAdapter(autoCompleteAdapter);
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            this.rvBestProduct.setAdapter(bestProductAdapter);
        }
        if ((dirtyFlags & 0x1080L) != 0) {

            this.rvLayoutRecentlyProduct.setAdapter(recentlyProductAdapter);
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            this.rvRecentlySearchKeyword.setAdapter(searchRecentlyKeywordAdapter);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // Recorded after the install above, so the next full pass hands this listener over as
            // the old one.
            this.keywordAttrChanged = keywordChangedListener;
            }
        // The toolbar child runs its pending bindings last, after this pass has pushed hint,
        // keyword and listener into it.
        executeBindingsOn(this.layoutToolbar);

    }
}
