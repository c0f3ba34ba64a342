/*
 * Provides typed access to the views of the fragment_main_home layout: a divider View, a
 * TabLayout, a ViewPager2 and a toolbar held as an AddressCartBindingBase. The static inflate
 * overloads funnel into ViewDataBinding.inflateInternal and the bind overloads into
 * ViewDataBinding.bind, both with R.layout.fragment_main_home. All four fields are final and set
 * only by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import shaker.bar.com.R;

public abstract class TabViewPagerBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Kept as an AddressCartBindingBase object rather than a view, so the toolbar's own views are
     * reached through it.
     */
    @NonNull
    public final AddressCartBindingBase toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The arguments fill the fields in the order divider, tabLayout, toolbar, viewPager.
     */
    protected TabViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, TabLayout tabLayout, AddressCartBindingBase toolbar,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TabViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static TabViewPagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // The three-argument form adds only a null component; the caller's root and attachToRoot
        // decide placement.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static TabViewPagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_home, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TabViewPagerBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_home, null, false, component);
    }

    public static TabViewPagerBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static TabViewPagerBinding bind(@NonNull View view, Object component) {
        // The view must be the root of fragment_main_home for this cast to hold.
        return (TabViewPagerBinding) ViewDataBinding.bind(component, view, R.layout.fragment_main_home);
    }
}
