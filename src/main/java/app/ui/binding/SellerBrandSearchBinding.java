/*
 * Binds the seller brand search screen to a BrandSearchViewModel through a two way search field.
 * Text typed into edtSearch is written to the view model's searchEditText flow, and values of that
 * flow are written back to the field and decide whether the clear button shows. Changes set bits
 * in dirtyFlags under the object's lock, and executeBindings takes and clears them at once,
 * refreshing only the matching views. Two ClickCallback instances route the clear and delete all
 * clicks into _internalCallbackOnClick, which calls the view model by source id.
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
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.support.BindingAdapters;
import com.trend.app.ui.generated.callback.ClickCallback;
import kotlinx.coroutines.flow.MutableStateFlow;
import shaker.bar.com.presentation.view.seller.brand.BrandSearchViewModel;
import shaker.bar.com.R;
import shaker.bar.com.BR;

/**
 * Implements ClickHandler so that both click listeners come back to one method, keyed by source
 * id.
 */
public class SellerBrandSearchBinding extends SearchSellerBrandBinding implements ClickCallback.ClickHandler {

    /**
     * Slot 0, the root, holds the layout_toolbar include, which lands at index 4.
     */
    private static final IncludedLayouts INCLUDES;
    /**
     * Maps ids of views that take no expression to slots 5 to 20.
     */
    private static final SparseIntArray VIEW_IDS;
    /**
     * Source ids 1 and 2 choose the case in _internalCallbackOnClick; both listeners are attached
     * on a full refresh.
     */
    private final View.OnClickListener clearClickListener;

    private final View.OnClickListener deleteAllClickListener;

    // Writes the edited search text back into the view model
    private InverseBindingListener searchTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current field text. If the view model or its flow is null, the edit is
            // dropped.
            String edtSearchTextValue = TextViewBindingAdapter.getTextString(edtSearch);
            BrandSearchViewModel viewModel = SellerBrandSearchBinding.this.viewModel;
            if (viewModel != null) {
                MutableStateFlow<String> searchEditText = viewModel.getSearchEditText();
                if (searchEditText != null) {
                    // Setting the flow reaches onChangeSearchEditText through field 1, so the
                    // clear button visibility follows typing.
                    searchEditText.setValue(edtSearchTextValue);
                }
            }
        }
    };
    /**
     * Bits are 1 toolbar, 2 search text flow, 4 view model and 8 full refresh; 16 and 32 record
     * the clear button branch on the local copy. The field starts at -1 until the constructor's
     * invalidateAll sets it to 8.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public SellerBrandSearchBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Walks the view tree into 21 slots, indexes 0 to 20, which the private constructor casts.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 21, INCLUDES, VIEW_IDS));
    }

    private SellerBrandSearchBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 2 watched sources: the toolbar include as field 0 and the search text flow as field 1.
        super(dataBindingComponent, view, 2,
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (View) bindings[15],
                (EditText) bindings[1],
                (ImageView) bindings[6],
                (LinearLayout) bindings[19],
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[7],
                (NestedScrollView) bindings[11],
                (LinearLayout) bindings[12],
                (LinearLayout) bindings[16],
                (RecyclerView) bindings[14],
                (RecyclerView) bindings[9],
                (RecyclerView) bindings[18],
                (ToolbarBinding) bindings[4],
                (TextView) bindings[10],
                (TextView) bindings[20],
                (TextView) bindings[13],
                (TextView) bindings[8],
                (TextView) bindings[17]);
        this.btnSearchClear.setTag(null);
        this.btnSearchHistoryClear.setTag(null);
        this.edtSearch.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(view);
        // listeners
        this.clearClickListener = new ClickCallback(this, 1);
        // Both listeners are created before invalidateAll, so they exist when the full refresh
        // attaches them.
        this.deleteAllClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(21);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{4}, new int[]{R.layout.layout_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.layoutSearch, 5);
        VIEW_IDS.put(R.id.imgSearch, 6);
        VIEW_IDS.put(R.id.layoutSearchHistory, 7);
        VIEW_IDS.put(R.id.tvSearchHistoryLabel, 8);
        VIEW_IDS.put(R.id.rvSearchHistory, 9);
        VIEW_IDS.put(R.id.tvEmptySearchHistoryLabel, 10);
        VIEW_IDS.put(R.id.layoutSearchResult, 11);
        VIEW_IDS.put(R.id.layoutSearchResultRegion, 12);
        VIEW_IDS.put(R.id.tvRegionLabel, 13);
        VIEW_IDS.put(R.id.rvRegion, 14);
        VIEW_IDS.put(R.id.divider, 15);
        VIEW_IDS.put(R.id.layoutSearchResultSeller, 16);
        VIEW_IDS.put(R.id.tvSellerLabel, 17);
        VIEW_IDS.put(R.id.rvSeller, 18);
        VIEW_IDS.put(R.id.layoutEmptySearchResult, 19);
        VIEW_IDS.put(R.id.tvEmptySearchResult, 20);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // With a null view model, either click does nothing.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clearSearchEditText();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.deleteAllRecent();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work means an own bit is still set or the toolbar include has pending bindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 1 is the searchEditText flow registered in executeBindings; unknown ids report no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeSearchEditText((MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchEditText(MutableStateFlow<String> searchEditText, int fieldId) {
        // Only BR._all counts as a change.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are taken and zeroed under the lock, so changes during this pass start another one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MutableStateFlow<String> searchEditText = null;
        String editTextString = null;
        BrandSearchViewModel viewModel = this.viewModel;
        int editTextLength = 0;
        boolean btnSearchClearBooleanFalse = false;

        // 15 is any of bits 1 to 8, but only 14 (text, view model, full refresh) computes values.
        // A change to the toolbar alone touches nothing but the toolbar.
        if ((dirtyFlags & 15) != 0) {

            // read viewModel.searchEditText

            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    searchEditText = viewModel.getSearchEditText();
                }
                // Re-registers field 1 on the current flow. With no view model or flow, the text
                // stays null and the length 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, searchEditText);
                if (searchEditText != null) {
                    editTextString = searchEditText.getValue();
                }
                if (editTextString != null) {
                    editTextLength = editTextString.length();
                }

                // Example: the text ab gives length 2, so the flag is true; null or empty text
                // gives false.
                btnSearchClearBooleanFalse = editTextLength > 0;
                if ((dirtyFlags & 14) != 0) {
                    if (btnSearchClearBooleanFalse) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }

                // true when the clear button is hidden
                if (btnSearchClearBooleanFalse) {
                    // After inversion, true means hidden: ab ends false and shows the button, and
                    // an empty field ends true and hides it.
                    btnSearchClearBooleanFalse = false;
                } else {
                    btnSearchClearBooleanFalse = true;
                }
            }
        }

        // Bit 8 comes only from invalidateAll, so the listeners, the text watcher and the toolbar
        // title are set on a full refresh.
        if ((dirtyFlags & 8) != 0) {
            BindingAdapters.onSingleClickListener(this.btnSearchClear, this.clearClickListener);
            BindingAdapters.onSingleClickListener(this.btnSearchHistoryClear, this.deleteAllClickListener);
            // Only the inverse listener is passed; it pushes each edit into the view model.
            TextViewBindingAdapter.setTextWatcher(this.edtSearch, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.searchTextListener);
            this.toolbar.setTitle("브랜드 지점 검색");
        }
        if ((dirtyFlags & 14) != 0) {
            // The flow value is written back into the field in the same pass that sets the button
            // visibility.
            this.btnSearchClear.setVisibility((btnSearchClearBooleanFalse) ? View.GONE : View.VISIBLE);
            TextViewBindingAdapter.setText(this.edtSearch, editTextString);
        }
        // The toolbar include runs last, after its title is set above.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping other pending bits. Bit 8 lies in masks 15, 14 and
            // 8, so the next pass redoes all.
            dirtyFlags = 8;
        }
        toolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean s = true;
        // Other ids return false and change nothing.
        if (BR.viewModel == variableId) {
            setViewModel((BrandSearchViewModel) variable);
        } else {
            s = false;
        }
        return s;
    }

    @Override
    public void setViewModel(BrandSearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in masks 15 and 14, so a new view model re-registers the search flow and
            // re-reads its value.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
