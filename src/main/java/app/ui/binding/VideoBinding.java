/*
 * Gives access to the single FrameLayout, layoutVideo, in the fragment_splash_obleria layout. The
 * bind and inflate factories pass that layout id to ViewDataBinding and cast the result, using a
 * null binding component when none is passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class VideoBinding extends ViewDataBinding {
    /**
     * In a FrameLayout, children stack on top of each other in the order they are added, so a view
     * added later is drawn above earlier ones.
     */
    @NonNull
    public final FrameLayout layoutVideo;

    /**
     * Builds the base class with localFieldCount, then stores the one view reference.
     */
    protected VideoBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout layoutVideo) {
        super(bindingComponent, view, localFieldCount);
        this.layoutVideo = layoutVideo;
    }

    /**
     * Takes a view already inflated from fragment_splash_obleria and forwards it with a null
     * component.
     */
    public static VideoBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static VideoBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static VideoBinding bind(@NonNull View view, Object bindingComponent) {
        // The cast ties this class to fragment_splash_obleria, which is the same id the inflate
        // methods use.
        return (VideoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_splash_obleria);
    }

    @Deprecated
    @NonNull
    public static VideoBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (VideoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_splash_obleria, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static VideoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static VideoBinding inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        // Sets parent to null and attachToParent to false, which matches the single-argument
        // inflate.
        return (VideoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_splash_obleria, null, false, bindingComponent);
    }
}
