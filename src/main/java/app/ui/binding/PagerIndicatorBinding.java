/*
 * Binds the layout_indicator_count layout and exposes its two TextViews, tvCurrentPosition and
 * tvTotalCount, as final fields. Every static entry point reduces to ViewDataBinding.bind or
 * inflateInternal with that layout id, followed by a cast to this abstract type. The overloads
 * without a component argument hand null to the deprecated ones that take it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class PagerIndicatorBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCurrentPosition;

    @NonNull
    public final TextView tvTotalCount;

    /**
     * tvCurrentPosition and tvTotalCount are both TextView, so swapping them at this call compiles
     * and quietly exchanges the two fields.
     */
    protected PagerIndicatorBinding(Object bindingComponent, View view, int localFieldCount, TextView tvCurrentPosition, TextView tvTotalCount) {
        super(bindingComponent, view, localFieldCount);
        this.tvCurrentPosition = tvCurrentPosition;
        this.tvTotalCount = tvTotalCount;
    }

    /**
     * Use this when the layout_indicator_count view already exists; nothing is inflated here.
     */
    public static PagerIndicatorBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @NonNull
    public static PagerIndicatorBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
    }

    @Deprecated
    public static PagerIndicatorBinding bind(@NonNull View view, Object bindingComponent) {
        return (PagerIndicatorBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_indicator_count);
    }

    @Deprecated
    @NonNull
    public static PagerIndicatorBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (PagerIndicatorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_indicator_count, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Same as passing a null parent and false: the root is returned unattached.
     */
    @NonNull
    public static PagerIndicatorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    @NonNull
    public static PagerIndicatorBinding inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        return (PagerIndicatorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_indicator_count, (ViewGroup) null, false, bindingComponent);
    }
}
