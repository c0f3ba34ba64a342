/*
 * Binds a list screen layout to a BannerListViewModel and a BannerAdapter: root and content
 * ConstraintLayouts, a progress bar, a RecyclerView, an id-located swipe refresh layout, and
 * included toolbar and empty-list layouts. Setters and change callbacks only OR bits into
 * dirtyFlags under the instance lock and request a rebind. Bit 32 marks a full invalidation, 16
 * the adapter, 8 the view model, 4 the progress StateFlow, and 2 and 1 the included bindings.
 * executeBindings later takes the bits, updates only the views whose masks they hit, then runs
 * both included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ViewExtensionsKt;
import kotlinx.coroutines.flow.StateFlow;
import shaker.bar.com.BR;
import shaker.bar.com.R;
import shaker.bar.com.presentation.view.banner.BannerAdapter;
import shaker.bar.com.presentation.view.banner.BannerListViewModel;

public class BannerBinding3 extends BannerFragmentBinding {

    /**
     * Maps a parent index to its include: the root (0) holds the toolbar at binding index 4, and
     * the content layout (1) holds the empty-list layout at 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views with no binding tag, found by id; the swipe refresh layout lands at binding index 6.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    private final ConstraintLayout contentLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 32.
     */
    private long dirtyFlags = -1;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(
                0, new String[]{"layout_toolbar"}, new int[]{4}, new int[]{R.layout.layout_toolbar});
        INCLUDES.setIncludes(
                1, new String[]{"layout_empty_list"}, new int[]{5}, new int[]{R.layout.layout_empty_list});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.layoutSwipeRefresh, 6);
    }

    public BannerBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private BannerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local slots: 0 toolbar, 1 empty list, 2 progress flow, matching the
        // dispatch in onFieldChange.
        super(
                bindingComponent,
                root,
                3,
                (ActionDialogBinding) bindings[5],
                (SwipeRefreshLayout) bindings[6],
                (ProgressBar) bindings[3],
                (RecyclerView) bindings[2],
                (ToolbarBinding) bindings[4]);
        // Makes this binding the container of the include, so the include's rebind requests are
        // routed through this binding.
        this.setContainedBinding(this.emptyView);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // mapBindings found these views by their binding tags, and the tags are reset to null
        // here; the id-located swipe layout is left alone.
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.progress.setTag(null);
        this.rvBanner.setTag(null);
        this.setContainedBinding(this.toolbar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only a whole-object change (BR._all) marks bit 2 and returns true, which lets the base class
     * schedule a rebind; any specific field id is ignored.
     */
    private boolean onChangeEmptyList(ActionDialogBinding EmptyListBinding, int fieldId) {
        boolean changed;
        if (fieldId
                == BR._all) {
            changed=true;

        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        } else {
            changed=false;
        }
        return changed;
    }

    private boolean onChangeToolbar(ToolbarBinding ToolbarBinding, int fieldId) {
        boolean changed;
        if (fieldId
                == BR._all) {
            changed=true;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        } else {
            changed=false;
        }
        return changed;
    }

    /**
     * A progress flow emission for slot 2 marks bit 4, which the 44 mask in executeBindings
     * catches.
     */
    private boolean onChangeProgressState(StateFlow flowState, int fieldId) {
        boolean changed;
        if (fieldId
                == BR._all) {
            changed=true;

        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        } else {
            changed=false;
        }
        return changed;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending while any own bit is set or either included binding still has work; the lock
        // covers only the read of dirtyFlags.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        } else {
            return this.emptyView.hasPendingBindings();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        BannerListViewModel vm;
        BannerAdapter adapter;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for
            // the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        vm = this.mVm;
        adapter = this.mAdapter;
        // 44 = 32|8|4: the progress bar is re-read on a full invalidation, a new view model or a
        // flow emission; setAdapter alone leaves 16, and 16 & 44 = 0, so it is not touched.
        long dirtyFlagsCombined = dirtyFlags & 44L;
        boolean progressStateFlow = false;
        if (dirtyFlagsCombined != 0L) {
            StateFlow progressState = null;
            if (vm != null) {
                progressState = vm.getProgress();
            }
            // Points slot 2 at the current view model's flow (null when there is no view model),
            // replacing whatever flow was observed before.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, progressState);
            Boolean state = progressState != null ? (Boolean) progressState.getValue() : null;
            // A null flow or a null value unboxes to false.
            progressStateFlow = ViewDataBinding.safeUnbox(state);
        }


        // 48 = 32|16: the adapter is set again only after invalidateAll or setAdapter; a
        // view-model change gives 8 & 48 = 0.
        long adapterSetDirty = 48L & dirtyFlags;
        // Bit 32 comes only from invalidateAll, so the fixed button label, message and toolbar
        // title are pushed once per full invalidation.
        if ((dirtyFlags & 32L) != 0L) {
            this.emptyView.setButton("홈으로 이동하기");
            this.emptyView.setMessage("진행 중인 이벤트가 없습니다.\n다음 이벤트를 기대해주세요!");
            this.toolbar.setTitle("전체 보기");
        }


        if (dirtyFlagsCombined != 0L) {
            ViewExtensionsKt.setBindVisible(this.progress, progressStateFlow);
        }

        if (adapterSetDirty != 0L) {
            this.rvBanner.setAdapter(adapter);
        }

        // The included bindings run after their values were handed over above, so their views
        // reflect those values in this same pass.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.emptyView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 32 is in all three masks, so this one bit re-runs every
            // update.
            this.dirtyFlags = 32L;
        }

        this.toolbar.invalidateAll();
        this.emptyView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable BannerAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }

        // Notifies observers of this binding; requestRebind then schedules executeBindings instead
        // of running it here.
        this.notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled;
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout.
        if (BR.vm == variableId) {
            this.setVm((BannerListViewModel) value);
            handled = true;
        } else if (BR.adapter == variableId) {
            this.setAdapter((BannerAdapter) value);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setVm(@Nullable BannerListViewModel viewModel) {
        this.mVm = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeToolbar((ToolbarBinding) object, fieldId);
                break;
            case 1:
                changed = this.onChangeEmptyList((ActionDialogBinding) object, fieldId);
                break;
            case 2:
                changed = this.onChangeProgressState((StateFlow) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }
}
