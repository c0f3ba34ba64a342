/*
 * Wraps the tag_chip_group layout, exposing a Material ChipGroup and a name text view with no
 * model attached. The factories bind or inflate that layout through ViewDataBinding and cast the
 * result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import shaker.bar.com.R;

public abstract class TagChipGroupBinding extends ViewDataBinding {

  /**
   * A Material ChipGroup, whose chips are its child views.
   */
  @NonNull
  public final ChipGroup groupTagChip;

  @NonNull
  public final TextView tvName;

  protected TagChipGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup groupTagChip, TextView tvName) {
    // Stores both views after the superclass takes the first three arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupTagChip = groupTagChip;
    this.tvName = tvName;
  }

  public static TagChipGroupBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the cast-based overload.
    return bind(view, null);
  }

  @Deprecated
  public static TagChipGroupBinding bind(@NonNull View view, Object component) {
    return (TagChipGroupBinding)ViewDataBinding.bind(component, view, R.layout.tag_chip_group);
  }

  @NonNull
  public static TagChipGroupBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Null selects the (LayoutInflater, Object) overload, so there is no parent and no attaching.
    return inflate(inflater, null);
  }

  @NonNull
  public static TagChipGroupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static TagChipGroupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Casts the binding that inflateInternal returns for tag_chip_group.
    return (TagChipGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tag_chip_group, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TagChipGroupBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (TagChipGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tag_chip_group, null, false, component);
  }
}
