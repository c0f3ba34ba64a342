/*
 * Gives typed access to the views of the dialog_filter layout and to the FilterViewModel bound to
 * it. A concrete subclass passes in every view reference through the protected constructor and
 * implements setVm. The static inflate and bind methods create that subclass for the layout or
 * wrap an existing root view. Callers get an instance from one of them first, then call setVm so
 * that getVm returns a model.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import shaker.bar.com.presentation.dialog.filter.FilterViewModel;
import shaker.bar.com.R;

/**
 * Abstract because setVm has no body here, so every instance returned by inflate or bind is a
 * subclass that supplies it.
 */
public abstract class FilterDialogBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final LinearLayoutCompat btnReset;

  @NonNull
  public final LinearLayout btnSoldOut;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivSoldOut;

  @NonNull
  public final ConstraintLayout layoutConfirm;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvSection;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setVm runs; getVm returns it unchanged, so callers reading it before the model is
   * set get null.
   */
  protected FilterViewModel mVm;

  protected FilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, AppCompatTextView btnConfirm, LinearLayoutCompat btnReset,
      LinearLayout btnSoldOut, View divider, AppCompatImageView ivSoldOut,
      ConstraintLayout layoutConfirm, ConstraintLayout layoutContent, LottieAnimationView progress,
      RecyclerView rvMenu, RecyclerView rvSection, RecyclerView rvSelected,
      ConstraintLayout toolbar, TextView tvTitle) {
    // The local field count goes to the base class, which uses it to track observed bindings; the
    // view fields below are assigned once after that call and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.btnSoldOut = btnSoldOut;
    this.divider = divider;
    this.ivSoldOut = ivSoldOut;
    this.layoutConfirm = layoutConfirm;
    this.layoutContent = layoutContent;
    this.progress = progress;
    this.rvMenu = rvMenu;
    this.rvSection = rvSection;
    this.rvSelected = rvSelected;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public FilterViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(FilterViewModel vm);

  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is looked up but a null component is passed on
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument form, so root and attachToRoot keep their LayoutInflater
    // meaning: with a non-null root and attachToRoot true, the inflated view is also added to
    // root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The result is cast to this type, which relies on dialog_filter being mapped to a
    // FilterDialogBinding subclass.
    return (FilterDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // No parent is given, so the root view is inflated detached and gets no layout params from a
    // container; the caller must attach it itself.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (FilterDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_filter, null, false, component);
  }

  public static FilterDialogBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Wraps a view already inflated from dialog_filter instead of inflating new views; the view
    // must be that layout's root.
    return bind(view, null);
  }

  @Deprecated
  public static FilterDialogBinding bind(@NonNull View view, Object component) {
    return (FilterDialogBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.dialog_filter);
  }
}
