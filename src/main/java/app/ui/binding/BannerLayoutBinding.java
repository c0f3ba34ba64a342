/*
 * Gives typed access to the views of the banner_layout layout: an included indicator binding, the
 * banner container, a ViewPager2 pager and a progress bar. The static bind and inflate methods
 * pass the work to ViewDataBinding, which builds the concrete binding for R.layout.banner_layout
 * and returns it cast to this type. The protected constructor then stores the views it is given.
 */
package app.ui.binding;

import shaker.bar.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class BannerLayoutBinding extends ViewDataBinding {

    @NonNull
    public final IndicatorBinding indicatorAll;

    @NonNull
    public final ConstraintLayout layoutBanner;

    @NonNull
    public final ViewPager2 pagerBanner;

    @NonNull
    public final ProgressBar progress;

    /**
     * Called by a concrete subclass once the views are located. localFieldCount goes to the base
     * class to size its observed slots, and each view argument is stored unchanged in the matching
     * final field.
     */
    protected BannerLayoutBinding(Object bindingComponent, View view, int localFieldCount, IndicatorBinding indicatorBinding, ConstraintLayout constraintLayout, ViewPager2 viewPager2, ProgressBar progressBar) {
        super(bindingComponent, view, localFieldCount);
        this.indicatorAll = indicatorBinding;
        this.layoutBanner = constraintLayout;
        this.pagerBanner = viewPager2;
        this.progress = progressBar;
    }

    public static BannerLayoutBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @NonNull
    public static BannerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
    }

    @Deprecated
    public static BannerLayoutBinding bind(@NonNull View view, Object bindingComponent) {
        // Binds an existing view tree. ViewDataBinding picks the binding class from the
        // banner_layout id, so the cast holds only for a view inflated from that layout.
        return (BannerLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.banner_layout);
    }

    @Deprecated
    @NonNull
    public static BannerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (BannerLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.banner_layout, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static BannerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    @NonNull
    public static BannerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        // With a null parent and attachToParent set to false, the inflated root comes back
        // detached. Its layout params are not resolved against any parent.
        return (BannerLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.banner_layout, (ViewGroup) null, false, bindingComponent);
    }
}
