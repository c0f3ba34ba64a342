/*
 * Holds view references for R.layout.dialog_dutyfreeshop_notice: a title, a notice text inside a
 * ScrollView, a divider and a confirm text view. It declares no layout variables, so after bind or
 * inflate the caller fills the text views directly. Every overload routes to ViewDataBinding with
 * that one layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class NoticeDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final View divider;

  /**
   * The notice text sits in this ScrollView, so text longer than the dialog scrolls instead of
   * being cut off.
   */
  @NonNull
  public final ScrollView svNotice;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTitle;

  /**
   * localFieldCount goes to ViewDataBinding, and the five views are stored in declaration order.
   */
  protected NoticeDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView btnConfirm, View divider, ScrollView svNotice, TextView tvNotice, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.btnConfirm = btnConfirm;
    this.divider = divider;
    this.svNotice = svNotice;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
  }

  @Deprecated
  public static NoticeDialogBinding bind(@NonNull View view, Object bindingComponent) {
    return (NoticeDialogBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_dutyfreeshop_notice);
  }

  /**
   * Calls the two-argument bind with a null binding component.
   */
  public static NoticeDialogBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // attachToParent decides whether the new root joins parent; when it is false, parent only
    // supplies layout parameters.
    return (NoticeDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_dutyfreeshop_notice, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
    return (NoticeDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_dutyfreeshop_notice, null, false, bindingComponent);
  }
}
