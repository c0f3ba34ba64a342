/*
 * Gives typed, final references to the confirm button, image, body and title views of the
 * dialog_bottom_sheet_notification_guide layout. The public inflate and bind methods forward a
 * null component to the deprecated overloads. Those overloads pass the layout id to
 * ViewDataBinding, which inflates or binds the views and yields the binding that holds these
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class GuideDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  /**
   * Three of the four views are TextViews, so swapping btnConfirm, tvBody or tvTitle in the
   * argument list still compiles but wires each field to the wrong view.
   */
  protected GuideDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, ImageView ivGuide, TextView tvBody, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivGuide = ivGuide;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static GuideDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Goes through the overload that passes a null root and false for attachToRoot, so the caller
   * must attach the returned root view itself.
   */
  @NonNull
  public static GuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static GuideDialogBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static GuideDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<GuideDialogBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_notification_guide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GuideDialogBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<GuideDialogBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_notification_guide, null, false, component);
  }

  @Deprecated
  public static GuideDialogBinding bind(@NonNull View view, Object component) {
    return (GuideDialogBinding)bind(component, view, R.layout.dialog_bottom_sheet_notification_guide);
  }
}
