package shaker.bar.com.order

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper
import shaker.bar.com.settings.sheetsShown

/** Orders (`/order`): the history lists the backend's orders, a row opens its detail, and an order can be cancelled. */
@RunWith(AppTestRunner::class)
class OrderTest {
    private val whisky = "글렌피딕 12년" // item 104 at seller 1 (partner pickup)

    private fun openOrders(shopper: Shopper): Phone =
        shopper.open("evsano://link/order", "PaymentHistoryActivity").await("btnOrderDetail")

    private fun openCancel(shopper: Shopper): Phone =
        openOrders(shopper).tap("btnOrderDetail").await("btnOrderCancel").tap("btnOrderCancel").waitFor("OrderCancelActivity").await("단순 변심")

    @Test
    fun theHistoryListsTheUsersOrders() {
        val shopper = Shopper().apply { buy(104, 1, 1) }
        openOrders(shopper).find(whisky)
    }

    @Test
    fun anOrderOpensItsDetail() {
        val shopper = Shopper()
        val paymentId = shopper.buy(104, 1, 1)
        val phone = openOrders(shopper).tap("btnOrderDetail")
        assertEquals(phone.screen(), "PaymentDetailActivity", phone.top?.javaClass?.simpleName)
        assertEquals(paymentId, phone.top!!.intent.getIntExtra("payment_id", -1))
        phone.find(whisky)
    }

    @Test
    fun aCancelWithoutAReasonShowsTheAppsMessage() {
        val shopper = Shopper()
        val paymentId = shopper.buy(104, 1, 1)
        val phone = openCancel(shopper).tap("btnCancel")
        phone.find("취소 사유를 선택해주세요.")
        assertEquals("결제완료", shopper.orderState(paymentId))
    }

    @Test
    fun aCancelWithAReasonCancelsTheOrder() {
        val shopper = Shopper()
        val paymentId = shopper.buy(104, 1, 1)
        val phone = openCancel(shopper).tap("단순 변심").tap("btnCancel").tap("btnCancel")
        phone.find("주문이 취소되었습니다.")
        assertEquals("주문취소", shopper.orderState(paymentId))
    }

    @Test
    fun aTypedReasonKeptWhenAnotherReasonIsCheckedCancelsTheOrder() {
        val shopper = Shopper()
        val paymentId = shopper.buy(104, 1, 1)
        val phone = openCancel(shopper).tap("직접 입력").type("edtCancelReason", "매장 방문이 어려워요")
            .tap("단순 변심").tap("btnCancel")
        assertFalse(phone.screen(), phone.screen().contains("취소 사유를 입력해주세요."))
        phone.tap("btnCancel").find("주문이 취소되었습니다.")
        assertEquals("주문취소", shopper.orderState(paymentId))
    }

    /** Turning the phone over the cancel sheet closes it (its cart flag and listener were lost); the cancel page stays. */
    @Test
    fun theCancelSheetClosesWhenThePhoneTurns() {
        val phone = openCancel(Shopper().apply { buy(104, 1, 1) }).tap("단순 변심").tap("btnCancel").until { sheetsShown() == 1 }
        phone.top!!.recreate()
        assertEquals(0, phone.settle().sheetsShown())
        assertEquals("OrderCancelActivity", phone.top?.javaClass?.simpleName)
    }

    /** The cancel policy's bullet that wraps keeps its wrapped lines past the bullet and inside the view: as first laid
     *  out, once drawn, and when laid out again after the draw. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCancelPolicysWrappedBulletLinesFitTheView() {
        val policy = openCancel(Shopper().apply { buy(104, 1, 1) }).find("tvCancelPolicy") as TextView
        fun wrapped(l: Layout) = (1 until l.lineCount).filter { policy.text[l.getLineStart(it) - 1] != '\n' }
        val bullet = policy.paint.measureText("• ").toInt()
        fun fits(l: Layout) = wrapped(l).let { lines -> lines.isNotEmpty() && lines.all {
            l.getParagraphLeft(it) >= bullet && l.getLineWidth(it) <= l.width // the width counts the margin
        } }
        assertTrue("first layout", fits(policy.layout))
        policy.draw(Canvas(Bitmap.createBitmap(policy.width, policy.height, Bitmap.Config.ARGB_8888)))
        assertTrue("drawn", fits(policy.layout))
        assertTrue("laid out again", fits(StaticLayout.Builder.obtain(policy.text, 0, policy.text.length, policy.paint, policy.layout.width).build()))
    }
}
