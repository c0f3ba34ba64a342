/*
 * Abstract binding for the activity_main layout that holds the bottom navigation, its divider, a
 * progress bar and a ViewPager2 as public final fields. A subclass supplies those views through
 * the constructor. Every static bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with R.layout.activity_main and casts the result to this type. The overloads
 * without a component argument pass null; the ones that take a component are deprecated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import shaker.bar.com.R;

public abstract class MainActivityBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final View dividerBottomNavigation;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * localFieldCount is passed to the base as the number of observed fields the subclass will
     * register; the four views are stored exactly as given.
     */
    protected MainActivityBinding(Object bindingComponent, View root,
            int localFieldCount,
            BottomNavigationView bottomNavigation,
            View dividerBottomNavigation,
            ProgressBar progress,
            ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
            this.bottomNavigation = bottomNavigation;
            this.dividerBottomNavigation = dividerBottomNavigation;
            this.progress = progress;
            this.viewPager = viewPager;
        }

    // the default component is looked up, but null is passed on
    public static MainActivityBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

        @NonNull
        public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            // Forwards with a null component to the four-argument overload below.
            DataBindingUtil.getDefaultComponent();
            return inflate(inflater, root, attachToRoot, null);
        }

    @Deprecated
    public static MainActivityBinding bind(@NonNull View view, Object component) {
        // Binds a view tree that has already been inflated from activity_main; the base returns a
        // plain ViewDataBinding, hence the cast.
        return (MainActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_main);
    }

        @Deprecated
        @NonNull
        public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
            // Inflates activity_main and adds it to root only when attachToRoot is true.
            return (MainActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
        }
        @NonNull
        public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
            DataBindingUtil.getDefaultComponent();
            // Passing no parent means the inflated root is not attached to anything.
            return inflate(inflater, null);
        }
        @Deprecated
        @NonNull
        public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Uses a null parent and attachToRoot false, matching the single-argument overload.
        return (MainActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
}
