/*
 * Maps the class names of the two coupon list fragments to direct constructor calls, and passes
 * any other name to the default factory; create instead picks the fragment from a coupon type.
 */
package coupon2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import shaker.bar.com.presentation.support.constant.CouponType

class CouponFragmentFactory : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            CouponListFragment.ProductCouponListFragment::class.java.name -> {
                CouponListFragment.ProductCouponListFragment()
            }

            CouponListFragment.CartCouponListFragment::class.java.name -> {
                CouponListFragment.CartCouponListFragment()
            }

            else -> super.instantiate(classLoader, className)
        }
    }

    fun create(couponType: CouponType): Fragment {
        // This when has no else branch, so a new CouponType entry will not compile here until it
        // is mapped to a fragment.
        return when (couponType) {
            CouponType.PRODUCT -> CouponListFragment.ProductCouponListFragment()
            CouponType.CART -> CouponListFragment.CartCouponListFragment()
        }
    }
}
