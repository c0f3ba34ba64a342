/*
 * Exercises the settings screens through deep links. The benefit-alert switch is turned off and
 * the backend profile is checked. The privacy consent sheet is checked across an activity
 * recreation. The settings list is checked for which rows appear before logging out. Switches are
 * read through lambdas, so each check sees the current state rather than a value taken earlier.
 */
package shaker.bar.com.settings

import android.widget.CompoundButton
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** Settings (/setting): notification consents (/setting/alarm) and logout. */
@RunWith(AppTestRunner::class)
class SettingTest {
    private fun Phone.on() = top?.javaClass?.simpleName

    @Test
    fun turningBenefitAlertsOffIsSavedToTheBackend() {
        val tester = Shopper("tester", "test1234").signIn().withArea()
        val phone = Phone().start("evsano://link/setting/alarm").until { on() == "NotiSettingActivity" }
        assertEquals("NotiSettingActivity", phone.on())
        val advertise = { (phone.find("switchAdvertise") as CompoundButton).isChecked }
        // until returns the Phone, so the switch is read again after the wait; the assertion fails
        // if it never turned on in time.
        assertTrue(phone.until(10_000) { advertise() }.let { advertise() })

        phone.tap("btnAdvertise").tap("sellerKey").settle(3000) // the view the turn-off sheet's binding names btnTurnOff

        // The backend profile, not just the switch, must hold is_advertise false.
        assertFalse(JSONObject(tester.call("GET", "accounts/users/${tester.id}/")).getJSONObject("profile").getBoolean("is_advertise"))
        assertFalse((phone.find("switchAdvertise") as CompoundButton).isChecked)
    }

    /** Turning the phone over the privacy consent sheet closes it: a restored sheet had lost what its agree button calls. */
    @Test
    fun theConsentSheetClosesWhenThePhoneTurns() {
        Shopper().signIn().withArea()
        val phone = Phone().start("evsano://link/setting/alarm").until { on() == "NotiSettingActivity" }
        val privacy = { (phone.find("switchPrivacy") as CompoundButton).isChecked }
        phone.until(10_000) { privacy() }.tap("btnPrivacy").until(10_000) { !privacy() } // withdrawn, so turning it on asks for consent
        phone.tap("btnPrivacy").until(10_000) { sheetsShown() == 1 }
        // recreate() rebuilds the activity the way a configuration change does, restoring its
        // fragments.
        phone.top!!.recreate()
        assertEquals(0, phone.settle().sheetsShown())
    }

    @Test
    fun logoutAndWithdrawShowAsRowsStaffRowsDoNotAndLogoutSignsOut() {
        val phone = signedIn().start("evsano://link/setting").settle(8000)
        assertTrue(phone.find("회원탈퇴").isShown)
        // None of these rows may appear for the account signedIn() uses.
        assertTrue(phone.texts().none { it in setOf("결제 페이지 도메인 바꾸기", "믹스패널 즉시 발송", "약한 진동", "중간 진동", "강한 진동") })
        phone.tap("로그아웃")
        // Confirms logout in its dialog; the sign-in platform screen on top shows that the session
        // ended.
        phone.touch("로그아웃 하기").until { on() == "LoginPlatformActivity" }
        assertEquals("LoginPlatformActivity", phone.on())
    }
}
