/*
 * Exposes the views of the activity_cart layout as typed fields and creates the binding either by
 * inflating that layout or by binding a view that already exists. Concrete subclasses implement
 * setTitle. Each factory method passes the layout id to ViewDataBinding, so the returned object
 * already holds its views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import shaker.bar.com.R;

public abstract class CartBinding extends ViewDataBinding {

  /**
   * Read by getTitle and assigned only in subclasses, because setTitle is abstract here.
   */
  protected String title;
  @NonNull
  public final ToolbarBinding layoutToolbar;
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabCart;
  @NonNull
  public final ViewPager2 vpCart;

  protected CartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding layoutToolbar, TabLayout tabCart, ViewPager2 vpCart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.tabCart = tabCart;
    this.vpCart = vpCart;
  }

  /**
   * The concrete subclass implements this; until it is called, getTitle returns null.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  @NonNull
  public static CartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static CartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated tree only gets the parent's layout params, and the
    // caller still has to add it to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_cart, root, attachToRoot, component);
  }

  @NonNull
  public static CartBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_cart, null, false, component);
  }

  public static CartBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static CartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated activity_cart layout.
    return (CartBinding)ViewDataBinding.bind(component, view, R.layout.activity_cart);
  }
}
