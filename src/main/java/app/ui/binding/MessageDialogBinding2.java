/*
 * Types the action and close text views and the description, emoji and message views of layout
 * layout_snackbar_vertical, and builds instances via the data binding library. The overloads
 * without a component forward null to deprecated overloads that pass that layout id to
 * ViewDataBinding. The fields are set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class MessageDialogBinding2 extends ViewDataBinding {
  /**
   * Declared as TextView, while the three text fields below use AppCompatTextView, so callers get
   * only the TextView API here.
   */
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvEmoji;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * The view arguments come in the order btnAction, btnClose, tvDescription, tvEmoji, tvMessage.
   * The last three share a type, so a misordering still compiles.
   */
  protected MessageDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAction, TextView btnClose, AppCompatTextView tvDescription,
      AppCompatTextView tvEmoji, AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnClose = btnClose;
    this.tvDescription = tvDescription;
    this.tvEmoji = tvEmoji;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static MessageDialogBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static MessageDialogBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_snackbar_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static MessageDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Uses a null component and no parent, so the result is detached and the caller must attach it
    // to a container to show it.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static MessageDialogBinding2 inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_snackbar_vertical, null, false, component);
  }

  public static MessageDialogBinding2 bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static MessageDialogBinding2 bind(@NonNull View view, Object component) {
    // view should be the root of layout_snackbar_vertical for the returned binding to be this
    // type.
    return (MessageDialogBinding2)bind(component, view, R.layout.layout_snackbar_vertical);
  }
}
