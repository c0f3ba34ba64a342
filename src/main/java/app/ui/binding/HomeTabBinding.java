/*
 * Ties the eleven views of the frag_home_tab layout to two data-binding variables, an adapter and
 * a view model. Static factories either inflate the layout or bind an existing root of it. The
 * views arrive once through the constructor and stay fixed. The variable setters are abstract, so
 * storing a value and refreshing the views is left to the concrete binding, while the getters only
 * read the protected fields that binding writes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import home.banner.BannerSectionAdapter;
import shaker.bar.com.R;
import shaker.bar.com.presentation.support.view.OrientationAwareRecyclerView;
import shaker.bar.com.presentation.view.main.home.tab.HomeTabFragmentViewModel;

public abstract class HomeTabBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnAll;

  @NonNull
  public final LinearLayout btnSwitch;

  @NonNull
  public final LinearLayout btnSwitchList;

  @NonNull
  public final ConstraintLayout btnSwitchTooltip;

  @NonNull
  public final TextView btnWhisky;

  @NonNull
  public final TextView btnWine;

  @NonNull
  public final AppCompatImageView imgPolygon;

  @NonNull
  public final AppCompatImageView imgSwitchArrow;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final OrientationAwareRecyclerView rvSection;

  @NonNull
  public final TextView tvSwitchName;

  @Bindable
  protected BannerSectionAdapter mAdapter;

  @Bindable
  protected HomeTabFragmentViewModel mVm;

  /**
   * Parameters map one-to-one, in order, onto the same-named final fields.
   */
  protected HomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAll, LinearLayout btnSwitch, LinearLayout btnSwitchList,
      ConstraintLayout btnSwitchTooltip, TextView btnWhisky, TextView btnWine,
      AppCompatImageView imgPolygon, AppCompatImageView imgSwitchArrow,
      SwipeRefreshLayout layoutRefresh, OrientationAwareRecyclerView rvSection,
      TextView tvSwitchName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAll = btnAll;
    this.btnSwitch = btnSwitch;
    this.btnSwitchList = btnSwitchList;
    this.btnSwitchTooltip = btnSwitchTooltip;
    this.btnWhisky = btnWhisky;
    this.btnWine = btnWine;
    this.imgPolygon = imgPolygon;
    this.imgSwitchArrow = imgSwitchArrow;
    this.layoutRefresh = layoutRefresh;
    this.rvSection = rvSection;
    this.tvSwitchName = tvSwitchName;
  }

  public static HomeTabBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The view must be the root of an inflated frag_home_tab layout.
    return bind(view, null);
  }

  @Deprecated
  public static HomeTabBinding bind(@NonNull View view, Object component) {
    return (HomeTabBinding)ViewDataBinding.bind(component, view, R.layout.frag_home_tab);
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return (HomeTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_home_tab, null, false, component);
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot true, the view joins root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (HomeTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_home_tab, root, attachToRoot, component);
  }

  /**
   * getAdapter returns whatever the implementing binding stored in mAdapter. It reflects this
   * setter only if that implementation writes the field.
   */
  public abstract void setAdapter(@Nullable BannerSectionAdapter adapter);

  @Nullable
  public BannerSectionAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Same split as setAdapter: the implementation decides how vm is stored in mVm and applied to
   * the views.
   */
  public abstract void setVm(@Nullable HomeTabFragmentViewModel vm);

  @Nullable
  public HomeTabFragmentViewModel getVm() {
    return mVm;
  }
}
