/*
 * Opens screens directly by Intent and checks them against the test backend, comparing what they
 * show with records read back from it. open() launches an activity, lets it settle and advances
 * the main looper before handing back the Phone. withCuMapBanners adds banners to the backend's
 * seed data only for the length of one test. It removes those same objects in finally, so the
 * shared store is unchanged for the other tests. Several tests create or read data through a
 * Shopper's calls first and then compare the screen with it.
 */
package shaker.bar.com.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import androidx.fragment.app.FragmentActivity
import com.naver.maps.map.MapFragment
import com.naver.maps.map.overlay.Marker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL
import java.time.Duration
import shaker.bar.com.R
import shaker.bar.com.presentation.view.cu.CuMapActivity
import shaker.bar.com.presentation.view.location.LocationDialog
import shaker.bar.com.presentation.view.product.best.ProductBestActivity
import shaker.bar.com.presentation.view.setting.password.ChangePasswordActivity
import shaker.bar.com.presentation.view.webview.ChatbotWebViewActivity
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper
import shaker.bar.com.sdk.mixpanelEvents
import stubs.backend.Store

/** Old screens that no link or screen of the app opens: each test starts its screen directly. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1600dp") // the area list's rows are tall: two must fit in the sheet
class OldScreensTest {
    /**
     * Application context used to start activities outside any existing task.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * extras runs on the Intent before launch, so a test can add arguments such as
     * ARG_CATEGORY_ID. The Phone is made before the launch and returned once the screen has
     * settled.
     */
    private fun open(screen: Class<*>, extras: Intent.() -> Unit = {}): Phone {
        val phone = Phone()
        // FLAG_ACTIVITY_NEW_TASK is required because an Application context, not an Activity,
        // starts the screen.
        app.startActivity(Intent(app, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).apply(extras))
        phone.settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps drop before 1 s (DebouncedClickListener)
        return phone
    }

    @Test
    fun theOldPasswordFormChangesThePassword() {
        val shopper = Shopper(pwd = "old12345").signIn().withArea()
        val phone = open(ChangePasswordActivity::class.java)
        phone.type("edtOriginalPwd", "old12345").type("edtNewPwd", "new12345").type("edtNewPwdConfirm", "new12345")
        // The form leaving the top of the stack is taken as the submit having finished.
        phone.tap("btnSubmit").until { top !is ChangePasswordActivity }
        val name = JSONObject(shopper.call("GET", "accounts/users/${shopper.id}/")).getString("username")
        // A sign-in counts as successful when constructing Shopper with this name and password
        // does not throw.
        fun signIn(pwd: String) = runCatching { Shopper(name, pwd) }.isSuccess
        assertTrue(phone.screen(), signIn("new12345"))
        // The old password must now fail, so the change took effect on the backend and not only in
        // the form.
        assertTrue(!signIn("old12345"))
    }

    @Test
    fun theChatbotPageLoadsFromTheBackendSignedIn() {
        val shopper = Shopper().signIn().withArea()
        val phone = open(ChatbotWebViewActivity::class.java).until { loadedUrl() != null }
        val url = phone.loadedUrl()!!
        assertTrue(url, url.startsWith(AppTestRunner.backend.baseUrl()))
        // the page is asked for with the shopper's session: the backend answers it with the shopper's own record
        val auth = shadowOf(phone.webView()).lastAdditionalHttpHeaders["Authorization"]!!
        val me = URL(AppTestRunner.backend.baseUrl() + "accounts/users/${shopper.id}/").openConnection().apply { setRequestProperty("Authorization", auth) }
        // The header must be exactly "Token " plus the token in the backend's record; for example,
        // token abc gives "Token abc".
        assertEquals(auth, "Token " + JSONObject(me.getInputStream().reader().readText()).getString("token"))
        // Fetches the loaded page itself over HTTP and looks for its expected text.
        assertTrue(URL(url).readText().contains("상담"))
    }

    @Test
    fun theOldCuMapMarksTheCuStores() {
        Shopper().signIn().withArea()
        val phone = open(CuMapActivity::class.java)
        // Asks each map fragment for its map asynchronously; the callbacks can run while
        // settle(200) drives the looper, so found is read only after that.
        fun markers(): List<Marker> {
            val found = mutableListOf<Marker>()
            (phone.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MapFragment>()
                .forEach { f -> f.getMapAsync { found += it.overlays.filterIsInstance<Marker>() } }
            phone.settle(200)
            return found
        }
        phone.until { markers().isNotEmpty() }
        // The expected positions are the seller rows with service_type 2, as (lat, lon) pairs;
        // comparing them as sets ignores order and duplicates.
        val cu = (AppTestRunner.backend.store().rows("sellers") as List<Any>).map { JSONObject(it.toString()) }
            .filter { it.getInt("service_type") == 2 }.map { it.getDouble("lat") to it.getDouble("lon") }
        // The marker positions must match that set exactly, with no seller missing and no extra
        // marker.
        assertEquals(phone.screen(), cu.toSet(), markers().map { it.position.latitude to it.position.longitude }.toSet())
    }

    /** Runs [block] with [count] copies of the stand-in's CU banner set to the CU map's page type 16: the seed holds no CU
     *  map banner (its JSON classes are the stand-in's class loader's, so reached by reflection). */
    private fun withCuMapBanners(count: Int, block: () -> Unit) {
        // getDeclaredField with isAccessible lifts the private modifier on seed, and get reads it
        // from the shared store instance.
        val seed = Store::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(AppTestRunner.backend.store())
        val banners = seed.javaClass.getMethod("getAsJsonArray", String::class.java).invoke(seed, "banners")
        // The template is the first banner whose JSON text contains this title; first throws if
        // the seed has none.
        val cu = (banners as Iterable<*>).first { "CU 예약 기획전" in it.toString() }!!
        // deepCopy gives each added banner its own object, so setting page_type leaves the
        // template unchanged and a count of 2 adds two distinct banners.
        val added = List(count) { cu.javaClass.getMethod("deepCopy").invoke(cu) }
        added.forEach { it.javaClass.getMethod("addProperty", String::class.java, Number::class.java).invoke(it, "page_type", 16) }
        // add and remove are looked up with the element's superclass as the parameter type,
        // because the array's methods take the general element type rather than the object
        // subclass.
        added.forEach { banners.javaClass.getMethod("add", it.javaClass.superclass).invoke(banners, it) }
        // finally removes the same instances even when block fails, so later tests see the seed as
        // it was.
        try { block() } finally { added.forEach { banners.javaClass.getMethod("remove", it.javaClass.superclass).invoke(banners, it) } }
    }

    /** With one banner for the CU map (page type 16) on the stand-in, the map's banner pager shows it. */
    @Test
    fun theOldCuMapShowsItsOneBanner() = withCuMapBanners(1) {
        Shopper().signIn().withArea()
        val phone = open(CuMapActivity::class.java)
        val pager = phone.find("viewPager") as ViewPager2
        // Counts banner images whose parent chain, walked upward, reaches the pager; images
        // elsewhere on the screen are not counted.
        fun shown() = phone.views().count { it.id == R.id.imgBanner && generateSequence(it.parent as? View) { v -> v.parent as? View }.any { v -> v === pager } }
        phone.until(20_000) { shown() > 0 }
        // Exactly one image: a single banner must not appear more than once in the pager.
        assertEquals(phone.screen(), 1, shown())
    }

    /** After the banners have turned a few pages, coming back to the map reports the banner shown once, not once per page turned. */
    @Test
    fun theOldCuMapReportsOnlyTheShownBannerWhenItComesBack() = withCuMapBanners(2) {
        Shopper().signIn().withArea()
        val phone = open(CuMapActivity::class.java)
        val pager = phone.find("viewPager") as ViewPager2
        phone.until { pager.currentItem > 0 } // the jump to the middle of the endless pages
        // The starting page is kept so the next wait counts page turns from it.
        val middle = pager.currentItem
        phone.until { pager.currentItem >= middle + 2 } // auto-scroll turned two pages
        // Counts analytics events whose name starts with banner_ and whose type property equals
        // the type these banners carry.
        fun views() = mixpanelEvents().count { it.getString("event").startsWith("banner_") && it.getJSONObject("properties").optString("type") == "CU" }
        // Tapping the search area leaves the map, and the count is taken right after, so only
        // events from coming back are measured.
        val before = phone.tap("layoutSearch").let { views() }
        phone.back().until { views() > before }.settle(500)
        // Exactly one more event: if before is 3, views() must be 4, whatever the number of pages
        // turned.
        assertEquals(phone.screen(), before + 1, views())
    }

    @Test
    fun theOldAreaSheetSavesTheChosenArea() {
        val shopper = Shopper()
        val seongsu = "서울 성동구 성수이로 88"
        // Creates the area on the backend before the phone signs in, keeping its id to compare
        // with the chosen area later.
        val chosen = JSONObject(shopper.call("POST", "locations/", JSONObject().put("lat", 37.5445).put("lon", 127.0557).put("radius", 3000).put("address", seongsu))).getInt("id")
        val phone = signedIn(shopper)
        // The sheet is shown by hand over whatever activity signedIn leaves on top.
        LocationDialog().show((phone.top as FragmentActivity).supportFragmentManager, "location")
        fun shown(text: String) = phone.views().any { it is android.widget.TextView && it.text.toString() == text }
        // Either the area row appears or a confirm prompt comes first; the prompt is dismissed
        // before the area is chosen.
        phone.until { shown(seongsu) || shown("확인") }
        if (shown("확인")) phone.tap("확인")
        // Advances past the one-second window in which taps are ignored, so the next tap counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        phone.tap(seongsu).until { shopper.chosenArea().id == chosen }
        assertEquals(phone.screen(), chosen, shopper.chosenArea().id)
    }

    @Test
    fun theBestListShowsACategorysBestProductsAndATapOpensTheItemPage() {
        val shopper = Shopper().signIn().withArea()
        // The backend's own ordering by daily order count gives the expected order for category 2,
        // subcategory 21.
        val best = JSONObject(shopper.call("GET", "items/?category_id=2&subcategory_id=21&ordering=-daily_order_count")).getJSONArray("results")
        val first = best.getJSONObject(0)
        // The first product's name appearing means the list has loaded.
        val phone = open(ProductBestActivity::class.java) { putExtra("ARG_CATEGORY_ID", 2) }.until { first.getString("name") in texts() }
        val names = (0 until best.length()).map { best.getJSONObject(it).getString("name") }
        val shown = phone.texts().filter { it in names }
        // The visible names must be a prefix of the backend list, so the screen keeps the backend
        // order; for example, if three rows show, they must be the first three names.
        assertTrue(phone.screen(), shown.isNotEmpty() && shown == names.take(shown.size))

        phone.tap(first.getString("name")).until { top !is ProductBestActivity }
        assertEquals(phone.screen(), "ProductDetailActivity", phone.top?.javaClass?.simpleName)
        // The detail screen must have been opened with the first product's id; -1 marks a missing
        // extra.
        assertEquals(first.getInt("id"), phone.top!!.intent.getIntExtra("ARG_ITEM_ID", -1))
    }

    @Test
    fun theBestListShowsItsTitleAndProductCount() {
        val shopper = Shopper().signIn().withArea()
        // count is the total the backend reports, not the length of the results page.
        val count = JSONObject(shopper.call("GET", "items/?category_id=2&subcategory_id=21&ordering=-daily_order_count")).getInt("count")
        // The count is shown followed by 개; for example, 12 products show as 12개.
        val phone = open(ProductBestActivity::class.java) { putExtra("ARG_CATEGORY_ID", 2) }.until { "${count}개" in texts() }
        assertEquals(phone.screen(), "베스트", (phone.find("tvTitle") as android.widget.TextView).text.toString())
        assertTrue(phone.screen(), "${count}개" in phone.texts())
    }
}
