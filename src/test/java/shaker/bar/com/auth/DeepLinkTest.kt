package shaker.bar.com.auth

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import shaker.bar.com.R
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone

/**
 * The link router's own rules: key spellings, the login gate, the version gate, and paths it does not know.
 * The links arrive while the app runs (a signed-out user is on the login screen the main screen opened).
 */
@RunWith(AppTestRunner::class)
class DeepLinkTest {
    private fun Phone.screenName() = top?.javaClass?.simpleName

    /** The app started and waiting on the login screen the main screen opened (its start takes longer on a busy machine). */
    private fun running(): Phone = Phone().start().until { screenName() == "LoginPlatformActivity" }

    @Test
    fun aCamelCaseKeyIsReadLikeItsSnakeCaseTwin() {
        val phone = running().start("evsano://link/seller?sellerId=1")
        assertEquals("SellerActivity", phone.screenName())
        assertEquals(1, phone.top!!.intent.getIntExtra("arg_seller_id", 0))
    }

    @Test
    fun aLoginGatedLinkSendsASignedOutUserToLogin() {
        val phone = running()
        val before = phone.top
        phone.start("evsano://link/my-point")
        assertEquals("LoginPlatformActivity", phone.screenName())
        assertNotSame(before, phone.top)
    }

    @Test
    fun aLinkMadeForANewerVersionForcesTheUpdateWhichGoesToTheStore() {
        val phone = running().start("evsano://link/seller?seller_id=1&aos=99.0.0")
        assertEquals("DeepLinkActivity", phone.screenName())
        phone.find("기능 이용을 위해 업데이트가 필요합니다.")
        assertTrue(phone.views().none { it.id == R.id.btnClose })
        // The store is not on this phone: the intent is read before the phone would open it.
        phone.fingerOn(phone.find("btnUpdate"))
        assertEquals("https://play.google.com/store/apps/details?id=shaker.bar.com", shadowOf(phone.top).peekNextStartedActivity()?.dataString)
        assertTrue(phone.top!!.isFinishing)
    }

    @Test
    fun aLinkWithAnEmptyOrUnknownPathOpensNoScreen() {
        val phone = running()
        val before = phone.top
        phone.start("evsano://link/")
        assertTrue(phone.top === before)
        phone.start("evsano://link/no-such-page")
        assertTrue(phone.screenName(), phone.top === before || phone.screenName() == "DeepLinkActivity")
    }
}
