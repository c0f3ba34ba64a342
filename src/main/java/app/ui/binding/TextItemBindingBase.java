/*
 * Holds the single TextView, tvEmptyText, that a subclass finds and passes in; the field is set
 * once in the constructor and never reassigned.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;

/** Views of the layout TextItemBinding binds. */
public abstract class TextItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView tvEmptyText;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field tracking
     * from it.
     */
    protected TextItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView tvEmptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvEmptyText = tvEmptyText;
    }
}
