package shaker.bar.com.order

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.time.LocalDate
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper
import shaker.bar.com.settings.sheetsShown

/**
 * The buttons the order history and detail show for an order by its state and service: a store's pickup and
 * refund QR codes, a CU BAR order's barcode, a shipment's purchase confirm, a duty-free order's departure change.
 */
@RunWith(AppTestRunner::class)
class OrderButtonsTest {
    /** A phone has a screen brightness, which the code dialogs raise while they show. */
    @Before
    fun brightness() {
        Settings.System.putInt(RuntimeEnvironment.getApplication().contentResolver, Settings.System.SCREEN_BRIGHTNESS, 100)
    }

    private fun openOrders(shopper: Shopper): Phone = shopper.open("evsano://link/order", "PaymentHistoryActivity").await("btnOrderDetail")

    /** The text of the QR code the dialog on top draws. */
    private fun Phone.qrCode(): String {
        until { (find("imgQrCode") as ImageView).drawable != null }
        val bitmap: Bitmap = ((find("imgQrCode") as ImageView).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    /** A paid checkout of one line, with the fields its service needs besides item, seller and quantity. */
    private fun Shopper.checkout(itemId: Int, sellerId: Int, key: String, value: String): Int {
        Shopper.backend.setBillingPaid(true)
        try {
            val body = JSONObject().put("item_id", itemId).put("seller_id", sellerId).put("quantity", 1).put(key, value)
            return JSONObject(call("POST", "checkout/", body)).getInt("payment_id")
        } finally {
            Shopper.backend.setBillingPaid(false)
        }
    }

    private fun Shopper.firstOrder(paymentId: Int): JSONObject =
        JSONObject(call("GET", "payments/$paymentId/")).getJSONArray("orders").getJSONObject(0)

    @Test
    fun aPaidStoreOrderShowsItsPickupQrCode() {
        val shopper = Shopper()
        val paymentId = shopper.buy(106, 3, 1) // 라프로익 10년 at the store
        val phone = openOrders(shopper).tap("픽업 QR코드 보기")
        phone.find("상품 픽업 시 위 QR코드를 보여주세요.")
        assertEquals(phone.screen(), "P$paymentId", phone.qrCode())
    }

    @Test
    fun aPaidStoreOrdersDetailShowsItsRefundQrCode() {
        val shopper = Shopper()
        val paymentId = shopper.buy(106, 3, 1)
        val phone = openOrders(shopper).tap("btnOrderDetail").waitFor("PaymentDetailActivity")
        (phone.find("rvOrder") as RecyclerView).scrollToPosition(1) // the footer with the refund button, below the order
        phone.settle().tap("btnFullRefund")
        phone.find("교환/환불 시 위 QR코드를 보여주세요.")
        assertEquals(phone.screen(), "R$paymentId", phone.qrCode())
    }

    @Test
    fun aDutyFreeOrdersDepartureIsChangedFromItsDetail() {
        val shopper = Shopper()
        val paymentId = shopper.buy(114, 6, 1) // 맥캘란 12년 at the airport duty-free shop
        val departure = JSONObject().put("payment_id", paymentId).put("departure_place", 1).put("transport_number", "KE001")
            .put("depart_at", LocalDate.now().plusDays(30).toString() + "T10:00:00Z")
        shopper.call("PATCH", "duty-free-shop/departure-schedule/update/", departure) // as the duty-free checkout records it
        val phone = openOrders(shopper).tap("btnOrderDetail").waitFor("PaymentDetailActivity")
        (phone.find("rvOrder") as RecyclerView).scrollToPosition(1) // the footer with the departure button, below the order
        phone.settle().tap("btnChangeDepartureInfo").await("인천공항").type("edtFlightValue", "102").tap("btnChange")
        val saved = JSONObject(shopper.call("GET", "duty-free-shop/departure-schedule/?payment_id=$paymentId"))
        assertEquals(phone.screen(), "KE102", saved.getString("transport_number"))
    }

    /** Turning the phone over the departure sheet closes it (its schedule id and listener were lost); the order's detail stays. */
    @Test
    fun theDepartureSheetClosesWhenThePhoneTurns() {
        val shopper = Shopper()
        val paymentId = shopper.buy(114, 6, 1)
        val departure = JSONObject().put("payment_id", paymentId).put("departure_place", 1).put("transport_number", "KE001")
            .put("depart_at", LocalDate.now().plusDays(30).toString() + "T10:00:00Z")
        shopper.call("PATCH", "duty-free-shop/departure-schedule/update/", departure)
        val phone = openOrders(shopper).tap("btnOrderDetail").waitFor("PaymentDetailActivity")
        (phone.find("rvOrder") as RecyclerView).scrollToPosition(1)
        phone.settle().tap("btnChangeDepartureInfo").await("인천공항")
        phone.top!!.recreate()
        assertEquals(0, phone.settle().sheetsShown())
        assertEquals("PaymentDetailActivity", phone.top?.javaClass?.simpleName)
    }

    @Test
    fun aPaidCuBarOrderShowsItsBarcodePage() {
        val shopper = Shopper()
        val paymentId = shopper.checkout(116, 7, "pickup_reserved_date", LocalDate.now().plusDays(3).toString()) // 발베니 12년 at CU BAR
        val orderId = shopper.firstOrder(paymentId).getInt("id")
        val phone = openOrders(shopper).tap("바코드 보기")
        val page = phone.until { shadowOf(find("webView") as WebView).lastLoadedUrl != null }.find("webView") as WebView
        assertEquals(phone.screen(), System.getProperty("backend.url") + "pages/barcode/$orderId/", shadowOf(page).lastLoadedUrl)
    }

    /** Turning the phone over the barcode page keeps it: the restored page loads the same barcode. */
    @Test
    fun theBarcodePageStaysWhenThePhoneTurns() {
        val shopper = Shopper()
        val paymentId = shopper.checkout(116, 7, "pickup_reserved_date", LocalDate.now().plusDays(3).toString()) // 발베니 12년 at CU BAR
        val orderId = shopper.firstOrder(paymentId).getInt("id")
        val phone = openOrders(shopper).tap("바코드 보기").until { shadowOf(find("webView") as WebView).lastLoadedUrl != null }
        phone.top!!.recreate()
        val page = phone.settle().until { shadowOf(find("webView") as WebView).lastLoadedUrl != null }.find("webView") as WebView
        assertEquals(phone.screen(), System.getProperty("backend.url") + "pages/barcode/$orderId/", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun aShipmentsPurchaseConfirmIsRecorded() {
        val shopper = Shopper()
        val paymentId = shopper.checkout(107, 4, "address", "서울시 강남구 테헤란로 1") // 복순도가 손막걸리, shipped
        openOrders(shopper).tap("구매 확정").await("구매 확정 처리하시겠습니까?").tap("확정하기").settle()
        assertEquals("픽업완료", shopper.orderState(paymentId))
    }

    @Test
    fun aShipmentWithoutAnAddressTakesOneOnTheShippingPage() {
        val shopper = Shopper()
        val paymentId = shopper.buy(107, 4, 1) // 복순도가 손막걸리, shipped
        val phone = openOrders(shopper).tap("배송지 입력").waitFor("InputShippingInfoWebView")
        val web = phone.find("webView") as WebView
        val bridge = shadowOf(web).getJavascriptInterface("android")
        val form = web.url
        bridge.javaClass.getMethod("getData").invoke(bridge)
        phone.settle()
        val asked = JSONObject(shadowOf(web).lastLoadedUrl.removePrefix("javascript:window.postMessage(").removeSuffix(")"))
        assertEquals(paymentId, asked.getInt("payment_id"))
        web.loadUrl(form!!) // a real WebView keeps the form's address through a javascript: call; Robolectric's takes it as the URL
        // What the page does on save: the address to the backend, the payment back to the app.
        shopper.call("POST", "shipping/", JSONObject().put("payment_id", paymentId).put("address", "서울시 강남구 테헤란로 1"))
        val payment = shopper.call("GET", "payments/$paymentId/")
        bridge.javaClass.getMethod("registerReceiverAddressSuccess", String::class.java).invoke(bridge, payment)
        phone.settle().await("배송지 입력이 완료되었어요.").tap("확인").waitFor("PaymentHistoryActivity")
        assertTrue(phone.screen(), phone.views().none { it is TextView && it.text.toString() == "배송지 입력" })
    }
}
