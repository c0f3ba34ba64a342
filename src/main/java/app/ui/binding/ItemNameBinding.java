/*
 * Gives typed access to the single text view, tvName, of the item_filter_section_select_button
 * layout. Its static methods either inflate that layout or wrap a view already inflated from it.
 * The short overloads forward to the deprecated ones with a null binding component. Those pass the
 * layout id to ViewDataBinding, which returns the binding object that is cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

@SuppressWarnings("unused")
public abstract class ItemNameBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor and final, so it refers to the same view for the life of the
   * binding.
   */
  @NonNull public final AppCompatTextView tvName;

  protected ItemNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public static ItemNameBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Passes null as the binding component rather than a custom one.
    return bind(view, null);
  }

  @NonNull
  public static ItemNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // With attachToParent false and a non-null container, the container only supplies layout
    // parameters, and the caller must add the root itself.
    return inflate(inflater, container, attachToParent, null);
  }

  @Deprecated
  public static ItemNameBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemNameBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_filter_section_select_button);
  }

  @Deprecated
  @NonNull
  public static ItemNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent,
      @Nullable Object component) {
    return (ItemNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_section_select_button, container, attachToParent, component);
  }

  @NonNull
  public static ItemNameBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is given, so the inflated root gets no parent layout parameters and is not
    // attached anywhere.
    return (ItemNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_section_select_button, null, false, component);
  }
}
