/*
 * Holds typed references to the views of the dialog_bottom_sheet_passport layout: three EditText
 * inputs with their clear buttons and error labels, expiry and country rows, agreement toggles and
 * a register button. The data binding library builds a subclass that finds each view and passes it
 * to the protected constructor. The constructor stores each view in a public final field, so the
 * references stay fixed for the life of the binding. The static inflate overloads create a new
 * view tree from the layout, while the bind overloads wrap a tree that is already inflated; both
 * hand R.layout.dialog_bottom_sheet_passport to ViewDataBinding. It declares no view-model
 * variable, so it exposes only views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class PassportRegisterBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView btnCalendar;

    /**
     * Typed as a plain View, so only View members such as visibility and click listeners are
     * available without a cast.
     */
    @NonNull
    public final View btnDrag;

    @NonNull
    public final ImageView btnEnFirstNameClear;

    @NonNull
    public final ImageView btnEnSecondNameClear;

    @NonNull
    public final ImageView btnExpireDayClear;

    @NonNull
    public final AppCompatImageView btnIdentifierPolicyAgree;

    @NonNull
    public final ImageView btnPassportNumberClear;

    @NonNull
    public final AppCompatImageView btnPrivacyPolicyAgree;

    @NonNull
    public final TextView btnRegister;

    /**
     * An ImageView, not a CheckBox, so it has no checked state of its own; callers show one
     * through its image or its selected or activated state.
     */
    @NonNull
    public final ImageView cbAgreeAll;

    @NonNull
    public final View divider;

    @NonNull
    public final EditText edtEnGivenName;

    @NonNull
    public final EditText edtEnSurname;

    @NonNull
    public final EditText edtPassportNumber;

    @NonNull
    public final LinearLayout layoutAgreeAll;

    @NonNull
    public final ConstraintLayout layoutCountry;

    @NonNull
    public final ConstraintLayout layoutEnName;

    @NonNull
    public final ConstraintLayout layoutExpireDay;

    @NonNull
    public final ConstraintLayout layoutExpireDayInput;

    @NonNull
    public final LinearLayout layoutIdentifierPolicyAgree;

    @NonNull
    public final ConstraintLayout layoutInputEnGivenName;

    @NonNull
    public final ConstraintLayout layoutInputEnSurname;

    @NonNull
    public final ConstraintLayout layoutInputPassportNumber;

    @NonNull
    public final ConstraintLayout layoutPassportNumber;

    @NonNull
    public final LinearLayout layoutPrivacyPolicyAgree;

    @NonNull
    public final NestedScrollView nsv;

    /**
     * This field is a ConstraintLayout, not a ProgressBar, so showing or hiding it means setting
     * the visibility of the whole container.
     */
    @NonNull
    public final ConstraintLayout progress;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvCountryInfo;

    @NonNull
    public final TextView tvCountryLabel;

    @NonNull
    public final TextView tvEnNameInfo;

    @NonNull
    public final TextView tvEnNameLabel;

    @NonNull
    public final TextView tvErrorExpireDay;

    @NonNull
    public final TextView tvErrorGivenName;

    @NonNull
    public final TextView tvErrorPassportNumber;

    @NonNull
    public final TextView tvErrorSurname;

    @NonNull
    public final TextView tvExpireDay;

    @NonNull
    public final TextView tvExpireDayLabel;

    @NonNull
    public final TextView tvIdentifierPolicy;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvPassportNumberInfo;

    @NonNull
    public final TextView tvPassportNumberLabel;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvTitleLabel;

    /**
     * Called by the generated subclass with views already found in the inflated tree. Arguments
     * must arrive in exactly this order because many neighbours share a type: swapping tvCountry
     * and tvCountryInfo would still compile but would put each view in the other's field.
     */
    protected PassportRegisterBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnCalendar, View btnDrag, ImageView btnEnFirstNameClear,
            ImageView btnEnSecondNameClear, ImageView btnExpireDayClear,
            AppCompatImageView btnIdentifierPolicyAgree, ImageView btnPassportNumberClear,
            AppCompatImageView btnPrivacyPolicyAgree, TextView btnRegister, ImageView cbAgreeAll,
            View divider, EditText edtEnGivenName, EditText edtEnSurname,
            EditText edtPassportNumber, LinearLayout layoutAgreeAll, ConstraintLayout layoutCountry,
            ConstraintLayout layoutEnName, ConstraintLayout layoutExpireDay,
            ConstraintLayout layoutExpireDayInput, LinearLayout layoutIdentifierPolicyAgree,
            ConstraintLayout layoutInputEnGivenName, ConstraintLayout layoutInputEnSurname,
            ConstraintLayout layoutInputPassportNumber, ConstraintLayout layoutPassportNumber,
            LinearLayout layoutPrivacyPolicyAgree, NestedScrollView nsv,
            ConstraintLayout progress, TextView tvCountry, TextView tvCountryInfo,
            TextView tvCountryLabel, TextView tvEnNameInfo, TextView tvEnNameLabel,
            TextView tvErrorExpireDay, TextView tvErrorGivenName, TextView tvErrorPassportNumber,
            TextView tvErrorSurname, TextView tvExpireDay, TextView tvExpireDayLabel,
            TextView tvIdentifierPolicy, TextView tvNotice, TextView tvPassportNumberInfo,
            TextView tvPassportNumberLabel, TextView tvPrivacyPolicy, TextView tvTitleLabel) {
        // The superclass takes the binding component, the root view and the number of observable
        // local fields it tracks. Java requires this call before any of the field assignments
        // below.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field must be assigned exactly once here; leaving one out is a compile error,
        // so every declared view is always wired.
        this.btnCalendar = btnCalendar;
        this.btnDrag = btnDrag;
        this.btnEnFirstNameClear = btnEnFirstNameClear;
        this.btnEnSecondNameClear = btnEnSecondNameClear;
        this.btnExpireDayClear = btnExpireDayClear;
        this.btnIdentifierPolicyAgree = btnIdentifierPolicyAgree;
        this.btnPassportNumberClear = btnPassportNumberClear;
        this.btnPrivacyPolicyAgree = btnPrivacyPolicyAgree;
        this.btnRegister = btnRegister;
        this.cbAgreeAll = cbAgreeAll;
        this.divider = divider;
        this.edtEnGivenName = edtEnGivenName;
        this.edtEnSurname = edtEnSurname;
        this.edtPassportNumber = edtPassportNumber;
        this.layoutAgreeAll = layoutAgreeAll;
        this.layoutCountry = layoutCountry;
        this.layoutEnName = layoutEnName;
        this.layoutExpireDay = layoutExpireDay;
        this.layoutExpireDayInput = layoutExpireDayInput;
        this.layoutIdentifierPolicyAgree = layoutIdentifierPolicyAgree;
        this.layoutInputEnGivenName = layoutInputEnGivenName;
        this.layoutInputEnSurname = layoutInputEnSurname;
        this.layoutInputPassportNumber = layoutInputPassportNumber;
        this.layoutPassportNumber = layoutPassportNumber;
        this.layoutPrivacyPolicyAgree = layoutPrivacyPolicyAgree;
        this.nsv = nsv;
        this.progress = progress;
        this.tvCountry = tvCountry;
        this.tvCountryInfo = tvCountryInfo;
        this.tvCountryLabel = tvCountryLabel;
        this.tvEnNameInfo = tvEnNameInfo;
        this.tvEnNameLabel = tvEnNameLabel;
        this.tvErrorExpireDay = tvErrorExpireDay;
        this.tvErrorGivenName = tvErrorGivenName;
        this.tvErrorPassportNumber = tvErrorPassportNumber;
        this.tvErrorSurname = tvErrorSurname;
        this.tvExpireDay = tvExpireDay;
        this.tvExpireDayLabel = tvExpireDayLabel;
        this.tvIdentifierPolicy = tvIdentifierPolicy;
        this.tvNotice = tvNotice;
        this.tvPassportNumberInfo = tvPassportNumberInfo;
        this.tvPassportNumberLabel = tvPassportNumberLabel;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvTitleLabel = tvTitleLabel;
    }

    @NonNull
    public static PassportRegisterBinding2 inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the two-argument overload with a null component, giving
        // inflateInternal(inflater, R.layout.dialog_bottom_sheet_passport, null, false, null), so
        // the new tree has no parent.
        return inflate(inflater, null);
    }

    @NonNull
    public static PassportRegisterBinding2 inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null component. When attachToRoot is true the inflated tree is added to
        // root; when false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static PassportRegisterBinding2 inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.dialog_bottom_sheet_passport and returns the binding built for it; the
        // explicit type argument fixes the static return type, so no cast is written here.
        return ViewDataBinding.<PassportRegisterBinding2>inflateInternal(inflater, R.layout.dialog_bottom_sheet_passport, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PassportRegisterBinding2 inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // Same as the four-argument form with root null and attachToRoot false, so the returned
        // root view has no parent until the caller adds it somewhere.
        return ViewDataBinding.<PassportRegisterBinding2>inflateInternal(inflater, R.layout.dialog_bottom_sheet_passport, null, false, component);
    }

    public static PassportRegisterBinding2 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Wraps a view tree inflated elsewhere instead of creating one, and forwards with a null
        // component.
        return bind(view, null);
    }

    @Deprecated
    public static PassportRegisterBinding2 bind(@NonNull View view, Object component) {
        // ViewDataBinding.bind returns the general binding type, so the result is cast; the layout
        // id tells the library which concrete binding to create for the view.
        return (PassportRegisterBinding2)ViewDataBinding.bind(component, view, R.layout.dialog_bottom_sheet_passport);
    }
}
