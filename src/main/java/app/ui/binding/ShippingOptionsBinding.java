/*
 * Holds the views of R.layout.item_section_service_shortcut: an outer container and six sections,
 * each a ConstraintLayout paired with a title TextView and a description TextView. No binding
 * variables are declared, so the caller fills the section texts through these fields. The inflate
 * overloads pass through to ViewDataBinding.inflateInternal and the bind overloads to
 * ViewDataBinding.bind, each with that one layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class ShippingOptionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  /**
   * Each of the six section layouts has a title and a description field named from the same part
   * after the prefix; for example, layoutCu pairs with tvCuTitle and tvCuDescription.
   */
  @NonNull
  public final ConstraintLayout layoutCu;

  @NonNull
  public final ConstraintLayout layoutDutyfreeshop;

  @NonNull
  public final ConstraintLayout layoutGlobalShipment;

  @NonNull
  public final ConstraintLayout layoutPartner;

  @NonNull
  public final ConstraintLayout layoutShipment;

  @NonNull
  public final ConstraintLayout layoutStore;

  @NonNull
  public final TextView tvCuDescription;

  @NonNull
  public final TextView tvCuTitle;

  @NonNull
  public final TextView tvDutyfreeshopDescription;

  @NonNull
  public final TextView tvDutyfreeshopTitle;

  @NonNull
  public final TextView tvGlobalShipmentDescription;

  @NonNull
  public final TextView tvGlobalShipmentTitle;

  @NonNull
  public final TextView tvPartnerDescription;

  @NonNull
  public final TextView tvPartnerTitle;

  @NonNull
  public final TextView tvShipmentDescription;

  @NonNull
  public final TextView tvShipmentTitle;

  @NonNull
  public final TextView tvStoreDescription;

  @NonNull
  public final TextView tvStoreTitle;

  /**
   * Nineteen view parameters, the container, six layouts and twelve texts, arrive in field order;
   * many share a type, so a misordered argument compiles but binds the wrong view.
   */
  protected ShippingOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout container, ConstraintLayout layoutCu,
                                   ConstraintLayout layoutDutyfreeshop, ConstraintLayout layoutGlobalShipment,
                                   ConstraintLayout layoutPartner, ConstraintLayout layoutShipment,
                                   ConstraintLayout layoutStore, TextView tvCuDescription, TextView tvCuTitle,
                                   TextView tvDutyfreeshopDescription, TextView tvDutyfreeshopTitle,
                                   TextView tvGlobalShipmentDescription, TextView tvGlobalShipmentTitle,
                                   TextView tvPartnerDescription, TextView tvPartnerTitle,
                                   TextView tvShipmentDescription, TextView tvShipmentTitle,
                                   TextView tvStoreDescription, TextView tvStoreTitle) {
    // ViewDataBinding uses _localFieldCount to size its observable-field tracking before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.layoutCu = layoutCu;
    this.layoutDutyfreeshop = layoutDutyfreeshop;
    this.layoutGlobalShipment = layoutGlobalShipment;
    this.layoutPartner = layoutPartner;
    this.layoutShipment = layoutShipment;
    this.layoutStore = layoutStore;
    this.tvCuDescription = tvCuDescription;
    this.tvCuTitle = tvCuTitle;
    this.tvDutyfreeshopDescription = tvDutyfreeshopDescription;
    this.tvDutyfreeshopTitle = tvDutyfreeshopTitle;
    this.tvGlobalShipmentDescription = tvGlobalShipmentDescription;
    this.tvGlobalShipmentTitle = tvGlobalShipmentTitle;
    this.tvPartnerDescription = tvPartnerDescription;
    this.tvPartnerTitle = tvPartnerTitle;
    this.tvShipmentDescription = tvShipmentDescription;
    this.tvShipmentTitle = tvShipmentTitle;
    this.tvStoreDescription = tvStoreDescription;
    this.tvStoreTitle = tvStoreTitle;
  }

  @NonNull
  public static ShippingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component's result is discarded; the chain passes a null component on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ShippingOptionsBinding inflate(@NonNull LayoutInflater inflater,
                                               Object component) {
    // Null parent and false attachToParent return the root unattached.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ShippingOptionsBinding inflate(@NonNull LayoutInflater inflater,
                                               ViewGroup container, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // Passing container lets it supply layout parameters; attachToParent decides whether the root
    // is also added to it.
    return inflate(inflater, container, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static ShippingOptionsBinding inflate(@NonNull LayoutInflater inflater,
                                               ViewGroup container, boolean attachToParent, Object component) {
    // Inflates R.layout.item_section_service_shortcut and returns it as this type through the
    // generic inflateInternal result.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_section_service_shortcut, container, attachToParent, component);
  }

  public static ShippingOptionsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an already inflated root of that layout with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ShippingOptionsBinding bind(@NonNull View view, Object component) {
    // The cast relies on ViewDataBinding.bind building a binding for
    // R.layout.item_section_service_shortcut from this view.
    return (ShippingOptionsBinding)ViewDataBinding.bind(component, view, R.layout.item_section_service_shortcut);
  }
}
