/*
 * Abstract binding holder for the layout_toolbar_count layout, exposing six non-null view
 * references and three bindable values: address, radius and count. The static bind and inflate
 * methods are the entry points. The short overloads fetch the default component and delegate with
 * a null component to the component-taking overloads, which give the layout id to ViewDataBinding
 * and cast the result. Values go in through the abstract setters and come back through the
 * getters, which read the protected fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class AddressLayoutView extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imgMapPin;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvCountLabel;

  @NonNull
  public final AppCompatTextView tvRadius;

  /**
   * Read by getAddress. Nothing in this class assigns it, so it reads null unless a subclass sets
   * it; the same holds for radius and count.
   */
  protected String address;

  protected String radius;

  protected Integer count;

  /**
   * The views arrive already resolved from the layout, and the local field count passes unchanged
   * to the base, which sizes its observer slots from it.
   */
  protected AddressLayoutView(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatImageView imgMapPin, AppCompatTextView tvAddress,
      AppCompatTextView tvCount, AppCompatTextView tvCountLabel, AppCompatTextView tvRadius) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgMapPin = imgMapPin;
    this.tvAddress = tvAddress;
    this.tvCount = tvCount;
    this.tvCountLabel = tvCountLabel;
    this.tvRadius = tvRadius;
  }

  /**
   * Delegates with a null component. The cast in the target overload assumes the view was inflated
   * from layout_toolbar_count.
   */
  public static AddressLayoutView bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static AddressLayoutView inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public abstract void setAddress(String address);

  public abstract void setCount(Integer count);

  public abstract void setRadius(String radius);

  public String getAddress() {
    return address;
  }

  public Integer getCount() {
    return count;
  }

  public String getRadius() {
    return radius;
  }

  @Deprecated
  public static AddressLayoutView bind(@NonNull View view, Object component) {
    // The returned binding is cast to this type, so a view whose binding is of another type fails
    // with a ClassCastException.
    return (AddressLayoutView) ViewDataBinding.bind(component, view, R.layout.layout_toolbar_count);
  }

  @Deprecated
  @NonNull
  public static AddressLayoutView inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (AddressLayoutView) ViewDataBinding.inflateInternal(inflater, R.layout.layout_toolbar_count, root, attachToRoot, component);
  }

  @NonNull
  public static AddressLayoutView inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static AddressLayoutView inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy.
    return (AddressLayoutView) ViewDataBinding.inflateInternal(inflater, R.layout.layout_toolbar_count, null, false, component);
  }
}
