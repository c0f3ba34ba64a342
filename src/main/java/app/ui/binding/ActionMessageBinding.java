/*
 * Binds two nullable strings, a message and a button label, onto the three views held by
 * ActionDialogBinding. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the object lock and writes only the values
 * whose masks are hit. Bit 1 marks the message, bit 2 the button, and bit 4, set by invalidateAll,
 * forces both.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.BR;

public class ActionMessageBinding extends ActionDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts dataBindingIncludes;
    @Nullable
    private static final SparseIntArray idToIndex;

    static {
        dataBindingIncludes = null;
        idToIndex = null;
    }

    private long dirtyFlags = -1;

    public ActionMessageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // All three slots are tagged bound views, so both the include table and the id table are
        // null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, dataBindingIncludes, idToIndex));
    }

    private ActionMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        this.btnAction.setTag(null);
        this.container.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        // Leaves only bit 4 set, so the first executeBindings writes both texts.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during binding sets its
            // bit again, and the next pass picks it up.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String message = this.message;
        String button = this.button;

        // Masks 5 and 6 share bit 4, so after invalidateAll (flags 4) both are nonzero. After only
        // setMessage (flags 1), 1&5=1 but 1&6=0, and the button is left untouched.
        long flagsMessage = dirtyFlags & 5;     // 0101
                long flagsButton = dirtyFlags & 6;   // 0110

        boolean buttonValue = false;
        if (flagsButton != 0) {
            // A null or empty label gives false, so the visibility passed for the button follows
            // whether it has text.
            buttonValue = !TextUtils.isEmpty(button);
        }

        if (flagsButton != 0) {
            TextViewBindingAdapter.setText(this.btnAction, button);
            BindingAdapters.setBindVisible(this.btnAction, buttonValue);
        }

        if (flagsMessage != 0) {
            TextViewBindingAdapter.setText(this.tvMessage, message);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b100;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change notification
        // asks for a rebind.
        return false;
    }

    @Override
    public void setButton(@Nullable String Button) {
        this.button = Button;
        synchronized (this) {
            dirtyFlags |= 0b10;
        }
        notifyPropertyChanged(BR.button);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable String Message) {
        this.message = Message;
        synchronized (this) {
            dirtyFlags |= 0b1;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. A non-String value for a known id throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (BR.message == variableId) {
            setMessage((String) variable);
        } else if (BR.button == variableId) {
            setButton((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
