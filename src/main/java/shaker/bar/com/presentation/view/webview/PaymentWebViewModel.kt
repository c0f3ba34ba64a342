/*
 * Turns a payment-success JSON payload into analytics events. validatePaySuccessData is the entry
 * point: it reads first-purchase flags, the total amount and an add_properties array, passes that
 * array to sendPaymentNotifications, then logs AppsFlyer and Kakao events per flag and per service
 * type. reportJsonParseFailure sends a Sentry error when that work throws. The class keeps no
 * mutable state, and each call works only from its arguments and the two injected use cases.
 */
package shaker.bar.com.presentation.view.webview

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import analytics.AppsFlyerUseCase
import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import app.domain.model.BaseViewModel
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.json.JSONArray
import shaker.bar.com.presentation.support.constant.ServiceType
import timber.log.Timber
import analytics2.KakaoAdEvents
import app.util.getBoolean
import app.util.getInt
import app.util.getIntOrNull
import app.util.getJsonArrayOrDefault
import app.util.getStringOrNull

@HiltViewModel
class PaymentWebViewModel @Inject constructor(private val appsFlyerUseCase: AppsFlyerUseCase,
                          private val trackEventUseCase: TrackEventUseCase,
)
    : BaseViewModel(){

        /**
         * Makes one trackEventUseCase call per object in the array, carrying every key of that
         * object, so an empty array sends nothing. Failures are caught here and never reach the
         * caller's catch block.
         */
        internal fun sendPaymentNotifications(
            addProperties: JsonArray
        ) {
            try {
                val jsonArray = JSONArray(addProperties.toString())

                for (i in 0..< jsonArray.length()) {
                    // A fresh HashMap for each element keeps keys from mixing between objects. Its
                    // iteration order, and so the order of the list sent below, need not match the
                    // JSON key order.
                    val map: MutableMap<String, Any> = HashMap()
                    // getJSONObject throws for an element that is not an object. That ends the
                    // whole loop in the catch, and objects already sent stay sent.
                    val jsonObject = jsonArray.getJSONObject(i)

                    // 객체의 각 키-값 쌍을 가져와서 맵에 추가
                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        map[key] = jsonObject[key]
                        Timber.d("key: $key, value: ${jsonObject[key]}")        // 로그 출력
                    }
                    trackEventUseCase.paymentSuccessOnlyJalsanoSDK(map.toList())
                }
            } catch (e: Exception) {
                // Reports at INFO level, and only when Sentry is enabled. The event carries a
                // fixed message and the jalsano tag, not the exception itself.
                if (Sentry.isEnabled()) {
                    val event = SentryEvent()
                    event.level = SentryLevel.INFO           // 이벤트의 레벨(중요도)
                    val message = Message()
                    message.message = "노티플라이 결제 이벤트 오류(앱에서 노티플라이만 전송)"
                    event.message = message
                    event.setTag("jalsano", "payment_success")

                    Sentry.captureEvent(event)
                }

            }
        }

        /**
         * Captures an ERROR-level Sentry event. The given text, which is the full payment JSON
         * when called from validatePaySuccessData, is attached as the jsonString context through a
         * scope callback for this capture.
         */
        internal fun reportJsonParseFailure(errorMessage: String) {
    val sentryMessage = Message().apply {
        message = "결제 성공 트래킹 json 파싱 실패" }
    val sentryEvent = SentryEvent().apply {
        message = sentryMessage
        transaction = "Json 파싱 실패"
        level = SentryLevel.ERROR
    }

    Sentry.captureEvent(sentryEvent) { scope ->
        scope.setContexts("jsonString", errorMessage)
    }
}
/**
 * Returns at once. The work runs in viewModelScope, so it is cancelled if the view model is
 * cleared before it finishes.
 */
fun validatePaySuccessData(serviceTypeId: Int, jsonObject: JsonObject) {
    viewModelScope.launch {
        // Every flag and the total are read before anything is sent, so a read that throws stops
        // the run before any event is logged.
        try {
            val serviceType = ServiceType.getServiceTypeById(serviceTypeId)
            val is_first_buy = jsonObject.getBoolean("is_first_buy")
            val is_first_buy_partner = jsonObject.getBoolean("is_first_buy_partner")
            val is_first_buy_store = jsonObject.getBoolean("is_first_buy_store")
            val is_first_buy_shipment = jsonObject.getBoolean("is_first_buy_shipment")
            val is_first_buy_cu = jsonObject.getBoolean("is_first_buy_cu")
            val is_first_buy_duty_free_shop = jsonObject.getBoolean("is_first_buy_duty_free_shop")
            val is_first_buy_global_shipment = jsonObject.getBoolean("is_first_buy_global_shipment")
            val is_first_buy_cu_bar = jsonObject.getBoolean("is_first_buy_cu_bar")
            val totalAmount = jsonObject.getInt("total_amount")
            val addPropertiesArray = jsonObject.getJsonArrayOrDefault("add_properties")
            // This one properties map is shared by every AppsFlyer event in this run.
            val properties: HashMap<String, Any> = hashMapOf()
            properties["af_revenue"] = totalAmount
            properties["af_currency"] = "KRW"
            if (addPropertiesArray.isEmpty().not()) {
                val idList = ArrayList<Int>()
                val nameList = ArrayList<String>()
                // Ids and names are collected independently, so the lists can differ in length.
                // For example, elements {item_id 3, item_name A} and {item_name B} give ids [3]
                // and names [A, B].
                addPropertiesArray.forEach { additionalPropertyElement: JsonElement ->
                    val additionalProperty = additionalPropertyElement.jsonObject
                    additionalProperty.getIntOrNull("item_id")?.let { itemId ->
                        idList.add(itemId)
                    }
                    additionalProperty.getStringOrNull("item_name")?.let { itemName ->
                        nameList.add(itemName)
                    }
                }
                // The item lists are attached only when both are non-empty. Otherwise the events
                // carry just revenue and currency.
                if (!idList.isEmpty() && !nameList.isEmpty()) {
                    properties["af_item_id_list"] = idList
                    properties["af_item_name_list"] = nameList
                }
            }
            // Runs before the purchase events, even for an empty array. Because it has its own
            // catch, a failure there never stops the events below.
            sendPaymentNotifications(addPropertiesArray)
            // Each first-purchase flag is checked on its own, so several can fire in one run.
            if (is_first_buy) {
                appsFlyerUseCase.logEvent("af_first_buy", properties)
                KakaoAdEvents.sendPurchaseEvent("전체 첫구매", totalAmount)
                KakaoAdEvents.sendFirstPurchaseEvent()
            }
            if (is_first_buy_partner) {
                appsFlyerUseCase.logEvent("af_first_partner_buy", properties)
                KakaoAdEvents.sendPurchaseEvent("파트너 첫구매", totalAmount)
            }
            if (is_first_buy_store) {
                appsFlyerUseCase.logEvent("af_first_store_buy", properties)
                KakaoAdEvents.sendPurchaseEvent("스토어 첫구매", totalAmount)
            }
            if (is_first_buy_shipment) {
                appsFlyerUseCase.logEvent("af_first_shipment_buy", properties)
                KakaoAdEvents.sendPurchaseEvent("택배 첫구매", totalAmount)
            }
            if (is_first_buy_cu) {
                appsFlyerUseCase.logEvent("af_first_cu_buy", properties)
                KakaoAdEvents.sendPurchaseEvent("CU 오늘 첫구매", totalAmount)
            }
            if (is_first_buy_duty_free_shop) {
                appsFlyerUseCase.logEvent("af_first_duty_free_shop_buy", properties)
                KakaoAdEvents.sendPurchaseEvent("면세점 첫구매", totalAmount)
            }
            if (is_first_buy_global_shipment) {
                appsFlyerUseCase.logEvent("af_first_global_shipment_buy", properties)
                KakaoAdEvents.sendPurchaseEvent("해외직구 첫구매", totalAmount)
            }
            if (is_first_buy_cu_bar) {
                appsFlyerUseCase.logEvent("af_first_cu_bar_buy", properties)
                KakaoAdEvents.sendPurchaseEvent("CU 예약 첫구매", totalAmount)
            }
            // Adds one event pair for the matching service type, and a type that matches no branch
            // logs nothing here. For example, is_first_buy true with Store logs af_first_buy and
            // af_store_buy, plus three Kakao purchase events and one first-purchase event.
            when (serviceType) {
                ServiceType.Partner -> {
                    appsFlyerUseCase.logEvent("af_partner_buy", properties)
                    KakaoAdEvents.sendPurchaseEvent("파트너 구매", totalAmount)
                }

                ServiceType.Store -> {
                    appsFlyerUseCase.logEvent("af_store_buy", properties)
                    KakaoAdEvents.sendPurchaseEvent("스토어 구매", totalAmount)
                }

                ServiceType.Shipment -> {
                    appsFlyerUseCase.logEvent("af_shipment_buy", properties)
                    KakaoAdEvents.sendPurchaseEvent("택배 구매", totalAmount)
                }

                ServiceType.CU -> {
                    appsFlyerUseCase.logEvent("af_cu_buy", properties)
                    KakaoAdEvents.sendPurchaseEvent("CU 오늘 구매", totalAmount)
                }

                ServiceType.TelvaTroShop -> {
                    appsFlyerUseCase.logEvent("af_duty_free_shop_buy", properties)
                    KakaoAdEvents.sendPurchaseEvent("면세점 구매", totalAmount)
                }

                ServiceType.GlobalShipment -> {
                    appsFlyerUseCase.logEvent("af_global_shipment_buy", properties)
                    KakaoAdEvents.sendPurchaseEvent("해외직구 구매", totalAmount)
                }

                ServiceType.CuBar -> {
                    appsFlyerUseCase.logEvent("af_cu_bar_buy", properties)
                    KakaoAdEvents.sendPurchaseEvent("CU 예약 구매", totalAmount)
                }
            }
            // Sent on every run that reaches this point, with a null label and the total amount,
            // on top of any labelled events above.
            KakaoAdEvents.sendPurchaseEvent(null, totalAmount)
        } catch (e: Exception) {
            // Any exception in the try, including one from an analytics call, is reported as a
            // JSON parse failure with the whole payload text.
            reportJsonParseFailure(jsonObject.toString())
            e.printStackTrace()
        }
    }
}
}
