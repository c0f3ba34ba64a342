/*
 * Holds typed references to the views of activity_short_cut_store and a ShortCutStoreViewModel
 * slot named vm. The views include an OrientationAwareRecyclerView and an
 * OnlyVerticalSwipeRefreshLayout. There is also a layoutSnackBar container with a message TextView
 * and a refresh TextView, a toolbar binding, and a ConstraintLayout held in the progressBar field.
 * The static inflate overloads build a new tree from R.layout.activity_short_cut_store, and the
 * bind overloads wrap an existing one, each ending in a ViewDataBinding call with that id. The
 * view model is stored by the subclass's setVm and read by getVm.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.presentation.support.view.OnlyVerticalSwipeRefreshLayout;
import shaker.bar.com.presentation.support.view.OrientationAwareRecyclerView;
import shaker.bar.com.presentation.view.shortcut.store.ShortCutStoreViewModel;
import shaker.bar.com.R;

public abstract class ShortCutStoreBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat btnMoveStoreMap;

    @NonNull
    public final TextView btnSnackBarRefresh;

    @NonNull
    public final AppCompatImageView btnTop;

    @NonNull
    public final ConstraintLayout layoutMain;

    @NonNull
    public final OnlyVerticalSwipeRefreshLayout layoutRefreshSwipe;

    @NonNull
    public final ConstraintLayout layoutSnackBar;

    /**
     * Typed as ToolbarBinding, the same type ProductCategoryBinding uses for its toolbar, rather
     * than as a View.
     */
    @NonNull
    public final ToolbarBinding layoutToolbar;

    /**
     * This field is a ConstraintLayout, not a ProgressBar, so showing or hiding it toggles the
     * whole container's visibility.
     */
    @NonNull
    public final ConstraintLayout progressBar;

    @NonNull
    public final OrientationAwareRecyclerView recyclerView;

    @NonNull
    public final TextView tvSnackBarMessage;

    /**
     * Null until a value is stored, for example by setVm in the subclass; getVm returns it as
     * stored.
     */
    protected ShortCutStoreViewModel mVm;

    /**
     * Arguments must match this parameter order because several neighbours share a type: swapping
     * layoutMain and layoutSnackBar, both ConstraintLayout, would compile and put the wrong view
     * in each field.
     */
    protected ShortCutStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayoutCompat btnMoveStoreMap, TextView btnSnackBarRefresh,
            AppCompatImageView btnTop, ConstraintLayout layoutMain,
            OnlyVerticalSwipeRefreshLayout layoutRefreshSwipe, ConstraintLayout layoutSnackBar,
            ToolbarBinding layoutToolbar, ConstraintLayout progressBar,
            OrientationAwareRecyclerView recyclerView, TextView tvSnackBarMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMoveStoreMap = btnMoveStoreMap;
        this.btnSnackBarRefresh = btnSnackBarRefresh;
        this.btnTop = btnTop;
        this.layoutMain = layoutMain;
        this.layoutRefreshSwipe = layoutRefreshSwipe;
        this.layoutSnackBar = layoutSnackBar;
        this.layoutToolbar = layoutToolbar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tvSnackBarMessage = tvSnackBarMessage;
    }

    public abstract void setVm(ShortCutStoreViewModel mVm);

    public ShortCutStoreViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ShortCutStoreBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Forwards to the two-argument inflate with a null component, giving
        // inflateInternal(inflater, R.layout.activity_short_cut_store, null, false, null).
        return inflate(inflater, null);
    }

    @NonNull
    public static ShortCutStoreBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null component; root and attachToRoot decide whether the new tree is
        // added to a parent or only takes its layout parameters.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ShortCutStoreBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ShortCutStoreBinding>inflateInternal(inflater, R.layout.activity_short_cut_store, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ShortCutStoreBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<ShortCutStoreBinding>inflateInternal(inflater, R.layout.activity_short_cut_store, null, false, component);
    }

    public static ShortCutStoreBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ShortCutStoreBinding bind(@NonNull View view, Object component) {
        // ViewDataBinding.bind returns the general type, so the result is cast; the layout id
        // tells the library which concrete binding to build.
        return (ShortCutStoreBinding)ViewDataBinding.bind(component, view, R.layout.activity_short_cut_store);
    }
}
