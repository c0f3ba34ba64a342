package shaker.bar.com.auth

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonPrimitive
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shaker.bar.com.R
import shaker.bar.com.order.waitFor
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper
import java.net.URL

/**
 * Login and sign-up with an ID (`/login` → ID login → sign-up → terms and certification), a phone number that
 * already has an account, finding the account and resetting its password, and changing it from the settings.
 * The web pages are fetched from the stand-in; what their links and script do is handed to the screen's web
 * client or bridge, as the page would (Robolectric's WebView runs no page).
 */
@RunWith(AppTestRunner::class)
class LoginTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun Phone.screenName() = top?.javaClass?.simpleName

    private fun Phone.text(id: String) = (find(id) as TextView).text.toString()

    private fun Phone.webView(): WebView = top!!.findViewById<WebView>(R.id.webview)!!

    /** The page the screen's web view loads, with a phone number filled in, from the stand-in this app talks to. */
    private fun Phone.webPage(phone: String): String {
        val url = Uri.parse(shadowOf(webView()).lastLoadedUrl)
        val query = url.encodedQuery?.let { "$it&" }.orEmpty()
        return URL(System.getProperty("backend.url") + url.encodedPath!!.removePrefix("/") + "?" + query + "phone=" + phone).readText()
    }

    private fun Phone.followWebLink(url: String) = apply {
        val web = webView()
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        web.webViewClient.shouldOverrideUrlLoading(web, request)
    }.settle()

    /** The app started and waiting on the login screen the main screen opened. */
    private fun running(): Phone = Phone().start().until { screenName() == "LoginPlatformActivity" }

    /** The verification page's script hands its key for [number] to the screen's `android` bridge. */
    private fun Phone.certify(number: String): Phone {
        val script = Regex("sendCertificationKeyFromWeb\\((\".*\")\\)").find(webPage(number))!!
        val bridge = shadowOf(webView()).getJavascriptInterface("android")
        bridge.javaClass.getMethod("sendCertificationKeyFromWeb", String::class.java)
            .invoke(bridge, Json.parseToJsonElement(script.groupValues[1]).jsonPrimitive.content)
        return settle(3000)
    }

    /** `/login` while the app runs (a signed-out user is on the login screen the main screen opened), then ID login. */
    private fun idLogin(phone: Phone = running()): Phone = phone.start("evsano://link/login").tap("btnEvsaNoLogin")

    private fun signUp(): Phone = idLogin().tap("btnSignup")
        .type("editId", "new" + (100000..999999).random()).tap("btnNext")
        .type("editPassword", "Passw0rd!").type("editPasswordConfirm", "Passw0rd!").tap("btnNext").settle(4000)

    @Test
    fun anIdSignUpSignsTheNewUserInAndAsksForCertification() {
        assertEquals("CertAndAgreeActivity", signUp().screenName())
    }

    @Test
    fun aTakenIdStaysOnTheIdStepWithItsError() {
        val phone = idLogin().tap("btnSignup").type("editId", "ab")
        assertEquals(app.getString(R.string.signup_error_id), phone.text("tvErrorId"))

        phone.type("editId", "tester").tap("btnNext")
        assertEquals(app.getString(R.string.signup_error_id_duplicated), phone.text("tvErrorId"))
        assertTrue(phone.views().none { it.id == R.id.layoutSignupPassword })
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val phone = idLogin().type("editId", "winelover").type("editPassword", "Wrong123!").tap("btnLogin")
        assertEquals("EvsanoLoginActivity", phone.screenName())
        assertEquals("아이디 또는 비밀번호가 일치하지 않습니다.", phone.text("tvErrorPassword"))
    }

    @Test
    fun agreeingAndCertifyingCompletesTheSignUp() {
        val phone = signUp().tap("btnAllAgree").tap("btnCompleteRegister")
        assertEquals("AuthWebViewActivity", phone.screenName())

        phone.certify("010" + (10000000..99999999).random()).find("혜택/이벤트 야간 알림이 설정되었습니다.")
        // Confirming goes to the main screen, which first asks a new user for a pickup area.
        assertTrue(phone.tap("btnConfirm").screenName() in setOf("MainActivity", "LocationActivity"))
    }

    @Test
    fun aPhoneAlreadyRegisteredShowsItsAccountAndLoggingInThereSignsTheNewUserOut() {
        val phone = signUp().tap("btnAllAgree").tap("btnCompleteRegister").certify("01098765432")
        phone.find("아이디 : winelover")
        phone.tap("img_logo") // the view the dialog's binding names btnLogin
        phone.waitFor("LoginPlatformActivity") // the sign-up screen finishes once its logout has run
        // Signed out: a login-gated link asks for login again.
        assertEquals("LoginPlatformActivity", phone.start("evsano://link/my-point").screenName())
    }

    @Test
    fun aFoundAccountsResetSetsThePasswordTheUserThenSignsInWith() {
        val phone = idLogin().tap("btnFindAccount")
        assertEquals("FindAccountActivity", phone.screenName())
        val link = Regex("evsano://link/reset-password\\?certification_key=\\w+").find(phone.webPage("01098765432"))!!.value
        phone.followWebLink(link)

        assertEquals("PasswordResetActivity", phone.screenName())
        assertEquals("winelover", phone.until { text("tvSignupId").isNotEmpty() }.text("tvSignupId"))
        assertTrue(phone.text("tvSignupDate").startsWith("2024-11-01"))
        phone.type("editPasswordNew", "NewWine5678!").type("editPasswordNewConfirm", "NewWine5678!").tap("btnNext")
        phone.tap(app.getString(R.string.btn_dialog_confirm))

        idLogin(phone).type("editId", "winelover").type("editPassword", "NewWine5678!").tap("btnLogin")
            .waitFor("LocationActivity") // the main screen, refreshed by the login, asks for a pickup area first
        // Signed in: a login-gated link now opens its screen.
        phone.start("evsano://link/my-point").waitFor("MyPointActivity")
    }

    @Test
    fun aSignedInUserChangesThePasswordAfterConfirmingTheCurrentOne() {
        val shopper = Shopper().signIn().withArea()
        val phone = Phone().start().until { screenName() == "MainActivity" }.settle(3000)
        if (ShadowDialog.getLatestDialog()?.isShowing == true) phone.back() // the main screen's popup
        phone.start("evsano://link/setting").tap("layoutChangePassword")
        phone.type("editPassword", "wrong").tap("btnNext")
        assertEquals("비밀번호가 일치하지 않습니다.", phone.text("tvErrorPassword"))

        phone.type("editPassword", "pw1234").tap("btnNext")
            .type("editPasswordNew", "NewWine5678!").type("editPasswordNewConfirm", "NewWine5678!").tap("btnNext")
        phone.tap(app.getString(R.string.btn_dialog_confirm))
        assertEquals("MainActivity", phone.screenName())
        // The backend now signs the user in with the new password.
        Shopper(JSONObject(shopper.call("GET", "accounts/users/${shopper.id}/")).getString("username"), "NewWine5678!")
    }
}
