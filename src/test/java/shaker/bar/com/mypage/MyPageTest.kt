/*
 * Signs in the user tester on the main screen, then checks that the My page tab shows a point
 * figure of 1,500 and that its point and coupon entries open their screens. It also checks that
 * the wish tab's folder edit button opens the folder editor with the folder count and the folder
 * name.
 */
package shaker.bar.com.mypage

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Shopper

/** The My page tab's counts and menu entries, and the wish tab's folder editor. */
@RunWith(AppTestRunner::class)
class MyPageTest {
    @Test
    fun myPageCountsOpenTheirScreens() {
        val phone = mainScreen(Shopper("tester", "test1234")).tap("navigation_my_shaker").settle(3000)
        assertEquals("1,500", (phone.find("tvInfoPoint") as TextView).text.toString())
        phone.tap("layoutInfoPoint")
        assertEquals("MyPointActivity", phone.top?.javaClass?.simpleName)
        // back() leaves the point screen, so the coupon entry is tapped from the My page tab
        // again.
        phone.back().tap("layoutInfoCoupon")
        assertEquals("MyCouponActivity", phone.top?.javaClass?.simpleName)
    }

    @Test
    fun folderEditListsTheWishFolders() {
        val phone = mainScreen(Shopper("tester", "test1234")).tap("navigation_wish_shaker").settle(3000).tap("btnFolderEdit")
        assertEquals("RenleRiaEditActivity", phone.top?.javaClass?.simpleName)
        phone.find("총 1개 폴더")
        phone.find("선물용")
    }
}
