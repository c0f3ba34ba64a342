/*
 * Signs a fresh user in with a pickup area, opens the seller deep link for seller 3, waits until
 * SellerActivity is on top, taps the shop's second introduction photo, and checks that the image
 * viewer opens on it.
 */
package shaker.bar.com.settings

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone

/** The image viewer, as a shop's introduction photo opens it. */
@RunWith(AppTestRunner::class)
class ImageViewerTest {
    @Test
    fun aShopPhotoOpensTheViewer() {
        val phone = signedIn().start("evsano://link/seller?seller_id=3").until { top?.javaClass?.simpleName == "SellerActivity" }
        assertEquals("SellerActivity", phone.top?.javaClass?.simpleName)

        phone.tap("imgSellerIntroductionSecond")

        assertEquals("ImageViewerActivity", phone.top?.javaClass?.simpleName)
        // Expecting the counter to read "2 / 2" shows the viewer opened at the tapped second
        // photo.
        assertEquals("2 / 2", (phone.find("tvImageNum") as TextView).text.toString())
    }
}
