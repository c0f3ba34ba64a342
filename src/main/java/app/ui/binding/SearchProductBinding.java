/*
 * Binds a search layout made of an included toolbar binding (layoutToolbar), a history list with a
 * clear button, and result lists, all driven by a SearchProductWithSellerViewModel. The keyword
 * flows both ways: executeBindings copies the view model's searchEditText StateFlow into the
 * toolbar keyword, and keywordChangeListener writes toolbar edits back into that flow. Dirty bits
 * record what changed: 0x1 the flow, 0x2 the toolbar binding, 0x4 the view model, 0x8 a full
 * invalidation. executeBindings acts on those bits and then runs the toolbar's own bindings. A
 * click on the clear button reaches _internalCallbackOnClick, which asks the view model to remove
 * all recent searches.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.support.BindingAdapters;
import com.trend.app.ui.generated.callback.ClickCallback;
import kotlinx.coroutines.flow.MutableStateFlow;
import shaker.bar.com.presentation.view.search.temp.SearchProductWithSellerViewModel;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class SearchProductBinding extends SearchBinding3 implements ClickCallback.ClickHandler {
  private static final IncludedLayouts includes;

  private static final SparseIntArray viewIdToIndex;

  static {
    // The single include sits inside slot 0 (the root), and its binding lands in slot 2 of the
    // 14-slot array.
    includes = new IncludedLayouts(14);
    includes.setIncludes(0, 
            new String[] {"layout_toolbar_search"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar_search});
    // Ids fill slots 3 to 13. Slot 1, the clear button, has no id entry here.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.layoutSearchHistory, 3);
    viewIdToIndex.put(R.id.tvSearchHistoryLabel, 4);
    viewIdToIndex.put(R.id.rvSearchHistory, 5);
    viewIdToIndex.put(R.id.tvEmptySearchHistoryLabel, 6);
    viewIdToIndex.put(R.id.layoutSearchResult, 7);
    viewIdToIndex.put(R.id.layoutAutoResult, 8);
    viewIdToIndex.put(R.id.tvSellerName, 9);
    viewIdToIndex.put(R.id.tvSearchResultLabel, 10);
    viewIdToIndex.put(R.id.divider, 11);
    viewIdToIndex.put(R.id.rvAutoComplete, 12);
    viewIdToIndex.put(R.id.tvEmptySearchResult, 13);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Created once in the constructor as ClickCallback id 1, and attached to the clear button only
   * during a full-invalidation pass.
   */
  private final View.OnClickListener clickListener;

  // Pushes keyword edits from the toolbar back into the view model.
  private PropertyChangedInverseListener keywordChangeListener = new PropertyChangedInverseListener(15) {
            @Override
            public void onChange() {
                // If the view model or its flow is null, the edit is dropped, so toolbar typing
                // reaches nothing until setViewModel has run.
                String keyword = SearchProductBinding.this.layoutToolbar.getKeyword();
                SearchProductWithSellerViewModel model = SearchProductBinding.this.viewModel;
                if (model != null) {
                    MutableStateFlow searchEditText = model.getSearchEditText();
                    if (searchEditText != null) {
                        searchEditText.setValue(keyword);
                    }
                }
            }
        };
  /**
   * Holds the listener last installed on the toolbar so setBindingInverseListener can replace it.
   * It stays null until the first full pass.
   */
  private InverseBindingListener oldKeywordListener;

  /**
   * Starts with all bits set. The constructor's invalidateAll replaces this with 0x8.
   */
  private long dirtyFlags = -1L;

  public SearchProductBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, 
         mapBindings(bindingComponent, root, 14, includes, viewIdToIndex));
  }

  private SearchProductBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: 0 is the searchEditText flow and 1 is the toolbar binding, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 2
        ,(TextView) bindings[1]
        ,(View) bindings[11]
        ,(LinearLayout) bindings[8]
        ,(ConstraintLayout) bindings[3]
        ,(ConstraintLayout) bindings[7]
        ,(SearchBarBinding) bindings[2]
        ,(RecyclerView) bindings[12]
        ,(RecyclerView) bindings[5]
        ,(TextView) bindings[6]
        ,(TextView) bindings[13]
        ,(TextView) bindings[4]
        ,(TextView) bindings[10]
        ,(TextView) bindings[9]
        );
    this.btnSearchHistoryClear.setTag(null);
    // Links the included toolbar binding to this one as its container.
    setContainedBinding(this.layoutToolbar);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The id 1 is passed back as sourceId when the clear button is clicked.
    this.clickListener = new ClickCallback(this, 1);
    invalidateAll();
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar counts too, so pending toolbar work keeps this binding pending.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving mid-pass sets bits for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelSearchEditTextValue = null;
        SearchProductWithSellerViewModel viewModel = this.viewModel;
        MutableStateFlow viewModelSearchEditText = null;

        // 0xd is 0x8|0x4|0x1, so the keyword is re-read after a full invalidation, a new view
        // model or a flow emission, but not for a toolbar-only change (0x2). After setViewModel
        // the flags are 0x4: 0x4&0xd is nonzero, so the keyword is re-read, while 0x4&0x8 is zero,
        // so the one-time setup below is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelSearchEditText = viewModel.getSearchEditText();
                }
                // Keeps local field 0 pointed at the current flow, so its emissions come back
                // through onFieldChange case 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSearchEditText);


                if (viewModelSearchEditText != null) {
                    viewModelSearchEditTextValue = (java.lang.String) viewModelSearchEditText.getValue();
                }
        }
        // Runs only on a full invalidation. The click listener, enabled state, hint and inverse
        // listener are set then and not on every view-model change.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.onSingleClickListener(this.btnSearchHistoryClear, clickListener);
            this.layoutToolbar.setIsEnabled(true);
            this.layoutToolbar.setHint("판매처 내 상품명을 검색해주세요");
            // Still sees the previous listener in oldKeywordListener, because that field is
            // updated only after the keyword is written below.
            setBindingInverseListener(layoutToolbar, oldKeywordListener, keywordChangeListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Written after the inverse listener is in place. The value is null when there is no
            // view model or flow.
            this.layoutToolbar.setKeyword(viewModelSearchEditTextValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            oldKeywordListener = keywordChangeListener;
        }
        // Flushes the toolbar's own bindings in this pass, so the keyword, hint and enabled state
        // take effect together.
        executeBindingsOn(layoutToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // The toolbar is invalidated as well, so a full rebind refreshes both bindings.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar so its lifecycle-aware updates follow this screen.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SearchProductWithSellerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchProductWithSellerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass read searchEditText from the new model.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registrations: 0 for the flow, 1 for the toolbar.
        switch (localFieldId) {
            case 0 :
                return onSearchTextChanged((MutableStateFlow) object, fieldId);
            case 1 :
                return onToolbarChanged((SearchBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSearchTextChanged(MutableStateFlow SearchTextChanged, int fieldId) {
        // Only BR._all marks the flow dirty. Other field ids set no bit and return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(SearchBarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    // 0x2 lies outside both masks, so a toolbar change alone leads only to
                    // executeBindingsOn(layoutToolbar) in the next pass.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        SearchProductWithSellerViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked, since only one ClickCallback is created here. With no view
        // model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.removeAllRecentSearches();
        }
    }

}
