/*
 * Binds no variables for a layout whose eight child views are only looked up by id. The
 * constructor maps them and hands them to DailyOrderBinding. The bind cycle keeps only a dirty
 * flag, which executeBindings clears without touching any view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ReviewHeaderBinding extends DailyOrderBinding  {

    /**
     * No included layouts, so the bindings array is filled from the root tag and the ids below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 8 hold the views found by id; slot 0 is the root.
        sViewsWithIds.put(app.R.id.btnReview, 1);
        sViewsWithIds.put(app.R.id.tvWineName, 2);
        sViewsWithIds.put(app.R.id.tvVintage, 3);
        sViewsWithIds.put(app.R.id.layoutImage, 4);
        sViewsWithIds.put(app.R.id.tvDates, 5);
        sViewsWithIds.put(app.R.id.cartItemsWrapper, 6);
        sViewsWithIds.put(app.R.id.couponsWrapper, 7);
        sViewsWithIds.put(app.R.id.tvPrice, 8);
    }
    // state
    private long dirtyFlags = -1L;
    /**
     * The root ConstraintLayout from slot 0, kept only to clear its tag.
     */
    private final ConstraintLayout rootLayout;


    public ReviewHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids listed above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
    }
    private ReviewHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root's tag is cleared; the id-mapped children keep whatever tag they had.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * dirtyFlags starts at -1 and invalidateAll narrows it to 0x1; either way this reports true
     * until the first executeBindings resets it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing anything, so a caller gets true even
        // for an id this layout does not use.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, so hasPendingBindings turns false after a pass.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
