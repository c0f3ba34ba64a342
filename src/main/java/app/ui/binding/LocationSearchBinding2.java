/*
 * Binds the location search screen. It syncs a search EditText both ways with viewModel.inputText,
 * shows a clear button only while that text is non-empty, sets the toolbar child's title from the
 * title variable, and gives the adapter variable to the address RecyclerView. Each setter records
 * a dirty bit and requests a rebind; executeBindings takes a snapshot of the bits, clears them and
 * updates only the views whose bits are set. Typing goes back into the state flow through the
 * inverse listener, and the flow is observed as local field 0, so its changes set bit 0x1 and
 * trigger another rebind. A click on the clear button arrives with ClickCallback id 1 and calls
 * clearInputText on the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.trend.app.ui.general.ExtensionsKt;
import com.trend.app.ui.generated.callback.ClickCallback;
import app.ui.binding.ItemDecorationHelper;

import kotlinx.coroutines.flow.MutableStateFlow;

import review.ui.AddressAdapter;

import shaker.bar.com.presentation.view.location.LocationSearchViewModel;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class LocationSearchBinding2 extends LocationSearchBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // writes the edited search text back into viewModel.inputText
    private final InverseBindingListener edtSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read first; if viewModel or its inputText is null, the edit is dropped
            // and nothing is written.
            java.lang.String callbackArg_0 = ExtensionsKt.getTextString(edtSearch);
            // viewModel.inputText
            MutableStateFlow viewModelInputText = null;
            // viewModel
            LocationSearchViewModel viewModel = LocationSearchBinding2.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputText != null
            boolean viewModelInputTextJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelInputText = viewModel.getInputText();

                viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                if (viewModelInputTextJavaLangObjectNull) {

                    // Setting the value makes the flow emit to the observer registered for local
                    // field 0, which sets bit 0x1 and asks for a rebind.
                    viewModelInputText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /* dirty flags:
        0x1L: viewModel.inputText
        0x2L: layoutToolbar
        0x4L: title
        0x8L: adapter
        0x10L: viewModel
        0x20L: initial binding
        0x40L: viewModel.inputText is empty
        0x80L: viewModel.inputText is not empty
    */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Click listener for the clear button; its id 1 comes back as sourceId in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback1;

    static {
        // 21 slots: the root at 0, the EditText at 1, the clear button at 2, the RecyclerView at
        // 3, the toolbar include at 4, and ids 5 to 20 below. The include sits directly inside the
        // root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0
                , new String[] {"layout_toolbar"}
                , new int[] {4}
                , new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutLocation, 5);
        sViewsWithIds.put(R.id.layoutSearch, 6);
        sViewsWithIds.put(R.id.imgSearch, 7);
        sViewsWithIds.put(R.id.btnLocation, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.layoutSearchResult, 10);
        sViewsWithIds.put(R.id.tvEmptySearch, 11);
        sViewsWithIds.put(R.id.layoutSearchHint, 12);
        sViewsWithIds.put(R.id.tvHintTitleLabel, 13);
        sViewsWithIds.put(R.id.tvHint1Label, 14);
        sViewsWithIds.put(R.id.tvHint2Label, 15);
        sViewsWithIds.put(R.id.tvHint3Label, 16);
        sViewsWithIds.put(R.id.tvHint4Label, 17);
        sViewsWithIds.put(R.id.tvHint5Label, 18);
        sViewsWithIds.put(R.id.tvHint6Label, 19);
        sViewsWithIds.put(R.id.progress, 20);
    }

    public LocationSearchBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LocationSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the cases in onFieldChange: 0 for viewModel.inputText and 1
        // for layoutToolbar.
        super(bindingComponent, root, 2
                , (ImageView) bindings[2]
                , (LinearLayoutCompat) bindings[8]
                , (View) bindings[9]
                , (EditText) bindings[1]
                , (AppCompatImageView) bindings[7]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[10]
                , (ToolbarBinding) bindings[4]
                , (ProgressBar) bindings[20]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[13]
                );
        this.btnInputClear.setTag(null);
        this.edtSearch.setTag(null);
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvAddress.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the initial pass (bit 0x20) can attach it to the clear
        // button.
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 32 is 0x20, the initial-binding bit. It falls inside every mask in
                // executeBindings (0x31, 0x20, 0x24 and 0x28), so the first pass sets every bound
                // view.
                mDirtyFlags = 32L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the inputText flow, registered through updateStateFlowRegistration in
                // executeBindings.
                return onChangeViewModelInputText((MutableStateFlow) object, fieldId);
            case 1 :
                return onChangeLayoutToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputText(MutableStateFlow ViewModelInputText, int fieldId) {
        // Only the whole-object change id marks the text dirty; any other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(ToolbarBinding LayoutToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through to the else branch and return false, which tells the caller the
        // variable was not taken.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((AddressAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((LocationSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        // The field is stored before the bit is set and the rebind is requested, so
        // executeBindings reads the new value; views are touched only in that pass.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setAdapter(AddressAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(LocationSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is inside the 0x31 mask, so a new view model makes the next pass read inputText
            // again and move the observer to that flow.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed under the lock. A setter that runs during the pass then
            // sets fresh bits and requests another rebind, so its change is not wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        AddressAdapter adapter = mAdapter;
        LocationSearchViewModel viewModel = mViewModel;
        java.lang.String viewModelInputTextGetValue = null;
        boolean viewModelInputTextGetValueLength0 = false;
        int viewModelInputTextGetValueLength = 0;
        int viewModelInputTextGetValueLengthViewVISIBLEViewGONE = 0;
        MutableStateFlow viewModelInputText = null;

        // 0x31 covers an inputText change (0x1), a new view model (0x10) and the initial pass
        // (0x20).
        if ((dirtyFlags & 0x31L) != 0) {

            if (viewModel != null) {
                // read viewModel.inputText
                viewModelInputText = viewModel.getInputText();
            }

            // Points the observer for local field 0 at the current flow, so later values come back
            // through onChangeViewModelInputText.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelInputText);

            if (viewModelInputText != null) {
                // read viewModel.inputText.getValue()
                viewModelInputTextGetValue = (java.lang.String) viewModelInputText.getValue();
            }


            // read viewModel.inputText.getValue().length()
            viewModelInputTextGetValueLength = (viewModelInputTextGetValue) != null ? viewModelInputTextGetValue.length() : 0;
            // read viewModel.inputText.getValue().length() > 0
            viewModelInputTextGetValueLength0 = ((viewModelInputTextGetValueLength) > (0)) ? true : false;
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelInputTextGetValueLength0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.inputText.getValue().length() > 0 ? View.VISIBLE : View.GONE
                viewModelInputTextGetValueLengthViewVISIBLEViewGONE = ((viewModelInputTextGetValueLength0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only on the initial pass, which means the click listener, the text watcher carrying
        // the inverse listener and the list divider in gray200 are each attached once.
        if ((dirtyFlags & 0x20L) != 0) {

            ItemDecorationHelper.onSingleClickListener(this.btnInputClear, mCallback1);
            ExtensionsKt.setTextWatcher(this.edtSearch, null, null, null, edtSearchandroidTextAttrChanged);
            ItemDecorationHelper.setVerticalItemDecoration(this.rvAddress, 0, 1, 0, 0, 1, getColorFromResource(this.rvAddress, R.color.gray200));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.btnInputClear.setVisibility(viewModelInputTextGetValueLengthViewVISIBLEViewGONE);
            // The text and the button visibility are refreshed together from the same snapshot of
            // inputText.
            ExtensionsKt.setText(this.edtSearch, viewModelInputTextGetValue);
        }
        // 0x24 is a title change (0x4) or the initial pass.
        if ((dirtyFlags & 0x24L) != 0) {

            this.layoutToolbar.setTitle(title);
        }
        // 0x28 is an adapter change (0x8) or the initial pass.
        if ((dirtyFlags & 0x28L) != 0) {

            this.rvAddress.setAdapter(adapter);
        }
        // The toolbar's own pass runs after setTitle above, so it applies the title set during
        // this pass.
        executeBindingsOn(layoutToolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        LocationSearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // With no view model the click does nothing.
            viewModel.clearInputText();
        }
    }
}
