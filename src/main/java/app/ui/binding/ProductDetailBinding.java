/*
 * Binds a login-style layout of twenty-three views and passes each one to the LoginBinding
 * superclass; it binds no data of its own. The constructor maps the views by id, clears the root
 * tag and calls invalidateAll, which sets dirty bit 1 and requests a rebind. executeBindings only
 * clears the flags, so the only visible effect of a pass is that hasPendingBindings becomes false.
 * setVariable reports every id as handled, and onFieldChange observes nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class ProductDetailBinding extends LoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Slots 1 to 22 come from these ids. Slot 0 is the root ConstraintLayout, which is mapped
     * without an entry here.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set, so hasPendingBindings stays true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.layoutBackground, 1);
        sparseArray.put(R.id.backgroundOdd, 2);
        sparseArray.put(R.id.backgroundEven, 3);
        sparseArray.put(R.id.btnClose, 4);
        sparseArray.put(R.id.imgLogo, 5);
        sparseArray.put(R.id.tvTitleLabel, 6);
        sparseArray.put(R.id.layoutLogin, 7);
        sparseArray.put(R.id.layoutFirstBuyInfo, 8);
        sparseArray.put(R.id.tvFirstBuy, 9);
        sparseArray.put(R.id.btnKakaoLogin, 10);
        sparseArray.put(R.id.imgKakao, 11);
        sparseArray.put(R.id.tvKakaoLoginTextLabel, 12);
        sparseArray.put(R.id.btnNaverLogin, 13);
        sparseArray.put(R.id.imgNaver, 14);
        sparseArray.put(R.id.tvNaverLoginTextLabel, 15);
        sparseArray.put(R.id.btnAppleLogin, 16);
        sparseArray.put(R.id.imgApple, 17);
        sparseArray.put(R.id.tvAppleLoginTextLabel, 18);
        sparseArray.put(R.id.btnEvsaNoLogin, 19);
        sparseArray.put(R.id.viewTooltipLogin, 20);
        sparseArray.put(R.id.ivArrow, 21);
        sparseArray.put(R.id.progress, 22);
    }

    public ProductDetailBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // 23 slots: the root plus the 22 id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated from the flags; clearing them is the whole pass.
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for every variable id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ProductDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not in slot order. For
        // example, bindings[3] (backgroundEven) comes first and bindings[2] (backgroundOdd)
        // second. Changing the slot numbers needs matching changes here.
        super(bindingComponent, view, 0, (ImageView) bindings[3], (ImageView) bindings[2], (ConstraintLayout) bindings[16], (ImageView) bindings[4], (TextView) bindings[19], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[13], (AppCompatImageView) bindings[17], (ImageView) bindings[11], (ImageView) bindings[5], (ImageView) bindings[14], (ImageView) bindings[21], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[7], (ProgressBar) bindings[22], (TextView) bindings[18], (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[15], (TextView) bindings[6], (LinearLayoutCompat) bindings[20]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty, so the framework runs one pass that only clears the flags.
        invalidateAll();
    }
}
