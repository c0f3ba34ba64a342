/*
 * Binds the activity_password_reset layout to three parallel password entry rows: current, new and
 * new-confirm, going by the field suffixes. Each row has an EditText, a clear image, a toggle
 * image, an error TextView and its own container layouts. There are also a next button, a progress
 * bar, a ToolbarBinding and two TextViews for a signup id and date. All views are fixed at
 * construction in final fields. The bind and inflate overloads create the binding through
 * ViewDataBinding with this layout ID, and those without a component argument pass null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class SignupPasswordBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView btnClearPassword;

    @NonNull
    public final AppCompatImageView btnClearPasswordNew;

    @NonNull
    public final AppCompatImageView btnClearPasswordNewConfirm;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final AppCompatImageView btnTogglePassword;

    @NonNull
    public final AppCompatImageView btnTogglePasswordNew;

    @NonNull
    public final AppCompatImageView btnTogglePasswordNewConfirm;

    /**
     * editPassword, editPasswordNew and editPasswordNewConfirm are independent fields; nothing in
     * this class compares their text.
     */
    @NonNull
    public final EditText editPassword;

    @NonNull
    public final EditText editPasswordNew;

    @NonNull
    public final EditText editPasswordNewConfirm;

    @NonNull
    public final LinearLayout layoutButton;

    @NonNull
    public final ConstraintLayout layoutEditPassword;

    @NonNull
    public final ConstraintLayout layoutEditPasswordNew;

    @NonNull
    public final ConstraintLayout layoutEditPasswordNewConfirm;

    @NonNull
    public final LinearLayout layoutPassword;

    @NonNull
    public final LinearLayout layoutPasswordNew;

    @NonNull
    public final LinearLayout layoutPasswordNewConfirm;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Each error TextView pairs by suffix with an EditText; this class sets none of their text or
     * visibility.
     */
    @NonNull
    public final TextView tvErrorPassword;

    @NonNull
    public final TextView tvErrorPasswordNew;

    @NonNull
    public final TextView tvErrorPasswordNewConfirm;

    @NonNull
    public final TextView tvSignupDate;

    @NonNull
    public final TextView tvSignupId;

    /**
     * Twenty-four views are passed by position and stored one to one. Row parameters come in
     * groups of three of the same type, so keeping the Password, PasswordNew, PasswordNewConfirm
     * order stops one row's views landing in another row's fields.
     */
    protected SignupPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView btnClearPassword, AppCompatImageView btnClearPasswordNew,
            AppCompatImageView btnClearPasswordNewConfirm, TextView btnNext,
            AppCompatImageView btnTogglePassword, AppCompatImageView btnTogglePasswordNew,
            AppCompatImageView btnTogglePasswordNewConfirm, EditText editPassword,
            EditText editPasswordNew, EditText editPasswordNewConfirm, LinearLayout layoutButton,
            ConstraintLayout layoutEditPassword, ConstraintLayout layoutEditPasswordNew,
            ConstraintLayout layoutEditPasswordNewConfirm, LinearLayout layoutPassword,
            LinearLayout layoutPasswordNew, LinearLayout layoutPasswordNewConfirm,
            ProgressBar progress, ToolbarBinding toolbar, TextView tvErrorPassword,
            TextView tvErrorPasswordNew, TextView tvErrorPasswordNewConfirm, TextView tvSignupDate,
            TextView tvSignupId) {
        // ViewDataBinding receives the component, root view and local field count; this class
        // keeps none of them in its own fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClearPassword = btnClearPassword;
        this.btnClearPasswordNew = btnClearPasswordNew;
        this.btnClearPasswordNewConfirm = btnClearPasswordNewConfirm;
        this.btnNext = btnNext;
        this.btnTogglePassword = btnTogglePassword;
        this.btnTogglePasswordNew = btnTogglePasswordNew;
        this.btnTogglePasswordNewConfirm = btnTogglePasswordNewConfirm;
        this.editPassword = editPassword;
        this.editPasswordNew = editPasswordNew;
        this.editPasswordNewConfirm = editPasswordNewConfirm;
        this.layoutButton = layoutButton;
        this.layoutEditPassword = layoutEditPassword;
        this.layoutEditPasswordNew = layoutEditPasswordNew;
        this.layoutEditPasswordNewConfirm = layoutEditPasswordNewConfirm;
        this.layoutPassword = layoutPassword;
        this.layoutPasswordNew = layoutPasswordNew;
        this.layoutPasswordNewConfirm = layoutPasswordNewConfirm;
        this.progress = progress;
        this.toolbar = toolbar;
        this.tvErrorPassword = tvErrorPassword;
        this.tvErrorPasswordNew = tvErrorPasswordNew;
        this.tvErrorPasswordNewConfirm = tvErrorPasswordNewConfirm;
        this.tvSignupDate = tvSignupDate;
        this.tvSignupId = tvSignupId;
    }

    public static SignupPasswordBinding bind(@NonNull View view) {
        // The default component lookup has no effect on the result; null is forwarded, so the
        // deprecated overload alone produces the binding.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static SignupPasswordBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The component is dropped here too, and root and attachToRoot go through as given.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static SignupPasswordBinding bind(@NonNull View view, Object component) {
        // The cast holds only when the view belongs to activity_password_reset and the library
        // builds a SignupPasswordBinding for it.
        return (SignupPasswordBinding)ViewDataBinding.bind(component, view, R.layout.activity_password_reset);
    }

    @Deprecated
    @NonNull
    public static SignupPasswordBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates activity_password_reset and returns its binding; when
        // attachToRoot is true and root is not null, the new layout is added to root.
        return (SignupPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_password_reset, root, attachToRoot, component);
    }

    @NonNull
    public static SignupPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static SignupPasswordBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // Root is fixed to null and attachToRoot to false, so the caller must attach the binding's
        // root view.
        return (SignupPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_password_reset, null, false, component);
    }
}
