/*
 * Declares the abstract binding for the layout_toolbar_main_title layout. It exposes the layout's
 * cart, notification and search image buttons, its container, and two count text views, along with
 * `count` and `title` variables whose setters are left to subclasses. Each static `bind` or
 * `inflate` overload without a component argument calls `DataBindingUtil.getDefaultComponent()`
 * and then forwards to a deprecated overload with a null component. That overload hands the layout
 * id to `ViewDataBinding` and casts the binding it returns to this type.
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

public abstract class CartBadgeBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnCart;

  @NonNull
  public final AppCompatImageView btnNotification;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Backing field for `getCount`; subclasses assign it inside their `setCount` implementations, so
   * it stays null until one is called.
   */
  protected Integer count;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final AppCompatTextView tvNotificationCount;

  /**
   * Backing field for `getTitle`; like `count`, only a subclass `setTitle` assigns it.
   */
  protected String title;

  /**
   * The view arguments arrive already looked up by the concrete subclass; this constructor stores
   * them and passes the local field count to `ViewDataBinding` unchanged.
   */
  protected CartBadgeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnCart, AppCompatImageView btnNotification, AppCompatImageView btnSearch,
      ConstraintLayout container, AppCompatTextView tvCartCount,
      AppCompatTextView tvNotificationCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCart = btnCart;
    this.btnNotification = btnNotification;
    this.btnSearch = btnSearch;
    this.container = container;
    this.tvCartCount = tvCartCount;
    this.tvNotificationCount = tvNotificationCount;
  }

  /**
   * Use when the view already exists, for example one found inside a larger hierarchy; the view is
   * expected to come from layout_toolbar_main_title.
   */
  public static CartBadgeBaseBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static CartBadgeBaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public abstract void setCount(Integer count);

  public Integer getCount() {
    return this.count;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return this.title;
  }

  @Deprecated
  public static CartBadgeBaseBinding bind(@NonNull View view, Object component) {
    // The cast holds when `ViewDataBinding.bind` returns the binding registered for
    // layout_toolbar_main_title; a view inflated from another layout would not yield this type.
    return (CartBadgeBaseBinding)ViewDataBinding.bind(component, view, R.layout.layout_toolbar_main_title);
  }

  @Deprecated
  @NonNull
  public static CartBadgeBaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // `attachToRoot` follows the `LayoutInflater` rule: when true, the inflated views are added to
    // `root`; when false, `root` only supplies layout parameters.
    return (CartBadgeBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_toolbar_main_title, root, attachToRoot, component);
  }

  @NonNull
  public static CartBadgeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CartBadgeBaseBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Same as the four-argument overload, with no parent and `attachToRoot` false, so the caller
    // must add the root view to a hierarchy.
    return (CartBadgeBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_toolbar_main_title, null, false, component);
  }
}
