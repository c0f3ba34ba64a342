/*
 * Holds the progress bar, RecyclerView and title text of layout dialog_seller_group_by_same_price,
 * and creates instances through the data binding library. The overloads without a component
 * forward null to deprecated overloads that pass the layout id to ViewDataBinding. The constructor
 * assigns the three views once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;

public abstract class ProgressListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * AppCompatTextView rather than plain TextView, giving callers the AppCompat text API.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The view arguments come in the order progress, recyclerView, tvTitle, each a distinct type.
   */
  protected ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, RecyclerView recyclerView, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ProgressListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot false, root only supplies layout parameters. A null root supplies none.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ProgressListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_seller_group_by_same_price, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ProgressListBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates detached, with no parent layout parameters and the given component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_seller_group_by_same_price, null, false, component);
  }

  public static ProgressListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ProgressListBinding bind(@NonNull View view, Object component) {
    // view should be the root of dialog_seller_group_by_same_price for the cast to hold.
    return (ProgressListBinding)bind(component, view, R.layout.dialog_seller_group_by_same_price);
  }
}
