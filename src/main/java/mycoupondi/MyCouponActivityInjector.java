package mycoupondi;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.coupon.my.MyCouponActivity;

/**
 * The generated component implements this so the in-source base can inject MyCouponActivity.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface MyCouponActivityInjector {
  void injectMyCouponActivity(MyCouponActivity myCouponActivity);
}
