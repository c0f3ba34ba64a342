/*
 * Wraps the dialog_bottom_sheet_tasting_note_add layout, whose only exposed view is a ComposeView
 * that can host Compose content. Every public factory fetches and ignores the default component,
 * then forwards with a null component to the deprecated overloads. Those overloads pass that
 * layout id to ViewDataBinding.bind or inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class ComposeContainerBinding extends ViewDataBinding {

  @NonNull
  public final ComposeView composeView;

  /**
   * The single view field is assigned once here, and the base constructor receives the binding
   * component, root and local field count unchanged.
   */
  protected ComposeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  public static ComposeContainerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ComposeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ComposeContainerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params, as LayoutInflater defines.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ComposeContainerBinding bind(@NonNull View view, Object component) {
    return (ComposeContainerBinding)bind(component, view, R.layout.dialog_bottom_sheet_tasting_note_add);
  }

  @Deprecated
  @NonNull
  public static ComposeContainerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ComposeContainerBinding)inflateInternal(inflater, R.layout.dialog_bottom_sheet_tasting_note_add, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ComposeContainerBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (ComposeContainerBinding)inflateInternal(inflater, R.layout.dialog_bottom_sheet_tasting_note_add, null, false, component);
  }
}
