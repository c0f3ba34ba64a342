/*
 * Base binding type for the item_wish_folder_edit layout. It keeps final references to seven child
 * views and offers static helpers that get an instance through the data binding library, either by
 * inflating that layout or by binding a view already inflated from it. Each overload without a
 * component argument forwards to the one that takes it, passing null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class FolderItemBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final ImageView btnDragHandle;

    @NonNull
    public final TextView btnEdit;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView imgEmptyThumbnail;

    @NonNull
    public final AppCompatImageView imgThumbnail;

    @NonNull
    public final TextView tvFolderName;

    /**
     * Subclasses call this with views already found in the layout, and each argument is stored as
     * given. _localFieldCount goes to ViewDataBinding as the number of observed fields.
     */
    protected FolderItemBinding2(Object _bindingComponent, View _root,
            int _localFieldCount, TextView btnDelete, ImageView btnDragHandle, TextView btnEdit,
            View divider, AppCompatImageView imgEmptyThumbnail, AppCompatImageView imgThumbnail,
            TextView tvFolderName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnDragHandle = btnDragHandle;
        this.btnEdit = btnEdit;
        this.divider = divider;
        this.imgEmptyThumbnail = imgEmptyThumbnail;
        this.imgThumbnail = imgThumbnail;
        this.tvFolderName = tvFolderName;
    }

    /**
     * With attachToRoot true the inflated view is added to root. With it false, root only supplies
     * layout parameters and the caller adds the view later.
     */
    @NonNull
    public static FolderItemBinding2 inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FolderItemBinding2 inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_wish_folder_edit, root, attachToRoot, component);
    }

    /**
     * The cast assumes view was inflated from item_wish_folder_edit.
     */
    public static FolderItemBinding2 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FolderItemBinding2 bind(@NonNull View view, Object component) {
        return (FolderItemBinding2) ViewDataBinding.bind(component, view, R.layout.item_wish_folder_edit);
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add the returned root
     * view to a container itself.
     */
    @NonNull
    public static FolderItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FolderItemBinding2 inflate(
            @NonNull LayoutInflater inflater,
            Object dataBindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_wish_folder_edit, null, false, dataBindingComponent);
    }
}
