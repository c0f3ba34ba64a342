/*
 * Turns JSON strings sent by a web page into analytics calls, and builds the request headers the
 * page is loaded with. The private parsers each re-read the same string, and each returns an empty
 * result when the JSON is malformed. setViewEventProperties stores one property map and raises a
 * loaded flag that callers can observe. sendViewEvent later reuses that stored map, so it should
 * follow a setViewEventProperties call.
 */
package shaker.bar.com.presentation.view.webview.common

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.api2.UserApi
import analytics.TrackEventUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import org.json.JSONObject
import app.domain.model.BaseViewModel

@HiltViewModel
class WebViewViewModel @Inject constructor(private val accountRepository: UserApi,
                       private val trackEventUseCase: TrackEventUseCase
) : BaseViewModel() {

    /**
     * Set to true by setViewEventProperties, and nothing in this class resets it to false.
     */
    private val viewEventPropertiesLoadedState = MutableStateFlow(false)
    private val viewEventPropertiesLoaded = viewEventPropertiesLoadedState.asStateFlow()
    /**
     * Kept between calls so every sendViewEvent reports the most recently stored properties; it is
     * empty until properties are first set.
     */
    private val viewEventProperties : MutableMap<String,Any?> = mutableMapOf()

    /**
     * Returns an empty string when the key is missing or the JSON cannot be parsed.
     */
    private fun parseEventName(jsonString: String): String {
        var eventName = ""
        try {
            eventName = JSONObject(jsonString).optString("event_name", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return eventName
    }

    private fun parseEventParamKeys(jsonString: String): MutableList<String> {
        val eventParamKeys: MutableList<String> = mutableListOf()
        try {
            val jsonObject = JSONObject(jsonString)
            val keyArray = jsonObject.optJSONArray("event_params_key")
            if (keyArray != null) {
                for (i in 0 until keyArray.length()) {
                    // Null or empty entries are skipped, so ["a", "", "b"] yields [a, b].
                    val key = keyArray.optString(i, null)
                    if (!key.isNullOrEmpty()) {
                        eventParamKeys.add(key)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return eventParamKeys
    }

    // Reads the "properties" object, or the whole JSON when it is absent; empty on any parse error.
    private fun parseProperties(jsonString: String): MutableMap<String, Any?> {
        val properties: MutableMap<String, Any?> = mutableMapOf()
        try {
            val jsonObject = JSONObject(jsonString)
            // With no "properties" object, keys such as "event_name" end up among the properties
            // too.
            val propertiesObject = jsonObject.optJSONObject("properties") ?: jsonObject
            val keys = propertiesObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                Timber.Forest.d("key: $key, value: ${propertiesObject.get(key)}")
                properties[key] = propertiesObject.get(key)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Clearing means a parse failure partway through returns no properties instead of a
            // partial map.
            properties.clear()
        }
        return properties
    }

    suspend fun generateHeaders(appVersion: String, udid: String): Map<String, String> {
        val headers = mutableMapOf(
            "Access-Control-Allow-Origin" to "*",
            "ANDROID" to appVersion,
            "udid" to udid
        )
        val token = accountRepository.getSessionToken()
        // With token "abc" the header is "Token abc"; an empty token leaves the Authorization
        // header out.
        if (token.isNotEmpty()) {
            headers["Authorization"] = "Token $token"
        }
        return headers
    }

    suspend fun isStaff(): Boolean {
        return accountRepository.isUserStaff()
    }

    fun isViewEventPropertiesLoaded(): StateFlow<Boolean> = viewEventPropertiesLoaded

    fun sendMixpanelEventFromWeb(jsonString: String) {
        // The string is parsed separately for the name and for the properties.
        trackEventUseCase.mixpanelEventFromWeb(parseEventName(jsonString),parseProperties(jsonString).map { it.key to it.value })
    }

    fun sendJalsanoEventFromWeb(jsonString: String) {
        trackEventUseCase.jalsanoEventFromWeb(parseEventName(jsonString),parseProperties(jsonString).map { it.key to it.value },parseEventParamKeys(jsonString))
    }

    fun sendViewEvent(eventName: String) {
        // Any other name is silently ignored.
        when (eventName) {
            "event_view" -> trackEventUseCase.eventViewEvent(viewEventProperties.map { it.key to it.value })
            "item_view" -> trackEventUseCase.itemViewEvent(viewEventProperties.map { it.key to it.value })
            "payment_view" -> trackEventUseCase.paymentViewEvent(viewEventProperties.map { it.key to it.value })
        }
    }

    fun setViewEventProperties(jsonString: String) {
        // Clearing first makes the new JSON replace the old properties rather than merge with
        // them.
        viewEventProperties.clear()
        viewEventProperties.putAll(parseProperties(jsonString))
        // Becomes true even when parsing failed and the stored map is empty.
        viewEventPropertiesLoadedState.value = true
    }

}
