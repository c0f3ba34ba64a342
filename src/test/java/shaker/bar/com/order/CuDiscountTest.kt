package shaker.bar.com.order

import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Shopper

/** A CU store's page lists its discount groups; tapping one opens the group's products (CuDiscountGroupActivity). */
@RunWith(AppTestRunner::class)
class CuDiscountTest {
    @Test
    fun aDiscountGroupOnTheCuStorePageListsItsProducts() {
        val phone = Shopper().open("evsano://link/seller?seller_id=5", "SellerActivity")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps drop before 1 s
        phone.tap("맥주 4캔 만원").waitFor("CuDiscountGroupActivity")
        phone.await("빅웨이브 골든에일 4캔") // group 1, in stock: a row of the list
        assertTrue(phone.screen(), "필스너 우르켈 6캔" !in phone.screen()) // group 1, sold out: left out
    }
}
