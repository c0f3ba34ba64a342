/*
 * Holds typed references to the views of the tooltip layout: a close button, a polygon image, two
 * constraint layouts and four text views named first through fourth. No variable is bound, so
 * callers fill and show the views directly. Instances come from static inflate and bind factories
 * that all end in ViewDataBinding with R.layout.tooltip. The protected constructor only stores
 * what it receives.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;

public abstract class TooltipBinding3 extends ViewDataBinding {

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView imgPolygon;

  @NonNull
  public final ConstraintLayout layoutTooltip;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  protected TooltipBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ConstraintLayout content, ImageView imgPolygon,
      ConstraintLayout layoutTooltip, TextView tvFirst, TextView tvFourth, TextView tvSecond,
      TextView tvThird) {
    // The binding component, root view and local field count go to ViewDataBinding before the
    // eight view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.content = content;
    this.imgPolygon = imgPolygon;
    this.layoutTooltip = layoutTooltip;
    this.tvFirst = tvFirst;
    this.tvFourth = tvFourth;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @NonNull
  public static TooltipBinding3 inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static TooltipBinding3 inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (TooltipBinding3) inflateInternal(inflater, R.layout.tooltip, root, attachToRoot, component);
  }

  @NonNull
  public static TooltipBinding3 inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static TooltipBinding3 inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passes a null root with attachToRoot false, so the tooltip view is returned without a parent
    // and can be placed somewhere later.
    return (TooltipBinding3) inflateInternal(inflater, R.layout.tooltip,null, false, component);
  }

  public static TooltipBinding3 bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TooltipBinding3 bind(@NonNull View view, Object component) {
    // Binds a tooltip view already in the hierarchy. The cast holds only when the view's layout is
    // R.layout.tooltip.
    return (TooltipBinding3)bind(component, view, R.layout.tooltip);
  }
}
