package shaker.bar.com.mypage

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.domain.model.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Shopper
import shaker.bar.com.presentation.view.coupon.my.MyCouponActivity
import coupon2.CouponListFragment
import shaker.bar.com.presentation.view.coupon.my.MyCouponViewModel

/** My coupons (/my-coupon), registering a code there, and the products a coupon applies to (/coupon/items). */
@RunWith(AppTestRunner::class)
class CouponTest {
    @Test
    fun myCouponListsTheUsersCoupons() {
        val phone = openSignedIn("evsano://link/my-coupon", Shopper("tester", "test1234"))
        assertEquals("MyCouponActivity", phone.top?.javaClass?.simpleName)
        phone.find("상품 쿠폰 1")
        phone.find("첫 구매 3천원 할인")
    }

    /** 25 product coupons take two pages (20 a page): scrolling to the end of the list adds the second page under the first. */
    @Test
    fun theNextPageOfCouponsJoinsTheList() {
        val shopper = Shopper()
        // The stand-in's user row is a Gson object of the stand-in's class loader, so it is reached by reflection.
        val user = (AppTestRunner.backend.store().rows("users") as List<Any>).first { JSONObject(it.toString()).getInt("id") == shopper.id }
        val gson = user.javaClass.classLoader
        val held = gson.loadClass("com.google.gson.JsonParser").getMethod("parseString", String::class.java)
            .invoke(null, JSONArray(List(25) { JSONObject().put("coupon_id", 2).put("quantity", 1) }).toString())
        user.javaClass.getMethod("add", String::class.java, gson.loadClass("com.google.gson.JsonElement")).invoke(user, "coupons", held)
        val phone = openSignedIn("evsano://link/my-coupon", shopper)
        val list = phone.find("rvCoupon") as RecyclerView
        phone.until { list.adapter!!.itemCount == 20 }
        list.scrollToPosition(19)
        phone.until { list.adapter!!.itemCount != 20 }
        assertEquals(phone.screen(), 25, list.adapter!!.itemCount)
    }

    /** The coupon requests failing (the server is down: 503) end each tab's Loading in an Error, not Loading for good. */
    @Test
    fun aFailedCouponRequestEndsInAnError() {
        val phone = mainScreen()
        AppTestRunner.backend.setDown("""{"code":503,"message":"잠시 후 다시 시도해주세요.","detail":""}""")
        try {
            phone.start("evsano://link/my-coupon").until { activities.any { it is MyCouponActivity } }
            fun states() = phone.activities.filterIsInstance<MyCouponActivity>().single().supportFragmentManager.fragments
                .filterIsInstance<CouponListFragment>().map { ViewModelProvider(it)[MyCouponViewModel::class.java].couponsState.value }
            phone.until { states().size == 2 && states().none { it is Resource.Loading } }
            assertTrue(phone.screen() + " states: " + states(), states().size == 2 && states().all { it is Resource.Error })
        } finally {
            AppTestRunner.backend.setDown(null)
        }
    }

    @Test
    fun registeringACodeAddsTheCoupon() {
        val phone = openSignedIn("evsano://link/my-coupon")
        phone.find("상품 쿠폰 0")
        phone.type("edtCoupon", "WHISKY10").tap("btnCouponRegistration")
        phone.find("쿠폰 등록이 완료되었습니다.")
        // The tab count is fetched again, and the product tab, where the coupon belongs, lists it.
        phone.tap("btnPositive").find("상품 쿠폰 1")
        phone.find("위스키 10% 할인")
    }

    @Test
    fun couponItemsListsTheProductsItAppliesTo() {
        val phone = openSignedIn("evsano://link/coupon/items?coupon_id=2")
        assertEquals("CouponAvailableProductListActivity", phone.top?.javaClass?.simpleName)
        phone.find("글렌피딕 12년") // the first sub-category, 싱글몰트
        phone.tap("버번").find("메이커스 마크")
    }
}
