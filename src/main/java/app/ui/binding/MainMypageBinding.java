/*
 * Declares typed view handles and factory methods for the fragment_main_mypage layout; a concrete
 * subclass passes the inflated views up through the constructor and implements setView and setVm.
 * The layout has two variables, the MainMypageFragment and the MainMypageViewModel, held in
 * protected fields. The getters return them unchanged, and they stay null until assigned. Each
 * public inflate or bind overload forwards to a deprecated bridge with a null binding component,
 * which calls ViewDataBinding.inflateInternal or bind with the fixed layout id and casts the
 * result. Two fields are nested bindings of included layouts and two are ComposeView hosts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import shaker.bar.com.presentation.view.main.mypage.MainMypageFragment;
import shaker.bar.com.presentation.view.main.mypage.MainMypageViewModel;
import shaker.bar.com.R;

public abstract class MainMypageBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected MainMypageFragment view;
    protected MainMypageViewModel vm;
    @NonNull
    public final AppCompatTextView btnVersionInfo;
    /**
     * A ComposeView embeds Compose UI inside this view hierarchy; it shows nothing until content
     * is set on it.
     */
    @NonNull
    public final ComposeView composeProfileCard;
    @NonNull
    public final View dividerInfoEnd;
    @NonNull
    public final View dividerInfoStart;
    @NonNull
    public final View dividerMenuAccount;
    @NonNull
    public final View dividerMenuInfo;
    @NonNull
    public final AppCompatImageView imgSignInArrow;
    /**
     * This is the binding of an included layout, not a view; its own views are fields of that
     * object.
     */
    @NonNull
    public final PagerIndicatorBinding indicator;
    @NonNull
    public final ConstraintLayout layoutBanner;
    @NonNull
    public final ConstraintLayout layoutInfo;
    @NonNull
    public final LinearLayout layoutInfoCoupon;
    @NonNull
    public final LinearLayout layoutInfoPoint;
    @NonNull
    public final LinearLayout layoutInfoReviewCount;
    @NonNull
    public final ConstraintLayout layoutInvite;
    @NonNull
    public final ConstraintLayout layoutLogin;
    @NonNull
    public final ComposeView layoutRepurchasedComposeView;
    @NonNull
    public final ViewPager2 pagerBanner;
    /**
     * The three menu lists stay empty until an adapter and a layout manager are attached, and this
     * class attaches neither.
     */
    @NonNull
    public final RecyclerView rvMenuAccount;
    @NonNull
    public final RecyclerView rvMenuInfo;
    @NonNull
    public final RecyclerView rvMenuTerms;
    @NonNull
    public final androidx.core.widget.NestedScrollView svMain;
    @NonNull
    public final CartBadgeBaseBinding toolbar;
    @NonNull
    public final AppCompatTextView tvCouponCount;
    @NonNull
    public final AppCompatTextView tvCouponLabel;
    @NonNull
    public final AppCompatTextView tvInfoPoint;
    @NonNull
    public final AppCompatTextView tvInfoPointLabel;
    @NonNull
    public final AppCompatTextView tvInfoReviewCount;
    @NonNull
    public final AppCompatTextView tvInfoReviewCountLabel;
    @NonNull
    public final AppCompatTextView tvInviteTitle;
    @NonNull
    public final AppCompatTextView tvSignIn;

    /**
     * Arguments bind purely by position, and many share a type: four plain View dividers, nine
     * AppCompatTextViews, four ConstraintLayouts, three LinearLayouts and three RecyclerViews. A
     * subclass that swaps two of the same type still compiles but wires the wrong views.
     */
    protected MainMypageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView btnVersionInfo
            , ComposeView composeProfileCard
            , View dividerInfoEnd
            , View dividerInfoStart
            , View dividerMenuAccount
            , View dividerMenuInfo
            , AppCompatImageView imgSignInArrow
            , PagerIndicatorBinding indicator
            , ConstraintLayout layoutBanner
            , ConstraintLayout layoutInfo
            , LinearLayout layoutInfoCoupon
            , LinearLayout layoutInfoPoint
            , LinearLayout layoutInfoReviewCount
            , ConstraintLayout layoutInvite
            , ConstraintLayout layoutLogin
            , ComposeView layoutRepurchasedComposeView
            , ViewPager2 pagerBanner
            , RecyclerView rvMenuAccount
            , RecyclerView rvMenuInfo
            , RecyclerView rvMenuTerms
            , androidx.core.widget.NestedScrollView svMain
            , CartBadgeBaseBinding toolbar
            , AppCompatTextView tvCouponCount
            , AppCompatTextView tvCouponLabel
            , AppCompatTextView tvInfoPoint
            , AppCompatTextView tvInfoPointLabel
            , AppCompatTextView tvInfoReviewCount
            , AppCompatTextView tvInfoReviewCountLabel
            , AppCompatTextView tvInviteTitle
            , AppCompatTextView tvSignIn
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // track, which sizes its listener slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVersionInfo = btnVersionInfo;
        this.composeProfileCard = composeProfileCard;
        this.dividerInfoEnd = dividerInfoEnd;
        this.dividerInfoStart = dividerInfoStart;
        this.dividerMenuAccount = dividerMenuAccount;
        this.dividerMenuInfo = dividerMenuInfo;
        this.imgSignInArrow = imgSignInArrow;
        this.indicator = indicator;
        this.layoutBanner = layoutBanner;
        this.layoutInfo = layoutInfo;
        this.layoutInfoCoupon = layoutInfoCoupon;
        this.layoutInfoPoint = layoutInfoPoint;
        this.layoutInfoReviewCount = layoutInfoReviewCount;
        this.layoutInvite = layoutInvite;
        this.layoutLogin = layoutLogin;
        this.layoutRepurchasedComposeView = layoutRepurchasedComposeView;
        this.pagerBanner = pagerBanner;
        this.rvMenuAccount = rvMenuAccount;
        this.rvMenuInfo = rvMenuInfo;
        this.rvMenuTerms = rvMenuTerms;
        this.svMain = svMain;
        this.toolbar = toolbar;
        this.tvCouponCount = tvCouponCount;
        this.tvCouponLabel = tvCouponLabel;
        this.tvInfoPoint = tvInfoPoint;
        this.tvInfoPointLabel = tvInfoPointLabel;
        this.tvInfoReviewCount = tvInfoReviewCount;
        this.tvInfoReviewCountLabel = tvInfoReviewCountLabel;
        this.tvInviteTitle = tvInviteTitle;
        this.tvSignIn = tvSignIn;
    }

    // Non-deprecated inflate/bind
    @NonNull
    public static MainMypageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Resolves to inflate(LayoutInflater, Object), inflating with no parent, no attachment and
        // a null binding component.
        return inflate(inflater, null);
    }

    @NonNull
    public static MainMypageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Reaches the four-argument bridge with a null component; a non-null root supplies layout
        // parameters even when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static MainMypageBinding bind(@NonNull android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Resolves to bind(View, Object) with a null binding component.
        return bind(view, null);
    }

    // Deprecated bridge inflate/bind
    @Deprecated
    @NonNull
    public static MainMypageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (MainMypageBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_mypage, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MainMypageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (MainMypageBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_mypage, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MainMypageBinding bind(@NonNull android.view.View view, @Nullable Object _bindingComponent) {
        // The cast throws ClassCastException unless the mapper registered for fragment_main_mypage
        // returns a MainMypageBinding.
        return (MainMypageBinding)bind(_bindingComponent, view, R.layout.fragment_main_mypage);
    }

    // Variable accessors
    public MainMypageFragment getView() {
        return view;
    }

    public MainMypageViewModel getVm() {
        return vm;
    }

    public abstract void setView(@Nullable MainMypageFragment view);
    public abstract void setVm(@Nullable MainMypageViewModel vm);
}
