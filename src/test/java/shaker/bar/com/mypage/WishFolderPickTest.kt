package shaker.bar.com.mypage

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.binding.TodayReadChecker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shaker.bar.com.R
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper
import java.time.Duration

/**
 * The item page's wish snackbar: 폴더 선택 opens the folder picker; a folder added there closes the name sheet with the
 * picker's message, and a folder chosen there holds the wish and closes the picker with the page's message.
 */
@RunWith(AppTestRunner::class)
class WishFolderPickTest {
    @Test
    fun aWishFromTheItemPageGoesIntoThePickedFolder() {
        val shopper = Shopper().signIn().withArea()
        val folder = JSONObject(shopper.call("POST", "accounts/users/me/wishlists/folders/", JSONObject().put("name", "주말 와인")))
        TodayReadChecker.Builder(RuntimeEnvironment.getApplication(), true).build().setTodayRead()
        val phone = Phone().start("evsano://link/item?item_id=101&seller_id=1")
            .until { top?.javaClass?.simpleName == "ProductDetailWebViewActivity" }.settle(4000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The wish snackbar shows briefly, so its button is looked for straight after the tap.
        phone.fingerOn(phone.find("btnWish"))
        phone.tap("폴더 선택").tap("btnAddNewFolder").type("edtName", "새 폴더").tap("btnEdit")
        val sheets = (phone.top as FragmentActivity).supportFragmentManager
        phone.until(20_000) { sheets.findFragmentByTag("renleRiaEditBottomSheetDialog") == null }
        assertNull(phone.screen(), sheets.findFragmentByTag("renleRiaEditBottomSheetDialog"))
        val picker = sheets.findFragmentByTag("renleRiaSelectBottomSheetDialog") as DialogFragment
        assertEquals("‘새 폴더’ 폴더가 추가되었습니다.", picker.requireDialog().findViewById<TextView>(R.id.tvToastMessage).text.toString())
        phone.tap("주말 와인").until(20_000) { sheets.findFragmentByTag("renleRiaSelectBottomSheetDialog") == null }
        assertNull(phone.screen(), sheets.findFragmentByTag("renleRiaSelectBottomSheetDialog"))
        assertEquals("주말 와인 폴더에 상품이 저장되었습니다.", phone.top!!.findViewById<TextView>(R.id.tvToastMessage).text.toString())
        val wish = (AppTestRunner.backend.store().rows("wishes") as List<Any>).map { JSONObject(it.toString()) }.single { it.getInt("user_id") == shopper.id }
        assertEquals(phone.screen(), 101, wish.getInt("item_id"))
        assertEquals(phone.screen(), folder.getInt("id"), wish.optInt("folder_id"))
    }
}
