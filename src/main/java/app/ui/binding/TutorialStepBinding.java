/*
 * Wraps the dialog_location_guide layout in a typed binding. The fields are two LinearLayoutCompat
 * containers used as next and previous controls, a message text, a next-label text and a
 * LottieAnimationView. The inflate methods differ only in how much of parent, attachment and
 * component they forward to ViewDataBinding.inflateInternal. The bind methods turn an existing
 * view into this type. The constructor assigns each final field once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import shaker.bar.com.R;

public abstract class TutorialStepBinding extends ViewDataBinding {

    /**
     * A LinearLayoutCompat rather than a Button, so any click handling set on it applies to the
     * whole container.
     */
    @NonNull
    public final LinearLayoutCompat btnNext;

    @NonNull
    public final LinearLayoutCompat btnPrevious;

    @NonNull
    public final AppCompatTextView tvMessage;

    /**
     * A separate text view from the btnNext container that holds it or sits beside it in the
     * layout; changing this text does not touch btnNext itself.
     */
    @NonNull
    public final AppCompatTextView tvNext;

    @NonNull
    public final LottieAnimationView viewLottie;

    /**
     * Five views arrive in the order btnNext, btnPrevious, tvMessage, tvNext, viewLottie. The two
     * LinearLayoutCompat and two AppCompatTextView pairs share types, so the order alone keeps
     * them apart.
     */
    protected TutorialStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayoutCompat btnNext, LinearLayoutCompat btnPrevious, AppCompatTextView tvMessage,
            AppCompatTextView tvNext, LottieAnimationView viewLottie) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.tvMessage = tvMessage;
        this.tvNext = tvNext;
        this.viewLottie = viewLottie;
    }

    @NonNull
    public static TutorialStepBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to inflate(LayoutInflater, Object) with a null component. The layout is then
        // inflated with no parent and attachToRoot false.
        return inflate(inflater, null);
    }

    @NonNull
    public static TutorialStepBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static TutorialStepBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_location_guide, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TutorialStepBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_location_guide, null, false, component);
    }

    public static TutorialStepBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to bind(view, Object) with a null component; that overload performs the cast
        // to TutorialStepBinding.
        return bind(view, null);
    }

    @Deprecated
    public static TutorialStepBinding bind(@NonNull View view, Object component) {
        return (TutorialStepBinding) ViewDataBinding.bind(component, view, R.layout.dialog_location_guide);
    }
}
