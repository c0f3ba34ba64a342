package couponproductdi;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.coupon.product.CouponAvailableProductListActivity;

/**
 * The generated component implements this so the in-source base can inject CouponAvailableProductListActivity.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface CouponAvailableProductListActivityInjector {
  void injectCouponAvailableProductListActivity(CouponAvailableProductListActivity couponAvailableProductListActivity);
}
