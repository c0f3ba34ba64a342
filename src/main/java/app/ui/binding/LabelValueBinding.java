/*
 * Wraps the label_value layout, exposing two text views, a label and a value, with no model. bind
 * wraps an already inflated view and inflate creates a new one, both under R.layout.label_value.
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

public abstract class LabelValueBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  protected LabelValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLabel, TextView tvValue) {
    // Stores the two text views after handing the first three arguments to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  public static LabelValueBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Uses a null component. The result is cast to this type, so the view must belong to
    // label_value.
    return bind(view, null);
  }

  @Deprecated
  public static LabelValueBinding bind(@NonNull View view, Object component) {
    return (LabelValueBinding)ViewDataBinding.bind(component, view, R.layout.label_value);
  }

  @NonNull
  public static LabelValueBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static LabelValueBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // attachToRoot only takes effect when root is non-null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LabelValueBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (LabelValueBinding)ViewDataBinding.inflateInternal(inflater, R.layout.label_value, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LabelValueBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so nothing is attached.
    return (LabelValueBinding)ViewDataBinding.inflateInternal(inflater, R.layout.label_value, null, false, component);
  }
}
