/*
 * Gives typed access to the reset button, divider, chip group, header and name text of layout
 * item_filter_section_select. Static factories inflate or bind that layout through the data
 * binding library. The overloads without a component pass null to deprecated overloads that hand
 * the layout id to ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import shaker.bar.com.R;

public abstract class OptionFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnReset;

  @NonNull
  public final View divider;

  /**
   * Material ChipGroup. The individual chips are not fields here, so callers reach them through
   * this group.
   */
  @NonNull
  public final ChipGroup groupOption;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * The view parameters follow field-name order: btnReset, divider, groupOption, header, tvName.
   */
  protected OptionFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnReset, View divider, ChipGroup groupOption, ConstraintLayout header,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReset = btnReset;
    this.divider = divider;
    this.groupOption = groupOption;
    this.header = header;
    this.tvName = tvName;
  }

  @NonNull
  public static OptionFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static OptionFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // In both attach modes, the returned binding wraps the inflated item_filter_section_select
    // tree, not root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_section_select, root, attachToRoot, component);
  }

  @NonNull
  public static OptionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static OptionFilterBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // With no parent, width and height set on the layout's root element are not applied until the
    // caller adds the view to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_section_select, null, false, component);
  }

  public static OptionFilterBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static OptionFilterBinding bind(@NonNull View view, Object component) {
    // view should be the root of item_filter_section_select, since that is the layout id the
    // lookup uses.
    return (OptionFilterBinding)bind(component, view, R.layout.item_filter_section_select);
  }
}
