package shaker.bar.com.main

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import app.ui.binding.ShippingOptionsBinding
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import shaker.bar.com.R
import shaker.bar.com.order.orderForThePage
import shaker.bar.com.order.waitFor
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** The shop hubs the home's service shortcuts and links open, with what the backend stand-in lists there. */
@RunWith(AppTestRunner::class)
class ShopHubsTest {
    /** Taps one of the home's service shortcuts, scrolling the feed to them. */
    private fun Phone.tapService(part: (ShippingOptionsBinding) -> View): Phone {
        val row = scrollTo("rvSection") { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ShippingOptionsBinding }
        return tap(part(row)).settle(3000)
    }

    /** The texts of the list [listId] once it shows [text] (a list fills in after its screen opens). */
    private fun Phone.listing(listId: String, text: String): Set<String> = until { text in listTexts(listId) }.listTexts(listId)

    @Test
    fun theStoreShortcutListsTheStores() {
        // A user who allowed location but has it switched off: the stores around the chosen pickup area.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val phone = home().tapService { it.layoutStore }.closePopups().waitFor("ShortCutStoreActivity")
        assertTrue(phone.listing("recyclerView", "이브사노 스토어 성수").contains("이브사노 스토어 성수"))
    }

    /** The phone's fused location, which the host lacks: the device is in 성수. */
    @Implements(LocationServices::class)
    class DeviceInSeongsu {
        companion object {
            @JvmStatic @Implementation
            fun getFusedLocationProviderClient(context: Context) = Proxy.newProxyInstance(context.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, m, _ ->
                if (m.name == "getLastLocation") Tasks.forResult(Location("fused").apply { latitude = 37.5445; longitude = 127.0557 }) else null
            } as FusedLocationProviderClient
        }
    }

    @Test
    @Config(shadows = [DeviceInSeongsu::class])
    fun theStoreShortcutWithApproximateLocationOnlyIsAroundTheDevice() {
        // A user who allowed only the approximate location, with location on: the header names where the device is.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val phone = home().tapService { it.layoutStore }.closePopups().waitFor("ShortCutStoreActivity")
        assertTrue(phone.listing("recyclerView", "서울 성동구 성수동2가 289").contains("서울 성동구 성수동2가 289"))
    }

    @Test
    fun theShipmentShortcutListsShippedProducts() {
        val phone = home().tapService { it.layoutShipment }.waitFor("ShortCutShipmentActivity")
        assertTrue(phone.listing("rvProduct", "버팔로 트레이스").contains("버팔로 트레이스"))
        // 전통주 opens on its first sub-category, 막걸리.
        val texts = phone.tap("전통주").listing("rvProduct", "복순도가 손막걸리")
        assertTrue(texts.toString(), texts.contains("복순도가 손막걸리") && !texts.contains("화요 25"))
    }

    @Test
    fun theGlobalShipmentShortcutListsOverseasProducts() {
        val phone = home().tapService { it.layoutGlobalShipment }.waitFor("ShortCutGlobalShipmentActivity")
        // The hub opens on its first category, 위스키 (버번); the 맥주 tab lists the beer instead.
        assertTrue(phone.listing("rvProduct", "포 로지스 스몰 배치").contains("블랑톤 싱글 배럴"))
        val texts = phone.tap("맥주").listing("rvProduct", "기네스 드래프트 4캔")
        assertTrue(texts.toString(), !texts.contains("포 로지스 스몰 배치"))
    }

    @Test
    fun theDutyFreeShortcutListsItsItems() {
        val phone = home().tapService { it.layoutDutyfreeshop }.closePopups().waitFor("TelvaTroShopActivity")
        // The hub opens on its first category's first sub-category, 싱글몰트; the 버번 tab lists its bourbon instead.
        assertTrue(phone.listing("rvProduct", "맥캘란 12년 더블 캐스크").contains("맥캘란 12년 더블 캐스크"))
        val texts = phone.tap("버번").listing("rvProduct", "와일드 터키 101")
        assertTrue(texts.toString(), !texts.contains("맥캘란 12년 더블 캐스크"))
    }

    @Test
    fun aCuBarItemBoughtNowIsReservedForAnOfferedPickupDay() {
        val shopper = Shopper().signIn().withArea()
        val phone = Phone().start("evsano://link/item?item_id=116&seller_id=7").tap("btnCta").waitFor("SellerSelectActivity")
        phone.find("발베니 12년 더블우드") // the item and seller loaded
        // The backend asks for a pickup day (code 102) before a CU BAR order.
        phone.tap("btnMovePay").until { top?.javaClass?.simpleName == "PickupDateReservationActivity" }
        assertEquals("PickupDateReservationActivity", phone.top?.javaClass?.simpleName)
        phone.find("발베니 12년 더블우드")
        phone.find("픽업 예약 안내")
        phone.find("픽업 예약하기")
        // The first day the stand-in offers is tapped on the calendar, and the reserve button names it.
        val day = LocalDate.parse(JSONArray(shopper.call("GET", "items/pickup-schedules/?item_id=116&seller_id=7")).getString(0))
        phone.until { views().any { it.id == R.id.tvDay && (it as TextView).text.toString() == "${day.dayOfMonth}" } }.tap("${day.dayOfMonth}")
        phone.tap(day.format(DateTimeFormatter.ofPattern("MM/d(E)", Locale.KOREA)) + " 픽업 예약하기").waitFor("PaymentWebViewActivity")
        assertEquals(day.toString(), phone.orderForThePage().getString("pickup_reserved_date"))
    }

    @Test
    fun aBannerLinkListsThatPagesBanners() {
        val phone = home("evsano://link/banner?page_type=20").waitFor("BannerListActivity")
        // The CU reservation page has one banner (the home page adds the ad SDK's banner to its own).
        val banners = { (phone.find("rvBanner") as RecyclerView).adapter?.itemCount ?: 0 }
        assertEquals(1, phone.until { banners() > 0 }.let { banners() })
    }
}
