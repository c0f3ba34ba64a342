/*
 * Typed access to the fragment_wish_folder screen: its header, tooltip, category tabs, folder and
 * wish lists, progress bar and toast text. It also holds an AddressLayoutView and three nested
 * bindings for included layouts: an ActionDialogBinding kept as emptyView, the login block and the
 * toolbar. A MainWishViewModel variable is held in vm, and storing and reacting to it is left to
 * setVm in a subclass. Inflation and binding go through static overloads that end in
 * ViewDataBinding calls with R.layout.fragment_wish_folder, with the short forms passing a null
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import shaker.bar.com.R;
import shaker.bar.com.presentation.view.main.wish.MainWishViewModel;

public abstract class RenleRiaBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView btnFolderEdit;
    @NonNull
    public final ImageView btnTooltipClose;
    @NonNull
    public final View dividerCategory;
    /**
     * Nested bindings such as emptyView, login and toolbar give access to the included layouts'
     * own views, for example login.btnLogin.
     */
    @NonNull
    public final ActionDialogBinding emptyView;
    @NonNull
    public final AppCompatImageView imgPolygon;
    @NonNull
    public final AddressLayoutView layoutAddress;
    @NonNull
    public final ConstraintLayout layoutFolder;
    @NonNull
    public final LinearLayout layoutHeader;
    @NonNull
    public final ConstraintLayout layoutTooltip;
    @NonNull
    public final LoginBinding2 login;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView rvFolder;
    @NonNull
    public final RecyclerView rvWish;
    @NonNull
    public final TabLayout tabCategory;
    @NonNull
    public final CartBadgeBaseBinding toolbar;
    @NonNull
    public final TextView tvToastMessage;
    @NonNull
    public final View viewGradientBackground;

    /**
     * Null until a subclass's setVm stores a view model; getVm returns whatever was last stored
     * there.
     */
    protected MainWishViewModel vm;

    /**
     * Seventeen views arrive by position, and several share a type: two AppCompatImageView, two
     * ConstraintLayout, two RecyclerView and two plain View. An argument swap among these still
     * compiles and silently exchanges fields such as rvFolder and rvWish.
     */
    protected RenleRiaBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, ImageView imageView, View view2, ActionDialogBinding actionDialogBinding, AppCompatImageView appCompatImageView2, AddressLayoutView addressLayoutView, ConstraintLayout constraintLayout, LinearLayout linearLayout, ConstraintLayout constraintLayout2, LoginBinding2 loginBinding2, ProgressBar progressBar, RecyclerView recyclerView, RecyclerView recyclerView2, TabLayout tabLayout, CartBadgeBaseBinding cartBadgeBaseBinding, TextView textView, View view3) {
        super(obj, view, i);
        this.btnFolderEdit = appCompatImageView;
        this.btnTooltipClose = imageView;
        this.dividerCategory = view2;
        this.emptyView = actionDialogBinding;
        this.imgPolygon = appCompatImageView2;
        this.layoutAddress = addressLayoutView;
        this.layoutFolder = constraintLayout;
        this.layoutHeader = linearLayout;
        this.layoutTooltip = constraintLayout2;
        this.login = loginBinding2;
        this.progress = progressBar;
        this.rvFolder = recyclerView;
        this.rvWish = recyclerView2;
        this.tabCategory = tabLayout;
        this.toolbar = cartBadgeBaseBinding;
        this.tvToastMessage = textView;
        this.viewGradientBackground = view3;
    }

    @NonNull
    public static RenleRiaBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    public static RenleRiaBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static RenleRiaBinding bind(@NonNull View view, Object obj) {
        // Only views inflated from fragment_wish_folder fit here, because that layout id picks the
        // binding class that is then cast to this type.
        return (RenleRiaBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_wish_folder);
    }

    @NonNull
    public static RenleRiaBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    @NonNull
    public static RenleRiaBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (RenleRiaBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_wish_folder, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static RenleRiaBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        // Detached inflation: no parent layout params are applied, and the caller must attach the
        // returned root.
        return (RenleRiaBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_wish_folder, null, false, obj);
    }

    public MainWishViewModel getVm() {
        return this.vm;
    }

    /**
     * A subclass stores the model in vm, and getVm reads that field directly.
     */
    public abstract void setVm(MainWishViewModel mainWishViewModel);
}
