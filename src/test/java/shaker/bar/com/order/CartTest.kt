package shaker.bar.com.order

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** The cart (`/cart`): its lines come from the backend, and quantity, delete and buy act on them. */
@RunWith(AppTestRunner::class)
class CartTest {
    private val wine = "샤토 라 포레 보르도 레드" // item 101, 19,900원 at seller 1 (partner pickup)

    private fun openCart(shopper: Shopper): Phone = shopper.open("evsano://link/cart", "CartActivity")

    private fun Phone.orderButton() = (find("tvOrder") as TextView).text.toString()

    @Test
    fun theCartShowsItsLinesAndTheirTotal() {
        val shopper = Shopper().apply { addToCart(101, 1, 2) }
        val phone = openCart(shopper)
        phone.find(wine)
        assertEquals("39,800원 방문픽업 구매하기", phone.orderButton())
    }

    @Test
    fun aQuantityChangeChangesTheTotal() {
        val shopper = Shopper().apply { addToCart(101, 1, 2) }
        val phone = openCart(shopper).tap("btnAddCount")
        assertEquals(3, shopper.carts().getJSONObject(0).getInt("quantity"))
        assertEquals("59,700원 방문픽업 구매하기", phone.orderButton())
    }

    @Test
    fun aDeletedLineLeavesTheCart() {
        val shopper = Shopper().apply { addToCart(101, 1, 1) }
        val phone = openCart(shopper).tap("btnDelete").tap("삭제")
        assertEquals(0, shopper.carts().length())
        phone.await("layoutEmpty")
    }

    @Test
    fun buyingOpensCheckoutWithTheSelectedLines() {
        val shopper = Shopper().apply { addToCart(101, 1, 2) }
        val phone = openCart(shopper).tap("btnOrder")
        assertEquals(phone.screen(), "PaymentWebViewActivity", phone.top?.javaClass?.simpleName)
    }
}
