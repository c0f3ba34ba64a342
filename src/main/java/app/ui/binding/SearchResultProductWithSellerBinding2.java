/*
 * Binds a search-results screen to a SearchResultProductWithSellerViewModel and three included
 * layouts. setVm and StateFlow emissions set bits in dirtyFlags. executeBindings then reads the
 * model's radius, address, keyword and total-count flows plus its seller. It registers each flow
 * so later emissions come back through onFieldChange, and pushes the values into the views and
 * includes before flushing them. Bit 0x80 marks a new model and refreshes every value; 0x100 marks
 * a full invalidation that also applies one-time list and empty-view setup. Flow observation needs
 * the LifecycleOwner given through setLifecycleOwner.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.flow.StateFlow;
import shaker.bar.com.BR;
import shaker.bar.com.R;
import shaker.bar.com.domain.model.seller.Seller;
import shaker.bar.com.presentation.view.search.temp.SearchResultProductWithSellerViewModel;
import shaker.bar.com.presentation.support.BindingAdapters;

public class SearchResultProductWithSellerBinding2 extends SearchResultProductWithSellerBinding
{
    /**
     * Describes includes by the slot of their parent view; 14 is the total slot count.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(14);

    private static final SparseIntArray indexedViewIds;

    static {
        // The layout_toolbar_search include inside slot 0 (the root) lands in slot 7. The next two
        // lines put layout_empty_list from inside slot 1 at slot 9, and layout_toolbar_count from
        // inside slot 2 at slot 8.
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar_search"}, new int[]{7}, new int[]{R.layout.layout_toolbar_search});
        includedLayouts.setIncludes(1, new String[]{"layout_empty_list"}, new int[]{9}, new int[]{R.layout.layout_empty_list});
        includedLayouts.setIncludes(2, new String[]{"layout_toolbar_count"}, new int[]{8}, new int[]{R.layout.layout_toolbar_count});
        indexedViewIds = new SparseIntArray();
        // IDs start at 10 because slots 0 to 9 are filled from tags and includes. The largest slot
        // is 13, hence 14 in mapBindings.
        indexedViewIds.put(R.id.tvSearchResultLabel, 10);
        indexedViewIds.put(R.id.toolbar_text_title, 11);
        indexedViewIds.put(R.id.divider, 12);
        indexedViewIds.put(R.id.progress, 13);
    }

    private final ConstraintLayout rootLayout;
    private final CoordinatorLayout coordinatorLayout;
    private final ConstraintLayout contentLayout;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x100.
     */
    private long dirtyFlags = -1L;

    public SearchResultProductWithSellerBinding2(DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, indexedViewIds));
    }

    private SearchResultProductWithSellerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The 7 is the number of observable local fields, IDs 0 to 6, which match the cases in
        // onFieldChange. View slots go in superclass parameter order.
        super(bindingComponent, root, 7, (View) bindings[12], (ActionDialogBinding) bindings[9], (ConstraintLayout) bindings[3], (ProgressBar) bindings[13], (RecyclerView) bindings[6], (AddressLayoutView) bindings[8], (SearchBarBinding) bindings[7], (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[11]);

        // Makes this binding the container of the include, so the include's rebind requests go
        // through this binding.
        setContainedBinding(this.emptyView);
        layoutSellerResult.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        coordinatorLayout = (CoordinatorLayout) bindings[1];
        coordinatorLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.rvSearch.setTag(null);
        setContainedBinding(this.tabCount);
        setContainedBinding(this.toolbar);
        tvSellerName.setTag(null);
        tvTotalCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        // The binding is pending if its own flags are set or if any include has pending work; a
        // single dirty include is enough.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (tabCount.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // Overwrites the other bits, which is harmless: every mask in executeBindings contains
            // 0x100, so each value is reread on this pass anyway.
            dirtyFlags = 0x100L;
        }
        // Includes are invalidated too, so their values are rebuilt in the same pass.
        toolbar.invalidateAll();
        tabCount.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        // Forwarded to each include so they can observe lifecycle-aware data as well.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        tabCount.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // Only BR.vm is recognised; any other ID returns false, telling the caller it was not
        // applied.
        if (BR.vm == variableId) {
            setVm((SearchResultProductWithSellerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(SearchResultProductWithSellerViewModel Vm)
    {
        // The model is stored before 0x80 is set, so the next pass reads it. A null model makes
        // every value below null, hides the seller-result layout and shows tabCount's root.
        this.vm = Vm;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        // Notifies listeners of this binding that vm changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Cases follow the local field IDs: 0, 4, 5 and 6 are the StateFlows registered in
        // executeBindings, and 1 to 3 are the includes.
        switch (localFieldId) {
            case 0:
                return onChangeRadius((StateFlow) object, fieldId);
            case 1:
                return onChangeTabCount((SearchBarBinding) object, fieldId);
            case 2:
                return onChangeEmptyList((AddressLayoutView) object, fieldId);
            case 3:
                return onChangeToolbar((ActionDialogBinding) object, fieldId);
            case 4:
                return onChangeAddress((StateFlow) object, fieldId);
            case 5:
                return onChangeSearchKeyword((StateFlow) object, fieldId);
            case 6:
                return onChangeTotalCount((StateFlow) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ActionDialogBinding Toolbar, int fieldId)
    {
        // Only BR._all counts as a change. Any specific field ID returns false, so no rebind is
        // requested.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0x8 is in no executeBindings mask. It only makes hasPendingBindings true and
            // triggers a pass, where executeBindingsOn flushes the include.
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeEmptyList(AddressLayoutView EmptyList, int fieldId)
    {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeTabCount(SearchBarBinding TabCount, int fieldId)
    {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeAddress(StateFlow Address, int fieldId)
    {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Address bit 0x10 is part of mask 0x190, so the next pass rereads the address flow
            // and hands it to tabCount.
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeRadius(StateFlow Radius, int fieldId)
    {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Radius bit 0x1 only enables the 0x181 blocks. For example, flags 0x1 give 0x1 &
            // 0x181 = 0x1, so the radius is reread and passed to tabCount while the other blocks
            // are skipped.
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeSearchKeyword(StateFlow SearchKeyword, int fieldId)
    {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Keyword bit 0x20 falls in mask 0x1a0, so only the keyword read and the
            // toolbar.setKeyword write run for it.
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeTotalCount(StateFlow TotalCount, int fieldId)
    {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Count bit 0x40 falls in mask 0x1c0, which rereads the count, reformats tvTotalCount
            // and updates tabCount.
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and resets under the lock; flags raised while this pass runs
            // survive for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        StateFlow radius = null;
        String radiusRadius = null;
        StateFlow address = null;
        String addressAddress = null;
        Seller seller = null;
        String sellerName = null;
        boolean sellerVisibilityState1 = false;
        boolean sellerVisibilityState2 = false;
        StateFlow searchKeyword = null;
        String searchKeywordKeyword = null;
        StateFlow totalCount = null;
        Integer totalCountCount = null;
        String totalCountTvTotalCountAndroidStringTotalCounterFormatTotalCount = null;
        // Read once into a local, so every block in this pass uses the same model even if setVm
        // runs meanwhile.
        SearchResultProductWithSellerViewModel vm = this.vm;
        if ((dirtyFlags & 0x181L) != 0) {

            radius = vm != null ? vm.getRadius() : null;
            // Registers the flow as local field 0, replacing any flow registered from an earlier
            // model. A null radius removes the registration.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, radius);

            // The value is cast to String; a flow holding another type throws ClassCastException
            // here.
            radiusRadius = radius != null ? (String) radius.getValue() : null;
        }
        if ((dirtyFlags & 0x190L) != 0) {

            address = vm != null ? vm.getAddress() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, address);

            addressAddress = address != null ? (String) address.getValue() : null;
        }
        // The seller comes from a plain getter, not a flow, so it is reread only for a new model
        // or a full invalidation (mask 0x180).
        if ((dirtyFlags & 0x180L) != 0) {

            seller = vm != null ? vm.getSeller() : null;
            boolean sellerSellerNull = seller == null;

            sellerName = seller != null ? seller.getName() : null;

            // The two flags are complements. A seller shows the seller-result layout and hides
            // tabCount's root; no seller does the reverse.
            sellerVisibilityState1 = (seller) != null;
            sellerVisibilityState2 = sellerSellerNull;
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            searchKeyword = vm != null ? vm.getSearchKeyword() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 5, searchKeyword);

            searchKeywordKeyword = searchKeyword != null ? (String) searchKeyword.getValue() : null;
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            totalCount = vm != null ? vm.getTotalCount() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 6, totalCount);

            // The value is cast to Integer and stays null when the model or the flow is null.
            totalCountCount = totalCount != null ? (Integer) totalCount.getValue() : null;
            // The count is formatted into R.string.total_counter_format using tvTotalCount's
            // resources. With a null model or flow, null is passed as the format argument.
            totalCountTvTotalCountAndroidStringTotalCounterFormatTotalCount = tvTotalCount.getResources().getString(R.string.total_counter_format, totalCountCount);
        }
        // 0x100 is set only by invalidateAll and applies the one-time bindings
        if ((dirtyFlags & 0x100L) != 0) {

            // The empty-list message is a fixed string set only on full invalidation, not taken
            // from the model.
            emptyView.setMessage("검색 결과가 없습니다.");
            BindingAdapters.setRecyclerViewItemAnimator(rvSearch, null);

            BindingAdapters.setVerticalItemDecoration(rvSearch, 16, 8, 40, 0, 0, 0);
        }
        // Views are written only after all values are computed. Each write block reuses the mask
        // of the block that computed its value, so a stale value is never written.
        if ((dirtyFlags & 0x180L) != 0) {

            BindingAdapters.setBindVisible(layoutSellerResult, sellerVisibilityState1);
            BindingAdapters.setBindVisible(tabCount.getRoot(), sellerVisibilityState2);
            TextViewBindingAdapter.setText(tvSellerName, sellerName);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            tabCount.setAddress(addressAddress);

        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            tabCount.setCount(totalCountCount);
            TextViewBindingAdapter.setText(tvTotalCount, totalCountTvTotalCountAndroidStringTotalCounterFormatTotalCount);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            tabCount.setRadius(radiusRadius);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            toolbar.setKeyword(searchKeywordKeyword);
        }
        // Flushes each include after its variables were set above, so the new values are bound now
        // rather than on the include's own scheduled pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(tabCount);
        executeBindingsOn(emptyView);
    }
}
