/*
 * Holds typed references to the views of the activity_change_phone_num layout, including a nested
 * ToolbarBinding for the included toolbar, and offers static ways to get them by inflating that
 * layout or wrapping an existing view. The overloads without a component call
 * DataBindingUtil.getDefaultComponent and delegate to the deprecated ones with a null component,
 * which pass the fixed layout id to ViewDataBinding. A concrete subclass supplies the views
 * through the protected constructor.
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
import shaker.bar.com.R;

public abstract class PhoneAuthBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAuthenticate;

  @NonNull
  public final TextView btnInquiry;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progress;

  /**
   * A nested binding rather than a view, so toolbar widgets are reached through its own fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPhoneNumberLabel;

  /**
   * All eight references are stored as received and are final, so they cannot be swapped after
   * construction.
   */
  protected PhoneAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAuthenticate, TextView btnInquiry, View divider, ProgressBar progress,
      ToolbarBinding toolbar, TextView tvMessage, TextView tvPhoneNumber,
      TextView tvPhoneNumberLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAuthenticate = btnAuthenticate;
    this.btnInquiry = btnInquiry;
    this.divider = divider;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumberLabel = tvPhoneNumberLabel;
  }

  @NonNull
  public static PhoneAuthBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The activity root inflated here has no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static PhoneAuthBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The layout id is fixed, so every binding made here wraps activity_change_phone_num.
    return ViewDataBinding.<PhoneAuthBinding>inflateInternal(inflater, R.layout.activity_change_phone_num, null, false, component);
  }

  @NonNull
  public static PhoneAuthBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component so only the deprecated overload performs the inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static PhoneAuthBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<PhoneAuthBinding>inflateInternal(inflater, R.layout.activity_change_phone_num, root, attachToRoot, component);
  }

  public static PhoneAuthBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PhoneAuthBinding bind(@NonNull View view, Object component) {
    // The cast expects a view from activity_change_phone_num, the same layout the inflate
    // overloads use.
    return (PhoneAuthBinding) ViewDataBinding.bind(component, view, R.layout.activity_change_phone_num);
  }
}
