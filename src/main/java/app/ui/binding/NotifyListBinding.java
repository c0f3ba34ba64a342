/*
 * Exposes the views of the activity_notification_list layout: a progress bar, a list, a toolbar
 * and an empty-state message. The toolbar is itself a ToolbarBinding, so its views are reached
 * through that nested object rather than directly. Instances come from the inflate and bind
 * overloads. The short forms forward a null component to the deprecated long forms, which call
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;

public abstract class NotifyListBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvNotify;

  /**
   * This is the nested binding for the included toolbar, not a View. Use toolbar.getRoot() when
   * the toolbar view itself is needed.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvEmptyMessage;

  protected NotifyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progress, RecyclerView rvNotify,
      ToolbarBinding toolbar, TextView tvEmptyMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.rvNotify = rvNotify;
    this.toolbar = toolbar;
    this.tvEmptyMessage = tvEmptyMessage;
  }

  @NonNull
  public static NotifyListBinding inflate(@NonNull LayoutInflater inflater,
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
  public static NotifyListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Both inflate paths and both bind paths name activity_notification_list, so all of them must
    // refer to the same layout.
    return ViewDataBinding.inflateInternal(
        inflater,
        R.layout.activity_notification_list,
        root,
        attachToRoot,
        component
    );
  }

  @NonNull
  public static NotifyListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(
        inflater,
        null
    );
  }

  @NonNull
  @Deprecated
  public static NotifyListBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the root element, and the
    // view comes back detached.
    return ViewDataBinding.inflateInternal(
        inflater,
        R.layout.activity_notification_list,
        null,
        false,
        component
    );
  }

  public static NotifyListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(
        view,
        null
    );
  }

  @Deprecated
  public static NotifyListBinding bind(@NonNull View view, Object component) {
    return (NotifyListBinding) ViewDataBinding.bind(
        component,
        view,
        R.layout.activity_notification_list
    );
  }
}
