/*
 * Binds the menu row layout R.layout.item_row_menu to four view references: a tag card, the row
 * icon, the row title and the tag text. The no-component bind and inflate overloads call
 * DataBindingUtil.getDefaultComponent, then delegate with a null component to the Deprecated
 * variants. Those variants ask ViewDataBinding to bind or inflate the layout and cast the result
 * to this abstract type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;

public abstract class ItemRowMenuBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardTag;

  @NonNull
  public final AppCompatImageView imgRowIcon;

  @NonNull
  public final AppCompatTextView tvRowTitle;

  @NonNull
  public final AppCompatTextView tvTag;

  /**
   * The four views must arrive in this order (card, icon, title, tag text); each is assigned once
   * to a final field after the base constructor has stored the component, root and local field
   * count.
   */
  protected ItemRowMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardTag, AppCompatImageView imgRowIcon, AppCompatTextView tvRowTitle,
      AppCompatTextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTag = cardTag;
    this.imgRowIcon = imgRowIcon;
    this.tvRowTitle = tvRowTitle;
    this.tvTag = tvTag;
  }

  public static ItemRowMenuBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ItemRowMenuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemRowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemRowMenuBinding bind(@NonNull View view, Object component) {
    // Binds an already inflated view rather than inflating; the layout id tells ViewDataBinding
    // which binding type to produce.
    return (ItemRowMenuBinding) ViewDataBinding.bind(component, view, R.layout.item_row_menu);
  }

  @Deprecated
  @NonNull
  public static ItemRowMenuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ItemRowMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_row_menu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRowMenuBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates without a parent, so the row is detached until the caller adds it, for example to a
    // list.
    return (ItemRowMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_row_menu, null, false, component);
  }
}
