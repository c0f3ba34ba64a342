/*
 * Binds the my-page fragment layout to a MainMypageViewModel and a MainMypageFragment. Each
 * StateFlow read from the view model is registered under a local field id. When one emits,
 * onFieldChange routes it to an onChange method that sets that flow's bit in mDirtyFlags, and the
 * next executeBindings pass re-reads only the flagged flows and pushes their values into texts,
 * visibilities and the toolbar count. Eight ClickCallback listeners lead taps into
 * _internalCallbackOnClick, which calls navigation methods on the current fragment. Two included
 * bindings, toolbar and indicator, share the lifecycle owner, invalidation and pending checks, and
 * run at the end of every pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import app.binding.ViewExtensionsKt;
import app.repurchase.RepurchasedProductCardUiModel;
import com.trend.app.ui.generated.callback.ClickCallback;
import shaker.bar.com.R;
import shaker.bar.com.presentation.view.main.mypage.MainMypageFragment;
import shaker.bar.com.presentation.view.main.mypage.MainMypageViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.flow.StateFlow;
import shaker.bar.com.BR;

public class FragmentMainMypageBinding extends MainMypageBinding implements ClickCallback.ClickHandler {

    /**
     * Tells mapBindings which layouts are included and at which slots. The static block fills it
     * before any constructor can run.
     */
    private static final ViewDataBinding.IncludedLayouts sRepurchasedIncludeBinding;
    /**
     * Maps view ids to slots 20 to 32 of the bindings array. The static block fills it.
     */
    private static final SparseIntArray sViewsWithIds;

    private final AppBarLayout appBar;
    private final View emptyBannerView;
    private final View.OnClickListener couponCountClickListener;
    private final View.OnClickListener couponLayoutClickListener;
    private final CoordinatorLayout coordinatorLayout;
    private final View.OnClickListener pointLayoutClickListener;
    private final View.OnClickListener pointTextClickListener;
    private final View.OnClickListener reviewLayoutClickListener;
    private final View.OnClickListener reviewTextClickListener;
    private final View.OnClickListener signInArrowClickListener;
    private final View.OnClickListener signInClickListener;
    /**
     * Holds one bit per input. The flow bits are 0x1 repurchased card, 0x2 review count, 0x8
     * login, 0x10 coupon, 0x20 version, 0x40 point, 0x80 reward, 0x100 banners and 0x400 cart
     * count. 0x4 and 0x200 come from the included bindings, 0x800 from setVm, 0x1000 from setView
     * and 0x2000 from invalidateAll. Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags;

    public FragmentMainMypageBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the inflated tree into a 33-slot array using both static tables, which
        // the static initializer has already filled.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 33, sRepurchasedIncludeBinding, sViewsWithIds));
    }

    private FragmentMainMypageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 11 is the local field count the base class tracks, matching ids 0 to 10 in
        // onFieldChange.
        super(bindingComponent, view, 11,
                (androidx.appcompat.widget.AppCompatTextView) bindings[17],
                (androidx.compose.ui.platform.ComposeView) bindings[21],
                (View) bindings[27],
                (View) bindings[26],
                (View) bindings[29],
                (View) bindings[31],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (PagerIndicatorBinding) bindings[19],
                (ConstraintLayout) bindings[14],
                (ConstraintLayout) bindings[5],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[9],
                (ConstraintLayout) bindings[22],
                (ConstraintLayout) bindings[2],
                (androidx.compose.ui.platform.ComposeView) bindings[13],
                (androidx.viewpager2.widget.ViewPager2) bindings[16],
                (RecyclerView) bindings[28],
                (RecyclerView) bindings[30],
                (RecyclerView) bindings[32],
                (androidx.core.widget.NestedScrollView) bindings[20],
                (CartBadgeBaseBinding) bindings[18],
                (AppCompatTextView) bindings[12],
                (androidx.appcompat.widget.AppCompatTextView) bindings[25],
                (AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[23],
                (AppCompatTextView) bindings[10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[24],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[3]);
        // invalidateAll at the end of the constructor overwrites this, leaving only the
        // full-rebind bit.
        mDirtyFlags = -1L;

        // Clears the binding tag each mapped view carried from inflation.
        this.btnVersionInfo.setTag(null);
        this.imgSignInArrow.setTag(null);

        // Makes the included binding pass its rebind requests up to this binding.
        setContainedBinding(this.indicator);
        this.layoutBanner.setTag(null);
        this.layoutInfo.setTag(null);
        this.layoutInfoCoupon.setTag(null);
        this.layoutInfoPoint.setTag(null);
        this.layoutInfoReviewCount.setTag(null);
        this.layoutLogin.setTag(null);
        this.layoutRepurchasedComposeView.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.emptyBannerView = (View) bindings[15];
        this.emptyBannerView.setTag(null);
        this.pagerBanner.setTag(null);
        setContainedBinding(this.toolbar);
        this.tvCouponCount.setTag(null);
        this.tvInfoPoint.setTag(null);
        this.tvInfoReviewCount.setTag(null);
        this.tvInviteTitle.setTag(null);
        this.tvSignIn.setTag(null);

        // Tags the root view so this binding can later be looked up from it.
        setRootTag(view);
        // The second argument is the source id handled in _internalCallbackOnClick.
        this.couponLayoutClickListener = new ClickCallback(this, 7);
        this.pointLayoutClickListener = new ClickCallback(this, 3);
        this.couponCountClickListener = new ClickCallback(this, 8);
        this.pointTextClickListener = new ClickCallback(this, 4);
        this.reviewLayoutClickListener = new ClickCallback(this, 5);
        this.signInClickListener = new ClickCallback(this, 1);
        this.reviewTextClickListener = new ClickCallback(this, 6);
        this.signInArrowClickListener = new ClickCallback(this, 2);
        // Schedules the first full pass. The listeners above must already exist, because that pass
        // attaches them under bit 0x2000.
        invalidateAll();
    }

    /**
     * Reached through local id 2 with the included PagerIndicatorBinding. Only a whole-object
     * change (BR._all) marks a bit, here 0x4, and any other fieldId returns false so no rebind is
     * requested. Returning true makes the base class request a rebind.
     */
    private boolean onChangeToolbar(PagerIndicatorBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same pattern for local id 9 and the included CartBadgeBaseBinding, marking
     * 0x200. Neither this bit nor 0x4 appears in any mask in executeBindings, so the child's own
     * work is done by executeBindingsOn.
     */
    private boolean onChangeIndicator(CartBadgeBaseBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 8, bit 0x100. It makes the next pass recount the banner list and toggle the pager,
     * indicator and empty view.
     */
    private boolean onChangeBanners(StateFlow stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 10, bit 0x400. It makes the next pass re-read the cart count and hand it to the
     * toolbar.
     */
    private boolean onChangeCartCount(StateFlow stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 4, bit 0x10, for the coupon count text.
     */
    private boolean onChangeCouponCount(StateFlow stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3, bit 0x8. It drives both the info layout and the login layout.
     */
    private boolean onChangeLogin(StateFlow stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 5, bit 0x20, for the version button text.
     */
    private boolean onChangeVersionInfo(StateFlow stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 6, bit 0x40, for the point text.
     */
    private boolean onChangePoint(StateFlow stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 7, bit 0x80. The reward value is formatted into the invite title string.
     */
    private boolean onChangeRewardPoint(StateFlow stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 0, bit 0x1. Only whether the card model is non-null is used, to set the compose
     * container's visibility.
     */
    private boolean onChangeRepurchasedProductCard(StateFlow stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1, bit 0x2. Example: the flow emits, onFieldChange(1, flow, BR._all) lands here,
     * and the next pass finds 0x2 inside mask 0x2802 and resets tvInfoReviewCount's text.
     */
    private boolean onChangeReviewCount(StateFlow stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                MainMypageFragment target = this.view;
                if (target != null) {
                    target.moveLoginPage();
                }
                break;
            }
            case 2: {
                MainMypageFragment target = this.view;
                if (target != null) {
                    target.moveLoginPage();
                }
                break;
            }
            case 3: {
                MainMypageFragment target = this.view;
                if (target != null) {
                    target.movePointPage();
                }
                break;
            }
            case 4: {
                MainMypageFragment target = this.view;
                if (target != null) {
                    target.movePointPage();
                }
                break;
            }
            case 5: {
                MainMypageFragment target = this.view;
                if (target != null) {
                    target.moveReviewPage();
                }
                break;
            }
            case 6: {
                MainMypageFragment target = this.view;
                if (target != null) {
                    target.moveReviewPage();
                }
                break;
            }
            case 7: {
                MainMypageFragment target = this.view;
                if (target != null) {
                    target.moveMyCouponPage();
                }
                break;
            }
            case 8: {
                MainMypageFragment target = this.view;
                if (target != null) {
                    target.moveMyCouponPage();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.indicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Each local holds the value computed for one view. The else branches give defaults, which
        // are only read when the matching view update is skipped anyway.
        long dirtyFlags;
        boolean isLoginOn;
        boolean isLogoutOn;
        String pointValue;
        boolean isEmptyOn;
        String reviewValue;
        boolean repurchasedVisible;
        String versionValue;
        Integer rewardValue;
        // Starts as false because only the banners branch assigns it.
        boolean isContentVisible = false;
        Integer counts;
        String couponValue;
        String rewardText;

        // Snapshots and clears the flags under the lock, then works from the copy. An emission
        // arriving mid-pass therefore sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once per pass. When it is null every flow resolves to null: texts become null, the
        // login flag is false and the banner count is zero.
        MainMypageViewModel viewModel = this.vm;

        // 0x2dfb is the union of every flow bit with 0x800 (vm) and 0x2000 (full rebind). It
        // leaves out 0x4, 0x200 and 0x1000, so a pass triggered only by an included binding or by
        // setView skips all flow reads.
        if ((dirtyFlags & 0x2dfbL) != 0L) {
            // Each mask below is one flow's bit plus 0x2800, so a new view model or a full rebind
            // re-reads every flow. For example, 0x2801 = 0x2000 | 0x800 | 0x1.
            if ((dirtyFlags & 0x2801L) != 0L) {
                StateFlow repurchasedProductCardUiModel = viewModel != null ? viewModel.getRepurchasedProductCardUiModel() : null;
                // Registering under the same local id replaces the flow held there before, so
                // swapping the view model moves the subscription to the new flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, repurchasedProductCardUiModel);
                RepurchasedProductCardUiModel product = repurchasedProductCardUiModel != null ? (RepurchasedProductCardUiModel) repurchasedProductCardUiModel.getValue() : null;
                repurchasedVisible = product != null;
            } else {
                repurchasedVisible = false;
            }

            if ((dirtyFlags & 0x2802L) != 0L) {
                StateFlow reviewCount = viewModel != null ? viewModel.getReviewCount() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, reviewCount);
                reviewValue = reviewCount != null ? (String) reviewCount.getValue() : null;
            } else {
                reviewValue = null;
            }

            if ((dirtyFlags & 0x2808L) != 0L) {
                StateFlow isLoginFlow = viewModel != null ? viewModel.isLogin() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, isLoginFlow);
                // safeUnbox turns a null value into false, so an unset login state shows the login
                // layout rather than the info layout.
                isLoginOn = ViewDataBinding.safeUnbox(isLoginFlow != null ? (Boolean) isLoginFlow.getValue() : null);
                // Always the opposite of isLoginOn in this branch, so exactly one of the two
                // layouts is made visible.
                isLogoutOn = ViewDataBinding.safeUnbox(!isLoginOn);
            } else {
                isLoginOn = false;
                isLogoutOn = false;
            }

            if ((dirtyFlags & 0x2810L) != 0L) {
                StateFlow couponCount = viewModel != null ? viewModel.getCouponCount() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, couponCount);
                couponValue = couponCount != null ? (String) couponCount.getValue() : null;
            } else {
                couponValue = null;
            }

            if ((dirtyFlags & 0x2820L) != 0L) {
                StateFlow versionInfo = viewModel != null ? viewModel.getVersionInfo() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, versionInfo);
                versionValue = versionInfo != null ? (String) versionInfo.getValue() : null;
            } else {
                versionValue = null;
            }

            if ((dirtyFlags & 0x2840L) != 0L) {
                StateFlow point = viewModel != null ? viewModel.getPoint() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, point);
                pointValue = point != null ? (String) point.getValue() : null;
            } else {
                pointValue = null;
            }

            if ((dirtyFlags & 0x2880L) != 0L) {
                StateFlow rewardFlow = viewModel != null ? viewModel.getRewardPoint() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, rewardFlow);
                rewardValue = rewardFlow != null ? (Integer) rewardFlow.getValue() : null;
                // The reward value, which may be null, is passed as the format argument of the
                // invite title string.
                rewardText = this.tvInviteTitle.getResources().getString(R.string.invite_reward_title, rewardValue);
            } else {
                rewardText = null;
            }

            if ((dirtyFlags & 0x2900L) != 0L) {
                StateFlow bannersFlow = viewModel != null ? viewModel.getBanners() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, bannersFlow);
                List banners = bannersFlow != null ? (List) bannersFlow.getValue() : null;
                // A null list counts as zero banners. Example: three banners give bannerCount 3,
                // so isContentVisible is true and isEmptyOn false; an empty or null list gives the
                // reverse.
                int bannerCount = banners != null ? banners.size() : 0;
                isContentVisible = bannerCount > 0;
                isEmptyOn = bannerCount == 0;
            } else {
                isEmptyOn = false;
            }

            if ((dirtyFlags & 0x2c00L) != 0L) {
                StateFlow cartCount = viewModel != null ? viewModel.getCartCount() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, cartCount);
                counts = cartCount != null ? (Integer) cartCount.getValue() : null;
            } else {
                counts = null;
            }
        } else {
            versionValue = null;
            repurchasedVisible = false;
            reviewValue = null;
            rewardText = null;
            couponValue = null;
            isContentVisible = false;
            isEmptyOn = false;
            pointValue = null;
            isLoginOn = false;
            isLogoutOn = false;
            counts = null;
        }

        // Each view update below tests the same mask as the branch that computed its value. A
        // default from an else path is therefore never written over a value already shown.
        if ((dirtyFlags & 0x2820L) != 0L) {
            TextViewBindingAdapter.setText(this.btnVersionInfo, versionValue);
        }

        // Bit 0x2000 is only set by invalidateAll, so these bindings run once per full rebind.
        if ((dirtyFlags & 0x2000L) != 0L) {
            ViewExtensionsKt.onSingleClickListener(this.imgSignInArrow, this.signInArrowClickListener);
            ViewExtensionsKt.onSingleClickListener(this.layoutInfoCoupon, this.couponLayoutClickListener);
            ViewExtensionsKt.onSingleClickListener(this.layoutInfoPoint, this.pointLayoutClickListener);
            ViewExtensionsKt.onSingleClickListener(this.layoutInfoReviewCount, this.reviewLayoutClickListener);
            ViewExtensionsKt.setRecyclerViewItemAnimator(this.pagerBanner, null);
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.title_my_page));
            ViewExtensionsKt.onSingleClickListener(this.tvCouponCount, this.couponCountClickListener);
            ViewExtensionsKt.onSingleClickListener(this.tvInfoPoint, this.pointTextClickListener);
            ViewExtensionsKt.onSingleClickListener(this.tvInfoReviewCount, this.reviewTextClickListener);
            ViewExtensionsKt.onSingleClickListener(this.tvSignIn, this.signInClickListener);
        }

        if ((dirtyFlags & 0x2900L) != 0L) {
            // The indicator and the pager share one flag, so the indicator only shows alongside
            // banners, while the empty view takes the opposite flag.
            ViewExtensionsKt.setBindVisible(this.indicator.getRoot(), isContentVisible);
            ViewExtensionsKt.setBindVisible(this.emptyBannerView, isEmptyOn);
            ViewExtensionsKt.setBindVisible(this.pagerBanner, isContentVisible);
        }

        if ((dirtyFlags & 0x2808L) != 0L) {
            ViewExtensionsKt.setBindVisible(this.layoutInfo, isLoginOn);
            ViewExtensionsKt.setBindVisible(this.layoutLogin, isLogoutOn);
        }

        if ((dirtyFlags & 0x2801L) != 0L) {
            ViewExtensionsKt.setBindVisible(this.layoutRepurchasedComposeView, repurchasedVisible);
        }

        if ((dirtyFlags & 0x2c00L) != 0L) {
            // The count is null when the view model or the flow is null, and it is handed to the
            // included toolbar binding either way.
            this.toolbar.setCount(counts);
        }

        if ((dirtyFlags & 0x2810L) != 0L) {
            TextViewBindingAdapter.setText(this.tvCouponCount, couponValue);
        }

        if ((dirtyFlags & 0x2840L) != 0L) {
            TextViewBindingAdapter.setText(this.tvInfoPoint, pointValue);
        }

        if ((dirtyFlags & 0x2802L) != 0L) {
            TextViewBindingAdapter.setText(this.tvInfoReviewCount, reviewValue);
        }

        if ((dirtyFlags & 0x2880L) != 0L) {
            TextViewBindingAdapter.setText(this.tvInviteTitle, rewardText);
        }

        // Runs the included bindings after this binding's own views are set. This happens on every
        // pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.indicator);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8192L;
        }
        this.toolbar.invalidateAll();
        this.indicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.vm == variableId) {
            setVm((MainMypageViewModel) value);
        } else if (BR.view == variableId) {
            setView((MainMypageFragment) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setView(MainMypageFragment view) {
        this.view = view;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    public void setVm(MainMypageViewModel vm) {
        this.vm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.indicator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeRepurchasedProductCard((StateFlow) object, fieldId);
            }
            case 1: {
                return onChangeReviewCount((StateFlow) object, fieldId);
            }
            case 2: {
                return onChangeToolbar((PagerIndicatorBinding) object, fieldId);
            }
            case 3: {
                return onChangeLogin((StateFlow) object, fieldId);
            }
            case 4: {
                return onChangeCouponCount((StateFlow) object, fieldId);
            }
            case 5: {
                return onChangeVersionInfo((StateFlow) object, fieldId);
            }
            case 6: {
                return onChangePoint((StateFlow) object, fieldId);
            }
            case 7: {
                return onChangeRewardPoint((StateFlow) object, fieldId);
            }
            case 8: {
                return onChangeBanners((StateFlow) object, fieldId);
            }
            case 9: {
                return onChangeIndicator((CartBadgeBaseBinding) object, fieldId);
            }
            case 10: {
                return onChangeCartCount((StateFlow) object, fieldId);
            }
        }
        return false;
    }

    static {
        // Has 33 slots, matching the count given to mapBindings. Each setIncludes call names the
        // parent slot, the include's layout name, the slot the included binding lands in, and its
        // layout resource.
        ViewDataBinding.IncludedLayouts iVar = new ViewDataBinding.IncludedLayouts(33);
        sRepurchasedIncludeBinding = iVar;
        iVar.setIncludes(1, new String[]{"layout_toolbar_main_title"}, new int[]{18}, new int[]{R.layout.layout_toolbar_main_title});
        iVar.setIncludes(14, new String[]{"layout_indicator_count"}, new int[]{19}, new int[]{R.layout.layout_indicator_count});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 20 to 32 hold views located by id; the constructor passes several of them to the
        // base class.
        sparseIntArray.put(R.id.layoutTitle, 20);
        sparseIntArray.put(R.id.txtTitle, 21);
        sparseIntArray.put(R.id.layoutBannerLoading, 22);
        sparseIntArray.put(R.id.scBanner, 23);
        sparseIntArray.put(R.id.viewBannerSkeleton1, 24);
        sparseIntArray.put(R.id.viewPage, 25);
        sparseIntArray.put(R.id.viewFindPasswordSkeleton1, 26);
        sparseIntArray.put(R.id.viewFindPasswordSkeleton2, 27);
        sparseIntArray.put(R.id.recentlyViewedRecyclerView, 28);
        sparseIntArray.put(R.id.viewRecentViewSkeleton1, 29);
        sparseIntArray.put(R.id.recentlyPurchasedRecyclerView, 30);
        sparseIntArray.put(R.id.viewRecentBuySkeleton1, 31);
        sparseIntArray.put(R.id.recentlyResentRecyclerView, 32);
    }
}
