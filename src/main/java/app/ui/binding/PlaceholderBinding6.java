/*
 * Abstract binding base with no fields of its own; its constructor only forwards the component,
 * root and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of the layout StatusTextBinding binds. */
public abstract class PlaceholderBinding6 extends ViewDataBinding {
    protected PlaceholderBinding6(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
