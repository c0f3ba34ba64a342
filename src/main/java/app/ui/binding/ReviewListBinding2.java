/*
 * Binds a review list screen. Three plain variables (review type, title, view model) and three
 * StateFlows from the view model drive view visibility, texts and RecyclerView decoration. Each
 * setter and each observed-field callback ORs one bit into dirtyFlags under the instance lock.
 * executeBindings takes and clears the bits, updates only the views whose inputs changed, and
 * finishes with the two included bindings. Bits 0x1 to 0x10 follow local field ids 0 to 4; 0x20 is
 * the review type, 0x40 the title, 0x80 the view model, and 0x100 a full rebind.
 */
package app.ui.binding;

import shaker.bar.com.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.flow.StateFlow;

import shaker.bar.com.presentation.view.review.list.ReviewListViewModel;
import shaker.bar.com.BR;

public class ReviewListBinding2 extends ReviewListBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    private long dirtyFlags;

    private final ConstraintLayout rootLayout;

    private final AppCompatTextView tvTotalReview;

    private final AppCompatTextView tvOrderName;

    private final ConstraintLayout layoutEmptyContainer;

    static {
        // The array has thirty-one slots. The root in slot 0 includes layout_toolbar_policy into
        // slot 11, and the view in slot 9 includes layout_empty_list into slot 12. Id-mapped views
        // take slots 13 to 30, and mapBindings fills slots 1 to 10 from the layout's bound views.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(31);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar_policy"}, new int[]{11}, new int[]{R.layout.layout_toolbar_policy});
        includedLayouts.setIncludes(9, new String[]{"layout_empty_list"}, new int[]{12}, new int[]{R.layout.layout_empty_list});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.root_review_list, 13);
        sparseIntArray.put(R.id.btnBack, 14);
        sparseIntArray.put(R.id.tvToolbarTitle, 15);
        sparseIntArray.put(R.id.ic_ad, 16);
        sparseIntArray.put(R.id.btnReviewType, 17);
        sparseIntArray.put(R.id.ic_gym_bar, 18);
        sparseIntArray.put(R.id.progress, 19);
        sparseIntArray.put(R.id.icInviteDialog, 20);
        sparseIntArray.put(R.id.icOrder, 21);
        sparseIntArray.put(R.id.id_7f0a00e5, 22);
        sparseIntArray.put(R.id.ic_write_review, 23);
        sparseIntArray.put(R.id.icHelpIcon, 24);
        sparseIntArray.put(R.id.ic_order_error_reason_fill, 25);
        sparseIntArray.put(R.id.ic_write_gym_review, 26);
        sparseIntArray.put(R.id.tbTitle, 27);
        sparseIntArray.put(R.id.tvCancelType, 28);
        sparseIntArray.put(R.id.imgRestock, 29);
        sparseIntArray.put(R.id.tvRestock, 30);
    }

    public ReviewListBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 31, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * Field id 0 means the included binding changed as a whole. Bit 0x1 is in none of the masks
     * that executeBindings tests, so it only counts as pending work and leads to the included
     * bindings being run.
     */
    private boolean onLayoutToolbarChanged(ActionDialogBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Same rule as the toolbar callback, using bit 0x2.
     */
    private boolean onEmptyViewChanged(PageTitleBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Called when the registered orderName flow emits. Bit 0x4 makes the next pass re-read its
     * value and rewrite tvOrderName.
     */
    private boolean onOrderNameChanged(StateFlow orderName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Bit 0x8 makes the next pass re-read the total count, which feeds both the total-review text
     * and the review-count text.
     */
    private boolean onTotalCountChanged(StateFlow totalCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Bit 0x10 makes the next pass re-read the upvote count for tvHelpCount.
     */
    private boolean onUpvoteCountChanged(StateFlow upvoteCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true if this binding or either included binding has work. This binding's own
        // flags are checked first, under the lock.
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
        }
        if (this.layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and reset together under the lock, so bits set after this point are kept
            // for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        // Variables are copied into locals once, so the whole pass uses one consistent set even if
        // a setter runs meanwhile.
        Integer reviewType = this.mReviewType;
        String title = this.mTitle;
        ReviewListViewModel viewModel = this.mViewModel;
        // reviewType changed or full rebind
        boolean reviewTypeDirty = ((288L & flags) != 0x0L);
        boolean showCountInfo;
        boolean showOrderButton;
        boolean showHeader;
        if (reviewTypeDirty) {
            // A null type unboxes to 0. Worked cases: type 2 shows the count info and hides the
            // header and divider. Type 0 shows the order button, header and divider. Any other
            // value, such as 1, shows only the header and divider.
            int type = ViewDataBinding.safeUnbox(reviewType);
            showCountInfo = (type == 2);
            showOrderButton = (type == 0);
            showHeader = (type != 2);
        } else {
            // These defaults are never applied, because the same reviewTypeDirty check guards the
            // visibility setters below.
            showHeader = false;
            showCountInfo = false;
            showOrderButton = false;
        }
        // 320 is 0x140, meaning the title bit or a full rebind.
        boolean titleDirty = ((flags & 320) != 0x0L);
        String orderNameValue = null;
        String totalReviewText = null;
        String reviewCountText = null;
        String helpCountText = null;
        // 412 is 0x19C, the union of the three flow bits (0x4, 0x8, 0x10), the view model bit 0x80
        // and the full-rebind bit 0x100. Any one of them enters this block.
        if (((flags & 412) != 0x0L)) {
            // 388 is 0x184: a new view model, a full rebind or an orderName emission. Example:
            // setViewModel alone gives flags 0x80, which passes 388, 392 and 400, so all three
            // flows are re-registered and re-read.
            if (((flags & 388) != 0x0L)) {
                StateFlow orderName;
                if (viewModel != null) {
                    orderName = viewModel.getOrderName();
                } else {
                    orderName = null;
                }
                // Ties local field 2 to the current flow, replacing any earlier registration, so
                // later emissions come back through onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, orderName);
                if (orderName != null) {
                    orderNameValue = ((String) orderName.getValue());
                }
            }
            // 392 is 0x188, the same pair plus the totalCount bit.
            if (((flags & 392) != 0x0L)) {
                StateFlow totalCount;
                if (viewModel != null) {
                    totalCount = viewModel.getTotalCount();
                } else {
                    totalCount = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, totalCount);
                Integer totalCountValue;
                if (totalCount != null) {
                    totalCountValue = ((Integer) totalCount.getValue());
                } else {
                    totalCountValue = null;
                }
                // Both strings are formatted from the same count value, which can be null when
                // there is no view model or flow.
                totalReviewText = this.tvTotalReview.getResources().getString(R.string.review_list_header_count_1, totalCountValue);
                reviewCountText = this.tvReviewCount.getResources().getString(R.string.review_list_header_count, totalCountValue);
            }
            // 400 is 0x190, the same pair plus the upvoteCount bit.
            if (((flags & 400) != 0x0L)) {
                StateFlow upvoteCount;
                if (viewModel != null) {
                    upvoteCount = viewModel.getUpvoteCount();
                } else {
                    upvoteCount = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, upvoteCount);
                Integer upvoteCountValue;
                if (upvoteCount != null) {
                    upvoteCountValue = ((Integer) upvoteCount.getValue());
                } else {
                    upvoteCountValue = null;
                }
                helpCountText = this.tvHelpCount.getResources().getString(R.string.review_list_help_count, upvoteCountValue);
            }
        }
        // Visibility is written only when the type bits were set, so a flow emission leaves
        // visibility as it was.
        if (reviewTypeDirty) {
            ItemDecorationHelper.BindingAdapters.setBindVisible(this.btnOrder, showOrderButton);
            ItemDecorationHelper.BindingAdapters.setBindVisible(this.divider, showHeader);
            ItemDecorationHelper.BindingAdapters.setBindVisible(this.layoutReviewCountInfo, showCountInfo);
            ItemDecorationHelper.BindingAdapters.setBindVisible(this.layoutReviewHeader, showHeader);
        }
        if (titleDirty) {
            // Passes the title down to the included binding, which applies it in its own pass.
            this.layoutToolbar.setTitle(title);
        }
        if (((flags & 392) != 0x0L)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalReview, totalReviewText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReviewCount, reviewCountText);
        }
        if (((flags & 388) != 0x0L)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderName, orderNameValue);
        }
        // one-time list setup on full rebind
        if (((0x100L & flags) != 0x0L)) {
            // Only the 0x100 bit reaches here, and only invalidateAll sets it. So the animator and
            // decoration are applied once per full rebind, not on each data change.
            ItemDecorationHelper.BindingAdapters.setRecyclerViewItemAnimator(this.rvReview, null);
            ItemDecorationHelper.BindingAdapters.setVerticalItemDecoration(this.rvReview, 0, 1, 40, 0, 1, ViewDataBinding.getColorFromResource(this.rvReview, R.color.color_f8f9fa));
        }
        if (((flags & 400) != 0x0L)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHelpCount, helpCountText);
        }
        // Included bindings run last, after this binding's own views are updated.
        ViewDataBinding.executeBindingsOn(this.layoutToolbar);
        ViewDataBinding.executeBindingsOn(this.emptyView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x100 alone passes every mask in executeBindings (288,
            // 320, 388, 392, 400 and 412 all contain it), so it stands for the full set.
            this.dirtyFlags = 0x100;
        }
        this.layoutToolbar.invalidateAll();
        this.emptyView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Also passes the owner to both included bindings. Data binding needs a lifecycle owner to
        // collect the StateFlows registered in executeBindings.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutToolbar.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setReviewType(Integer reviewType) {
        // Sets bit 0x20, which executeBindings tests through mask 288, then notifies BR.reviewType
        // observers and requests a rebind.
        this.mReviewType = reviewType;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(BR.reviewType);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.reviewType == variableId) {
            this.setReviewType(((Integer) variable));
            return true;
        }
        if (BR.title == variableId) {
            this.setTitle(((String) variable));
            return true;
        }
        if (26 != variableId) {
            return false;
        }
        this.setViewModel(((ReviewListViewModel) variable));
        return true;
    }

    @Override
    public void setViewModel(shaker.bar.com.presentation.view.review.list.ReviewListViewModel viewModel) {
        // Bit 0x80 is in masks 388, 392 and 400, so a new view model makes the next pass
        // re-register and re-read all three flows.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onLayoutToolbarChanged(((ActionDialogBinding) object), fieldId);
            case 1:
                return this.onEmptyViewChanged(((PageTitleBinding) object), fieldId);
            case 2:
                return this.onOrderNameChanged(((StateFlow) object), fieldId);
            case 3:
                return this.onTotalCountChanged(((StateFlow) object), fieldId);
            case 4:
                return this.onUpvoteCountChanged(((StateFlow) object), fieldId);
        }
        return false;
    }

    private ReviewListBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 5, (LinearLayout) objects[25], (AppCompatImageView) objects[22], (LinearLayoutCompat) objects[6], (AppCompatImageView) objects[17], (LinearLayout) objects[28], (View) objects[8], (View) objects[24], (View) objects[14], (ActionDialogBinding) objects[12], (AppCompatImageView) objects[26], (AppCompatImageView) objects[18], (AppCompatImageView) objects[29], (ConstraintLayout) objects[23], (ConstraintLayout) objects[20], (ConstraintLayout) objects[1], (ConstraintLayout) objects[4], (PageTitleBinding) objects[11], (ProgressBar) objects[19], (RecyclerView) objects[10], (AppCompatTextView) objects[16], (AppCompatTextView) objects[27], (TextView) objects[2], (TextView) objects[13], (TextView) objects[21], (AppCompatTextView) objects[30], (TextView) objects[3], (TextView) objects[15]);
        // Replaced by 0x100 when invalidateAll runs at the end of this constructor.
        this.dirtyFlags = -1L;
        // Clearing the tags removes the binding markers from the bound views once mapBindings has
        // used them.
        this.btnOrder.setTag(null);
        this.divider.setTag(null);
        setContainedBinding(this.emptyView);
        this.layoutReviewCountInfo.setTag(null);
        this.layoutReviewHeader.setTag(null);
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.tvTotalReview = (AppCompatTextView) objects[5];
        this.tvTotalReview.setTag(null);
        this.tvOrderName = (AppCompatTextView) objects[7];
        this.tvOrderName.setTag(null);
        this.tvOrder = this.tvOrderName;
        this.layoutEmptyContainer = (ConstraintLayout) objects[9];
        this.layoutEmptyContainer.setTag(null);
        this.rvReview.setTag(null);
        this.tvHelpCount.setTag(null);
        this.tvReviewCount.setTag(null);
        // Tags the root with this binding so a later lookup on the same view finds it.
        setRootTag(view);
        invalidateAll();
    }
}
