/*
 * Connects the activity_product_group layout to a ProductGroupViewModel and exposes its views.
 * These include a RecyclerView, a category TabLayout inside an AppBarLayout, the btnCta and tvCta
 * views, a btnTop icon, a ProgressBar, and two nested bindings for the toolbar and an empty view.
 * The view model is held in mVm, read by getVm, and set through the abstract setVm that a concrete
 * subclass implements. Instances come from the static factories, which pass
 * R.layout.activity_product_group to the ViewDataBinding bind and inflateInternal helpers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import shaker.bar.com.presentation.view.product.group.ProductGroupViewModel;
import shaker.bar.com.R;

public abstract class ProductGroupBinding extends ViewDataBinding {

  /**
   * Not assigned in this class, so getVm returns null unless a subclass has stored a view model
   * here.
   */
  protected ProductGroupViewModel mVm;

  @NonNull
  public final LinearLayout btnCta;

  @NonNull
  public final AppCompatImageView btnTop;

  @NonNull
  public final View dividerTabLayout;

  /**
   * Typed as ActionDialogBinding, a nested binding rather than a view, so its views are reached
   * through that object's own fields.
   */
  @NonNull
  public final ActionDialogBinding emptyView;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final LinearLayout layoutCover;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayoutCategory;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvCta;

  protected ProductGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnCta, AppCompatImageView btnTop, View dividerTabLayout,
      ActionDialogBinding emptyView, AppBarLayout layoutAppbar, LinearLayout layoutCover,
      ProgressBar progress, RecyclerView recyclerView, TabLayout tabLayoutCategory,
      ToolbarBinding toolbar, TextView tvCta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCta = btnCta;
    this.btnTop = btnTop;
    this.dividerTabLayout = dividerTabLayout;
    this.emptyView = emptyView;
    this.layoutAppbar = layoutAppbar;
    this.layoutCover = layoutCover;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.tabLayoutCategory = tabLayoutCategory;
    this.toolbar = toolbar;
    this.tvCta = tvCta;
  }

  public static ProductGroupBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ProductGroupBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ProductGroupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public ProductGroupViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract; what passing a view model, or null, does to the layout is decided by the concrete
   * subclass.
   */
  public abstract void setVm(ProductGroupViewModel vm);

  @Deprecated
  public static ProductGroupBinding bind(@NonNull View view, Object component) {
    return (ProductGroupBinding)bind(component, view, R.layout.activity_product_group);
  }

  @Deprecated
  @NonNull
  public static ProductGroupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ProductGroupBinding)inflateInternal(inflater, R.layout.activity_product_group, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProductGroupBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates without a parent and without attaching, which is also where inflate(inflater) ends
    // up through its null component.
    return (ProductGroupBinding)inflateInternal(inflater, R.layout.activity_product_group, null, false, component);
  }
}
