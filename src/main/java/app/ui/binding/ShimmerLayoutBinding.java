/*
 * Gives typed access to the views of item_section_footer_loading: a FrameLayout container, a
 * ShimmerFrameLayout and three plain Views named for a divider, a subtitle and a title. Instances
 * are built either by inflating the layout or by binding a view already inflated from it. The
 * overloads without a binding component pass null on to the deprecated overloads, which hand the
 * layout id to ViewDataBinding and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import shaker.bar.com.R;

public abstract class ShimmerLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ShimmerFrameLayout layoutShimmer;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewSubTitle;

    @NonNull
    public final View viewTitle;

    /**
     * A concrete subclass calls this with the five views already looked up, after the base class
     * has stored the root and the count of observed local fields.
     */
    protected ShimmerLayoutBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout container, ShimmerFrameLayout layoutShimmer, View viewDivider, View viewSubTitle, View viewTitle) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.layoutShimmer = layoutShimmer;
        this.viewDivider = viewDivider;
        this.viewSubTitle = viewSubTitle;
        this.viewTitle = viewTitle;
    }

    /**
     * The view must come from item_section_footer_loading, since the two-argument bind passes that
     * layout id on.
     */
    public static ShimmerLayoutBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @NonNull
    public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ShimmerLayoutBinding bind(@NonNull View view, Object bindingComponent) {
        return (ShimmerLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_section_footer_loading);
    }

    @Deprecated
    @NonNull
    public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // viewGroup provides layout params for the root even when attachToParent is false.
        return (ShimmerLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_section_footer_loading, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        // A null parent with no attach inflates the root on its own, so it gets layout params only
        // when it is later added to a parent.
        return (ShimmerLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_section_footer_loading, null, false, bindingComponent);
    }
}
