package shaker.bar.com.order

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import shaker.bar.com.presentation.view.map.PickupMapActivity
import shaker.bar.com.presentation.view.search.map.SearchMapActivity
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** The map search (SearchMapActivity) from the pickup map: a store found by keyword is opened on the map. */
@RunWith(AppTestRunner::class)
class MapSearchTest {
    @Test
    fun aStoreFoundByKeywordOpensOnThePickupMap() {
        Shopper().signIn().withArea()
        val app = RuntimeEnvironment.getApplication()
        val phone = Phone()
        app.startActivity(Intent(app, PickupMapActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        // the app drops taps until the clock passes 1 s (DebouncedClickListener); a phone's clock always has
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        phone.settle().tap("btnSearch").until { phone.top is SearchMapActivity }
        phone.type("edtSearch", "역삼").tap("CU BAR 역삼점").until { phone.top is PickupMapActivity }
        phone.until { (phone.find("tvSearchKeyword") as TextView).text.toString() == "CU BAR 역삼점" }
        assertEquals(phone.screen(), "CU BAR 역삼점", (phone.find("tvSearchKeyword") as TextView).text.toString())
        // the store's sheet opens with its details
        phone.find("CU\u00A0BAR\u00A0역삼점")
        assertTrue(phone.screen(), phone.find("layoutBottomSheet").isShown)
    }
}
