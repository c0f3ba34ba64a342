/*
 * Binds R.layout.fragment_location_list: a button to add a location, a shimmer layout, a
 * RecyclerView and an included toolbar. Besides fixed view references, it carries one layout
 * variable, a LocationListViewModel, held in mVm. mVm can be read here, but only a subclass can
 * write it, through the abstract setVm. Every bind and inflate overload ends in ViewDataBinding
 * with the same layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import shaker.bar.com.presentation.view.location.LocationListViewModel;
import shaker.bar.com.R;

public abstract class LocationListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat btnAddLocation;

  @NonNull
  public final View divider;

  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  @NonNull
  public final RecyclerView rvLocation;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The field is protected and not final, and the constructor never assigns it. It stays null
   * until a subclass's setVm stores a value.
   */
  protected LocationListViewModel mVm;

  /**
   * The view model is not a constructor parameter; it arrives later through setVm, once the views
   * exist.
   */
  protected LocationListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat btnAddLocation, View divider, ShimmerFrameLayout layoutShimmer, RecyclerView rvLocation, ToolbarBinding toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.btnAddLocation = btnAddLocation;
    this.divider = divider;
    this.layoutShimmer = layoutShimmer;
    this.rvLocation = rvLocation;
    this.toolbar = toolbar;
  }

  @Deprecated
  public static LocationListBinding bind(@NonNull View view, Object bindingComponent) {
    return (LocationListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_location_list);
  }

  /**
   * Calls the two-argument bind with a null binding component.
   */
  public static LocationListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static LocationListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return (LocationListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_list, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static LocationListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static LocationListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static LocationListBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
    return (LocationListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_list, null, false, bindingComponent);
  }

  /**
   * Returns mVm as it currently stands, which is null before any setVm call stores a value.
   */
  public LocationListViewModel getVm() {
    return this.mVm;
  }

  /**
   * Left abstract, so the concrete binding class decides how a new view model is stored and when
   * the views are refreshed from it.
   */
  public abstract void setVm(LocationListViewModel vm);
}
