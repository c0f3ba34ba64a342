/*
 * Binds a product thumbnail card to the fields of ProductThumbnailBinding. The card holds an image
 * with an emblem list and two guidelines, gray and white background views, an info area with
 * group-purchase rate, time sale, rating score and display volume texts, and a status label.
 * mapBindings fills 19 slots, with the root card in slot 0 and ids in slots 1 to 18, and the
 * private constructor casts them into the parent's fields. The CardView is the root itself and is
 * passed to the parent as viewCardThumbnail, so no separate root field is kept.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;

public class ThumbnailListBinding extends ProductThumbnailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 18; slot 0 is the CardView root, which is not in this table.
        viewIdMap.put(R.id.layoutThumbnailRoot, 1);
        viewIdMap.put(R.id.layoutThumbnail, 2);
        viewIdMap.put(R.id.imgThumb, 3);
        viewIdMap.put(R.id.rvEmblems, 4);
        viewIdMap.put(R.id.guideVertical, 5);
        viewIdMap.put(R.id.guideHorizontal, 6);
        viewIdMap.put(R.id.layoutBackground, 7);
        viewIdMap.put(R.id.viewThumbBackgroundGray, 8);
        viewIdMap.put(R.id.viewThumbBackgroundWhite, 9);
        viewIdMap.put(R.id.layoutInfo, 10);
        viewIdMap.put(R.id.tvGroupPurchaseAchievementRate, 11);
        viewIdMap.put(R.id.tvTimeSale, 12);
        viewIdMap.put(R.id.layoutVivino, 13);
        viewIdMap.put(R.id.imgVivino, 14);
        viewIdMap.put(R.id.tvVivinoScore, 15);
        viewIdMap.put(R.id.tvDisplayVolume, 16);
        viewIdMap.put(R.id.layoutStatus, 17);
        viewIdMap.put(R.id.tvStatus, 18);
    }

    /**
     * Stays -1 until the constructor's invalidateAll sets it to 1.
     */
    private long pendingFlags = -1L;

    public ThumbnailListBinding(
            @NonNull androidx.databinding.DataBindingComponent component,
            @NonNull View rootView) {
        // 19 slots: the root card plus the 18 ids.
        this(component, rootView, androidx.databinding.ViewDataBinding.mapBindings(component, rootView, 19, includedLayouts, viewIdMap));
    }

    private ThumbnailListBinding(
            androidx.databinding.DataBindingComponent component,
            View rootView,
            Object[] bindings) {
        // Passed in the parent's parameter order: the horizontal guideline (slot 6) comes before
        // the vertical one (slot 5), and the root card (slot 0) comes near the end, followed by
        // the two background views.
        super(
                component,
                rootView,
                0,
                (Guideline) bindings[6],
                (Guideline) bindings[5],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[14],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[17],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[13],
                (RecyclerView) bindings[4],
                (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[15],
                (CardView) bindings[0],
                (View) bindings[8],
                (View) bindings[9]);
        // viewCardThumbnail is the root card from slot 0, so this clears the root's tag before
        // setRootTag links the binding to rootView.
        this.viewCardThumbnail.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        // Schedules executeBindings, which here only resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always true; no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields; 0 is passed as localFieldCount.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no view values to compute, so only the dirty flag is cleared.
            this.pendingFlags = 0L;
        }
    }
}
