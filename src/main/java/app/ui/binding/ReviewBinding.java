/*
 * Fills the ReviewDetailBinding fields for a review screen with a ConstraintLayout root, an
 * included toolbar layout and a RecyclerView of images. It applies two fixed bindings: the toolbar
 * title and the image list's item decoration. The public constructor maps 31 slots using both the
 * include table and the ID table. The private one casts them into the superclass order, registers
 * the toolbar binding as an observed field and schedules a first pass. Invalidation, pending
 * checks, the lifecycle owner and execution are all passed on to the toolbar binding as well.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import shaker.bar.com.presentation.support.view.NestedScrollableHost;

import app.ui.binding.ItemDecorationHelper;
import shaker.bar.com.R;

public class ReviewBinding extends ReviewDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // 31 is the slot count: slot 0 is the root, slot 1 the image list, slot 2 the included
        // toolbar, and slots 3 to 30 come from the ID table below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(31);
        // The include sits under slot 0, the root. It is layout_toolbar_policy, and its binding
        // lands in slot 2.
        includedLayouts.setIncludes(0
            , new String[] {"layout_toolbar_policy"}
            , new int[] {2}
            , new int[] {R.layout.layout_toolbar_policy});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layoutContent, 3);
        viewIds.put(R.id.layoutInfo, 4);
        viewIds.put(R.id.tvAvatar, 5);
        viewIds.put(R.id.layoutName, 6);
        viewIds.put(R.id.tvProductName, 7);
        viewIds.put(R.id.tvUserName, 8);
        viewIds.put(R.id.rbScore, 9);
        viewIds.put(R.id.tvDate, 10);
        viewIds.put(R.id.btnReport, 11);
        viewIds.put(R.id.tvBlind, 12);
        viewIds.put(R.id.layoutSeller, 13);
        viewIds.put(R.id.tvSellerLabel, 14);
        viewIds.put(R.id.imgServiceTypeTag, 15);
        viewIds.put(R.id.tvServiceTypeText, 16);
        viewIds.put(R.id.tvSellerName, 17);
        viewIds.put(R.id.ivSellerNameArrow, 18);
        viewIds.put(R.id.layoutImages, 19);
        viewIds.put(R.id.groupTagChip, 20);
        viewIds.put(R.id.layoutGift, 21);
        viewIds.put(R.id.tvContent, 22);
        viewIds.put(R.id.composeTastingReview, 23);
        viewIds.put(R.id.layoutAnswer, 24);
        viewIds.put(R.id.tvAnswer, 25);
        viewIds.put(R.id.tvUpvoteMessage, 26);
        viewIds.put(R.id.btnUpvote, 27);
        viewIds.put(R.id.imgUpvote, 28);
        viewIds.put(R.id.tvUpvoteCount, 29);
        viewIds.put(R.id.btnModify, 30);
    }
    @NonNull
    private final ConstraintLayout layoutRoot;

    public ReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, includedLayouts, viewIds));
    }
    private ReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields, namely the included toolbar binding, which appears
        // as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[30]
            , (TextView) bindings[11]
            , (LinearLayoutCompat) bindings[27]
            , (ComposeView) bindings[23]
            , (ChipGroup) bindings[20]
            , (ImageView) bindings[15]
            , (AppCompatImageView) bindings[28]
            , (AppCompatImageView) bindings[18]
            , (LinearLayoutCompat) bindings[24]
            , (ConstraintLayout) bindings[3]
            , (LinearLayout) bindings[21]
            , (NestedScrollableHost) bindings[19]
            , (ConstraintLayout) bindings[4]
            , (LinearLayoutCompat) bindings[6]
            , (ConstraintLayout) bindings[13]
            , (PageTitleBinding) bindings[2]
            , (RatingBar) bindings[9]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[25]
            , (AppCompatTextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[22]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[29]
            , (TextView) bindings[26]
            , (TextView) bindings[8]
            );
        // This registration is what links toolbar changes to onFieldChange as local field 0.
        this.setContainedBinding(this.layoutToolbar);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // rvImages has no entry in the ID table, so it is found through its tag, which is then
        // cleared like the root's.
        this.rvImages.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone marks a full rebind. It is the bit executeBindings tests before
                // applying the title and decoration.
                mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView2((PageTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMboundView2(PageTitleBinding MboundView2, int fieldId) {
        // Only field id 0 from the toolbar sets bit 0 and returns true so the change counts as
        // handled. Other ids change nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock, so a change flagged while views are being
        // updated schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after invalidateAll the flags are 0x2, so 0x2 & 0x2 is nonzero and both the
        // title and the decoration (fixed arguments 16, 6 and 16) are applied. A toolbar change
        // alone gives 0x1, which skips both.
        if ((dirtyFlags & 0x2L) != 0) {
                this.layoutToolbar.setTitle("리뷰");
                ItemDecorationHelper.setHorizontalItemDecoration(this.rvImages, (int) 0x10, (int) 0x6, (int) 0x10);
        }
        // Runs the toolbar's own pending bindings after this binding's, including the title just
        // set.
        ViewDataBinding.executeBindingsOn(layoutToolbar);
    }
    // bit 0: the included toolbar changed; bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
