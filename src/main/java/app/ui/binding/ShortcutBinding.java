/*
 * Binds the menu shortcut layout R.layout.menu_shortcut to an icon container, a shortcut image and
 * a badge image, and holds a bindable MenuShortcut item. The factory overloads without a component
 * call DataBindingUtil.getDefaultComponent and delegate with a null component. The Deprecated
 * overloads bind or inflate the layout through ViewDataBinding. Assigning the item and refreshing
 * the views is left to the abstract setItem, while getItem returns the stored field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;
import app.model.MenuShortcut;

public abstract class ShortcutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardIcon;

  @NonNull
  public final AppCompatImageView imgShortcut;

  /**
   * Protected so a subclass's setItem can store the value; it stays null until setItem assigns it.
   */
  @Nullable
  @Bindable
  protected MenuShortcut item;

  @NonNull
  public final ImageView ivBadge;

  /**
   * The views arrive as container, shortcut image, then badge; the item is not a constructor
   * argument and starts null.
   */
  protected ShortcutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardIcon, AppCompatImageView imgShortcut, ImageView ivBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardIcon = cardIcon;
    this.imgShortcut = imgShortcut;
    this.ivBadge = ivBadge;
  }

  public static ShortcutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ShortcutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ShortcutBinding bind(@NonNull View view, Object component) {
    // Binds an existing view; the layout id tells ViewDataBinding to produce a ShortcutBinding.
    return (ShortcutBinding) ViewDataBinding.bind(component, view, R.layout.menu_shortcut);
  }

  @Deprecated
  @NonNull
  public static ShortcutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ShortcutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_shortcut, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShortcutBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (ShortcutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_shortcut, null, false, component);
  }

  /**
   * Abstract; the subclass decides how the item is stored and when views refresh.
   */
  public abstract void setItem(@Nullable MenuShortcut item);

  @Nullable
  public MenuShortcut getItem() {
    return this.item;
  }
}
