/*
 * Binds an invite screen layout: an included toolbar plus twenty-two id-mapped views, with a fixed
 * toolbar title as the only bound value. The static tables tell mapBindings where each view lands
 * in a 24-slot array. The private constructor hands those slots to InviteBinding, registers the
 * toolbar as a contained binding and calls invalidateAll. dirtyFlags is shared under the instance
 * lock between the change callback, invalidateAll and executeBindings. Bit 1 marks a toolbar
 * change and bit 2 a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import shaker.bar.com.R;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class InviteBinding2 extends InviteBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        // Slot 0 is the root, and its include of layout_toolbar fills slot 1. VIEW_ID_MAP places
        // the other views in slots 2 to 23, so the size 24 must stay one more than the largest
        // index.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(24);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.webviewContent, 2);
        sparseIntArray.put(R.id.icAppBanner, 3);
        sparseIntArray.put(R.id.icGymBar, 4);
        sparseIntArray.put(R.id.icInviteButtonBg, 5);
        sparseIntArray.put(R.id.ic_invite_dialog_gym_bar, 6);
        sparseIntArray.put(R.id.ic_invite_button, 7);
        sparseIntArray.put(R.id.icTicket, 8);
        sparseIntArray.put(R.id.imgGym, 9);
        sparseIntArray.put(R.id.img_ticket, 10);
        sparseIntArray.put(R.id.btnCopyUrl, 11);
        sparseIntArray.put(R.id.icInviteDialog, 12);
        sparseIntArray.put(R.id.inviteDialogGym, 13);
        sparseIntArray.put(R.id.inviteDialogTicket, 14);
        sparseIntArray.put(R.id.btnOrder, 15);
        sparseIntArray.put(R.id.btnDetailTicket, 16);
        sparseIntArray.put(R.id.btnEnrollTicket, 17);
        sparseIntArray.put(R.id.btnCopyUrlGym, 18);
        sparseIntArray.put(R.id.icDetailTicket, 19);
        sparseIntArray.put(R.id.btnOrderGym, 20);
        sparseIntArray.put(R.id.icEnrollTicket, 21);
        sparseIntArray.put(R.id.btnEnrollGym, 22);
        sparseIntArray.put(R.id.progress, 23);
    }

    public InviteBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * Only field id 0, a change of the toolbar binding as a whole, sets bit 1. Any other id
     * returns false, so no rebind is scheduled.
     */
    private boolean onToolbarChanged(ToolbarBinding toolbarBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock first, then the toolbar's, so pending
        // work in either one reports true.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        long flag;
        synchronized (this) {
            // The snapshot and the reset happen together under the lock, so a bit set by another
            // thread after this point survives to the next pass.
            flag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // bit 2 is only set by invalidateAll
        if ((flag & 2) != 0) {
            // A toolbar-only change (bit 1) skips this, so the title is written once per full
            // rebind and not on every toolbar update.
            this.toolbar.setTitle("\uce5c\uad6c \ucd08\ub300");
        }
        // Runs the toolbar's own pending bindings whichever bits were set.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any earlier bits with the full-rebind bit alone.
            this.dirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onToolbarChanged((ToolbarBinding) object, fieldId);
    }

    private InviteBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {

        super(bindingComponent, view, 1, (ImageView) objects[11], (ConstraintLayout) objects[20], (ConstraintLayout) objects[17], (View) objects[16], (ImageView) objects[7], (ImageView) objects[21], (ImageView) objects[18], (ConstraintLayout) objects[15], (ConstraintLayout) objects[12], (ConstraintLayout) objects[8], (ConstraintLayout) objects[3], (ProgressBar) objects[23], (ToolbarBinding) objects[1], (AppCompatTextView) objects[6], (TextView) objects[14], (TextView) objects[13], (AppCompatTextView) objects[10], (TextView) objects[9], (TextView) objects[22], (TextView) objects[19], (TextView) objects[5], (TextView) objects[4], (WebView) objects[2]);

        // All bits start set, but the invalidateAll at the end replaces them with bit 2.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        // The toolbar must be registered before invalidateAll, which also invalidates it.
        setContainedBinding(this.toolbar);
        setRootTag(view);
        invalidateAll();
    }
}
