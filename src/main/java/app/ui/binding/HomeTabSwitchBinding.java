/*
 * Binds the home tab's category switch and section list to a HomeTabFragmentViewModel and a
 * BannerSectionAdapter. The setters and the StateFlow callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, reads the
 * view model's switch type and expandable flag, and writes button colors, the type name, the arrow
 * drawable, list visibility and the adapter to the views. Each pass re-registers the flows it
 * reads, so later emissions come back through onFieldChange by local field id and mark the
 * matching bit.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import home.banner.BannerSectionAdapter;
import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.presentation.support.constant.SwitchType;
import kotlinx.coroutines.flow.StateFlow;
import shaker.bar.com.presentation.support.view.OrientationAwareRecyclerView;
import shaker.bar.com.presentation.view.main.home.tab.HomeTabFragmentViewModel;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class HomeTabSwitchBinding extends HomeTabBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no expressions. They take slots 9 to 11 of the bindings array, after
     * the nine bound views in slots 0 to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 is the switch-type flow, 2 the expandable flow for the list, 4 the expandable flow
     * for the arrow, 8 a new vm, 0x10 a new adapter and 0x20 a full invalidation. The -1 start
     * value is replaced by 0x20 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.layoutRefresh, 9);
        sViewsWithIds.put(R.id.btnSwitchTooltip, 10);
        sViewsWithIds.put(R.id.imgPolygon, 11);
    }

    public HomeTabSwitchBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the total number of view slots that mapBindings fills from the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    // Field id 0 means "all properties changed"
    private boolean onChangeExpandableSwitchState(StateFlow expandableSwitch, int fieldId) {
        // Sets bit 2, which feeds only btnSwitchList visibility. A notification for any other
        // field id is ignored and reported as no change.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 4, which feeds only the btnSwitch selection and the arrow drawable.
     */
    private boolean onChangeExpandableArrowState(StateFlow expandableSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 1, which feeds the three button colors and tvSwitchName.
     */
    private boolean onChangeSwitchType(StateFlow switchType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reports true while any bit is set, including bits left by a setter whose rebind has not run
     * yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags inside one lock means a change that lands during the pass
        // sets fresh bits and schedules another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HomeTabFragmentViewModel viewModel = mVm;
        BannerSectionAdapter sectionAdapter = mAdapter;
        String switchName;
        int wineColor;
        int whiskyColor;
        boolean switchListVisible;
        boolean switchSelected;
        Drawable arrowDrawable;
        int allColor;
        // 0x2f is every bit except the adapter bit 0x10, so a pass caused only by setAdapter skips
        // all view model reads.
        if ((0x2fL & dirtyFlags) != 0L) {
            // 0x29 = 0x20 | 0x08 | 0x01: a full invalidation, a new vm or a switch-type emission.
            long switchTypeDirty = dirtyFlags & 0x29L;
            if (switchTypeDirty != 0L) {
                StateFlow switchType;
                if (viewModel != null) {
                    switchType = viewModel.getSwitchType();
                } else {
                    switchType = null;
                }
                // Registers the flow under local field id 0 so its emissions reach
                // onChangeSwitchType. With a null vm the flow argument is null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, switchType);
                SwitchType value;
                if (switchType != null) {
                    value = (SwitchType) switchType.getValue();
                } else {
                    value = null;
                }
                // A null vm, flow or value leaves all three false, so every button takes
                // R.color.gray600 and the name is null.
                boolean isAll = value == SwitchType.ALL;
                boolean isWine = value == SwitchType.WINE;
                boolean isWhisky = value == SwitchType.WHISKY;
                if (switchTypeDirty != 0L) {
                    dirtyFlags |= isAll ? 512L : 256L;
                }
                if ((dirtyFlags & 0x29L) != 0L) {
                    dirtyFlags |= isWine ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x29L) != 0L) {
                    dirtyFlags |= isWhisky ? 8192L : 4096L;
                }
                // The name is read from the current SwitchType, so a null value clears
                // tvSwitchName.
                switchName = value != null ? value.getKoName() : null;
                // A button uses R.color.gray900 when it matches the current type and R.color.gray600
                // otherwise; at most one button matches.
                if (isAll) {
                    allColor = ViewDataBinding.getColorFromResource(btnAll, R.color.gray900);
                } else {
                    allColor = ViewDataBinding.getColorFromResource(btnAll, R.color.gray600);
                }
                // Example: the value WINE makes isWine true, so btnWine gets gray900 while btnAll
                // and btnWhisky keep gray600.
                TextView btnWine = this.btnWine;
                wineColor = isWine ? ViewDataBinding.getColorFromResource(btnWine, R.color.gray900)
                        : ViewDataBinding.getColorFromResource(btnWine, R.color.gray600);
                whiskyColor = isWhisky ? ViewDataBinding.getColorFromResource(btnWhisky, R.color.gray900)
                        : ViewDataBinding.getColorFromResource(btnWhisky, R.color.gray600);
            } else {
                // These zeros are never written, because the color and name writes below test the
                // same 0x29 mask that chose this branch.
                switchName = null;
                whiskyColor = 0;
                allColor = 0;
                wineColor = 0;
            }
            if ((dirtyFlags & 0x2aL) != 0L) {
                StateFlow expandableSwitch;
                if (viewModel != null) {
                    expandableSwitch = viewModel.isExpandableSwitch();
                } else {
                    expandableSwitch = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, expandableSwitch);
                // safeUnbox turns a missing vm, flow or value into false, which hides
                // btnSwitchList.
                switchListVisible = ViewDataBinding.safeUnbox(
                        expandableSwitch != null ? (Boolean) expandableSwitch.getValue() : null);
            } else {
                switchListVisible = false;
            }
            // 0x2c = 0x20 | 0x08 | 0x04; true selects the switch and loads drawable R.drawable.ic_switch_arrow_up,
            // false loads R.drawable.ic_switch_arrow_down.
            long arrowDirty = dirtyFlags & 0x2cL;
            if (arrowDirty != 0L) {
                StateFlow expandableSwitch;
                if (viewModel != null) {
                    expandableSwitch = viewModel.isExpandableSwitch();
                } else {
                    expandableSwitch = null;
                }
                // The same isExpandableSwitch flow is registered again under local field 2. Its
                // emissions there set bit 4 and drive only the arrow and the selection.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, expandableSwitch);
                switchSelected = ViewDataBinding.safeUnbox(
                        expandableSwitch != null ? (Boolean) expandableSwitch.getValue() : null);
                if (arrowDirty != 0L) {
                    dirtyFlags |= switchSelected ? 128L : 64L;
                }
                // Example: an emitted true selects btnSwitch and shows the up arrow; false or null
                // deselects it and shows the down arrow.
                arrowDrawable = AppCompatResources.getDrawable(imgSwitchArrow.getContext(),
                        switchSelected ? R.drawable.ic_switch_arrow_up : R.drawable.ic_switch_arrow_down);
            } else {
                switchSelected = false;
                arrowDrawable = null;
            }
        } else {
            // Reached when only the adapter bit is set. These defaults are never written, since
            // each view-model write below needs a bit from 0x2f.
            switchSelected = false;
            switchName = null;
            whiskyColor = 0;
            switchListVisible = false;
            wineColor = 0;
            arrowDrawable = null;
            allColor = 0;
        }
        // 0x30 = a full invalidation or setAdapter.
        long adapterDirty = dirtyFlags & 0x30L;
        if ((dirtyFlags & 0x29L) != 0L) {
            btnAll.setTextColor(allColor);
            btnWhisky.setTextColor(whiskyColor);
            this.btnWine.setTextColor(wineColor);
            TextViewBindingAdapter.setText(tvSwitchName, switchName);
        }
        if ((0x2cL & dirtyFlags) != 0L) {
            BindingAdapters.setSelectedBind(btnSwitch, switchSelected);
            ImageViewBindingAdapter.setImageDrawable(imgSwitchArrow, arrowDrawable);
        }
        if ((0x2aL & dirtyFlags) != 0L) {
            BindingAdapters.setBindVisible(btnSwitchList, switchListVisible);
        }
        if (adapterDirty != 0L) {
            rvSection.setAdapter(sectionAdapter);
        }
        // Only a full invalidation clears the item animator, so passes caused by setVm or
        // setAdapter leave rvSection's animator as it is.
        if ((dirtyFlags & 0x20L) != 0L) {
            BindingAdapters.setRecyclerViewItemAnimator(rvSection, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops any other pending bits, but 0x20 lies in every mask, so every output
            // is recomputed.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public void setAdapter(BannerSectionAdapter adapter) {
        // The adapter reaches rvSection only on the next executeBindings, through bit 0x10.
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * Returns false for any id other than vm or adapter. A value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (BR.vm == variableId) {
            setVm((HomeTabFragmentViewModel) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((BannerSectionAdapter) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setVm(HomeTabFragmentViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            // Bit 8 is in every view model mask, so the next pass re-reads and re-registers all
            // three flows from the new vm.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Local ids 0, 1 and 2 match the registration ids used in executeBindings. Any other id is
     * reported as unchanged.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeExpandableArrowState((StateFlow) object, fieldId);
            }
            return onChangeExpandableSwitchState((StateFlow) object, fieldId);
        }
        return onChangeSwitchType((StateFlow) object, fieldId);
    }

    private HomeTabSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable local fields. The bindings slots are passed in the
        // superclass parameter order, not slot order.
        super(bindingComponent, root, 3, (TextView) bindings[5], (LinearLayout) bindings[6],
                (LinearLayout) bindings[2], (ConstraintLayout) bindings[10], (TextView) bindings[4],
                (TextView) bindings[3], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[8],
                (SwipeRefreshLayout) bindings[9], (OrientationAwareRecyclerView) bindings[1],
                (TextView) bindings[7]);
        // Clears the tags that mapBindings used to locate these bound views.
        btnAll.setTag(null);
        btnSwitch.setTag(null);
        btnSwitchList.setTag(null);
        btnWhisky.setTag(null);
        btnWine.setTag(null);
        imgSwitchArrow.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        rvSection.setTag(null);
        tvSwitchName.setTag(null);
        setRootTag(root);
        // Queues the first full pass, which also clears rvSection's item animator.
        invalidateAll();
    }
}
