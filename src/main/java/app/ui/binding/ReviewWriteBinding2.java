/*
 * Binds the review writing screen. A Boolean chooses between two layouts of the same views, and
 * the review text is kept in step with a StateFlow in the view model in both directions. Setters
 * mark bits in dirtyFlags and request a rebind. executeBindings copies the flags, and each block
 * runs only when its mask overlaps them. The flow is observed as local field 1 and the included
 * toolbar as local field 0, and onFieldChange turns their changes into bits 2 and 1. Edits in the
 * text box flow back through contentWatcher into the same StateFlow.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlinx.coroutines.flow.MutableStateFlow;

import shaker.bar.com.presentation.support.BindingAdapters;

import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;
import shaker.bar.com.presentation.view.review.write.ReviewWriteViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class ReviewWriteBinding2 extends ReviewWriteBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewIds;

    static {
        // Sized to the 38-slot view array; layout_toolbar_policy is included under the root and
        // its binding lands in slot 21.
        includes = new ViewDataBinding.IncludedLayouts(38);
        String[] layouts = new String[]{"layout_toolbar_policy"};
        int[] indexes = new int[]{21};
        int[] layoutIds = new int[]{R.layout.layout_toolbar_policy};
        includes.setIncludes(0, layouts, indexes, layoutIds);
        // Views without expressions take slots 22 to 37 by resource id.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvItemNameSmall, 22);
        viewIds.put(R.id.tvItemNameDescSmall, 23);
        viewIds.put(R.id.imgPolygon, 24);
        viewIds.put(R.id.btnTooltipClose, 25);
        viewIds.put(R.id.layoutContainer, 26);
        viewIds.put(R.id.vpInformation, 27);
        viewIds.put(R.id.layoutInformationIndicator, 28);
        viewIds.put(R.id.tvContentInputTitle, 29);
        viewIds.put(R.id.tvContentInputDesc, 30);
        viewIds.put(R.id.nsvContentContainer, 31);
        viewIds.put(R.id.tvContentCount, 32);
        viewIds.put(R.id.tvPhotoTitle, 33);
        viewIds.put(R.id.tvReviewGuide01, 34);
        viewIds.put(R.id.tvReviewGuide02, 35);
        viewIds.put(R.id.tvItemNameBig, 36);
        viewIds.put(R.id.progress, 37);
    }

    private final ConstraintLayout rootLayout;

    // Writes the edited text back into the view model's review content.
    private InverseBindingListener contentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String. If no view model or flow is set yet, the edit is
            // not stored anywhere.
            String content = TextViewBindingAdapter.getTextString(ReviewWriteBinding2.this.editContent);
            ReviewWriteViewModel vm = ReviewWriteBinding2.this.mViewModel;
            if (vm != null) {
                MutableStateFlow reviewContent = vm.getReviewContent();
                if (reviewContent != null) {
                    reviewContent.setValue(content);
                }
            }

        }
    };
    /**
     * Bits: 1 is a toolbar change, 2 a reviewContent emission, 4 isNewReview set, 8 viewModel set,
     * 16 invalidateAll. The initial -1 reports pending before the first pass.
     */
    private long dirtyFlags = -1;

    public ReviewWriteBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 38, includes, viewIds));
    }

    private boolean onToolbarChanged(PageTitleBinding toolbarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Called when the flow registered at local field 1 emits. The new text is read on the next
     * pass, not here.
     */
    private boolean onReviewContentChanged(MutableStateFlow reviewContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The included toolbar's pending work also keeps this binding pending.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Variables are read after the flags are cleared, so a setter that runs now marks a fresh
        // bit and gets its own pass.
        Boolean newReview = this.mIsNewReview;
        ReviewWriteViewModel vm = this.mViewModel;
        // Mask 20 is 4 | 16: the block runs when isNewReview was set or on a full invalidation.
        long newReviewDirty = dirty & 20L;
        float contentAlpha = 0.0F;
        boolean isNew;
        String registerText;
        float bigAlpha;

        if (newReviewDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset flag takes the
            // existing-review branch.
            isNew = ViewDataBinding.safeUnbox(newReview);
            if (newReviewDirty != 0L) {
                if (isNew) {
                    dirty |= 1344L;
                } else {
                    dirty |= 672L;
                }
            }

            // Worked case: isNew true gives contentAlpha 0, bigAlpha 1 and the first label, so
            // only the big name, rating and thumbnail show. isNew false gives 1, 0 and the second
            // label, which shows the content views and hides the big ones.
            if (isNew) {
                contentAlpha = 0.0F;
            } else {
                contentAlpha = 1.0F;
            }

            if (isNew) {
                bigAlpha = 1.0F;
            } else {
                bigAlpha = 0.0F;
            }

            if (isNew) {
                registerText = "\ub4f1\ub85d\ud558\uae30";
            } else {
                registerText = "\uc218\uc815\ud558\uae30";
            }
        } else {
            // These values are only read under the same mask 20, so they never reach a view when
            // this branch is taken.
            isNew = false;
            bigAlpha = 0.0F;
            registerText = null;
        }

        // Mask 26 is 2 | 8 | 16: a flow emission, a new view model or a full invalidation re-reads
        // the text.
        long contentDirty = dirty & 26L;
        String content;
        if (contentDirty != 0L) {
            MutableStateFlow reviewContent;
            if (vm != null) {
                reviewContent = vm.getReviewContent();
            } else {
                reviewContent = null;
            }

            // Re-registers local field 1 on the current flow, so emissions from a replaced view
            // model's flow stop marking this binding and the new flow's emissions do.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, reviewContent);
            if (reviewContent != null) {
                content = (String) reviewContent.getValue();
            } else {
                content = null;
            }
        } else {
            content = null;
        }

        if ((dirty & 20L) != 0L) {
            TextViewBindingAdapter.setText(this.btnRegister, registerText);
            BindingAdapters.setBindVisible(this.layoutAlternative, isNew);
            BindingAdapters.setBindVisible(this.viewClickBlock, isNew);
            // View.setAlpha needs API 11, so below that the alpha changes are skipped while text
            // and visibility still apply.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.composeTastingNote.setAlpha(contentAlpha);
                this.dividerRatingBar.setAlpha(contentAlpha);
                this.dividerTastingNote.setAlpha(contentAlpha);
                this.layoutButton.setAlpha(contentAlpha);
                this.layoutCaution.setAlpha(contentAlpha);
                this.layoutContent.setAlpha(contentAlpha);
                this.layoutInformation.setAlpha(contentAlpha);
                this.layoutItemNameBig.setAlpha(bigAlpha);
                this.layoutItemNameSmall.setAlpha(contentAlpha);
                this.layoutPhoto.setAlpha(contentAlpha);
                this.layoutTooltip.setAlpha(contentAlpha);
                this.rbBig.setAlpha(bigAlpha);
                this.rbSmall.setAlpha(contentAlpha);
                this.viewThumbBig.setAlpha(bigAlpha);
                this.viewThumbSmall.setAlpha(contentAlpha);
            }
        }

        if (contentDirty != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            // Writing back the same string that contentWatcher just stored therefore does not
            // restart editing or loop.
            TextViewBindingAdapter.setText(this.editContent, content);
        }

        if ((dirty & 16L) != 0L) {
            // Only bit 16 installs the watcher and the photo list decoration, so they are attached
            // once per full invalidation and not again on each emission.
            TextViewBindingAdapter.setTextWatcher(this.editContent, null, null, null, this.contentWatcher);
            BindingAdapters.setHorizontalItemDecoration(this.rvPhoto, 16, 0, 16);
        }

        // The toolbar's own pending bindings run at the end of every pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 16 is set, but masks 20, 26 and 16 all contain it, so one full invalidation
            // runs every block.
            this.dirtyFlags = 16L;
        }

        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setIsNewReview(Boolean isNewReview) {
        this.mIsNewReview = isNewReview;
        synchronized (this) {
            // Bit 4 falls inside mask 20, so the next pass recomputes alpha, visibility and the
            // button label.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.isNewReview);
        // The rebind is scheduled, not run inline, so several setters called in a row share one
        // pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.toolbar.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        if (BR.isNewReview == variableId) {
            this.setIsNewReview((Boolean) obj);
        } else {
            // Any id other than BR.isNewReview and 26 returns false, so the caller knows the
            // variable was not taken.
            if (26 != variableId) {
                return false;
            }

            this.setViewModel((ReviewWriteViewModel) obj);
        }

        return true;
    }

    @Override
    public void setViewModel(ReviewWriteViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 falls inside mask 26, so the next pass moves the flow registration to the new
            // model and reloads the text.
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            // Local field 1 is the review content flow and 0 the toolbar; any other id is ignored.
            return localFieldId != 1 ? false : this.onReviewContentChanged((MutableStateFlow) object, fieldId);
        } else {
            return this.onToolbarChanged((PageTitleBinding) object, fieldId);
        }
    }

    private ReviewWriteBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the toolbar and the content flow.
        super(bindingComponent, root, 2, (TextView) bindings[20], (ImageView) bindings[25], (ComposeView) bindings[5], (View) bindings[4], (View) bindings[6], (AppCompatEditText) bindings[10], (AppCompatImageView) bindings[24], (ConstraintLayout) bindings[14], (LinearLayoutCompat) bindings[19], (LinearLayoutCompat) bindings[13], (ConstraintLayout) bindings[26], (ConstraintLayout) bindings[9], (LinearLayoutCompat) bindings[8], (LinearLayoutCompat) bindings[28], (LinearLayoutCompat) bindings[17], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[7], (NestedScrollView) bindings[31], (ProgressBar) bindings[37], (RatingBar) bindings[18], (RatingBar) bindings[3], (RecyclerView) bindings[12], (PageTitleBinding) bindings[21], (TextView) bindings[32], (TextView) bindings[30], (TextView) bindings[29], (TextView) bindings[36], (TextView) bindings[23], (TextView) bindings[22], (TextView) bindings[33], (TextView) bindings[34], (TextView) bindings[35], (View) bindings[15], (ThumbnailView) bindings[16], (ThumbnailView) bindings[1], (ViewPager2) bindings[27]);
        this.btnRegister.setTag(null);
        this.composeTastingNote.setTag(null);
        this.dividerRatingBar.setTag(null);
        this.dividerTastingNote.setTag(null);
        this.editContent.setTag(null);
        this.layoutAlternative.setTag(null);
        this.layoutButton.setTag(null);
        this.layoutCaution.setTag(null);
        this.layoutContent.setTag(null);
        this.layoutInformation.setTag(null);
        this.layoutItemNameBig.setTag(null);
        this.layoutItemNameSmall.setTag(null);
        this.layoutPhoto.setTag(null);
        this.layoutTooltip.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rbBig.setTag(null);
        this.rbSmall.setTag(null);
        this.rvPhoto.setTag(null);
        // Registers the toolbar as local field 0 and links it to this binding, so its full changes
        // mark bit 1.
        this.setContainedBinding(this.toolbar);
        this.viewClickBlock.setTag(null);
        this.viewThumbBig.setTag(null);
        this.viewThumbSmall.setTag(null);
        this.setRootTag(root);
        // Marks bit 16, invalidates the toolbar and requests the first pass, which installs the
        // watcher and reads the initial state.
        this.invalidateAll();
    }
}
