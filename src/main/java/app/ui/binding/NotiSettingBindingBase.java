/*
 * Declares the views of activity_noti_setting: four FrameLayout buttons, three ConstraintLayout
 * rows, four Switch controls, five text views, a progress bar and an included toolbar binding. It
 * also declares the viewModel and title variables. The static bind and inflate overloads resolve
 * the fixed layout and cast the result; the ones without a component pass null to the deprecated
 * overloads. The getters read the protected fields, while assigning them is left to the abstract
 * setters that a subclass implements, so any rebind a change needs is triggered there.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.presentation.view.setting.noti.NotiSettingViewModel;
import shaker.bar.com.R;

public abstract class NotiSettingBindingBase extends ViewDataBinding {

    @NonNull
    public final FrameLayout btnAdvertise;

    @NonNull
    public final FrameLayout btnNightAdvertise;

    @NonNull
    public final FrameLayout btnPrivacy;

    @NonNull
    public final FrameLayout btnPush;

    @NonNull
    public final ConstraintLayout layoutAdvertise;

    @NonNull
    public final ConstraintLayout layoutNightAdvertise;

    @NonNull
    public final ConstraintLayout layoutPush;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final Switch switchAdvertise;

    @NonNull
    public final Switch switchNightAdvertise;

    @NonNull
    public final Switch switchPrivacy;

    @NonNull
    public final Switch switchPush;

    /**
     * This holds the included layout's own binding, not a view; its views are reached through it.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView tvAdvertiseLabel;

    @NonNull
    public final TextView tvEmptyToast;

    @NonNull
    public final TextView tvNightAdvertiseLabel;

    @NonNull
    public final TextView tvPrivacyTermLabel;

    @NonNull
    public final TextView tvPushLabel;

    /**
     * Assigned only by subclass code; getViewModel returns it as is, so it is null before any
     * assignment.
     */
    protected NotiSettingViewModel viewModel;

    /**
     * Nothing in this class assigns it; getTitle returns whatever a subclass stored, or null.
     */
    protected String title;

    /**
     * The parameters map one to one, in order, onto the fields below. Several share a type, so
     * swapped FrameLayouts, Switches or TextViews would still compile but wire the wrong views.
     */
    protected NotiSettingBindingBase(Object obj, View view, int i, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ProgressBar progressBar, Switch switchR, Switch switchR2, Switch switchR3, Switch switchR4, ToolbarBinding toolbarBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, i);
        this.btnAdvertise = frameLayout;
        this.btnNightAdvertise = frameLayout2;
        this.btnPrivacy = frameLayout3;
        this.btnPush = frameLayout4;
        this.layoutAdvertise = constraintLayout;
        this.layoutNightAdvertise = constraintLayout2;
        this.layoutPush = constraintLayout3;
        this.progress = progressBar;
        this.switchAdvertise = switchR;
        this.switchNightAdvertise = switchR2;
        this.switchPrivacy = switchR3;
        this.switchPush = switchR4;
        this.toolbar = toolbarBinding;
        this.tvAdvertiseLabel = textView;
        this.tvEmptyToast = textView2;
        this.tvNightAdvertiseLabel = textView3;
        this.tvPrivacyTermLabel = textView4;
        this.tvPushLabel = textView5;
    }

    /**
     * Delegates with a null component to the deprecated two-argument bind.
     */
    public static NotiSettingBindingBase bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static NotiSettingBindingBase inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public String getTitle() {
        return title;
    }

    public NotiSettingViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setTitle(String str);

    public abstract void setViewModel(NotiSettingViewModel notiSettingViewModel);

    @Deprecated
    public static NotiSettingBindingBase bind(@NonNull View view, Object obj) {
        // The cast assumes the view came from activity_noti_setting.
        return (NotiSettingBindingBase) ViewDataBinding.bind(obj, view, R.layout.activity_noti_setting);
    }

    @Deprecated
    @NonNull
    public static NotiSettingBindingBase inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z decides whether the inflated root is attached to viewGroup.
        return (NotiSettingBindingBase) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_noti_setting, viewGroup, z, obj);
    }

    @NonNull
    public static NotiSettingBindingBase inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the Object overload, so the layout is inflated with no parent and not
        // attached.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static NotiSettingBindingBase inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        return (NotiSettingBindingBase) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_noti_setting, null, false, obj);
    }
}
