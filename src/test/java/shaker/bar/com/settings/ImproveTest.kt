package shaker.bar.com.settings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone

/** The improvement proposal (/improve): an empty one is refused with the app's message, a written one is sent. */
@RunWith(AppTestRunner::class)
class ImproveTest {
    @Test
    fun anEmptyProposalIsRefusedAndAWrittenOneIsSent() {
        val phone = signedIn().start("evsano://link/improve").until { top?.javaClass?.simpleName == "ImproveActivity" }
        assertEquals("ImproveActivity", phone.top?.javaClass?.simpleName)

        phone.press("등록하기")
        assertTrue(phone.texts().contains("의견을 입력해 주세요."))

        phone.enter("의견을 입력해 주세요", "주말 픽업 시간을 늘려주세요").press("등록하기")
        phone.touch("제출하기")

        phone.find("의견이 등록되었습니다")
    }

    /** A ten-digit number typed without hyphens (011-123-4567) is taken as a phone number: the consent question follows. */
    @Test
    fun aTenDigitPhoneNumberIsTaken() {
        val phone = signedIn().start("evsano://link/improve").until { top?.javaClass?.simpleName == "ImproveActivity" }
        phone.enter("의견을 입력해 주세요", "주말 픽업 시간을 늘려주세요").enter("연락처를 입력해 주세요", "0111234567").press("등록하기")
        assertFalse(phone.texts().contains("올바른 번호를 입력해주세요"))
        phone.find("개인정보 수집 및 이용에 동의 할까요?")
    }
}
