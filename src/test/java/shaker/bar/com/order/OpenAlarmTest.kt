package shaker.bar.com.order

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.domain.model.Resource
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import shaker.bar.com.R
import shaker.bar.com.presentation.view.alarm.OpenAlarmHistoryActivity
import shaker.bar.com.presentation.view.alarm.OpenAlarmHistoryViewModel
import shaker.bar.com.presentation.view.seller.detail.SellerActivity
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** The store-open alarms (OpenAlarmHistoryActivity): an alarm with the stores opened in its radius, turned off. */
@RunWith(AppTestRunner::class)
class OpenAlarmTest {
    /** Opens the alarm history of a user with one alarm, as the pickup map sets one: a point and a radius. */
    private fun history(shopper: Shopper): Phone {
        shopper.call("POST", "pickup-stores/open-alarms/", JSONObject().put("lat", 37.4979).put("lon", 127.0276).put("radius", 1000))
        val app = RuntimeEnvironment.getApplication()
        val phone = Phone()
        app.startActivity(Intent(app, OpenAlarmHistoryActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        phone.settle()
        phone.find("서울 강남구 역삼동 825")
        phone.find("강남 보틀샵")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a tap counts a second after the last
        return phone
    }

    @Test
    fun anAlarmTurnedOffLeavesTheHistory() {
        val shopper = Shopper().signIn()
        fun alarms() = JSONObject(shopper.call("GET", "pickup-stores/open-alarms/")).getJSONArray("bar_open_notification_list").length()
        val phone = history(shopper)
        phone.tap("tvAlarmOffLabel").tap("해제하기").until { alarms() == 0 && phone.views().any { it.id == R.id.tvEmpty } }
        assertEquals(0, alarms())
        assertTrue(phone.screen(), phone.views().any { it.id == R.id.tvEmpty })
    }

    @Test
    fun aStoreOpenedInTheRadiusOpensItsPage() {
        val phone = history(Shopper().signIn()).tap("강남 보틀샵")
        assertTrue(phone.screen(), phone.top is SellerActivity)
        phone.find("강남 보틀샵")
    }

    /** Sets an alarm with a 100 m radius at the point, so the one store there is its only opened store. */
    private fun Shopper.alarmAt(lat: Double, lon: Double) =
        call("POST", "pickup-stores/open-alarms/", JSONObject().put("lat", lat).put("lon", lon).put("radius", 100))

    /** Nine alarms at 강남 보틀샵 and a last one at the Seongsu store: scrolled to the end, the last row names its own store. */
    @Test
    fun aRowScrolledIntoViewNamesItsOwnOpenedStore() {
        val shopper = Shopper().signIn()
        repeat(9) { shopper.alarmAt(37.4979, 127.0276) }
        shopper.alarmAt(37.5445, 127.0557)
        val app = RuntimeEnvironment.getApplication()
        val phone = Phone()
        app.startActivity(Intent(app, OpenAlarmHistoryActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        val list = phone.settle().find("recyclerView") as RecyclerView
        phone.until { list.adapter?.itemCount == 10 && list.childCount > 0 }
        // as a finger scrolls down the list, the rows that leave the top come back at the bottom
        for (i in 0 until 50) if (list.canScrollVertically(1)) list.scrollBy(0, 100).also { phone.settle(100) }
        val stores = list.findViewHolderForAdapterPosition(9)!!.itemView.findViewById<ViewGroup>(R.id.layoutOpenStore)
        assertEquals(listOf("이브사노 스토어 성수>"), (0 until stores.childCount).map { (stores.getChildAt(it) as TextView).text.toString() })
    }

    /** Of two alarms, the one turned off stays off when the phone turns: the other is listed once. */
    @Test
    fun afterAnAlarmIsTurnedOffAndThePhoneTurnsTheOtherIsListedOnce() {
        val shopper = Shopper().signIn()
        shopper.alarmAt(37.5445, 127.0557)
        val phone = history(shopper)
        phone.tap("tvAlarmOffLabel").tap("해제하기").until { views().count { it.id == R.id.tvAddress } == 1 }
        phone.top!!.recreate()
        fun alarms() = (ViewModelProvider(phone.top as ComponentActivity)[OpenAlarmHistoryViewModel::class.java].openStores.value as? Resource.Success)?.data?.openAlarms
        phone.until { alarms()?.size == 1 }.settle()
        assertEquals(phone.screen(), 1, phone.views().count { it.id == R.id.tvAddress })
    }
}
