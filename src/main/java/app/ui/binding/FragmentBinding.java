/*
 * Holds the single FragmentContainerView of its layout. The field is set once in the constructor,
 * after the base class has stored the root, and is final afterward.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/** Views of the layout FragmentContainerBinding binds. */
public abstract class FragmentBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView view0731;

    protected FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView view0731) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view0731 = view0731;
    }
}
