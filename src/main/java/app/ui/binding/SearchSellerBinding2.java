/*
 * Drives the seller search screen from a SearchSellerViewModel. It keeps the search EditText in
 * two-way sync with the model's search text state flow, shows the clear button only when that text
 * is non-empty, and routes three buttons to the model through one click handler. invalidateAll,
 * setViewModel and flow changes record work in mDirtyFlags, and each leads to a rebind.
 * executeBindings then takes and clears the flags under the lock and applies only the parts they
 * call for. Slot 0 is the single observed field and holds the search text flow.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.support.BindingAdapters;
import com.trend.app.ui.generated.callback.ClickCallback;
import shaker.bar.com.R;
import shaker.bar.com.presentation.support.view.ServiceTypeTagView;
import shaker.bar.com.presentation.view.search.seller.SearchSellerViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.flow.MutableStateFlow;
import shaker.bar.com.BR;

public class SearchSellerBinding2 extends SearchSellerBinding implements ClickCallback.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * These three listeners are ClickCallback instances with ids 1, 2 and 3, and all of them land
     * in _internalCallbackOnClick.
     */
    private final View.OnClickListener clearSearchClickListener;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener deleteHistoryClickListener;
    // bit 1: search text, bit 2: view model, bit 4: initial binding
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    /**
     * Copies the EditText's text back into the view model's flow; it is attached only during the
     * initial pass of executeBindings.
     */
    private InverseBindingListener searchTextWatcher;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rl_search_bar, 5);
        sViewsWithIds.put(R.id.ic_quick_search, 6);
        sViewsWithIds.put(R.id.rl_search_autocomplete, 7);
        sViewsWithIds.put(R.id.status_bar, 8);
        sViewsWithIds.put(R.id.ll_service_type, 9);
        sViewsWithIds.put(R.id.rv_parking, 10);
        sViewsWithIds.put(R.id.tv_tags, 11);
        sViewsWithIds.put(R.id.ll_empty_search, 12);
        sViewsWithIds.put(R.id.ll_empty_suggestion, 13);
        sViewsWithIds.put(R.id.ll_empty_recommend, 14);
        sViewsWithIds.put(R.id.rv_autocomplete, 15);
        sViewsWithIds.put(R.id.view_autocomplete, 16);
        sViewsWithIds.put(R.id.rv_search, 17);
        sViewsWithIds.put(R.id.rv_tags, 18);
        sViewsWithIds.put(R.id.rv_popular, 19);
        sViewsWithIds.put(R.id.ll_section_history, 20);
        sViewsWithIds.put(R.id.tv_history, 21);
        sViewsWithIds.put(R.id.divider, 22);
    }

    public SearchSellerBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
        // Index 0 holds the root and 5 to 22 come from the id table; 1 to 4 are the remaining
        // views the constructor reads.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0 counts as a change of the flow's value. It sets the search text bit, and
     * returning true lets the base class schedule a rebind; any other id is ignored.
     */
    private boolean onSearchEditTextChanged(MutableStateFlow stateFlow, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    SearchSellerViewModel searchSellerViewModel = this.viewModel;
                    if (searchSellerViewModel != null) {
                        searchSellerViewModel.deleteAllRecent();
                        return;
                    }
                    return;
                }
                return;
            }
            SearchSellerViewModel searchSellerViewModel2 = this.viewModel;
            if (searchSellerViewModel2 != null) {
                searchSellerViewModel2.close();
                return;
            }
            return;
        }
        SearchSellerViewModel searchSellerViewModel3 = this.viewModel;
        if (searchSellerViewModel3 != null) {
            searchSellerViewModel3.clearSearchEditText();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        String str;
        int i;
        synchronized (this) {
            // Flags are copied and zeroed inside the lock, so changes that arrive during the pass
            // set new bits and trigger another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchSellerViewModel searchSellerViewModel = this.viewModel;
        String str2 = null;
        // Any of the three bits causes the flow to be re-read. For example, text "abc" has length
        // 3, so the clear button becomes VISIBLE, while null or empty text gives GONE.
        if ((j & 7) != 0) {
            MutableStateFlow searchEditText = searchSellerViewModel != null ? searchSellerViewModel.getSearchEditText() : null;
            // Re-registering slot 0 moves observation to the current view model's flow, or drops
            // it when the model or the flow is null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, searchEditText);
            if (searchEditText != null) {
                str2 = (String) searchEditText.getValue();
            }
            int length = str2 != null ? str2.length() : 0;
            boolean z = length > 0;
            if ((j & 7) != 0) {
                if (z) {
                    j |= 16;
                    i = View.VISIBLE;
                } else {
                    j |= 8;
                    i = View.GONE;
                }
            } else {
                i = 0;
            }
            str = str2;
        } else {
            str = null;
            i = 0;
        }
        // Bit 4 is set only by invalidateAll, so listeners and the text watcher are attached on
        // the first pass and after a full invalidation, not on every text change.
        if ((j & 4) != 0) {
            BindingAdapters.onSingleClickListener(this.btnClose, this.closeClickListener);
            BindingAdapters.onSingleClickListener(this.btnSearchClear, this.clearSearchClickListener);
            BindingAdapters.onSingleClickListener(this.btnSearchHistoryClear, this.deleteHistoryClickListener);
            TextViewBindingAdapter.setTextWatcher(this.edtSearch, null, null, null, this.searchTextWatcher);
        }
        if ((j & 7) != 0) {
            this.btnSearchClear.setVisibility(i);
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which keeps the watcher's write to the flow from looping back into the EditText.
            TextViewBindingAdapter.setText(this.edtSearch, str);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 instead of OR-ing is enough, because that bit alone makes
            // executeBindings also redo the text and visibility work covered by bits 1 and 2.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onSearchEditTextChanged((MutableStateFlow) obj, i2);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 26 is accepted. Its value is cast to SearchSellerViewModel, so any
        // other type throws ClassCastException.
        if (26 != i) {
            return false;
        }
        setViewModel((SearchSellerViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(SearchSellerViewModel searchSellerViewModel) {
        // The field is written before the bit is set; the rebind then reads this model and
        // re-registers its search text flow.
        this.viewModel = searchSellerViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private SearchSellerBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 1, (ImageView) objArr[3], (LinearLayout) objArr[22], (ImageView) objArr[2], (TextView) objArr[4], (View) objArr[16], (EditText) objArr[1], (ImageView) objArr[6], (LinearLayout) objArr[20], (ConstraintLayout) objArr[5], (ConstraintLayout) objArr[7], (NestedScrollView) objArr[12], (LinearLayout) objArr[13], (LinearLayout) objArr[17], (RecyclerView) objArr[15], (RecyclerView) objArr[10], (RecyclerView) objArr[19], (TextView) objArr[11], (TextView) objArr[21], (TextView) objArr[14], (TextView) objArr[9], (TextView) objArr[18], (ServiceTypeTagView) objArr[8]);
        // Runs when the EditText's text changes. It reads the text as a String and writes it to
        // the model's flow when both exist, and that emission in turn marks bit 1.
        this.searchTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String stringInner = TextViewBindingAdapter.getTextString(SearchSellerBinding2.this.edtSearch);
                SearchSellerViewModel searchSellerViewModel = SearchSellerBinding2.this.viewModel;
                if (searchSellerViewModel != null) {
                    MutableStateFlow searchEditText = searchSellerViewModel.getSearchEditText();
                    if (searchEditText != null) {
                        searchEditText.setValue(stringInner);
                    }
                }
            }
        };
        this.mDirtyFlags = -1;
        this.btnClose.setTag(null);
        this.btnSearchClear.setTag(null);
        this.btnSearchHistoryClear.setTag(null);
        this.edtSearch.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        this.closeClickListener = new ClickCallback(this, 2);
        this.deleteHistoryClickListener = new ClickCallback(this, 3);
        this.clearSearchClickListener = new ClickCallback(this, 1);
        // Replaces the -1 set above with 4 and schedules the first full pass. The watcher and the
        // listeners must already exist at this point, because that pass attaches them.
        invalidateAll();
    }
}
