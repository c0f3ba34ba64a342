/*
 * Covers My page jobs that change server data, each checked through the API or on screen. A coupon
 * is taken from the /coupons sheet and appears in /my-coupon. A wrong code shows its message, and
 * the coupon sheet stays single and closes cleanly when the activity is recreated. A review is
 * edited, and a wish folder is renamed and deleted. folderOwner creates the folder through the API
 * before the phone starts. folderEditor opens the editor from the Wish tab and waits for its
 * activity, so each folder test starts from the same state.
 */
package shaker.bar.com.mypage

import android.os.Looper
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Shopper
import shaker.bar.com.settings.sheetsShown

/** Taking a coupon through /coupons, a wrong coupon code, modifying a review, renaming and deleting a wish folder. */
@RunWith(AppTestRunner::class)
class MoreMyPageJobsTest {
    @Test
    fun aCouponTakenThroughCouponsShowsInMyCoupons() {
        val shopper = Shopper()
        val phone = openSignedIn("evsano://link/coupons?coupon_id=2", shopper)
        assertEquals("TransparentCouponActivity", phone.top?.javaClass?.simpleName)
        phone.find("위스키 10% 할인")
        // Moves the clock one second so the download tap is not ignored as too early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        phone.tap("btnCouponDownload").settle(2000)
        // Checks the server side: the first coupon held is id 2, the coupon_id the link opened.
        val held = JSONObject(shopper.call("GET", "accounts/users/me/coupons/")).getJSONArray("results")
        assertEquals(2, held.getJSONObject(0).getJSONObject("coupon").getInt("id"))
        // Opens /my-coupon again with a long settle, because the list loads after the screen
        // opens.
        phone.start("evsano://link/my-coupon").settle(4000).find("위스키 10% 할인")
    }

    /** Turning the phone over the coupon sheet leaves one sheet, and closing it closes the coupon screen. */
    @Test
    fun theCouponSheetStaysOneWhenThePhoneTurns() {
        val phone = openSignedIn("evsano://link/coupons?coupon_id=2")
        assertEquals("TransparentCouponActivity", phone.top?.javaClass?.simpleName)
        // recreate stands in for a configuration change such as turning the phone.
        phone.top!!.recreate()
        // Exactly one sheet must remain, not a second sheet added by the recreated activity.
        assertEquals(1, phone.settle().sheetsShown())
        // One back closes both the sheet and the transparent coupon activity, leaving MainActivity
        // on top.
        assertEquals("MainActivity", phone.back().top?.javaClass?.simpleName)
    }

    @Test
    fun aWrongCouponCodeShowsTheMessage() {
        val phone = openSignedIn("evsano://link/my-coupon")
        phone.type("edtCoupon", "NOSUCHCODE").tap("btnCouponRegistration")
        // The message must come from the server's answer for an unknown code.
        phone.find("존재하지 않는 쿠폰 코드입니다.")
    }

    @Test
    fun aModifiedReviewIsSaved() {
        val shopper = Shopper("winelover", "wine5678")
        val phone = openSignedIn("evsano://link/item/review?review_id=502", shopper)
        // The settle lets the edit screen fill in the current text before it is replaced.
        phone.tap("btnModify").until { top?.javaClass?.simpleName == "ReviewWriteActivity" }.settle(2000)
        val text = "두 번째 병은 더 좋았어요. 부드럽고 달콤해요."
        phone.type("editContent", text).tap("btnRegister").settle(3000)
        // Reads the review back through the API, so the check covers what was saved and not only
        // what is shown.
        assertEquals(text, JSONObject(shopper.call("GET", "reviews/502/")).getString("text"))
    }

    /** A new shopper with one wish folder, 선물용. */
    private fun folderOwner() = Shopper().withArea().apply {
        // The folder exists on the server before the Wish tab first loads.
        call("POST", "accounts/users/me/wishlists/folders/", JSONObject().put("name", "선물용"))
    }

    /** The wish folder editor, opened from the Wish tab. */
    private fun folderEditor(shopper: Shopper) = mainScreen(shopper).tap("navigation_wish_shaker").settle(3000).tap("btnFolderEdit")
        .until { top?.javaClass?.simpleName == "RenleRiaEditActivity" }.settle(2000)

    @Test
    fun renamingAWishFolderSticks() {
        val shopper = folderOwner()
        val phone = folderEditor(shopper).tap("tv_body").settle() // the row view the binding names btnEdit
        phone.type("edtName", "선물 모음").tap("btnEdit").settle(2000).find("선물 모음")
        // The rename is checked on the server through the first folder in the list.
        assertEquals("선물 모음", JSONArray(shopper.call("GET", "accounts/users/me/wishlists/folders/")).getJSONObject(0).getString("name"))
    }

    @Test
    fun deletingAWishFolderSticks() {
        val shopper = folderOwner()
        val phone = folderEditor(shopper).tap("tv_date") // the row view the binding names btnDelete
            .tap("btnPositive").settle(2000)
        // After the confirm, the server lists no folders, and the screen's count must agree.
        assertEquals(0, JSONArray(shopper.call("GET", "accounts/users/me/wishlists/folders/")).length())
        phone.find("총 0개 폴더")
    }
}
