/*
 * Attaches to an inflated seller-search screen, finding sixteen identified views plus an included
 * search toolbar whose binding sits in slot 9. The toolbar is linked both ways. This binding
 * becomes its container, runs its bindings from executeBindings and reports its pending state. In
 * the other direction, a listener copies the toolbar's keyword into the view model's search text
 * whenever the toolbar signals a keyword change. Until setViewModel is called, those keyword
 * changes go nowhere.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.presentation.view.search.seller.SearchSellerViewModel;

import shaker.bar.com.BR;

import shaker.bar.com.R;


/** Binds fragment_search_seller: finds its views by id; the toolbar's keyword goes to the view model. */
public class SellerSearchBindingBaseImpl extends SellerSearchBindingBase {

    /**
     * Eighteen slots: 0 for the root, 1 to 8 and 10 to 17 for ids, and 9 for the include.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    // writes the toolbar's keyword back into viewModel.getSearchEditText()
    private final ViewDataBinding.PropertyChangedInverseListener keywordChanged = new ViewDataBinding.PropertyChangedInverseListener(BR.keyword) {
        // Fires when the toolbar notifies BR.keyword, after the constructor has registered this
        // listener on it.
        @Override
        public void onChange() {
            // Reads the keyword from the toolbar at the moment of the change. If no view model is
            // set yet, the new keyword is not stored anywhere.
            if (viewModel != null) viewModel.getSearchEditText().setValue(layoutToolbar.getKeyword());
        }
    };

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(18);
        // The include found in the root (slot 0) is bound from layout_toolbar_search. Its binding
        // object, not its view, is stored at slot 9, which is why VIEW_IDS skips 9.
        INCLUDES.setIncludes(0, new String[]{"layout_toolbar_search"}, new int[]{9}, new int[]{R.layout.layout_toolbar_search});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnEmptySearchProduct, 1);
        VIEW_IDS.put(R.id.btnSearchHistoryClear, 2);
        VIEW_IDS.put(R.id.divider, 3);
        VIEW_IDS.put(R.id.layoutEmptySearchResult, 4);
        VIEW_IDS.put(R.id.layoutSearchHistory, 5);
        VIEW_IDS.put(R.id.layoutSearchResult, 6);
        VIEW_IDS.put(R.id.layoutSearchResultRegion, 7);
        VIEW_IDS.put(R.id.layoutSearchResultSeller, 8);
        VIEW_IDS.put(R.id.rvRegion, 10);
        VIEW_IDS.put(R.id.rvSearchHistory, 11);
        VIEW_IDS.put(R.id.rvSeller, 12);
        VIEW_IDS.put(R.id.tvEmptySearchHistoryLabel, 13);
        VIEW_IDS.put(R.id.tvEmptySearchResult, 14);
        VIEW_IDS.put(R.id.tvRegionLabel, 15);
        VIEW_IDS.put(R.id.tvSearchHistoryLabel, 16);
        VIEW_IDS.put(R.id.tvSellerLabel, 17);
    }

    public SellerSearchBindingBaseImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_IDS));
    }

    private SellerSearchBindingBaseImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[3]
                , (LinearLayout) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (NestedScrollView) bindings[6]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (SearchBarBinding) bindings[9]
                , (RecyclerView) bindings[10]
                , (RecyclerView) bindings[11]
                , (RecyclerView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]);
        // Making this binding the toolbar's container routes the toolbar's rebind requests here,
        // so they run through this executeBindings.
        setContainedBinding(this.layoutToolbar);
        // Set once at construction; nothing in this class changes it later.
        this.layoutToolbar.setIsEnabled(true);
        // The null means there is no earlier listener to remove before keywordChanged is added.
        setBindingInverseListener(this.layoutToolbar, null, keywordChanged);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Invalidates the toolbar first so its values are rebound in the same pass as this
        // binding.
        this.layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding keeps no dirty flags of its own, so pending work exists only if the toolbar
        // has some.
        return this.layoutToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SearchSellerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SearchSellerViewModel viewModel) {
        this.viewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(this.layoutToolbar);
    }
}
