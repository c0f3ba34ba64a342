/*
 * Exposes the two views of the layout_filter_selected layout: a reset button container and a list
 * of selected filters. Each short inflate or bind overload supplies a null component and calls the
 * matching deprecated overload. That overload alone goes through ViewDataBinding with the
 * layout_filter_selected id and returns the typed binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;

/**
 * 선택된 필터 표시 Binding 클래스
 */
public abstract class SelectedFilterBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout btnReset;

  /**
   * Only the RecyclerView itself is exposed. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvFilterSelected;

  /**
   * Two view arguments follow the three that go to ViewDataBinding, and they are stored in field
   * order.
   */
  protected SelectedFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnReset, RecyclerView rvFilterSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReset = btnReset;
    this.rvFilterSelected = rvFilterSelected;
  }

  @NonNull
  public static SelectedFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(
        inflater,
        root,
        attachToRoot,
        null
    );
  }

  @NonNull
  @Deprecated
  public static SelectedFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(
        inflater,
        R.layout.layout_filter_selected,
        root,
        attachToRoot,
        component
    );
  }

  @NonNull
  public static SelectedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(
        inflater,
        null
    );
  }

  @NonNull
  @Deprecated
  public static SelectedFilterBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null root and attachToRoot false, the returned view has no parent, so the caller adds
    // it to a container.
    return ViewDataBinding.inflateInternal(
        inflater,
        R.layout.layout_filter_selected,
        null,
        false,
        component
    );
  }

  public static SelectedFilterBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(
        view,
        null
    );
  }

  @Deprecated
  public static SelectedFilterBinding bind(@NonNull View view, Object component) {
    return (SelectedFilterBinding) ViewDataBinding.bind(
        component,
        view,
        R.layout.layout_filter_selected
    );
  }
}
