/*
 * Holds typed references to the close button, toolbar container, image-number label and ViewPager2
 * of the activity_image_viewer layout. Static factories inflate that layout or bind an existing
 * view to it. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_image_viewer, followed by a cast to ImageViewerBinding. The protected
 * constructor only stores the four views a subclass passes in.
 */
package app.ui.binding;

import android.view.View;
import shaker.bar.com.R;

public abstract class ImageViewerBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnClose;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbar;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvImageNum;
    /**
     * A ViewPager2 shows no pages until an adapter is set on it.
     */
    @androidx.annotation.NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpImageViewer;
    protected ImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView btnClose, androidx.constraintlayout.widget.ConstraintLayout toolbar
        , android.widget.TextView tvImageNum, androidx.viewpager2.widget.ViewPager2 vpImageViewer
    ) {
        // The count of observed fields goes to the base class before the final view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.toolbar = toolbar;
        this.tvImageNum = tvImageNum;
        this.vpImageViewer = vpImageViewer;
    }

    @androidx.annotation.NonNull
    public static ImageViewerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Resolves to the (LayoutInflater, Object) overload with a null component, so the view is
        // inflated unattached and without layout params from a parent.
        return inflate(inflater, null);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ImageViewerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // A null root means no parent layout params are applied. attachToRoot only matters when
        // root is non-null.
        return (ImageViewerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_viewer, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static ImageViewerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ImageViewerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // The returned root has no parent and must be attached by the caller, for example through
        // setContentView.
        return (ImageViewerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_viewer, null, false, component);
    }
    public static ImageViewerBinding bind(@androidx.annotation.NonNull android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null component. view should be the root of an inflated
        // activity_image_viewer layout.
        return bind(view, null);
    }
    @Deprecated
    public static ImageViewerBinding bind(@androidx.annotation.NonNull android.view.View view, Object component) {
        // Maps the existing view tree by id rather than inflating a new one.
        return (ImageViewerBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.activity_image_viewer);
    }
}
