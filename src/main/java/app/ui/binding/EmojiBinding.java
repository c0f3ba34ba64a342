/*
 * Gives typed access to the single TextView in the item_emoji layout, created either by inflating
 * that layout or by binding a view already inflated from it.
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

public abstract class EmojiBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEmoji;

  /**
   * Stores the one view that ViewDataBinding located in the layout; the leading three arguments
   * pass through to the superclass.
   */
  protected EmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmoji = tvEmoji;
  }

  public static EmojiBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static EmojiBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static EmojiBinding bind(@NonNull View view, Object component) {
    // Resolves the binding for item_emoji and casts it, so the view passed in must come from that
    // layout.
    return (EmojiBinding) ViewDataBinding.bind(component, view, R.layout.item_emoji);
  }

  @Deprecated
  @NonNull
  public static EmojiBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (EmojiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_emoji, root,
        attachToRoot, component);
  }

  @NonNull
  public static EmojiBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static EmojiBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // With no parent and attachToRoot false, the inflated view is left detached and without parent
    // layout params; the caller adds it to a container itself.
    return (EmojiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_emoji, null, false,
        component);
  }
}
