package shaker.bar.com.order

import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import shaker.bar.com.App
import app.prefs.LocationRepository
import app.prefs.PreferenceStore
import shaker.bar.com.domain.model.location.Location
import shaker.bar.com.domain.model.user.Profile
import shaker.bar.com.domain.model.user.User
import stubs.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * A new user of the backend stand-in (so tests share no cart or orders), who can be signed in on the phone
 * as the app's login leaves a user, and who calls the stand-in over HTTP as the app would.
 */
internal class Shopper {
    val id: Int
    val token: String
    private var auth: String? = null

    init {
        val me = JSONObject(call("POST", "accounts/sign-up/", JSONObject().put("username", "order${System.nanoTime()}").put("pwd", "pw1234")))
        id = me.getInt("id")
        token = me.getString("token")
        auth = token
    }

    /** A certified user (as the main screen requires); call once a Phone exists, as signing in reads the device id it sets. */
    fun signIn(): Shopper = apply {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking { app.accountRepository.createUser(User(id = id, loginId = "shopper$id", token = token, profile = Profile(isValidated = true)), token, "") }
    }

    /** A returning user: a pickup area saved and chosen (server and phone), so the main screen opens no area setup. */
    fun withArea(): Shopper = apply {
        val area = JSONObject(call("POST", "locations/", JSONObject().put("lat", 37.4979).put("lon", 127.0276).put("radius", 3000).put("address", "서울 강남구 강남대로 396")))
        call("POST", "locations/select/", JSONObject().put("location_id", area.getInt("id")))
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking {
            areaStore().updateLocation(Location(id = area.getInt("id"), radius = 3000, latitude = 37.4979, longitude = 127.0276, address = "서울 강남구 강남대로 396", isSelected = true))
            app.dataStoreUseCase.setShowLocationPopup()
        }
    }

    /** The pickup area the app has stored as chosen. */
    fun chosenArea(): Location = runBlocking { areaStore().fetchLocation() }

    /** The app's area store, over its preference store reached through the signed-in user's local data source. */
    private fun areaStore(): LocationRepository {
        val repo = (RuntimeEnvironment.getApplication() as App).accountRepository
        val local = repo.javaClass.getDeclaredField("userLocalDataSource").apply { isAccessible = true }.get(repo)
        return LocationRepository(local.javaClass.getDeclaredField("dataStoreManager").apply { isAccessible = true }.get(local) as PreferenceStore)
    }

    fun addToCart(itemId: Int, sellerId: Int, quantity: Int): JSONObject {
        call("POST", "carts/", JSONObject().put("item", itemId).put("seller", sellerId).put("quantity", quantity))
        return carts().let { it.getJSONObject(it.length() - 1) }
    }

    fun carts(serviceType: Int = 0) = JSONArray(call("GET", "carts/?service_type=$serviceType"))

    /** Buys one item with billing set to paid, as a completed checkout records it. */
    fun buy(itemId: Int, sellerId: Int, quantity: Int): Int {
        backend.setBillingPaid(true)
        try {
            val body = JSONObject().put("item_id", itemId).put("seller_id", sellerId).put("quantity", quantity)
            return JSONObject(call("POST", "checkout/", body)).getInt("payment_id")
        } finally {
            backend.setBillingPaid(false)
        }
    }

    /** The state label of the payment's first order. */
    fun orderState(paymentId: Int): String =
        JSONObject(call("GET", "payments/$paymentId/")).getJSONArray("orders").getJSONObject(0).getJSONObject("status").getString("label")

    fun call(method: String, path: String, body: JSONObject? = null): String {
        val c = URL(System.getProperty("backend.url") + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        auth?.let { c.setRequestProperty("Authorization", "Token $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        check(c.responseCode < 400) { "$method $path: ${c.responseCode} $text" }
        return text
    }

    companion object {
        /**
         * The runner's stand-in. Inside the sandbox the runner class is loaded again, so its instance is read
         * from the class the test runner itself was loaded from.
         */
        val backend: BackendServer by lazy {
            val runner = ClassLoader.getSystemClassLoader().loadClass("shaker.bar.com.run.AppTestRunner")
            val companion = runner.getField("Companion").get(null)
            companion.javaClass.getMethod("getBackend").invoke(companion) as BackendServer
        }
    }
}
