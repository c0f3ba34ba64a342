package shaker.bar.com.run

import app.ui.state.UiState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import shaker.bar.com.App
import app.prefs.LocationRepository
import app.prefs.PreferenceStore
import shaker.bar.com.domain.model.location.Location
import stubs.backend.BackendServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A user of the backend stand-in, new unless a seeded [username] is given (so tests share no cart or orders),
 * who can be signed in on the phone as the app's login leaves a user, and who calls the stand-in over HTTP as
 * the app would.
 */
internal class Shopper(username: String? = null, private val pwd: String = "pw1234") {
    private val name = username ?: "shopper${System.nanoTime()}"
    val id: Int
    val token: String
    private var auth: String? = null

    init {
        val me = JSONObject(
            if (username != null) call("POST", "accounts/sign-in/", JSONObject().put("username", name).put("pwd", pwd))
            else call("POST", "accounts/sign-up/", JSONObject().put("username", name).put("pwd", pwd)),
        )
        id = me.getInt("id")
        token = me.getString("token")
        auth = token
        // A new user completes the sign-up (certified), as the main screen requires.
        if (username == null) call("PATCH", "accounts/users/$id/sign-up-complete/", JSONObject().put("privacy_agreement", true))
    }

    /** Signs in on the phone as the ID login does: the app's sign-in call, then the user saved as the login screen saves it. */
    fun signIn(): Shopper = apply {
        val account = (RuntimeEnvironment.getApplication() as App).accountRepository
        runBlocking {
            val user = (account.signInUser(name, pwd, null).first { it !is UiState.LoadingState } as UiState.SuccessState).data
            account.createUser(user, user.token, "evsano")
        }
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
        val request = Request.Builder().url(System.getProperty("backend.url") + path)
            .method(method, body?.toString()?.toRequestBody("application/json".toMediaType()))
            .apply { auth?.let { header("Authorization", "Token $it") } }
            .build()
        return OkHttpClient().newCall(request).execute().use { response ->
            response.body!!.string().also { check(response.isSuccessful) { "$method $path: ${response.code} $it" } }
        }
    }

    companion object {
        val backend: BackendServer get() = AppTestRunner.backend
    }
}
