/*
 * Binds the fragment_location_guide layout with its exit and settings buttons, header texts,
 * progress bar and a LottieAnimationView, and also carries a LocationGuideViewModel. Besides the
 * usual static bind and inflate entry points, it keeps the view model in the protected vm field.
 * setVm is abstract, so the concrete subclass decides how the model reaches the views, while getVm
 * reads the field back.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import shaker.bar.com.presentation.view.location.LocationGuideViewModel;
import shaker.bar.com.R;

public abstract class LocationGuideBinding extends ViewDataBinding {
   /**
    * Copies the six resolved views in alphabetical order of field name; vm is not set here.
    */
   protected LocationGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView btnExit, AppCompatTextView btnMoveSetting, ProgressBar progress, AppCompatTextView tvHeader, AppCompatTextView tvSubHeader, LottieAnimationView viewGuide) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnExit = btnExit;
      this.btnMoveSetting = btnMoveSetting;
      this.progress = progress;
      this.tvHeader = tvHeader;
      this.tvSubHeader = tvSubHeader;
      this.viewGuide = viewGuide;
   }

   public static LocationGuideBinding bind(@NonNull View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   @NonNull
   public static LocationGuideBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   /**
    * Returns the vm field as it stands; Java initialises it to null and nothing in this class
    * assigns it.
    */
   public LocationGuideViewModel getVm() {
      return this.vm;
   }

   @Deprecated
   public static LocationGuideBinding bind(@NonNull View view, Object component) {
      // Wraps a view already inflated from fragment_location_guide, with an explicit binding
      // component.
      return (LocationGuideBinding)ViewDataBinding.bind(component, view, R.layout.fragment_location_guide);
   }

   @Deprecated
   @NonNull
   public static LocationGuideBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (LocationGuideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_guide, root, attachToRoot, component);
   }

   @NonNull
   public static LocationGuideBinding inflate(@NonNull LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   @Deprecated
   @NonNull
   public static LocationGuideBinding inflate(@NonNull LayoutInflater inflater, Object component) {
      return (LocationGuideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_guide, null, false, component);
   }

   /**
    * Abstract, so the concrete subclass supplies the body and decides what setting the model
    * triggers.
    */
   public abstract void setVm(LocationGuideViewModel vm);

   @NonNull
   public final AppCompatTextView btnExit;
   @NonNull
   public final AppCompatTextView btnMoveSetting;
   @NonNull
   public final ProgressBar progress;
   /**
    * Protected and non-final, unlike the view fields, so a subclass can assign it after
    * construction.
    */
   protected LocationGuideViewModel vm;
   @NonNull
   public final AppCompatTextView tvHeader;
   @NonNull
   public final AppCompatTextView tvSubHeader;
   /**
    * viewGuide is a LottieAnimationView, so the guide animation is controlled through that view's
    * own playback methods.
    */
   @NonNull
   public final LottieAnimationView viewGuide;
}
