/*
 * Opens the my-point link twice. Signed in as tester, it expects the point screen with the balance
 * and a history entry. With no sign-in, it expects the login screen.
 */
package shaker.bar.com.mypage

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Shopper

/** My points (/my-point): balance and history from the backend; signed out, the link asks for a login. */
@RunWith(AppTestRunner::class)
class PointTest {
    @Test
    fun myPointShowsBalanceAndHistory() {
        val phone = openSignedIn("evsano://link/my-point", Shopper("tester", "test1234"))
        assertEquals("MyPointActivity", phone.until { top?.javaClass?.simpleName == "MyPointActivity" }.top?.javaClass?.simpleName)
        phone.find("1,500원")
        phone.find("회원가입 적립")
    }

    @Test
    fun signedOutMyPointOpensLogin() {
        val phone = openLink("evsano://link/my-point")
        // openLink signs no one in, unlike openSignedIn, so this is the signed-out path for the
        // same link.
        assertEquals("LoginPlatformActivity", phone.until { top?.javaClass?.simpleName == "LoginPlatformActivity" }.top?.javaClass?.simpleName)
    }
}
