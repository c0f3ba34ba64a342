/*
 * Exposes four text views of R.layout.item_notification_content (content, tag, time and title)
 * once that layout is bound or inflated. The static factories route through ViewDataBinding.bind
 * or inflateInternal with the layout id and cast the result, so the concrete subclass for that
 * layout fills the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class NotifyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNotifyContent;

  @NonNull
  public final TextView tvNotifyTag;

  @NonNull
  public final TextView tvNotifyTime;

  @NonNull
  public final TextView tvNotifyTitle;

  /**
   * Arguments are stored unchanged in parameter order, so a subclass passing them in another order
   * would mix up the four text views.
   */
  protected NotifyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNotifyContent, TextView tvNotifyTag, TextView tvNotifyTime,
      TextView tvNotifyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNotifyContent = tvNotifyContent;
    this.tvNotifyTag = tvNotifyTag;
    this.tvNotifyTime = tvNotifyTime;
    this.tvNotifyTitle = tvNotifyTitle;
  }

  /**
   * Uses a null component. The result of getDefaultComponent is ignored.
   */
  public static NotifyItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static NotifyItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static NotifyItemBinding bind(@NonNull View view, Object component) {
    // The cast fails with ClassCastException if the view belongs to a different binding class.
    return (NotifyItemBinding)bind(component, view, R.layout.item_notification_content);
  }

  @Deprecated
  @NonNull
  public static NotifyItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (NotifyItemBinding)inflateInternal(inflater, R.layout.item_notification_content, root, attachToRoot, component);
  }

  @NonNull
  public static NotifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static NotifyItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a hierarchy.
    return (NotifyItemBinding)inflateInternal(inflater, R.layout.item_notification_content, null, false, component);
  }
}
