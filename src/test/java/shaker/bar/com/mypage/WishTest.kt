/*
 * Works the Wish tab of a signed-in main screen and checks each change through the wishlist API as
 * well as on screen. The product edit tests first wish item 102, then select every product with
 * the total checkbox and delete it or move it between folders. The last test withdraws the account
 * from Settings and expects the user's API record to be gone.
 */
package shaker.bar.com.mypage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.R
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** The Wish tab (its seeded wish; product edit: delete, move into a new folder and back to the total folder) and withdrawing from Settings. */
@RunWith(AppTestRunner::class)
class WishTest {
    /** Scrolls list [id] to row [position], as a thumb would. */
    private fun Phone.scrollTo(id: String, position: Int): Phone = apply { (find(id) as RecyclerView).scrollToPosition(position) }.settle()

    @Test
    fun wishTabShowsTheSeededWish() {
        val phone = mainScreen(Shopper("tester", "test1234")).tap("navigation_wish_shaker").settle(3000)
        phone.find("전체")
        phone.find("와인")
        // Row 0 of rvWish is the header, so the first wished product sits at position 1.
        phone.scrollTo("rvWish", 1).find("클라우디 베이 소비뇽 블랑")
    }

    @Test
    fun deletingAWishInProductEditSticks() {
        val shopper = Shopper().withArea()
        // The wish is posted before mainScreen, so the tab's first load already includes it.
        shopper.call("POST", "accounts/users/me/wishlists/", JSONObject().put("item_id", 102))
        val phone = mainScreen(shopper).tap("navigation_wish_shaker").settle(3000)
        phone.scrollTo("rvWish", 1).find("클라우디 베이 소비뇽 블랑")
        // The product edit button is in the header, so the list goes back to position 0 before the
        // tap.
        phone.scrollTo("rvWish", 0).tap("btnProductEdit").until { top?.javaClass?.simpleName == "WishProductEditActivity" }.settle(2000)
        phone.tap("btnTotalCheckBox").tap("btnFolderDelete").tap("btnPositive").settle(2000)
        assertEquals(0, JSONObject(shopper.call("GET", "accounts/users/me/wishlists/")).getJSONArray("results").length())
        phone.back().settle(2000).find("술킷리스트가 비어있어요.\n원하는 상품을 담고 폴더로 관리해보세요.")
    }

    @Test
    fun aWishMovedIntoANewFolderShowsInThatFolder() {
        val shopper = Shopper().withArea()
        shopper.call("POST", "accounts/users/me/wishlists/", JSONObject().put("item_id", 102))
        val phone = mainScreen(shopper).tap("navigation_wish_shaker").settle(3000)
        // The folder row ends with the new-folder button.
        phone.tap((phone.scrollTo("rvFolder", 1).find("rvFolder") as RecyclerView).let { it.getChildAt(it.childCount - 1) }.findViewById<View>(R.id.btnFolder)!!)
        // The name typed into the new-folder sheet is saved with btnEdit, and the folder row must
        // then show it.
        phone.type("edtName", "와인 모음").tap("btnEdit").settle(2000).find("와인 모음")
        phone.scrollTo("rvWish", 0).tap("btnProductEdit").until { top?.javaClass?.simpleName == "WishProductEditActivity" }.settle(2000)
        // The move target is picked by the folder's name in the list that btnFolderMove opens.
        phone.tap("btnTotalCheckBox").tap("btnFolderMove").settle().tap("와인 모음").settle(2000)
        // The folders endpoint returns a bare JSON array, and the new folder is expected at index
        // 0.
        val folder = JSONArray(shopper.call("GET", "accounts/users/me/wishlists/folders/")).getJSONObject(0)
        assertEquals("와인 모음", folder.getString("name"))
        assertEquals(1, JSONObject(shopper.call("GET", "accounts/users/me/wishlists/?folder_id=${folder.getInt("id")}")).getJSONArray("results").length())
        phone.back().settle(2000).tap("와인 모음").settle(2000)
        phone.scrollTo("rvWish", 1).find("클라우디 베이 소비뇽 블랑")
        // Moved on to the total folder, it leaves 와인 모음.
        phone.scrollTo("rvWish", 0).tap("btnProductEdit").until { top?.javaClass?.simpleName == "WishProductEditActivity" }.settle(2000)
        phone.tap("btnTotalCheckBox").tap("btnFolderMove").settle().tap("전체 상품").settle(2000)
        // After the move to the total folder, listing by the new folder's id must return no
        // results.
        assertEquals(0, JSONObject(shopper.call("GET", "accounts/users/me/wishlists/?folder_id=${folder.getInt("id")}")).getJSONArray("results").length())
    }

    @Test
    fun withdrawWithAReasonSignsOut() {
        val shopper = Shopper()
        val phone = openSignedIn("evsano://link/setting", shopper).tap("devHost") // the view SettingsBinding names btnWithdraw
            .until { top?.javaClass?.simpleName == "WithdrawActivity" }.settle(3000)
        phone.find("가격이 비싸요")
        phone.tap("cbCancelReason").tap("cbPolicy").tap("btnWithdraw").find("탈퇴하기")
        phone.tap("btnPositive").find("회원탈퇴가 완료 되었습니다.")
        phone.tap("btnPositive").until { top?.javaClass?.simpleName == "LoginPlatformActivity" }
        // Any failure of the user lookup counts, so the check does not depend on which error the
        // backend returns.
        assertTrue(runCatching { shopper.call("GET", "accounts/users/${shopper.id}/") }.isFailure)
    }
}
