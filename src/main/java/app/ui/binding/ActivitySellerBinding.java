/*
 * Holds typed references to every view of the seller screen layout, so screen code can reach the
 * views without lookups. The class is abstract. A generated implementation walks the inflated
 * tree, casts each found view to its declared type and passes them to the constructor in a fixed
 * order. After that the final fields never change. The layout declares no variables, so the caller
 * sets all content through these fields, and one field is the binding of an included layout
 * instead of a view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import shaker.bar.com.R;


/** Views of activity_seller: seller header, info, introduction, banners, discount groups, category tabs and products. */
public abstract class ActivitySellerBinding extends ViewDataBinding {

    /**
     * The fields, constructor parameters and assignments share one order, and the implementation
     * supplies views in that order. A new view therefore needs a field, a parameter and an
     * assignment in matching positions.
     */
    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnCopyAddress;

    @NonNull
    public final TextView btnEmptyAction;

    @NonNull
    public final TextView btnMoveMap;

    /**
     * Declared as AppCompatImageView, so the view with this id must be that class or a subclass,
     * or the cast in the implementation fails during construction.
     */
    @NonNull
    public final AppCompatImageView btnSearch;

    @NonNull
    public final TextView btnSellerBrandMore;

    @NonNull
    public final TextView btnShare;

    @NonNull
    public final AppCompatImageView btnTop;

    /**
     * Declared as plain View, so a view of any class with this id is accepted.
     */
    @NonNull
    public final View dividerDiscountGroup;

    @NonNull
    public final View dividerSellerInfo;

    @NonNull
    public final View dividerSellerIntroduction;

    @NonNull
    public final ImageView imgSellerIntroductionFirst;

    @NonNull
    public final ImageView imgSellerIntroductionSecond;

    @NonNull
    public final ImageView imgSellerServiceType;

    @NonNull
    public final AppBarLayout layoutAppBar;

    @NonNull
    public final LinearLayoutCompat layoutBanner;

    /**
     * This is the binding of the included pager-indicator layout, not a view. Its views are
     * reached through its own fields, and it is rebound together with this binding.
     */
    @NonNull
    public final PagerIndicatorBinding layoutBannerIndicator;

    @NonNull
    public final ConstraintLayout layoutEmpty;

    @NonNull
    public final ConstraintLayout layoutSearch;

    @NonNull
    public final LinearLayout layoutSellerInfo;

    @NonNull
    public final ConstraintLayout layoutSellerInfoNotice;

    @NonNull
    public final ConstraintLayout layoutSellerInfoOperation;

    @NonNull
    public final ConstraintLayout layoutSellerInfoPhone;

    @NonNull
    public final ConstraintLayout layoutSellerIntroductionImages;

    @NonNull
    public final ConstraintLayout layoutSellerIntroductionTitle;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView rvDiscountGroup;

    @NonNull
    public final RecyclerView rvProduct;

    @NonNull
    public final TabLayout tabLayoutCategory;

    @NonNull
    public final TabLayout tabLayoutSubCategory;

    @NonNull
    public final TextView tvBannerTitle;

    @NonNull
    public final AppCompatTextView tvSellerAddress;

    @NonNull
    public final TextView tvSellerIntroduction;

    @NonNull
    public final AppCompatTextView tvSellerName;

    @NonNull
    public final TextView tvSellerNotice;

    @NonNull
    public final TextView tvSellerOperation;

    @NonNull
    public final TextView tvSellerPhone;

    @NonNull
    public final TextView tvSellerPhoneNotice;

    @NonNull
    public final TextView tvSellerServiceName;

    @NonNull
    public final TextView tvToolbarSellerName;

    /**
     * The banner pager and the indicator binding above are not linked anywhere in this class, so
     * the code that owns the binding has to keep them in step.
     */
    @NonNull
    public final ViewPager2 vpBanner;

    /**
     * _localFieldCount is the number of observable fields the base class tracks; the
     * implementation passes 0. Arguments are positional and many neighbours share a type, such as
     * TextView or ConstraintLayout. A swapped order would still compile but would wire the wrong
     * views, so the order must match the casts in the implementation.
     */
    protected ActivitySellerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView btnBack
            , TextView btnCopyAddress
            , TextView btnEmptyAction
            , TextView btnMoveMap
            , AppCompatImageView btnSearch
            , TextView btnSellerBrandMore
            , TextView btnShare
            , AppCompatImageView btnTop
            , View dividerDiscountGroup
            , View dividerSellerInfo
            , View dividerSellerIntroduction
            , ImageView imgSellerIntroductionFirst
            , ImageView imgSellerIntroductionSecond
            , ImageView imgSellerServiceType
            , AppBarLayout layoutAppBar
            , LinearLayoutCompat layoutBanner
            , PagerIndicatorBinding layoutBannerIndicator
            , ConstraintLayout layoutEmpty
            , ConstraintLayout layoutSearch
            , LinearLayout layoutSellerInfo
            , ConstraintLayout layoutSellerInfoNotice
            , ConstraintLayout layoutSellerInfoOperation
            , ConstraintLayout layoutSellerInfoPhone
            , ConstraintLayout layoutSellerIntroductionImages
            , ConstraintLayout layoutSellerIntroductionTitle
            , ProgressBar progress
            , RecyclerView rvDiscountGroup
            , RecyclerView rvProduct
            , TabLayout tabLayoutCategory
            , TabLayout tabLayoutSubCategory
            , TextView tvBannerTitle
            , AppCompatTextView tvSellerAddress
            , TextView tvSellerIntroduction
            , AppCompatTextView tvSellerName
            , TextView tvSellerNotice
            , TextView tvSellerOperation
            , TextView tvSellerPhone
            , TextView tvSellerPhoneNotice
            , TextView tvSellerServiceName
            , TextView tvToolbarSellerName
            , ViewPager2 vpBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnCopyAddress = btnCopyAddress;
        this.btnEmptyAction = btnEmptyAction;
        this.btnMoveMap = btnMoveMap;
        this.btnSearch = btnSearch;
        this.btnSellerBrandMore = btnSellerBrandMore;
        this.btnShare = btnShare;
        this.btnTop = btnTop;
        this.dividerDiscountGroup = dividerDiscountGroup;
        this.dividerSellerInfo = dividerSellerInfo;
        this.dividerSellerIntroduction = dividerSellerIntroduction;
        this.imgSellerIntroductionFirst = imgSellerIntroductionFirst;
        this.imgSellerIntroductionSecond = imgSellerIntroductionSecond;
        this.imgSellerServiceType = imgSellerServiceType;
        this.layoutAppBar = layoutAppBar;
        this.layoutBanner = layoutBanner;
        this.layoutBannerIndicator = layoutBannerIndicator;
        this.layoutEmpty = layoutEmpty;
        this.layoutSearch = layoutSearch;
        this.layoutSellerInfo = layoutSellerInfo;
        this.layoutSellerInfoNotice = layoutSellerInfoNotice;
        this.layoutSellerInfoOperation = layoutSellerInfoOperation;
        this.layoutSellerInfoPhone = layoutSellerInfoPhone;
        this.layoutSellerIntroductionImages = layoutSellerIntroductionImages;
        this.layoutSellerIntroductionTitle = layoutSellerIntroductionTitle;
        this.progress = progress;
        this.rvDiscountGroup = rvDiscountGroup;
        this.rvProduct = rvProduct;
        this.tabLayoutCategory = tabLayoutCategory;
        this.tabLayoutSubCategory = tabLayoutSubCategory;
        this.tvBannerTitle = tvBannerTitle;
        this.tvSellerAddress = tvSellerAddress;
        this.tvSellerIntroduction = tvSellerIntroduction;
        this.tvSellerName = tvSellerName;
        this.tvSellerNotice = tvSellerNotice;
        this.tvSellerOperation = tvSellerOperation;
        this.tvSellerPhone = tvSellerPhone;
        this.tvSellerPhoneNotice = tvSellerPhoneNotice;
        this.tvSellerServiceName = tvSellerServiceName;
        this.tvToolbarSellerName = tvToolbarSellerName;
        this.vpBanner = vpBanner;
    }

    /**
     * Inflates through DataBindingUtil with its default binding component. root and attachToRoot
     * behave as in LayoutInflater.inflate, so when attachToRoot is false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivitySellerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The generic result is cast to the declared return type at this call, so the binding
        // produced for this layout must be an instance of this class, or a ClassCastException is
        // thrown.
        return DataBindingUtil.inflate(inflater, R.layout.activity_seller, root, attachToRoot);
    }
}
