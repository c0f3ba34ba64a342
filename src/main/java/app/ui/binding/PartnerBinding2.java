/*
 * Gives typed access to the views of the activity_cu layout and to a PartnerViewModel slot. It
 * builds instances either by inflating that layout or by binding a view tree already inflated from
 * it. Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_cu,
 * and every bind overload ends in ViewDataBinding.bind with the same id, so the data binding
 * library picks the concrete subclass rather than this class. The view model is stored through the
 * abstract setViewModel and read back through getViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.presentation.support.view.CoachMarkView;
import shaker.bar.com.presentation.view.partner.PartnerViewModel;
import shaker.bar.com.R;

public abstract class PartnerBinding2 extends ViewDataBinding {

    @NonNull
    public final CoachMarkView coachMarkView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final AppCompatImageView imgPolygon;

    @NonNull
    public final ConstraintLayout layoutParent;

    @NonNull
    public final ConstraintLayout layoutTooltip;

    @NonNull
    public final ProgressBar progress;

    /**
     * Unlike the other fields, this one is typed as LayoutBindingBase rather than as a View, so
     * callers work with it through that type's members instead of as a plain view.
     */
    @NonNull
    public final LayoutBindingBase toolbar;

    /**
     * Holds null until a value is stored, for example by the subclass's setViewModel; getViewModel
     * returns it as stored, with no side effects.
     */
    protected PartnerViewModel mViewModel;

    protected PartnerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            CoachMarkView coachMarkView, FrameLayout fragmentContainer,
            AppCompatImageView imgPolygon, ConstraintLayout layoutParent,
            ConstraintLayout layoutTooltip, ProgressBar progress, LayoutBindingBase toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coachMarkView = coachMarkView;
        this.fragmentContainer = fragmentContainer;
        this.imgPolygon = imgPolygon;
        this.layoutParent = layoutParent;
        this.layoutTooltip = layoutTooltip;
        this.progress = progress;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(PartnerViewModel mViewModel);

    public PartnerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PartnerBinding2 inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // The only two-argument overload takes a component, so this resolves to
        // inflateInternal(inflater, R.layout.activity_cu, null, false, null): no parent, not
        // attached, and no component.
        return inflate(inflater, null);
    }

    @NonNull
    public static PartnerBinding2 inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static PartnerBinding2 inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<PartnerBinding2>inflateInternal(inflater, R.layout.activity_cu, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PartnerBinding2 inflate(@NonNull LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<PartnerBinding2>inflateInternal(inflater, R.layout.activity_cu, null, false, component);
    }

    public static PartnerBinding2 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static PartnerBinding2 bind(@NonNull View view, Object component) {
        return (PartnerBinding2)ViewDataBinding.bind(component, view, R.layout.activity_cu);
    }
}
