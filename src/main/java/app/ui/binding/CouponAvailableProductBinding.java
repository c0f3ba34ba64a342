/*
 * Concrete binding for the coupon product list screen. It resolves 22 view slots, including an
 * embedded toolbar binding, and pushes coupon, cart count, loading and app-bar state from a
 * CouponAvailableProductListViewModel into those views. Each source has a bit in dirtyFlags, and
 * setViewModel, invalidateAll and the StateFlow change callbacks set those bits. executeBindings
 * snapshots and clears the bits, re-reads only the flows whose bits are set and updates only the
 * views that depend on them. The flows are registered in local field slots 0, 2, 3 and 4, with
 * slot 1 for the toolbar, so onFieldChange can map each change back to its bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.domain.model.coupon.Coupon;
import shaker.bar.com.presentation.view.coupon.product.CouponAvailableProductListViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.flow.StateFlow;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class CouponAvailableProductBinding extends CouponProductListBinding {
  /**
   * Declares that the root, at index 0, contains an included layout_toolbar whose binding goes in
   * slot 9 of the 22-slot array.
   */
  private static final IncludedLayouts sIncludes;

  /**
   * Maps the ids of views that have no binding expressions to their slots, 10 through 21, so
   * mapBindings can place them.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(22);
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar"},
        new int[] {9}, new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutAppBar, 10);
    sViewsWithIds.put(R.id.layoutCouponInfo, 11);
    sViewsWithIds.put(R.id.imgCoupon, 12);
    sViewsWithIds.put(R.id.layoutTab, 13);
    sViewsWithIds.put(R.id.tabLayoutCategory, 14);
    sViewsWithIds.put(R.id.dividerTabLayout, 15);
    sViewsWithIds.put(R.id.tabLayoutSubCategory, 16);
    sViewsWithIds.put(R.id.layoutEmpty, 17);
    sViewsWithIds.put(R.id.tvEmptyLabel, 18);
    sViewsWithIds.put(R.id.btnEmptyAction, 19);
    sViewsWithIds.put(R.id.tvExpirationCouponLabel, 20);
    sViewsWithIds.put(R.id.btnExpirationCouponAction, 21);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final CoordinatorLayout coordinatorLayout;

  // dirty flag
  private long dirtyFlags = -1L;

  /**
   * dirtyFlags starts with every bit set until the constructor's invalidateAll narrows it to 0x40.
   * mapBindings walks the view tree once and returns the views in slot order.
   */
  public CouponAvailableProductBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private CouponAvailableProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of local observed fields, slots 0 to 4, as used by onFieldChange. The cast
    // order must match the parent constructor's parameter order.
    super(bindingComponent, root, 5
        , (TextView) bindings[19]
        , (TextView) bindings[21]
        , (ImageView) bindings[7]
        , (View) bindings[15]
        , (ImageView) bindings[12]
        , (AppBarLayout) bindings[10]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[17]
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[13]
        , (ToolbarBinding) bindings[9]
        , (ProgressBar) bindings[8]
        , (RecyclerView) bindings[5]
        , (TabLayout) bindings[14]
        , (TabLayout) bindings[16]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[18]
        , (TextView) bindings[20]
        );
    // Clearing the tags removes the markers mapBindings used to find these views, so they read as
    // ordinary views afterwards.
    this.btnTop.setTag(null);
    this.layoutExpirationCoupon.setTag(null);
    // Ties the included toolbar to this binding, so rebind requests from the toolbar are routed
    // through this one.
    setContainedBinding(this.layoutToolbar);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.coordinatorLayout = (CoordinatorLayout) bindings[1];
    this.coordinatorLayout.setTag(null);
    this.progress.setTag(null);
    this.rvProduct.setTag(null);
    this.tvCouponDiscountRate.setTag(null);
    this.tvCouponName.setTag(null);
    this.tvCouponRemainDate.setTag(null);
    setRootTag(root);
    // Schedules the first full binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Bit layout: 0x1 coupon flow, 0x2 toolbar, 0x4 cart count, 0x8 loading, 0x10 app-bar flag,
    // 0x20 view model and 0x40 full invalidation. Assigning 0x40 replaces any earlier bits without
    // losing work, because 0x40 is part of every mask that executeBindings tests.
    synchronized(this) {
        dirtyFlags = 0x40L;
    }
    // The toolbar keeps its own flags, so it must be invalidated separately.
    layoutToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (layoutToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is accepted. Any other id returns false and leaves the state
    // unchanged.
    if (BR.viewModel == variableId) {
      setViewModel((CouponAvailableProductListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CouponAvailableProductListViewModel ViewModel) {
    this.viewModel = ViewModel;
    // Bit 0x20 makes all four view-model flows be re-read and re-registered, since each of their
    // masks in executeBindings includes it.
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot in which the observed object was registered. A true result tells
    // the base class that this binding is dirty, and the base then schedules a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeCoupon((StateFlow) object, fieldId);
      case 1 :
        return onChangeLayoutToolbar((ToolbarBinding) object, fieldId);
      case 2 :
        return onChangeCartCount((StateFlow) object, fieldId);
      case 3 :
        return onChangeLoading((StateFlow) object, fieldId);
      case 4 :
        return onChangeAppbarExpanded((StateFlow) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCoupon(StateFlow CouponStateFlow, int fieldId) {
    // Only whole-object notifications (BR._all) set the bit. Any other field id is ignored and
    // returns false, and the same rule holds in the four handlers below.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutToolbar(ToolbarBinding LayoutToolbar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCartCount(StateFlow CartCountStateFlow, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoading(StateFlow LoadingStateFlow, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAppbarExpanded(StateFlow AppbarExpandedStateFlow, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that arrives during the pass
    // sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CouponAvailableProductListViewModel viewModel = this.viewModel;
    Integer cartCount;
    int btnTopVisibility;
    boolean loading;
    String couponName;
    String couponDiscountText;
    String couponRemainDateText;
    boolean expired;
    int remainDateColor;
    boolean notExpired;

    // 0x7d covers every source except the toolbar bit 0x2. A change that touches only the toolbar
    // skips straight to executeBindingsOn.
    if ((dirtyFlags & 0x7dL) != 0) {
        // The coupon views depend on the coupon flow, the view model and full invalidation (0x1,
        // 0x20 and 0x40 together).
        long couponDirty = dirtyFlags & 0x61L;
        if (couponDirty != 0) {
            StateFlow couponFlow;
            if (viewModel != null) {
                couponFlow = viewModel.getCoupon();
            } else {
                couponFlow = null;
            }
            // Re-registering slot 0 moves the observer to the current view model's flow, or drops
            // it when the flow is null. Later emissions then come back through onChangeCoupon.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, couponFlow);
            Coupon coupon;
            if (couponFlow != null) {
                coupon = (Coupon) couponFlow.getValue();
            } else {
                coupon = null;
            }
            int remainDay;
            // With no coupon, remainDay defaults to 0. The screen then shows the non-expired
            // layout with null texts and the red color.
            if (coupon != null) {
                couponName = coupon.getName();
                couponDiscountText = coupon.getDiscountText();
                couponRemainDateText = coupon.getRemainDateText();
                remainDay = coupon.getRemainDay();
            } else {
                remainDay = 0;
                couponName = null;
                couponDiscountText = null;
                couponRemainDateText = null;
            }
            expired = true;
            // more than a week left picks the regular color, otherwise the expiration color
            int moreThanWeek;
            // Example: remainDay 10 picks gray500. A value of 7 or 3 picks red500, and -1 also
            // picks red500 and, below, makes expired true.
            if (remainDay > 7) {
                moreThanWeek = 1;
            } else {
                moreThanWeek = 0;
            }
            // remainDay 0 still counts as not expired. expired ends up as the negation of
            // notExpired on this path.
            notExpired = remainDay >= 0;
            if (remainDay >= 0) {
                expired = false;
            }
            if (couponDirty != 0) {
                // Records in the local flags which color branch was taken.
                dirtyFlags |= moreThanWeek != 0 ? 256L : 128L;
            }
            // getColorFromResource resolves the color through the text view's context.
            remainDateColor = getColorFromResource(tvCouponRemainDate, moreThanWeek != 0 ? R.color.gray500 : R.color.red500);
        } else {
            // Placeholders only. The coupon views are written only when a 0x61 bit is set, and in
            // that case the branch above runs instead.
            remainDateColor = 0;
            couponName = null;
            couponDiscountText = null;
            couponRemainDateText = null;
            expired = false;
            notExpired = false;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            StateFlow cartCountFlow;
            if (viewModel != null) {
                cartCountFlow = viewModel.getCartCount();
            } else {
                cartCountFlow = null;
            }
            // Slot 2 observer, registered the same way as the coupon flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, cartCountFlow);
            if (cartCountFlow != null) {
                cartCount = (Integer) cartCountFlow.getValue();
            } else {
                cartCount = null;
            }
        } else {
            cartCount = null;
        }
        if ((dirtyFlags & 0x68L) != 0) {
            StateFlow loadingFlow;
            if (viewModel != null) {
                loadingFlow = viewModel.isLoading();
            } else {
                loadingFlow = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, loadingFlow);
            // safeUnbox turns a null flow or a null value into false, which hides the progress
            // bar.
            loading = safeUnbox(loadingFlow != null ? (Boolean) loadingFlow.getValue() : null);
        } else {
            loading = false;
        }
        long appbarDirty = dirtyFlags & 0x70L;
        if (appbarDirty != 0) {
            StateFlow appbarExpandedFlow;
            if (viewModel != null) {
                appbarExpandedFlow = viewModel.isAppbarExpanded();
            } else {
                appbarExpandedFlow = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, appbarExpandedFlow);
            boolean appbarExpanded = safeUnbox(appbarExpandedFlow != null ? (Boolean) appbarExpandedFlow.getValue()
                    : null);
            if (appbarDirty != 0) {
                dirtyFlags |= appbarExpanded ? 1024L : 512L;
            }
            // the scroll-to-top button is hidden while the app bar is expanded
            btnTopVisibility = appbarExpanded ? View.GONE : View.VISIBLE;
        } else {
            // Never applied: btnTop is updated only when a 0x70 bit is set, and in that case the
            // branch above runs instead.
            btnTopVisibility = 0;
        }
    } else {
        // Nothing observed has changed. These defaults are never written to views, because every
        // later view update tests a mask inside 0x7d.
        expired = false;
        notExpired = false;
        couponName = null;
        cartCount = null;
        remainDateColor = 0;
        loading = false;
        couponDiscountText = null;
        couponRemainDateText = null;
        btnTopVisibility = 0;
    }
    if ((dirtyFlags & 0x70L) != 0) {
        this.btnTop.setVisibility(btnTopVisibility);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        // The expiration panel and the coordinator layout get opposite values, so the two are
        // switched together.
        BindingAdapters.setBindVisible(this.layoutExpirationCoupon, expired);
        BindingAdapters.setBindVisible(this.coordinatorLayout, notExpired);
        TextViewBindingAdapter.setText(this.tvCouponDiscountRate, couponDiscountText);
        TextViewBindingAdapter.setText(this.tvCouponName, couponName);
        TextViewBindingAdapter.setText(this.tvCouponRemainDate, couponRemainDateText);
        this.tvCouponRemainDate.setTextColor(remainDateColor);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        // Passes the cart count, which may be null, into the toolbar's own binding.
        this.layoutToolbar.setCount(cartCount);
    }
    // Static setup applied only on full invalidation: a fixed title, no item animator and the grid
    // spacing for the product list.
    if ((dirtyFlags & 0x40L) != 0) {
        this.layoutToolbar.setTitle("쿠폰 적용 상품");
        BindingAdapters.setRecyclerViewItemAnimator(this.rvProduct, null);
        BindingAdapters.setGridItemDecoration(this.rvProduct, 2, 0, 40, 16, 6, 16, true);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        BindingAdapters.setBindVisible(this.progress, loading);
    }
    // Runs the toolbar's pending bindings after this binding's own, so the toolbar sees the count
    // and title just set.
    executeBindingsOn(layoutToolbar);
  }
}
