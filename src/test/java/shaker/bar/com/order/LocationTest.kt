package shaker.bar.com.order

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** The pickup area screen (`/tab/home/area`): the saved areas from the backend; choose one, delete one. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1600dp") // a tall phone: the reconstructed rows are tall, and two must fit below the banner
class LocationTest {
    private val gangnam = "서울 강남구 강남대로 396"
    private val seongsu = "서울 성동구 성수이로 88"

    private fun Shopper.save(address: String, lat: Double, lon: Double) =
        JSONObject(call("POST", "locations/", JSONObject().put("lat", lat).put("lon", lon).put("radius", 3000).put("address", address))).getInt("id")

    private fun Shopper.areas() = JSONArray(call("GET", "locations/")).let { a -> List(a.length()) { a.getJSONObject(it) } }

    private fun openAreas(shopper: Shopper): Phone {
        val phone = shopper.open("evsano://link/tab/home/area", "LocationActivity")
        fun shown(text: String) = phone.views().any { it is android.widget.TextView && it.text.toString() == text }
        // The list may first tell, once, that the radius now has an "all areas" choice.
        phone.until { shown(seongsu) || shown("확인") }
        if (shown("확인")) phone.tap("확인")
        return phone.await(seongsu)
    }

    @Test
    fun choosingASavedAreaSavesItAndCloses() {
        val shopper = Shopper()
        val chosen = shopper.save(seongsu, 37.5445, 127.0557)
        val phone = openAreas(shopper).tap(seongsu)
        assertEquals(phone.screen(), "MainActivity", phone.top?.javaClass?.simpleName)
        assertEquals(chosen, shopper.chosenArea().id)
    }

    @Test
    fun aDeletedAreaLeavesTheList() {
        val shopper = Shopper()
        shopper.save(seongsu, 37.5445, 127.0557)
        val phone = openAreas(shopper).tap("btnDelete").tap("삭제")
        assertEquals(listOf(gangnam), shopper.areas().map { it.getString("address") })
        assertEquals(phone.screen(), 0, phone.views().count { it is android.widget.TextView && it.text.toString() == seongsu })
    }
}
