/*
 * Binds the item_wish_folder_horizontal layout, exposing a LinearLayoutCompat used as the folder
 * button, a plus image and the folder name text. Instances come from the static bind and inflate
 * methods, which pass that layout id to ViewDataBinding and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class FolderBinding extends ViewDataBinding {
   /**
    * Views arrive in alphabetical order of field name and are copied into the matching final
    * fields.
    */
   protected FolderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat btnFolder, AppCompatImageView imgPlus, TextView tvFolderName) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnFolder = btnFolder;
      this.imgPlus = imgPlus;
      this.tvFolderName = tvFolderName;
   }

   public static FolderBinding bind(@NonNull View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   @NonNull
   public static FolderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   @Deprecated
   public static FolderBinding bind(@NonNull View view, Object component) {
      return (FolderBinding)ViewDataBinding.bind(component, view, R.layout.item_wish_folder_horizontal);
   }

   @Deprecated
   @NonNull
   public static FolderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (FolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_wish_folder_horizontal, root, attachToRoot, component);
   }

   @NonNull
   public static FolderBinding inflate(@NonNull LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   @Deprecated
   @NonNull
   public static FolderBinding inflate(@NonNull LayoutInflater inflater, Object component) {
      // No parent is given, so the row is inflated detached and the caller must add it to a
      // container.
      return (FolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_wish_folder_horizontal, null, false, component);
   }

   /**
    * btnFolder is a LinearLayoutCompat, not a Button, so click listeners go on this container
    * view.
    */
   @NonNull
   public final LinearLayoutCompat btnFolder;
   @NonNull
   public final AppCompatImageView imgPlus;
   @NonNull
   public final TextView tvFolderName;
}
