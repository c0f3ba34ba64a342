/*
 * Turns an inflated seller price comparison screen into a typed binding. The public constructor
 * has mapBindings walk the view tree once and fill a 26-slot array. The private constructor then
 * casts each slot into the matching field of the base class. Slots 8 and 20 hold the bindings of
 * two included layouts rather than views. Those two are registered as contained bindings, and
 * every refresh request is forwarded to them. No variables are declared, so the only rebinding
 * work is running the two child bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;

import shaker.bar.com.R;


/** Binds activity_seller_price_comparison: finds its views by id; the screen sets their content. */
public class ProductDetailBinding3Impl extends ProductDetailBinding3 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // The count must equal the slot count given to mapBindings below, 26, which covers slots 0
        // to 25.
        INCLUDES = new ViewDataBinding.IncludedLayouts(26);
        // The two layouts included directly under the root (slot 0) get their bindings in slots 8
        // and 20. Those two indices are absent from the id map, since those slots take bindings,
        // not views.
        INCLUDES.setIncludes(0, new String[]{"layout_seller_price_comparison", "layout_toolbar"}, new int[]{8, 20}, new int[]{R.layout.layout_seller_price_comparison, R.layout.layout_toolbar});
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, which is not
        // passed to the base class.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnMovePickupSellerMap, 1);
        VIEW_IDS.put(R.id.btnTop, 2);
        VIEW_IDS.put(R.id.divider, 3);
        VIEW_IDS.put(R.id.divider1, 4);
        VIEW_IDS.put(R.id.imgMapPin, 5);
        VIEW_IDS.put(R.id.layoutAddress, 6);
        VIEW_IDS.put(R.id.layoutAppBar, 7);
        VIEW_IDS.put(R.id.layoutProduct, 9);
        VIEW_IDS.put(R.id.layoutReviewRate, 10);
        VIEW_IDS.put(R.id.layoutSeller, 11);
        VIEW_IDS.put(R.id.layoutSellerInfo, 12);
        VIEW_IDS.put(R.id.layoutSellersInLocation, 13);
        VIEW_IDS.put(R.id.layoutTabParent, 14);
        VIEW_IDS.put(R.id.layoutTabShimmer, 15);
        VIEW_IDS.put(R.id.layoutTopShimmer, 16);
        VIEW_IDS.put(R.id.recyclerView, 17);
        VIEW_IDS.put(R.id.tabLayout, 18);
        VIEW_IDS.put(R.id.thumbnailProduct, 19);
        VIEW_IDS.put(R.id.tvLocationAddress, 21);
        VIEW_IDS.put(R.id.tvLocationRadius, 22);
        VIEW_IDS.put(R.id.tvProductName, 23);
        VIEW_IDS.put(R.id.tvReviewCount, 24);
        VIEW_IDS.put(R.id.tvReviewScore, 25);
    }

    public ProductDetailBinding3Impl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before the base constructor can take the views. The filled array
        // is therefore handed to a second constructor through this().
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, INCLUDES, VIEW_IDS));
    }

    private ProductDetailBinding3Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout for that id, or building the binding
        // throws ClassCastException. The leading 0 is the count of observable local fields, which
        // is none.
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[1]
                , (ImageView) bindings[2]
                , (View) bindings[3]
                , (View) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (AppBarLayout) bindings[7]
                , (CurrentSellerBinding) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (LinearLayoutCompat) bindings[10]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[13]
                , (ConstraintLayout) bindings[14]
                , (ShimmerFrameLayout) bindings[15]
                , (ShimmerFrameLayout) bindings[16]
                , (RecyclerView) bindings[17]
                , (TabLayout) bindings[18]
                , (ThumbnailView) bindings[19]
                , (ToolbarBinding) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (AppCompatTextView) bindings[24]
                , (AppCompatTextView) bindings[25]);
        // Once both includes are contained, a rebind request from either child is passed up to
        // this binding.
        setContainedBinding(this.layoutCurrentSeller);
        setContainedBinding(this.toolbar);
        // Tags the root so that DataBindingUtil.getBinding on this view returns this object.
        setRootTag(root);
        // Marks both children dirty and schedules the first bind pass.
        invalidateAll();
    }

    /**
     * Invalidates the children first, so the pass scheduled by requestRebind finds them dirty and
     * rebinds them in executeBindings.
     */
    @Override
    public void invalidateAll() {
        this.layoutCurrentSeller.invalidateAll();
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * There is no dirty state of its own here, so pending work is reported only through the two
     * children.
     */
    @Override
    public boolean hasPendingBindings() {
        return this.layoutCurrentSeller.hasPendingBindings() || this.toolbar.hasPendingBindings();
    }

    /**
     * No variables are declared, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs the children's pending bindings, layoutCurrentSeller first and the toolbar second.
     */
    @Override
    protected void executeBindings() {
        executeBindingsOn(this.layoutCurrentSeller);
        executeBindingsOn(this.toolbar);
    }
}
