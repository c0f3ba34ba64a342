/*
 * Finds every view of the seller layout in one walk of the inflated tree and passes them, cast to
 * their declared types, to the abstract base. VIEW_IDS maps each view id to a slot in the
 * found-views array, and INCLUDES puts the one included layout's binding in its own slot. The
 * private constructor reads the slots in the order of the base constructor's parameters. With no
 * variables or observed fields, rebinding only forwards to the included indicator binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import shaker.bar.com.R;


/** Binds activity_seller: finds its views by id; the screen sets their content. */
public class ActivitySellerBindingImpl extends ActivitySellerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // There are 42 slots: slot 0 is the root, slot 17 is the included indicator binding, and
        // the other 40 are views found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(42);
        // The include hangs off the root, slot 0, and its binding fills slot 17.
        INCLUDES.setIncludes(0, new String[]{"layout_indicator_count"}, new int[]{17}, new int[]{R.layout.layout_indicator_count});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnBack, 1);
        VIEW_IDS.put(R.id.btnCopyAddress, 2);
        VIEW_IDS.put(R.id.btnEmptyAction, 3);
        VIEW_IDS.put(R.id.btnMoveMap, 4);
        VIEW_IDS.put(R.id.btnSearch, 5);
        VIEW_IDS.put(R.id.btnSellerBrandMore, 6);
        VIEW_IDS.put(R.id.btnShare, 7);
        VIEW_IDS.put(R.id.btnTop, 8);
        VIEW_IDS.put(R.id.dividerDiscountGroup, 9);
        VIEW_IDS.put(R.id.dividerSellerInfo, 10);
        VIEW_IDS.put(R.id.dividerSellerIntroduction, 11);
        VIEW_IDS.put(R.id.imgSellerIntroductionFirst, 12);
        VIEW_IDS.put(R.id.imgSellerIntroductionSecond, 13);
        VIEW_IDS.put(R.id.imgSellerServiceType, 14);
        VIEW_IDS.put(R.id.layoutAppBar, 15);
        VIEW_IDS.put(R.id.layoutBanner, 16);
        // Numbering resumes at 18 because slot 17 holds the included binding, and each slot here
        // must match the cast at the same index in the private constructor.
        VIEW_IDS.put(R.id.layoutEmpty, 18);
        VIEW_IDS.put(R.id.layoutSearch, 19);
        VIEW_IDS.put(R.id.layoutSellerInfo, 20);
        VIEW_IDS.put(R.id.layoutSellerInfoNotice, 21);
        VIEW_IDS.put(R.id.layoutSellerInfoOperation, 22);
        VIEW_IDS.put(R.id.layoutSellerInfoPhone, 23);
        VIEW_IDS.put(R.id.layoutSellerIntroductionImages, 24);
        VIEW_IDS.put(R.id.layoutSellerIntroductionTitle, 25);
        VIEW_IDS.put(R.id.progress, 26);
        VIEW_IDS.put(R.id.rvDiscountGroup, 27);
        VIEW_IDS.put(R.id.rvProduct, 28);
        VIEW_IDS.put(R.id.tabLayoutCategory, 29);
        VIEW_IDS.put(R.id.tabLayoutSubCategory, 30);
        VIEW_IDS.put(R.id.tvBannerTitle, 31);
        VIEW_IDS.put(R.id.tvSellerAddress, 32);
        VIEW_IDS.put(R.id.tvSellerIntroduction, 33);
        VIEW_IDS.put(R.id.tvSellerName, 34);
        VIEW_IDS.put(R.id.tvSellerNotice, 35);
        VIEW_IDS.put(R.id.tvSellerOperation, 36);
        VIEW_IDS.put(R.id.tvSellerPhone, 37);
        VIEW_IDS.put(R.id.tvSellerPhoneNotice, 38);
        VIEW_IDS.put(R.id.tvSellerServiceName, 39);
        VIEW_IDS.put(R.id.tvToolbarSellerName, 40);
        VIEW_IDS.put(R.id.vpBanner, 41);
    }

    public ActivitySellerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the tree once and fills a 42-entry array; an id that is absent from the layout
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, INCLUDES, VIEW_IDS));
    }

    private ActivitySellerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index equals the slot assigned above, and the casts follow the base parameter
        // order. For example, bindings[17] becomes layoutBannerIndicator, the seventeenth view
        // argument.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (AppCompatImageView) bindings[8]
                , (View) bindings[9]
                , (View) bindings[10]
                , (View) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[13]
                , (ImageView) bindings[14]
                , (AppBarLayout) bindings[15]
                , (LinearLayoutCompat) bindings[16]
                , (PagerIndicatorBinding) bindings[17]
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[19]
                , (LinearLayout) bindings[20]
                , (ConstraintLayout) bindings[21]
                , (ConstraintLayout) bindings[22]
                , (ConstraintLayout) bindings[23]
                , (ConstraintLayout) bindings[24]
                , (ConstraintLayout) bindings[25]
                , (ProgressBar) bindings[26]
                , (RecyclerView) bindings[27]
                , (RecyclerView) bindings[28]
                , (TabLayout) bindings[29]
                , (TabLayout) bindings[30]
                , (TextView) bindings[31]
                , (AppCompatTextView) bindings[32]
                , (TextView) bindings[33]
                , (AppCompatTextView) bindings[34]
                , (TextView) bindings[35]
                , (TextView) bindings[36]
                , (TextView) bindings[37]
                , (TextView) bindings[38]
                , (TextView) bindings[39]
                , (TextView) bindings[40]
                , (ViewPager2) bindings[41]);
        // Makes the indicator binding a child of this one, so its pending changes run from this
        // binding's executeBindings.
        setContainedBinding(this.layoutBannerIndicator);
        // Tags the root view with this binding so that the binding can be looked up again from the
        // view.
        setRootTag(root);
        // Schedules the first bind pass, which here only runs the indicator's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The child is invalidated first, so the pass requested next reapplies all of its values.
        layoutBannerIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This layout has no bindings of its own, so only the child can have pending work.
        return layoutBannerIndicator.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change is ever handled
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the child's pending bindings inside this binding's own pass.
        executeBindingsOn(layoutBannerIndicator);
    }
}
