/*
 * Binds a product section screen to a ProductSectionViewModel held in mVm. It observes five of the
 * model's StateFlows and forwards work to two included bindings, toolbar and emptyView. Each flow
 * and each child owns one bit of dirtyFlags, setVm sets 128 and invalidateAll sets 256.
 * executeBindings reads only the flows whose masks meet the dirty bits, each mask being the flow's
 * own bit plus 128 and 256. It writes title, subtitle, time-sale and cart count values into the
 * views, then runs both children's pending bindings.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.presentation.view.product.section.ProductSectionViewModel;
import kotlinx.coroutines.flow.StateFlow;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class ProductSectionBinding2 extends ProductSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView subTitleText;
    @NonNull
    private final LinearLayoutCompat timeSaleLayout;
    @NonNull
    private final AppCompatTextView titleText;
    // bit set of bindings that still have to be executed
    private long dirtyFlags;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0, the root, includes layout_toolbar at index 7, and slot 1, the coordinator,
        // includes layout_empty_list at index 8. The ids below fill 9 through 16, for 17 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{
                        "layout_toolbar"
                }, new int[]{7}, new int[]{R.layout.layout_toolbar}
        );
        sIncludes.setIncludes(1, new String[]{
                        "layout_empty_list"
                }, new int[]{8}, new int[]{R.layout.layout_empty_list}
        );
        sViewsWithIds.put(R.id.layoutAppbar, 9);
        sViewsWithIds.put(R.id.tabLayoutCategory, 10);
        sViewsWithIds.put(R.id.dividerTabLayout, 11);
        sViewsWithIds.put(R.id.progress, 12);
        sViewsWithIds.put(R.id.btnCta, 13);
        sViewsWithIds.put(R.id.tvCta, 14);
        sViewsWithIds.put(R.id.layoutCover, 15);
        sViewsWithIds.put(R.id.btnTop, 16);
    }

    public ProductSectionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ProductSectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the observed field count. Fields 0, 3, 4, 5 and 6 are the title, time-sale
        // flag, cart count, time-sale end and subtitle flows; 1 and 2 route to the
        // included-binding handlers.
        super(bindingComponent, root, 7, (LinearLayout) bindings[13], (AppCompatImageView) bindings[16], (View) bindings[11], (ActionDialogBinding) bindings[8], (AppBarLayout) bindings[9], (LinearLayout) bindings[15], (ProgressBar) bindings[12], (RecyclerView) bindings[6], (TabLayout) bindings[10], (ToolbarBinding) bindings[7], (TextView) bindings[14], (AppCompatTextView) bindings[5]);
        this.dirtyFlags = -1L;
        setContainedBinding(this.emptyView);
        // Indexes 0 to 4 are not among the parent constructor's arguments, so these views are held
        // in fields of this class.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.subTitleText = (AppCompatTextView) bindings[3];
        this.subTitleText.setTag(null);
        this.timeSaleLayout = (LinearLayoutCompat) bindings[4];
        this.timeSaleLayout.setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.toolbar);
        this.tvTimeSale.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reached from field 2. Id 0 sets bit 4, which no mask in executeBindings tests; the child's
     * own work is flushed by executeBindingsOn at the end of each pass.
     */
    private boolean onChangeToolbar(ActionDialogBinding ActionDialogBinding, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Reached from field 1. Id 0 sets bit 2, which, like bit 4, only makes hasPendingBindings
     * report true until the next pass.
     */
    private boolean onChangeEmptyView(ToolbarBinding ToolbarBinding, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Sets 16, which passes mask 400 (16 + 128 + 256) and refreshes the toolbar count.
     */
    private boolean onChangeCartCount(StateFlow stateFlow, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Sets 8, which passes mask 392 (8 + 128 + 256) and updates the time-sale layout visibility.
     */
    private boolean onChangeTimeSaleSection(StateFlow stateFlow, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Sets 64, which passes mask 448 (64 + 128 + 256) and updates the subtitle text and
     * visibility.
     */
    private boolean onChangeSubTitle(StateFlow stateFlow, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Sets 32, which passes mask 416 (32 + 128 + 256) and updates tvTimeSale.
     */
    private boolean onChangeTimeSaleEndAt(StateFlow stateFlow, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Sets 1, which passes mask 385 (1 + 128 + 256) and updates titleText.
     */
    private boolean onChangeTitle(StateFlow stateFlow, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding makes this binding pending as well.
        if (this.toolbar.hasPendingBindings() || this.emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean subTitleVisible;
        Boolean isTimeSaleSectionValue;
        boolean timeSaleVisible;
        String title;
        Integer badgeCount;
        String subTitle;
        String timeSaleEndAt;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // mVm is read once, so all five flow lookups in this pass use the same model.
        ProductSectionViewModel productSectionViewModel = this.mVm;
        // 505 is the union of the five flow masks. When only bit 2 or 4 is dirty, every read is
        // skipped and the values fall to the defaults below. For example, a title emission leaves
        // dirtyFlags = 1: 1 & 505 is nonzero but only 1 & 385 passes, so the other four flows are
        // neither read nor registered again.
        if ((505 & dirtyFlags) != 0) {
            if ((dirtyFlags & 385) != 0) {
                StateFlow title2;
                if (productSectionViewModel != null) {
                    title2 = productSectionViewModel.getTitle();
                } else {
                    title2 = null;
                }
                // Registering on each read keeps field 0 attached to the flow that the current
                // model returns, so after setVm the new model's title is observed.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, title2);
                if (title2 != null) {
                    title = (String) title2.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 392) != 0) {
                StateFlow isTimeSaleSection;
                if (productSectionViewModel != null) {
                    isTimeSaleSection = productSectionViewModel.isTimeSaleSection();
                } else {
                    isTimeSaleSection = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, isTimeSaleSection);
                if (isTimeSaleSection != null) {
                    isTimeSaleSectionValue = (Boolean) isTimeSaleSection.getValue();
                } else {
                    isTimeSaleSectionValue = null;
                }
                // safeUnbox maps a null Boolean to false, so the time-sale layout is hidden when
                // the model, flow or value is missing.
                timeSaleVisible = ViewDataBinding.safeUnbox(isTimeSaleSectionValue);
            } else {
                timeSaleVisible = false;
            }
            if ((dirtyFlags & 400) != 0) {
                StateFlow cartCount;
                if (productSectionViewModel != null) {
                    cartCount = productSectionViewModel.getCartCount();
                } else {
                    cartCount = null;
                }
                // The count stays a nullable Integer and is handed to the toolbar unchanged, null
                // included.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, cartCount);
                if (cartCount != null) {
                    badgeCount = (Integer) cartCount.getValue();
                } else {
                    badgeCount = null;
                }
            } else {
                badgeCount = null;
            }
            if ((dirtyFlags & 416) != 0) {
                StateFlow timeSaleEndAt2;
                if (productSectionViewModel != null) {
                    timeSaleEndAt2 = productSectionViewModel.getTimeSaleEndAt();
                } else {
                    timeSaleEndAt2 = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, timeSaleEndAt2);
                if (timeSaleEndAt2 != null) {
                    timeSaleEndAt = (String) timeSaleEndAt2.getValue();
                } else {
                    timeSaleEndAt = null;
                }
            } else {
                timeSaleEndAt = null;
            }
            if ((dirtyFlags & 448) != 0) {
                StateFlow subTitle2;
                if (productSectionViewModel != null) {
                    subTitle2 = productSectionViewModel.getSubTitle();
                } else {
                    subTitle2 = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, subTitle2);
                if (subTitle2 != null) {
                    subTitle = (String) subTitle2.getValue();
                } else {
                    subTitle = null;
                }
                // TextUtils.isEmpty is true for null or a zero-length value, so the subtitle view
                // is hidden unless the text has at least one character.
                subTitleVisible = !TextUtils.isEmpty(subTitle);
            } else {
                subTitleVisible = false;
                subTitle = null;
            }
        } else {
            // These defaults are never written to a view. Every setter below is guarded by a mask
            // that includes 256 or 128, and either bit would have sent control into the branch
            // above.
            timeSaleEndAt = null;
            badgeCount = null;
            title = null;
            subTitleVisible = false;
            timeSaleVisible = false;
            subTitle = null;
        }
        if ((256 & dirtyFlags) != 0) {
            // The fixed empty-view message, button text and grid decoration arguments are applied
            // only on bit 256, that is once per invalidateAll.
            this.emptyView.setButton("홈으로 가기");
            this.emptyView.setMessage("판매 중인 상품이 없습니다.\n픽업지역을 변경해보세요.");
            BindingAdapters.setGridItemDecoration(this.recyclerView, 2, 16, 40, 16, 6, 16, false);
        }
        if ((dirtyFlags & 385) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 448) != 0) {
            TextViewBindingAdapter.setText(this.subTitleText, subTitle);
            BindingAdapters.setBindVisible(this.subTitleText, subTitleVisible);
        }
        if ((dirtyFlags & 392) != 0) {
            BindingAdapters.setBindVisible(this.timeSaleLayout, timeSaleVisible);
        }
        if ((dirtyFlags & 400) != 0) {
            // The count is set on the included toolbar before executeBindingsOn runs below, so it
            // is applied within this same pass.
            this.toolbar.setCount(badgeCount);
        }
        if ((dirtyFlags & 416) != 0) {
            TextViewBindingAdapter.setText(this.tvTimeSale, timeSaleEndAt);
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.emptyView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 alone passes every flow mask, so a full invalidation re-reads and registers all
            // five flows as well as reapplying the one-time setup.
            this.dirtyFlags = 256;
        }
        this.toolbar.invalidateAll();
        this.emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 28 is taken as the vm; any other id returns false and stores nothing.
        if (28 != variableId) {
            return false;
        }
        setVm((ProductSectionViewModel) variable);
        return true;
    }

    @Override
    public void setVm(@Nullable ProductSectionViewModel VmVar) {
        // 128 passes every flow mask, so a new model causes all five flows to be fetched and
        // registered on the next pass.
        this.mVm = VmVar;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids 0 and 3 to 6 match the indexes passed to updateStateFlowRegistration in
        // executeBindings, and 1 and 2 go to the included-binding handlers. Any other id reports
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((StateFlow) object, fieldId);
            case 1:
                return onChangeEmptyView((ToolbarBinding) object, fieldId);
            case 2:
                return onChangeToolbar((ActionDialogBinding) object, fieldId);
            case 3:
                return onChangeTimeSaleSection((StateFlow) object, fieldId);
            case 4:
                return onChangeCartCount((StateFlow) object, fieldId);
            case 5:
                return onChangeTimeSaleEndAt((StateFlow) object, fieldId);
            case 6:
                return onChangeSubTitle((StateFlow) object, fieldId);
            default:
                return false;
        }
    }
}
