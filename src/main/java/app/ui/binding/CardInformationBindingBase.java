/*
 * Abstract binding type for one review-information item layout, exposing its list and two text
 * views as final public fields set once by the constructor. The static bind and inflate overloads
 * all end in the library's bind or inflateInternal calls for that same layout id, and cast the
 * result to this type. The shorter overloads pass the library's default binding component, so
 * callers that give no component get the same result as passing that default.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;

public abstract class CardInformationBindingBase extends ViewDataBinding {

  protected CardInformationBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvInformation, AppCompatTextView tvQuestion, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvInformation = rvInformation;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final RecyclerView rvInformation;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvTitle;

  public static CardInformationBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardInformationBindingBase bind(@NonNull View view, Object component) {
    // The cast fails with a ClassCastException if the binding the library builds for this layout
    // is not of this type.
    return (CardInformationBindingBase)ViewDataBinding.bind(component, view, R.layout.item_review_information);
  }

  @NonNull
  public static CardInformationBindingBase inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardInformationBindingBase inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The view is added to root only when attachToRoot is true. Otherwise root only supplies
    // layout parameters.
    return (CardInformationBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_review_information, root, attachToRoot, component);
  }

  @NonNull
  public static CardInformationBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardInformationBindingBase inflate(@NonNull LayoutInflater inflater, Object component) {
    // A null parent with false means the inflated root is not attached, and its XML layout
    // parameters are not resolved against any parent.
    return (CardInformationBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_review_information, null, false, component);
  }
}
