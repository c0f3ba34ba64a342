/*
 * Supplies a ViewPager2 with one coupon fragment per tab, PRODUCT then CART, each built by the
 * activity's fragment factory for that tab's coupon type.
 */
package shaker.bar.com.presentation.view.coupon.my

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import shaker.bar.com.presentation.support.constant.CouponType
import coupon2.CouponFragmentFactory

class MyCouponPagerAdapter(
    private val fragmentActivity: AppCompatActivity
) : FragmentStateAdapter(fragmentActivity) {
    
    companion object {
        /**
         * Builds a new list on every read; position 0 is PRODUCT, position 1 is CART.
         */
        val TABS: List<CouponType>
            get() = arrayListOf(CouponType.PRODUCT, CouponType.CART).toList()
    }

    // FragmentFactory 의 create() 를 통해서 fragment 를 생성
    private fun createTabFragment(cType: CouponType): Fragment {
        // The activity must install a CouponFragmentFactory before pages are created, or this cast
        // throws.
        val couponFragmentFactory = (fragmentActivity.supportFragmentManager.fragmentFactory as CouponFragmentFactory)
        return couponFragmentFactory.create(couponType = cType)
    }


    override fun createFragment(position: Int): Fragment {
        return createTabFragment(TABS[position])
    }

    override fun getItemCount(): Int = TABS.size
}
