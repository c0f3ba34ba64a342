/*
 * Holds the views of R.layout.activity_cu_discount_group: a product RecyclerView, a title text, a
 * progress bar, a top button image and the binding of an included toolbar. Static factories either
 * inflate that layout or bind an existing view. The short overloads pass a null component to the
 * longer ones. No variables are declared, so callers set up the adapter, the title and the
 * progress bar themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class ProductListBinding7 extends ViewDataBinding {

    protected ProductListBinding7(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView btnTop, android.widget.ProgressBar progress, androidx.recyclerview.widget.RecyclerView rvProduct, ToolbarBinding toolbar, androidx.appcompat.widget.AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTop = btnTop;
        this.progress = progress;
        this.rvProduct = rvProduct;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnTop;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvProduct;
    /**
     * This is the binding of the included toolbar layout, not a view, so the toolbar's views are
     * reached through it.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    @NonNull
    public static ProductListBinding7 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ProductListBinding7 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ProductListBinding7 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot true adds the inflated hierarchy to root, while false only uses root to
        // resolve the layout params.
        return (ProductListBinding7) ViewDataBinding.inflateInternal(inflater, R.layout.activity_cu_discount_group, root, attachToRoot, component);
    }

    @NonNull
    public static ProductListBinding7 inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null component, which leads to inflation with no parent and no
        // attachment.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ProductListBinding7 inflate(@NonNull LayoutInflater inflater, Object component) {
        return (ProductListBinding7) ViewDataBinding.inflateInternal(inflater, R.layout.activity_cu_discount_group, null, false, component);
    }

    @Deprecated
    public static ProductListBinding7 bind(@NonNull View view, Object component) {
        // The cast expects the view to have been inflated from activity_cu_discount_group.
        return (ProductListBinding7) ViewDataBinding.bind(component, view, R.layout.activity_cu_discount_group);
    }
}
