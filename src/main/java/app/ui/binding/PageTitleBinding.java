/*
 * Holds the views of the page_title layout, which are a back image button, a policy text button, a
 * container and a title text view, plus a title string variable. Setting the title is abstract, so
 * the concrete subclass decides how the string reaches the views, while getTitle reads the stored
 * field. Instances come from the static inflate and bind factories, all resolving to
 * R.layout.page_title.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;

public abstract class PageTitleBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView btnPolicy;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Read by getTitle. This class never writes it, so it reflects only what the subclass stored, or
   * null if nothing was stored.
   */
  protected String title;

  protected PageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, TextView btnPolicy, ConstraintLayout container,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnPolicy = btnPolicy;
    this.container = container;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract; how the string is stored and shown is left to the concrete subclass.
   */
  public abstract void setTitle(String title);

  public String getTitle() {
    return title;
  }

  @NonNull
  public static PageTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static PageTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (PageTitleBinding) inflateInternal(inflater, R.layout.page_title, root, attachToRoot, component);
  }

  @NonNull
  public static PageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and a null component, so the returned root view is detached and has
    // no parent layout params.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PageTitleBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (PageTitleBinding) inflateInternal(inflater, R.layout.page_title,null, false, component);
  }

  public static PageTitleBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PageTitleBinding bind(@NonNull View view, Object component) {
    return (PageTitleBinding)bind(component, view, R.layout.page_title);
  }
}
