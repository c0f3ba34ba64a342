/*
 * Holds references to the views of R.layout.item_section_product (title, subtitle, more button,
 * divider, time-sale row and a RecyclerView) plus one Section variable, item. Instances come from
 * the static factories, which bind or inflate that layout through ViewDataBinding and cast the
 * result to this type. item is read through getItem but written only through the abstract setItem.
 * A concrete subclass therefore decides how a new Section is stored and pushed to the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.section.Section;
import shaker.bar.com.R;

public abstract class SectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnMore;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat layoutTimeSale;

  @NonNull
  public final RecyclerView rvSection;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTimeSale;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Protected so a subclass's setItem can store the value. It is null until set, and getItem then
   * returns null.
   */
  protected Section item;

  /**
   * Views are stored in parameter order, so a subclass must pass them in exactly this order.
   */
  protected SectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnMore, View divider, LinearLayoutCompat layoutTimeSale,
      RecyclerView rvSection, AppCompatTextView tvSubTitle, AppCompatTextView tvTimeSale,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.divider = divider;
    this.layoutTimeSale = layoutTimeSale;
    this.rvSection = rvSection;
    this.tvSubTitle = tvSubTitle;
    this.tvTimeSale = tvTimeSale;
    this.tvTitle = tvTitle;
  }

  /**
   * Binds with a null component. The result of getDefaultComponent is discarded.
   */
  public static SectionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static SectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public Section getItem() {
    return this.item;
  }

  /**
   * The only way to change item. How and when the views refresh is left to the subclass.
   */
  public abstract void setItem(@Nullable Section item);

  @Deprecated
  public static SectionBinding bind(@NonNull View view, Object component) {
    // Throws ClassCastException if the binding returned for this view is not a SectionBinding.
    return (SectionBinding)bind(component, view, R.layout.item_section_product);
  }

  @Deprecated
  @NonNull
  public static SectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false the caller adds the returned root view; root only supplies layout
    // parameters.
    return (SectionBinding)inflateInternal(inflater, R.layout.item_section_product, root, attachToRoot, component);
  }

  @NonNull
  public static SectionBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static SectionBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // No parent at all, so the inflated root has no layout parameters until it is attached.
    return (SectionBinding)inflateInternal(inflater, R.layout.item_section_product, null, false, component);
  }
}
