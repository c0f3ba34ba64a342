/*
 * Connects the views of a seller info card layout to the fields of SellerInfoBinding5; the binding
 * has no variables or expressions to evaluate. The public constructor has mapBindings walk the
 * view tree into a 16-slot array, with the root in slot 0 and slots 1 to 15 filled through the id
 * table. The private constructor then casts those slots into the parent's view fields.
 * pendingFlags is set to 1 by invalidateAll and to 0 by executeBindings, so hasPendingBindings
 * reports true between a rebind request and its run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import shaker.bar.com.R;

public class CardPanelBinding extends SellerInfoBinding5 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each id maps to a slot in the bindings array; these numbers must stay in step with the
        // indexes cast in the private constructor, or a view lands in the wrong field or a cast
        // fails.
        viewIdMap.put(R.id.layoutContent, 1);
        viewIdMap.put(R.id.tvOperatingTime, 2);
        viewIdMap.put(R.id.layoutSellerInfo, 3);
        viewIdMap.put(R.id.layoutSellerServiceTag, 4);
        viewIdMap.put(R.id.imgServiceType, 5);
        viewIdMap.put(R.id.tvServiceType, 6);
        viewIdMap.put(R.id.tvSellerName, 7);
        viewIdMap.put(R.id.imgClock, 8);
        viewIdMap.put(R.id.tvSellerOperation, 9);
        viewIdMap.put(R.id.imgNotice, 10);
        viewIdMap.put(R.id.tvSellerNotice, 11);
        viewIdMap.put(R.id.dividerVertical, 12);
        viewIdMap.put(R.id.btnSeller, 13);
        viewIdMap.put(R.id.dividerHorizontal, 14);
        viewIdMap.put(R.id.btnClose, 15);
    }

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to 1.
     */
    private long pendingFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CardPanelBinding(
            @NonNull androidx.databinding.DataBindingComponent component,
            @NonNull View rootView) {
        // 16 is one slot for the root plus the 15 entries in viewIdMap; adding a view to the table
        // needs this count raised as well.
        this(component, rootView, androidx.databinding.ViewDataBinding.mapBindings(component, rootView, 16, includedLayouts, viewIdMap));
    }

    private CardPanelBinding(
            androidx.databinding.DataBindingComponent component,
            View rootView,
            Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so slot 15
        // (btnClose) comes first; 0 is the count of observed local fields, which matches
        // onFieldChange returning false.
        super(
                component,
                rootView,
                0,
                (TextView) bindings[15],
                (TextView) bindings[13],
                (View) bindings[14],
                (View) bindings[12],
                (ImageView) bindings[8],
                (ImageView) bindings[10],
                (ImageView) bindings[5],
                (LinearLayout) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (LinearLayout) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[11],
                (TextView) bindings[9],
                (TextView) bindings[6]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout; setRootTag then links this binding to rootView.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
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
        // Reports any variable id as accepted, but nothing is stored and nothing is rebound.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so running the bindings only clears the dirty flag,
        // which keeps hasPendingBindings false until the next invalidateAll.
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }
}
