/*
 * Wraps the item_image_viewer layout, whose only exposed view is a PhotoView. Instances are
 * created either by inflating that layout or by binding a view already inflated from it. All
 * inflate overloads funnel into ViewDataBinding.inflateInternal, and both bind overloads into
 * ViewDataBinding.bind, each with R.layout.item_image_viewer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import shaker.bar.com.R;

public abstract class PhotoViewBinding extends ViewDataBinding {

    @NonNull
    public final PhotoView viewPhoto;

    protected PhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PhotoView viewPhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPhoto = viewPhoto;
    }

    @NonNull
    public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to inflate(inflater, component) with a null component, so the tree is created
        // with no parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<PhotoViewBinding>inflateInternal(inflater, R.layout.item_image_viewer, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<PhotoViewBinding>inflateInternal(inflater, R.layout.item_image_viewer, null, false, component);
    }

    public static PhotoViewBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static PhotoViewBinding bind(@NonNull View view, Object component) {
        // Casts the general ViewDataBinding result; the layout id selects which concrete binding
        // the library builds for the view.
        return (PhotoViewBinding)ViewDataBinding.bind(component, view, R.layout.item_image_viewer);
    }
}
