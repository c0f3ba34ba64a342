/*
 * Provides typed access to the eleven views of a folder-edit bottom sheet: buttons, a name input
 * with an error label, and thumbnail images. A caller obtains an instance through a static bind or
 * inflate method and then wires behavior through the final fields. The overloads without a
 * component pass null to the deprecated overloads, which alone give the layout id to the base
 * class. Since no variables are declared, all state, such as the typed name, is read from the
 * views themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/**
 * Holds the views of one layout as final fields, each assigned once in the constructor. Every bind
 * and inflate overload below uses the same layout resource id, R.layout.dialog_bottom_sheet_wish_folder_edit. Changing it in only one
 * place would let the overloads produce bindings for different layouts.
 */
public abstract class FolderNameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as AppCompatImageView rather than ImageView, so AppCompat-only methods are reachable
   * without a cast; imgEmptyThumbnail has the same type.
   */
  @NonNull
  public final AppCompatImageView btnClearId;

  @NonNull
  public final ImageView btnClose;

  /**
   * Declared as a TextView, so any click behavior comes from a listener that the caller sets on
   * it.
   */
  @NonNull
  public final TextView btnEdit;

  /**
   * Holds the name input; its current text is read from this view directly, since the binding
   * keeps no copy of it.
   */
  @NonNull
  public final EditText edtName;

  @NonNull
  public final AppCompatImageView imgEmptyThumbnail;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final ConstraintLayout layoutEdtFolderName;

  /**
   * A FrameLayout container around the thumbnail images, separate from the ConstraintLayout that
   * wraps the name input.
   */
  @NonNull
  public final FrameLayout layoutThumbnail;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvTitle;

  protected FolderNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, AppCompatImageView btnClearId, ImageView btnClose, TextView btnEdit,
      EditText edtName, AppCompatImageView imgEmptyThumbnail, ImageView imgThumbnail,
      ConstraintLayout layoutEdtFolderName, FrameLayout layoutThumbnail, TextView tvErrorMessage,
      TextView tvTitle) {
    // The parameter list holds three ImageViews, three TextViews and two AppCompatImageViews, and
    // arguments of the same type match fields by position alone. Passing btnBack and btnClose in
    // swapped order, for example, would compile and give each field the other view.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClearId = btnClearId;
    this.btnClose = btnClose;
    this.btnEdit = btnEdit;
    this.edtName = edtName;
    this.imgEmptyThumbnail = imgEmptyThumbnail;
    this.imgThumbnail = imgThumbnail;
    this.layoutEdtFolderName = layoutEdtFolderName;
    this.layoutThumbnail = layoutThumbnail;
    this.tvErrorMessage = tvErrorMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * Binds an existing view with a null component; the view must come from the folder-edit layout
   * for the cast to yield this type.
   */
  public static FolderNameBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FolderNameBinding bind(@NonNull View view, Object component) {
    return (FolderNameBinding)bind(component, view, R.layout.dialog_bottom_sheet_wish_folder_edit);
  }

  @NonNull
  public static FolderNameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FolderNameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Passes root and attachToRoot through unchanged together with the folder-edit layout id.
    return ViewDataBinding.<FolderNameBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_wish_folder_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FolderNameBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FolderNameBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // With no parent, the view returns detached and without the root element's layout parameters.
    return ViewDataBinding.<FolderNameBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_wish_folder_edit, null, false, component);
  }
}
