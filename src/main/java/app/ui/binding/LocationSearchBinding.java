/*
 * Binds the fragment_location_search layout: a search box with a clear button, a hint panel with
 * six hint labels and a title, a result area with an address list, empty text and a progress bar,
 * a location button and a nested toolbar. Besides the typed view fields it holds three bindable
 * variables: an address adapter, a title string and a view model. Each is read through a getter
 * and written only through an abstract setter that a subclass implements. Instances come from
 * inflate or bind, which route through the deprecated component-taking overloads to
 * ViewDataBinding and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import review.ui.AddressAdapter;

import shaker.bar.com.presentation.view.location.LocationSearchViewModel;
import shaker.bar.com.R;

public abstract class LocationSearchBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnInputClear;

  @NonNull
  public final LinearLayoutCompat btnLocation;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final ConstraintLayout layoutLocation;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final ConstraintLayout layoutSearchHint;

  @NonNull
  public final ConstraintLayout layoutSearchResult;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView tvEmptySearch;

  @NonNull
  public final TextView tvHint1Label;

  @NonNull
  public final TextView tvHint2Label;

  @NonNull
  public final TextView tvHint3Label;

  @NonNull
  public final TextView tvHint4Label;

  @NonNull
  public final TextView tvHint5Label;

  @NonNull
  public final TextView tvHint6Label;

  @NonNull
  public final TextView tvHintTitleLabel;

  /**
   * Variable slots that the getters return; this class never assigns them, so they stay null
   * unless a subclass or same-package code stores a value.
   */
  protected AddressAdapter mAdapter;

  protected String mTitle;

  protected LocationSearchViewModel mViewModel;

  /**
   * Stores the twenty views after the superclass constructor; many arguments share a type, such as
   * the eight TextViews and four ConstraintLayouts, so a reordered call would still compile but
   * wire the wrong view.
   */
  protected LocationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnInputClear, LinearLayoutCompat btnLocation, View divider, EditText edtSearch,
      AppCompatImageView imgSearch, ConstraintLayout layoutLocation,
      ConstraintLayout layoutSearch, ConstraintLayout layoutSearchHint,
      ConstraintLayout layoutSearchResult, ToolbarBinding layoutToolbar, ProgressBar progress,
      RecyclerView rvAddress, TextView tvEmptySearch, TextView tvHint1Label, TextView tvHint2Label,
      TextView tvHint3Label, TextView tvHint4Label, TextView tvHint5Label, TextView tvHint6Label,
      TextView tvHintTitleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInputClear = btnInputClear;
    this.btnLocation = btnLocation;
    this.divider = divider;
    this.edtSearch = edtSearch;
    this.imgSearch = imgSearch;
    this.layoutLocation = layoutLocation;
    this.layoutSearch = layoutSearch;
    this.layoutSearchHint = layoutSearchHint;
    this.layoutSearchResult = layoutSearchResult;
    this.layoutToolbar = layoutToolbar;
    this.progress = progress;
    this.rvAddress = rvAddress;
    this.tvEmptySearch = tvEmptySearch;
    this.tvHint1Label = tvHint1Label;
    this.tvHint2Label = tvHint2Label;
    this.tvHint3Label = tvHint3Label;
    this.tvHint4Label = tvHint4Label;
    this.tvHint5Label = tvHint5Label;
    this.tvHint6Label = tvHint6Label;
    this.tvHintTitleLabel = tvHintTitleLabel;
  }

  /**
   * Wraps an existing view, passing a null component to the deprecated overload.
   */
  public static LocationSearchBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static LocationSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Abstract: storing and applying the adapter is left to the subclass, and getAdapter only reads
   * mAdapter back.
   */
  public abstract void setAdapter(AddressAdapter adapter);

  public AddressAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }

  /**
   * Same pattern for the view model: the setter is abstract, and getViewModel returns mViewModel,
   * which is null if nothing has stored one.
   */
  public abstract void setViewModel(LocationSearchViewModel viewModel);

  public LocationSearchViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  public static LocationSearchBinding bind(@NonNull View view, Object component) {
    return (LocationSearchBinding)ViewDataBinding.bind(component, view, R.layout.fragment_location_search);
  }

  @Deprecated
  @NonNull
  public static LocationSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates the layout under the given root, attaching it only when attachToRoot is true, and
    // casts the result to this type.
    return (LocationSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_search, root, attachToRoot, component);
  }

  @NonNull
  public static LocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LocationSearchBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (LocationSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_search, null, false, component);
  }
}
