/*
 * Declares the views of the activity_splash layout and the static entry points that inflate or
 * bind it, leaving setViewModel to a subclass. The short inflate and bind forms fetch the default
 * component, drop the result, and forward to the deprecated forms with a null component. Those
 * forms call inflateInternal or bind with R.layout.activity_splash. Callers get the eight view
 * fields plus whatever view model was last stored in mViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import shaker.bar.com.R;

public abstract class SplashBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainerView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTop;
    @NonNull
    public final android.widget.ImageView imgSplash;
    @NonNull
    public final android.widget.ImageView imgSplashBottom;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSplash;
    @NonNull
    public final androidx.media3.ui.PlayerView playerView;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView viewLogo;
    // variables
    protected shaker.bar.com.presentation.view.splash.SplashViewModel mViewModel;

    /**
     * Each view is passed in by the subclass constructor and stored once. The fields are final, so
     * the views cannot be swapped later.
     */
    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView fragmentContainerView
        , androidx.constraintlayout.widget.Guideline guidelineTop
        , android.widget.ImageView imgSplash
        , android.widget.ImageView imgSplashBottom
        , androidx.constraintlayout.widget.ConstraintLayout layoutSplash
        , androidx.media3.ui.PlayerView playerView
        , android.widget.ProgressBar progress
        , com.airbnb.lottie.LottieAnimationView viewLogo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainerView = fragmentContainerView;
        this.guidelineTop = guidelineTop;
        this.imgSplash = imgSplash;
        this.imgSplashBottom = imgSplashBottom;
        this.layoutSplash = layoutSplash;
        this.playerView = playerView;
        this.progress = progress;
        this.viewLogo = viewLogo;
    }
    public abstract void setViewModel(shaker.bar.com.presentation.view.splash.SplashViewModel viewModel);
    public shaker.bar.com.presentation.view.splash.SplashViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static SplashBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The value from getDefaultComponent is not used; the component forwarded is null.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static SplashBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The forwarded call passes a null parent and false, so the view is inflated detached.
        return inflate(inflater, null);
    }
    public static SplashBinding bind(@NonNull android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Binds an already inflated view. The general bind's result is cast to this type, which
        // fails if the view's binding is of another type.
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static SplashBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Both inflate paths end here or in the two-argument form below, and both name
        // activity_splash.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @Deprecated

    @NonNull
    public static SplashBinding inflate(@NonNull android.view.LayoutInflater inflater, Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    @Deprecated
    public static SplashBinding bind(@NonNull android.view.View view, Object component) {
        return (SplashBinding)bind(component, view, R.layout.activity_splash);
    }
}
