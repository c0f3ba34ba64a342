/*
 * Binds a search toolbar layout and carries three nullable variables: a keyword, a hint and an
 * enabled flag. Instances come from bind or inflate, with the short overloads passing a null
 * component to the deprecated ones that supply the layout id. A concrete subclass implements the
 * abstract setters, while the getters here only return the protected fields. What a getter reports
 * therefore depends on whether the subclass stored the value in that field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/**
 * Binding with three variables, keyword, hint and isEnabled, alongside its views. All overloads
 * share layout resource id R.layout.layout_toolbar_search.
 */
public abstract class SearchBarBinding extends ViewDataBinding {
  /**
   * Starts as null, as Java object fields do, and stays null until a setter stores a value;
   * getKeyword returns it directly.
   */
  protected String keyword;

  protected String hint;

  /**
   * A boxed Boolean with three states: true, false and null before anything is set. Unboxing it
   * while null throws NullPointerException.
   */
  protected Boolean isEnabled;

  @NonNull
  public final AppCompatImageView btnAction;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnSearchInputClear;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final ConstraintLayout layoutSearch;

  /**
   * The three variables are not constructor parameters; they start null and change only through
   * the setters.
   */
  protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnAction, AppCompatImageView btnBack,
      AppCompatImageView btnSearchInputClear, ConstraintLayout container,
      AppCompatEditText editSearch, AppCompatImageView imgSearch,
      ConstraintLayout layoutSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnBack = btnBack;
    this.btnSearchInputClear = btnSearchInputClear;
    this.container = container;
    this.editSearch = editSearch;
    this.imgSearch = imgSearch;
    this.layoutSearch = layoutSearch;
  }

  /**
   * Delegates with a null component; the view must come from the toolbar search layout for the
   * cast to give this type.
   */
  public static SearchBarBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static SearchBarBinding bind(@NonNull View view, Object component) {
    return (SearchBarBinding)bind(component, view, R.layout.layout_toolbar_search);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Passes root and attachToRoot through unchanged with the toolbar search layout id.
    return ViewDataBinding.<SearchBarBinding>inflateInternal(inflater, R.layout.layout_toolbar_search, root, attachToRoot, component);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Returns a detached toolbar view without the root element's layout parameters, because no
    // parent is given.
    return ViewDataBinding.<SearchBarBinding>inflateInternal(inflater, R.layout.layout_toolbar_search, null, false, component);
  }

  /**
   * Abstract, so the subclass decides how the new hint reaches the views; null is permitted.
   */
  public abstract void setHint(@Nullable String hint);

  public abstract void setIsEnabled(@Nullable Boolean isEnabled);

  public abstract void setKeyword(@Nullable String keyword);

  @Nullable
  public String getHint() {
    return hint;
  }

  @Nullable
  public Boolean getIsEnabled() {
    return isEnabled;
  }

  @Nullable
  public String getKeyword() {
    return keyword;
  }
}
