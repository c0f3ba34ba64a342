/*
 * Holds thirteen views of the restock_list layout as final fields, among them an AppBarLayout, a
 * CoordinatorLayout, a ProgressBar, a RecyclerView and assorted layouts, images and texts. Static
 * factories either inflate that layout or bind an existing root. The concrete binding passes the
 * looked-up views to the constructor once, so the fields never change afterward. No data-binding
 * variables are declared here, so callers drive these views directly. Overloads without a
 * component hand null to ViewDataBinding as the binding component.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import shaker.bar.com.R;

public abstract class RestockListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAllDelete;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView btnPushSetting;

  @NonNull
  public final AppBarLayout layoutAppBar;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutPushSetting;

  @NonNull
  public final LinearLayout layoutRestockNotice;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvRestockList;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The thirteen view parameters map in order to the same-named fields. If two parameters of the
   * same type are reordered, such as any two of the three LinearLayouts, they are assigned to the
   * wrong fields without any error.
   */
  protected RestockListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAllDelete, AppCompatImageView btnBack, TextView btnPushSetting,
      AppBarLayout layoutAppBar, CoordinatorLayout layoutCoordinator, LinearLayout layoutEmpty,
      LinearLayout layoutPushSetting, LinearLayout layoutRestockNotice, ProgressBar progress,
      RecyclerView rvRestockList, ConstraintLayout toolbar, TextView tvNotice,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllDelete = btnAllDelete;
    this.btnBack = btnBack;
    this.btnPushSetting = btnPushSetting;
    this.layoutAppBar = layoutAppBar;
    this.layoutCoordinator = layoutCoordinator;
    this.layoutEmpty = layoutEmpty;
    this.layoutPushSetting = layoutPushSetting;
    this.layoutRestockNotice = layoutRestockNotice;
    this.progress = progress;
    this.rvRestockList = rvRestockList;
    this.toolbar = toolbar;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
  }

  public static RestockListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The view must be the root of an inflated restock_list layout.
    return bind(view, null);
  }

  @Deprecated
  public static RestockListBinding bind(@NonNull View view, Object component) {
    return (RestockListBinding)ViewDataBinding.bind(component, view, R.layout.restock_list);
  }

  @NonNull
  public static RestockListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static RestockListBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with a null parent and attachToRoot false, which leaves the root detached.
    return (RestockListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.restock_list, null, false, component);
  }

  @NonNull
  public static RestockListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static RestockListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast relies on the restock_list layout id resolving to a RestockListBinding subclass.
    return (RestockListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.restock_list, root, attachToRoot, component);
  }
}
