/*
 * Abstract binding for the layout_toolbar_main_location layout. It exposes final references to
 * that layout's views and holds address, count and radius values, but leaves their setters to a
 * concrete subclass. The static bind and inflate overloads without a component call
 * DataBindingUtil.getDefaultComponent() and forward with a null component to the deprecated
 * overloads. Those pass the fixed layout id to ViewDataBinding and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class AddressCartBindingBase extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView btnCart;

  @NonNull
  public final Group btnLocation;

  @NonNull
  public final AppCompatImageView btnNotification;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imgAddressArrow;

  @NonNull
  public final ConstraintLayout layoutButton;

  @NonNull
  public final ConstraintLayout layoutLocation;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final AppCompatTextView tvNotificationCount;

  @NonNull
  public final AppCompatTextView tvRadius;

  @NonNull
  public final View viewOnboarding;

  /**
   * Read back by getAddress; only a subclass's setAddress assigns it, so it stays null until that
   * runs.
   */
  protected String address;

  /**
   * Boxed Integer, so null is a possible value both before the first setCount and when a caller
   * passes null.
   */
  protected Integer count;

  protected String radius;

  /**
   * The concrete subclass passes the views in this fixed order, and they are stored unchanged; the
   * first three arguments go straight to ViewDataBinding.
   */
  protected AddressCartBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnCart, Group btnLocation, AppCompatImageView btnNotification,
      AppCompatImageView btnSearch, ConstraintLayout container, AppCompatImageView imgAddressArrow,
      ConstraintLayout layoutButton, ConstraintLayout layoutLocation, AppCompatTextView tvAddress,
      AppCompatTextView tvCartCount, AppCompatTextView tvNotificationCount,
      AppCompatTextView tvRadius, View viewOnboarding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCart = btnCart;
    this.btnLocation = btnLocation;
    this.btnNotification = btnNotification;
    this.btnSearch = btnSearch;
    this.container = container;
    this.imgAddressArrow = imgAddressArrow;
    this.layoutButton = layoutButton;
    this.layoutLocation = layoutLocation;
    this.tvAddress = tvAddress;
    this.tvCartCount = tvCartCount;
    this.tvNotificationCount = tvNotificationCount;
    this.tvRadius = tvRadius;
    this.viewOnboarding = viewOnboarding;
  }

  public abstract void setAddress(String address);

  public String getAddress() {
    return address;
  }

  public abstract void setCount(Integer count);

  public Integer getCount() {
    return count;
  }

  public abstract void setRadius(String radius);

  public String getRadius() {
    return radius;
  }

  /**
   * Same as bind(view, null); the default component is fetched but its value is not used here.
   */
  public static AddressCartBindingBase bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static AddressCartBindingBase bind(@NonNull View view, Object component) {
    // The cast assumes that the binding ViewDataBinding creates for this layout id is a subclass
    // of this base.
    return (AddressCartBindingBase)ViewDataBinding.bind(component, view, R.layout.layout_toolbar_main_location);
  }

  @NonNull
  public static AddressCartBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static AddressCartBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (AddressCartBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.layout_toolbar_main_location, root, attachToRoot, component);
  }

  @NonNull
  public static AddressCartBindingBase inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static AddressCartBindingBase inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a hierarchy.
    return (AddressCartBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.layout_toolbar_main_location, null, false, component);
  }
}
