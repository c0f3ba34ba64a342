/*
 * Holds final references to the button, RecyclerView, two text views and divider of layout
 * activity_server_check, and creates instances through the data binding library. The overloads
 * without a component forward null to the deprecated ones, which pass that layout id to
 * ViewDataBinding. The views are assigned once in the constructor, so callers can read them but
 * not replace them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;

public abstract class InquirySectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInquiry;

  @NonNull
  public final RecyclerView rvSection;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDisplay;

  @NonNull
  public final View viewDividerBottom;

  /**
   * The view parameters follow field-name order. tvBody and tvDisplay share a type, so swapping
   * them would still compile but would wire the wrong views.
   */
  protected InquirySectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnInquiry, RecyclerView rvSection, TextView tvBody, TextView tvDisplay,
      View viewDividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInquiry = btnInquiry;
    this.rvSection = rvSection;
    this.tvBody = tvBody;
    this.tvDisplay = tvDisplay;
    this.viewDividerBottom = viewDividerBottom;
  }

  @NonNull
  public static InquirySectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // root may be null. In that case attachToRoot has no effect and no parent layout parameters
    // apply.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static InquirySectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_server_check, root, attachToRoot, component);
  }

  @NonNull
  public static InquirySectionBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static InquirySectionBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_server_check, null, false, component);
  }

  public static InquirySectionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static InquirySectionBinding bind(@NonNull View view, Object component) {
    // The cast holds only when the binding found for view is an InquirySectionBinding, so view
    // should be an activity_server_check root.
    return (InquirySectionBinding)bind(component, view, R.layout.activity_server_check);
  }
}
