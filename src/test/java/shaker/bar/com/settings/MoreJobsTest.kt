package shaker.bar.com.settings

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.webkit.WebView
import android.widget.TextView
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonPrimitive
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import shaker.bar.com.R
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper
import java.net.URL

/** Jobs the other tests leave out: changing the phone number through the certification page; Apple login;
 * Kakao login, which its stand-in refuses;
 * copying the invite link (/invite). */
@RunWith(AppTestRunner::class)
class MoreJobsTest {
    /**
     * The simple name of the top activity, or null when no activity is on top.
     */
    private fun Phone.on() = top?.javaClass?.simpleName

    /** The certification page's script hands its key for [number] to the screen's `android` bridge. */
    private fun Phone.certify(number: String): Phone {
        val web = top!!.findViewById<WebView>(R.id.webview)!!
        val url = Uri.parse(shadowOf(web).lastLoadedUrl)
        // Rebuilds the loaded page's path and query against backend.url and appends the number, so
        // the backend renders a key for it. A query a=1 gives ?a=1&phone=<number>, and no query
        // gives ?phone=<number>.
        val page = URL(System.getProperty("backend.url") + url.encodedPath!!.removePrefix("/") + "?" + url.encodedQuery?.let { "$it&" }.orEmpty() + "phone=" + number).readText()
        // Captures the script call's quoted argument. groupValues[1] keeps the quotes, which the
        // Json parse below strips.
        val key = Regex("sendCertificationKeyFromWeb\\((\".*\")\\)").find(page)!!.groupValues[1]
        val bridge = shadowOf(web).getJavascriptInterface("android")
        // Called by reflection, because the bridge comes back as an untyped object.
        bridge.javaClass.getMethod("sendCertificationKeyFromWeb", String::class.java).invoke(bridge, Json.parseToJsonElement(key).jsonPrimitive.content)
        return settle(3000)
    }

    @Test
    fun aCertifiedNewPhoneNumberIsSaved() {
        val shopper = Shopper()
        val phone = signedIn(shopper).start("evsano://link/setting").tap("layoutChangePhone")
        assertEquals("ChangePhoneNumActivity", phone.on())
        phone.tap("btn_send_code") // the view the screen's binding names btnAuthenticate
        assertEquals("AuthWebViewActivity", phone.on())

        // An eight-digit random suffix gives a new number each run, so the saved number can be
        // told apart from any earlier one.
        val number = "010" + (10000000..99999999).random()
        phone.certify(number).find("휴대폰 번호 변경이 완료 되었습니다.")

        assertEquals(number, JSONObject(shopper.call("GET", "accounts/users/${shopper.id}/")).getJSONObject("profile").getString("phone"))
    }

    @Test
    fun anAppleLoginSignsANewSocialUserUpAndAsksForCertification() {
        val phone = Phone().start().until { on() == "LoginPlatformActivity" }.tap("btnAppleLogin")
        assertEquals("AppleLoginWebViewActivity", phone.on())
        // The Apple page's script hands its credentials to the screen's `android` bridge.
        val bridge = shadowOf(phone.webView()).getJavascriptInterface("android")
        bridge.javaClass.getMethod("sendAppleAuthFromWeb", String::class.java).invoke(bridge, """{"code":"c1","id_token":"apple-t1"}""")

        phone.until { on() == "CertAndAgreeActivity" }
        assertEquals("CertAndAgreeActivity", phone.on())
        val users = (AppTestRunner.backend.store().rows("users") as List<Any>).map { JSONObject(it.toString()) }
        assertTrue(users.any { it.optString("social_key") == "apple:apple-t1" })
    }

    @Test
    fun theInviteLinkIsCopiedWithTheUsersCode() {
        Shopper("tester", "test1234").signIn().withArea()
        val phone = Phone().start("evsano://link/invite").until { on() == "InviteActivity" }
        phone.until { (phone.find("tvInviteCode") as TextView).text.toString() == "TESTER01" }

        phone.tap("btnLinkCopy").settle(3000)

        val clipboard = phone.top!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val copied = clipboard.primaryClip?.getItemAt(0)?.text.toString()
        // The message ends with the stand-in's short link, which leads to the invite link with the user's code.
        val short = URL(copied.lines().last()).openConnection() as java.net.HttpURLConnection
        // Redirects are left unfollowed so that the short link's Location header can be read.
        short.instanceFollowRedirects = false
        assertTrue(copied, short.getHeaderField("Location")?.contains("referrer=TESTER01") == true)
    }

    @Test
    fun aRefusedKakaoLoginShowsTheAppsMessageAndStaysOnLogin() {
        val phone = Phone().start().until { on() == "LoginPlatformActivity" }.tap("btnKakaoLogin")
        // The refusal shows only as a toast, and the login screen stays on top.
        assertEquals("카카오 로그인 실패", ShadowToast.getTextOfLatestToast())
        assertEquals("LoginPlatformActivity", phone.on())
    }

    @Test
    fun thePopupNoticeLinkShowsTheServersNotice() {
        val phone = signedIn().start("evsano://link/popup-notice?duty_free_shop_notice_type=0").until { on() == "TransparentPopupActivity" }
        assertEquals("TransparentPopupActivity", phone.on())
        phone.find("면세 한도")
        phone.find("1인 800달러까지 구매할 수 있습니다.")
    }
}
