/*
 * Gives typed access to the views of the item_wish_total_folder layout, a LinearLayout button and
 * a divider View, and builds instances either by inflating that layout or by binding a view
 * already inflated from it. The short public overloads pass a null binding component on to the
 * deprecated overloads. Those overloads hand the layout id to ViewDataBinding and cast the result
 * to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class FolderItemBinding3 extends ViewDataBinding {

    @NonNull
    public final LinearLayout btnTotalFolder;

    @NonNull
    public final View dividerBottom;

    /**
     * A concrete subclass calls this with views it has already looked up. The base constructor
     * runs first, with the root view and the number of observed local fields.
     */
    protected FolderItemBinding3(Object bindingComponent, View view, int localFieldCount, LinearLayout btnTotalFolder, View dividerBottom) {
        super(bindingComponent, view, localFieldCount);
        this.btnTotalFolder = btnTotalFolder;
        this.dividerBottom = dividerBottom;
    }

    public static FolderItemBinding3 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static FolderItemBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @NonNull
    public static FolderItemBinding3 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static FolderItemBinding3 bind(@NonNull View view, Object bindingComponent) {
        // The layout id passed here selects the binding for the view, so the view must come from
        // item_wish_total_folder for the cast to this type to hold.
        return (FolderItemBinding3) ViewDataBinding.bind(bindingComponent, view, R.layout.item_wish_total_folder);
    }

    @Deprecated
    @NonNull
    public static FolderItemBinding3 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (FolderItemBinding3) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_wish_total_folder, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FolderItemBinding3 inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        // A null parent with attachToParent false inflates the layout on its own, so its root gets
        // layout params only once it is later added to a parent.
        return (FolderItemBinding3) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_wish_total_folder, null, false, bindingComponent);
    }
}
