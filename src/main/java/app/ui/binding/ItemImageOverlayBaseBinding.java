/*
 * Holds the overlay item's single image view in a final field. The subclass constructor supplies
 * it, along with the binding component, the root and the observable field count.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;

/** Views of the layout ItemImageOverlayBinding binds. */
public abstract class ItemImageOverlayBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView view057e;

    protected ItemImageOverlayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView view057e) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view057e = view057e;
    }
}
