/*
 * Holds typed references to the views of the item_section_footer layout, such as the title texts,
 * the inquiry text view and the address, register number, email and phone rows. Instances come
 * either from binding an existing view or from inflating the layout; overloads without a component
 * pass null to deprecated overloads that delegate to ViewDataBinding, which builds the concrete
 * subclass and fills the fields through the protected constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/**
 * Abstract because a concrete subclass for this layout supplies the binding logic; callers only
 * read the final view fields.
 */
public abstract class CompanyInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnInquiry;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat layoutCompanyAddress;

  @NonNull
  public final LinearLayoutCompat layoutCompanyRegisterNumber;

  @NonNull
  public final LinearLayoutCompat layoutEmail;

  @NonNull
  public final LinearLayoutCompat layoutTel;

  @NonNull
  public final AppCompatTextView tvCompany;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Four of the arguments are LinearLayoutCompat and three are AppCompatTextView, so the order
   * must match the field order exactly or rows are silently swapped.
   */
  protected CompanyInfoBinding(Object component, View root, int fieldCount, AppCompatTextView btnInquiry, ConstraintLayout container, View divider, LinearLayoutCompat layoutCompanyAddress, LinearLayoutCompat layoutCompanyRegisterNumber, LinearLayoutCompat layoutEmail, LinearLayoutCompat layoutTel, AppCompatTextView tvCompany, AppCompatTextView tvSubTitle, AppCompatTextView tvTitle) {
    super(component, root, fieldCount);
    this.btnInquiry = btnInquiry;
    this.container = container;
    this.divider = divider;
    this.layoutCompanyAddress = layoutCompanyAddress;
    this.layoutCompanyRegisterNumber = layoutCompanyRegisterNumber;
    this.layoutEmail = layoutEmail;
    this.layoutTel = layoutTel;
    this.tvCompany = tvCompany;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The looked-up default component is not passed on; null reaches the two-argument overload.
   */
  public static CompanyInfoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static CompanyInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static CompanyInfoBinding bind(@NonNull View view, Object component) {
    // Casting the binding for this view fails with ClassCastException if it is of another class.
    return (CompanyInfoBinding) ViewDataBinding.bind(component, view, R.layout.item_section_footer);
  }

  @Deprecated
  @NonNull
  public static CompanyInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_section_footer, parent, attachToParent, component);
  }

  @NonNull
  public static CompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root keeps no parent layout
    // parameters.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CompanyInfoBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_section_footer, null, false, component);
  }
}
