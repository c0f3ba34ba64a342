package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/**
 *  버튼 바 레이아웃
 */
public abstract class ButtonBarBinding extends ViewDataBinding {

    // 왼쪽 버튼
    @NonNull
    public final TextView leftButton;
    // 오른쪽 버튼
    @NonNull
    public final TextView rightButton;
    // 오버레이 뷰
    @NonNull
    public final View viewOverlay;

    /**
     * Views are stored exactly as passed. Nothing is looked up here, so the caller must pass views
     * that belong to the given root.
     */
    protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView leftButton, TextView rightButton, View viewOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.viewOverlay = viewOverlay;
    }

    /**
     * 바인딩 함수.
     * 기본 컴포넌트는 조회만 하고, 바인딩에는 null 컴포넌트를 넘긴다.
     * @param view 바인딩할 뷰.
     * @return ButtonBarBinding 객체.
     */
    public static ButtonBarBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // A null component is passed, so the default component fetched just above never reaches
        // the binding.
        return bind(view, null);
    }

    /**
     * 바인딩 함수.
     * @param view 바인딩할 뷰.
     * @param component DataBindingComponent.
     * @return ButtonBarBinding 객체.
     */
    @Deprecated
    public static ButtonBarBinding bind(@NonNull View view, Object component) {
        // The same constant is passed to inflateInternal below. The two must stay equal, or bind
        // and inflate would work from different layouts.
        return (ButtonBarBinding) ViewDataBinding.bind(component, view, R.layout.layout_toggle);
    }

    /**
     * 뷰 인플레이션 함수.
     * 기본 컴포넌트는 조회만 하고, 인플레이션에는 null 컴포넌트를 넘긴다.
     * @param inflater LayoutInflater.
     * @return ButtonBarBinding 객체.
     */
    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * 뷰 인플레이션 함수.
     * @param inflater LayoutInflater.
     * @param component DataBindingComponent.
     * @return ButtonBarBinding 객체.
     */
    @Deprecated
    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // With no parent and attachToRoot false, the view comes back detached. LayoutInflater also
        // ignores the layout parameters of the layout's root element in this case.
        return inflate(inflater, null, false, component);
    }

    /**
     * 뷰 인플레이션 함수.
     * 기본 컴포넌트는 조회만 하고, 인플레이션에는 null 컴포넌트를 넘긴다.
     * @param inflater LayoutInflater.
     * @param root 부모 뷰 그룹.
     * @param attachToRoot root 객체에 붙일 것인지에 대한 여부.
     * @return ButtonBarBinding 객체.
     */
    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * 뷰 인플레이션 함수.
     * @param inflater LayoutInflater.
     * @param root 부모 뷰 그룹.
     * @param attachToRoot root 객체에 붙일 것인지에 대한 여부.
     * @param component DataBindingComponent.
     * @return ButtonBarBinding 객체.
     */
    @Deprecated
    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true and root is non-null, the inflated view is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_toggle, root, attachToRoot, component);
    }
}
