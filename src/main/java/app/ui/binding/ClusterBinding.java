/*
 * Ties the item_cluster layout to typed references for its image and count views, so callers reach
 * them without looking them up by id. Each public factory either inflates the layout or binds an
 * existing view, then casts what the data binding library returns to this type. The overloads
 * without a component pass null down to the overloads marked deprecated, which do the work.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class ClusterBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgCluster;

  @NonNull
  public final TextView tvCount;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding, then stores both
   * views; as final fields they stay fixed for the life of the binding.
   */
  protected ClusterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCluster, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCluster = imgCluster;
    this.tvCount = tvCount;
  }

  public static ClusterBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ClusterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ClusterBinding bind(@NonNull View view, Object component) {
    return (ClusterBinding)ViewDataBinding.bind(component, view, R.layout.item_cluster);
  }

  @Deprecated
  @NonNull
  public static ClusterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ClusterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_cluster, root, attachToRoot, component);
  }

  @NonNull
  public static ClusterBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ClusterBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (ClusterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_cluster, null, false, component);
  }
}
