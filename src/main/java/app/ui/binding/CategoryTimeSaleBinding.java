/*
 * Keeps typed references to the views of the fragment_product_section_tab layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. The public
 * inflate and bind overloads pass a null component to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id and cast the result
 * to this type. The constructor stores each view once in a final field, so callers read views
 * through the binding instead of looking them up by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import shaker.bar.com.R;

public abstract class CategoryTimeSaleBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final LinearLayout btnCta;

  @NonNull
  public final AppCompatImageView btnTop;

  @NonNull
  public final View dividerTabLayout;

  /**
   * Unlike the other fields, this holds a nested ActionDialogBinding object rather than a View, so
   * its own views are reached through it.
   */
  @NonNull
  public final ActionDialogBinding emptyView;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final LinearLayout layoutCover;

  @NonNull
  public final LinearLayoutCompat layoutTimer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayoutCategory;

  @NonNull
  public final TextView tvCta;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTimeSale;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments are positional and several share a type, so swapping two of them still compiles but
   * wires the wrong view to a field; each must be non-null to honour the field annotations.
   */
  protected CategoryTimeSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnCta, AppCompatImageView btnTop, View dividerTabLayout, ActionDialogBinding emptyView,
      AppBarLayout layoutAppbar, LinearLayout layoutCover, LinearLayoutCompat layoutTimer,
      ProgressBar progress, RecyclerView recyclerView, TabLayout tabLayoutCategory, TextView tvCta,
      AppCompatTextView tvSubTitle, AppCompatTextView tvTimeSale, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCta = btnCta;
    this.btnTop = btnTop;
    this.dividerTabLayout = dividerTabLayout;
    this.emptyView = emptyView;
    this.layoutAppbar = layoutAppbar;
    this.layoutCover = layoutCover;
    this.layoutTimer = layoutTimer;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.tabLayoutCategory = tabLayoutCategory;
    this.tvCta = tvCta;
    this.tvSubTitle = tvSubTitle;
    this.tvTimeSale = tvTimeSale;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToParent true the new root is added to parent, and the returned binding still
   * refers to the layout root, not to parent.
   */
  @NonNull
  public static CategoryTimeSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static CategoryTimeSaleBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * The cast in the overload below assumes the view came from fragment_product_section_tab, so a
   * view from another layout will not give this type.
   */
  public static CategoryTimeSaleBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static CategoryTimeSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout named by this resource id and the result is cast, so the
    // id and this class must stay matched.
    return (CategoryTimeSaleBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_section_tab, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static CategoryTimeSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CategoryTimeSaleBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_section_tab, null, false, component);
  }

  @Deprecated
  public static CategoryTimeSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The unqualified call resolves to the inherited static ViewDataBinding.bind(Object, View,
    // int), not to this class's two-argument bind, because of its three parameters.
    return (CategoryTimeSaleBinding)bind(component, view, R.layout.fragment_product_section_tab);
  }
}
