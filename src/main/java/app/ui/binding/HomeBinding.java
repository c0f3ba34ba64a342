/*
 * Binds a 55-slot screen layout to SellerDetailBinding, including a nested PagerIndicatorBinding
 * that comes from an included layout. It takes no variables. Its own work is RecyclerView setup
 * through BindingAdapters, which runs when invalidateAll sets bit 2. Every pass, lifecycle owner
 * and invalidation is also passed on to the nested binding. Changes reported by the nested binding
 * arrive in onFieldChange as local field id 0 and set bit 1, which only marks this binding pending
 * so that the next pass runs the indicator's bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import shaker.bar.com.presentation.support.BindingAdapters;

public class HomeBinding extends SellerDetailBinding {

    /**
     * Built in the static block and given to mapBindings so that it knows which slot contains an
     * included layout and where that layout's binding is stored.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    /**
     * Bit 1 marks a change in the indicator binding and bit 2 a full invalidation; -1 keeps
     * everything dirty until the constructor's invalidateAll replaces it with 2.
     */
    private long pendingFlags = -1L;
    /**
     * The root ConstraintLayout from slot 0, kept so that its binding tag can be cleared.
     */
    private final ConstraintLayout rootLayout;

    public HomeBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        // 55 is the slot count: the root at 0, the tagged views at 1 to 3, the included binding at
        // 4, and the views found by id at 5 to 54.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 55, includedLayouts, viewIdMap));
    }

    /**
     * The second argument is the fieldId that onFieldChange forwards; only 0 sets bit 1 and
     * returns true, and any other id is ignored.
     */
    private boolean onIndicatorChanged(PagerIndicatorBinding indicatorBinding, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                pendingFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits or pending work inside the indicator binding both count, so a change
        // confined to the indicator still gets a pass.
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
        }
        if (layoutBannerIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Flags are copied and cleared under the lock, so a bit set while the pass runs is kept
        // for the following pass and not lost.
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0L;
        }
        // Only invalidateAll sets bit 2, so this setup runs after construction and after each full
        // invalidation, never on indicator changes alone; for example flags 1 gives 1 & 2 = 0 and
        // the block is skipped.
        if ((flags & 2L) != 0L) {
            BindingAdapters.setHorizontalItemDecoration(rvDiscountGroup, 16, 8, 16);
            BindingAdapters.setRecyclerViewItemAnimator(rvProduct, null);
        }
        // Runs whichever bits were set, so the indicator's bindings are executed in the same pass
        // as this layout's.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutBannerIndicator);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops bit 1; the indicator is invalidated on the
            // next line, so its own pending state covers what that bit tracked.
            pendingFlags = 2L;
        }
        layoutBannerIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwards the owner so that the nested indicator binding observes under the same
        // lifecycle as this one.
        layoutBannerIndicator.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local field id 0 is the only id this binding handles, which matches the count of 1
        // passed to the superclass; it belongs to the indicator binding.
        if (localFieldId != 0) {
            return false;
        }
        return onIndicatorChanged((PagerIndicatorBinding) observable, fieldId);
    }

    private HomeBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not index order; slot 4 is the
        // nested PagerIndicatorBinding, and slot 0 stays here as the root.
        super(component, view, 1, (AppCompatImageView) bindings[6], (LinearLayout) bindings[22], (TextView) bindings[52], (LinearLayout) bindings[23], (AppCompatImageView) bindings[8], (LinearLayout) bindings[16], (AppCompatImageView) bindings[9], (ImageView) bindings[53], (View) bindings[44], (View) bindings[41], (View) bindings[17], (View) bindings[34], (View) bindings[48], (AppCompatImageView) bindings[20], (AppCompatImageView) bindings[32], (AppCompatImageView) bindings[29], (AppCompatImageView) bindings[25], (ImageView) bindings[46], (AppCompatImageView) bindings[39], (AppCompatImageView) bindings[40], (AppCompatImageView) bindings[13], (AppBarLayout) bindings[10], (ConstraintLayout) bindings[1], (PagerIndicatorBinding) bindings[4], (ConstraintLayout) bindings[50], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[45], (ConstraintLayout) bindings[18], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[31], (ConstraintLayout) bindings[28], (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[38], (LinearLayout) bindings[35], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[5], (ProgressBar) bindings[54], (RecyclerView) bindings[2], (RecyclerView) bindings[3], (TabLayout) bindings[47], (TabLayout) bindings[49], (TextView) bindings[42], (TextView) bindings[51], (TextView) bindings[21], (TextView) bindings[37], (TextView) bindings[36], (TextView) bindings[15], (TextView) bindings[33], (TextView) bindings[30], (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[14], (TextView) bindings[7], (ViewPager2) bindings[43]);
        this.layoutBanner.setTag(null);
        // Links the indicator binding to this one as its container; ViewDataBinding uses this link
        // to pass the child's rebind requests up to this binding.
        setContainedBinding(this.layoutBannerIndicator);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvDiscountGroup.setTag(null);
        this.rvProduct.setTag(null);
        // Tags the root with this binding so that it can be looked up from the view; invalidateAll
        // then schedules the first pass.
        setRootTag(view);
        invalidateAll();
    }

    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts layouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(55);
        includedLayouts = layouts;
        // The view at slot 1 contains the include; the layout name and resource id identify the
        // included layout, and its binding is stored in slot 4.
        layouts.setIncludes(1, new String[]{"layout_indicator_count"}, new int[]{4}, new int[]{2131559482});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Each view id maps to one slot from 5 to 54; slots 1 to 3 are absent because they are
        // located by tag, as the setTag(null) calls in the constructor show, and slot 4 comes from
        // the include.
        sparseIntArray.put(2131363530, 5);
        sparseIntArray.put(2131361951, 6);
        sparseIntArray.put(2131364396, 7);
        sparseIntArray.put(2131362094, 8);
        sparseIntArray.put(2131362108, 9);
        sparseIntArray.put(2131363323, 10);
        sparseIntArray.put(2131363410, 11);
        sparseIntArray.put(2131363503, 12);
        sparseIntArray.put(2131363264, 13);
        sparseIntArray.put(2131364347, 14);
        sparseIntArray.put(2131364341, 15);
        sparseIntArray.put(2131362104, 16);
        sparseIntArray.put(2131363007, 17);
        sparseIntArray.put(2131363495, 18);
        sparseIntArray.put(2131363496, 19);
        sparseIntArray.put(2131363193, 20);
        sparseIntArray.put(2131364336, 21);
        sparseIntArray.put(2131361976, 22);
        sparseIntArray.put(2131362039, 23);
        sparseIntArray.put(2131363499, 24);
        sparseIntArray.put(2131363244, 25);
        sparseIntArray.put(2131364344, 26);
        sparseIntArray.put(2131364345, 27);
        sparseIntArray.put(2131363498, 28);
        sparseIntArray.put(2131363240, 29);
        sparseIntArray.put(2131364343, 30);
        sparseIntArray.put(2131363497, 31);
        sparseIntArray.put(2131363238, 32);
        sparseIntArray.put(2131364342, 33);
        sparseIntArray.put(2131363008, 34);
        sparseIntArray.put(2131363501, 35);
        sparseIntArray.put(2131364339, 36);
        sparseIntArray.put(2131364338, 37);
        sparseIntArray.put(2131363500, 38);
        sparseIntArray.put(2131363261, 39);
        sparseIntArray.put(2131363262, 40);
        sparseIntArray.put(2131362997, 41);
        sparseIntArray.put(2131364008, 42);
        sparseIntArray.put(2131364469, 43);
        sparseIntArray.put(2131362992, 44);
        sparseIntArray.put(2131363485, 45);
        sparseIntArray.put(2131363258, 46);
        sparseIntArray.put(2131363925, 47);
        sparseIntArray.put(2131363009, 48);
        sparseIntArray.put(2131363926, 49);
        sparseIntArray.put(2131363387, 50);
        sparseIntArray.put(2131364113, 51);
        sparseIntArray.put(2131361998, 52);
        sparseIntArray.put(2131362126, 53);
        sparseIntArray.put(2131363738, 54);
    }
}
