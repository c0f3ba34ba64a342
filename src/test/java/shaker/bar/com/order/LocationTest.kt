package shaker.bar.com.order

import android.view.View
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone

/** The pickup area screen (`/tab/home/area`): the saved areas from the backend; choose one, delete one. */
@RunWith(AppTestRunner::class)
class LocationTest {
    private val gangnam = "서울 강남구 강남대로 396"
    private val seongsu = "서울 성동구 성수이로 88"

    private fun Shopper.save(address: String, lat: Double, lon: Double) =
        JSONObject(call("POST", "locations/", JSONObject().put("lat", lat).put("lon", lon).put("radius", 3000).put("address", address))).getInt("id")

    private fun Shopper.areas() = JSONArray(call("GET", "locations/")).let { a -> List(a.length()) { a.getJSONObject(it) } }

    private fun openAreas(shopper: Shopper): Phone {
        val phone = Phone()
        shopper.signIn()
        phone.start("evsano://link/tab/home/area").settle(7000)
        assertEquals(phone.screen(), "LocationActivity", phone.top?.javaClass?.simpleName)
        // The list may first tell, once, that the radius now has an "all areas" choice.
        if (phone.views().any { it is android.widget.TextView && it.text.toString() == "확인" }) phone.tap("확인")
        return phone
    }

    /** A list row takes the tap on its whole item, not on its text. */
    private fun Phone.tapRow(text: String) =
        apply { generateSequence(find(text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick() }.settle()

    @Test
    fun choosingASavedAreaSavesItAndCloses() {
        val shopper = Shopper()
        val chosen = shopper.save(seongsu, 37.5445, 127.0557)
        val phone = openAreas(shopper).tapRow(seongsu)
        assertEquals(phone.screen(), "MainActivity", phone.top?.javaClass?.simpleName)
        assertEquals(chosen, shopper.chosenArea().id)
    }

    @Test
    fun aDeletedAreaLeavesTheList() {
        val shopper = Shopper()
        shopper.save(gangnam, 37.4979, 127.0276)
        val phone = openAreas(shopper).tap("btnDelete").tap("삭제")
        assertEquals(emptyList<Any>(), shopper.areas())
        assertEquals(phone.screen(), 0, phone.views().count { it is android.widget.TextView && it.text.toString() == gangnam })
    }
}
