/*
 * Builds the GET URL for the recommendation endpoint from a placement, optional creative spec
 * codes, an ad count, device details and the request's locale. The device's secure payload gets
 * the request's audience parameters and is encrypted into one query value. Custom targeting is
 * added as a JSON object only when present and non-empty.
 */
package ads.network

import android.net.Uri
import shaker.bar.com.data.network.backendUrl

import app.ads.AdRequest
import app.nest.ads.DeviceInfo

import com.obleria.sdk.model.Secure

import app.ads.cache.AesCipher
import app.ads.cache.JsonHolder

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

class AdRequestUrlBuilder : RequestUrlBuilder {

	override fun buildRequestUrl(
		placementCode: String,
		creativeSpecCodes: List<String>?,
		adRequest: AdRequest,
		adCount: Int,
		nestAdUserField: DeviceInfo
	): String {
		// The path is joined by plain string concatenation, so the base that backendUrl returns
		// needs a trailing slash. A null creativeSpecCodes omits that parameter, while ["a","b"]
		// becomes "a,b". The screen value is always "MOBILE".
		val uriBuilder = Uri.parse(backendUrl("https://deapi.obleria.com/") + "api/v2/recommend").buildUpon()
			.appendQueryParameter("placement-code", placementCode)
			.apply { creativeSpecCodes?.let { codes -> appendQueryParameter("creative-spec-codes", codes.joinToString(",")) } }
			.appendQueryParameter("ad-count", adCount.toString())
			.appendQueryParameter("app-version", nestAdUserField.appVersion)
			.appendQueryParameter("sdk-version", nestAdUserField.sdkVersion)
			.appendQueryParameter("country", adRequest.country)
			.appendQueryParameter("language", adRequest.language)
			.appendQueryParameter("screen", "MOBILE")
			.appendQueryParameter("device-orientation", nestAdUserField.deviceOrientation.value)
			.appendQueryParameter("device-brand", nestAdUserField.deviceBrand)
			.appendQueryParameter("device-model", nestAdUserField.deviceModel)
			.appendQueryParameter("screen-height", nestAdUserField.screenHeight.toString())
			.appendQueryParameter("screen-width", nestAdUserField.screenWidth.toString())
			.appendQueryParameter("carrier", nestAdUserField.carrier)
			.appendQueryParameter("network", nestAdUserField.network)
			.appendQueryParameter("os", nestAdUserField.os)
			.appendQueryParameter("lat", nestAdUserField.lat.toString())
			.appendQueryParameter("secure", encodeSecureData(nestAdUserField.secure, adRequest))

		// A map such as {"k":"v"} is serialized to the JSON text {"k":"v"}, which
		// appendQueryParameter then URL-encodes. A null or empty map adds nothing.
		adRequest.customTargeting?.takeIf { targeting -> targeting.isNotEmpty() }?.let {
				customTargeting -> uriBuilder.appendQueryParameter(
			"custom-targeting",
			JsonHolder.json.encodeToString(
				MapSerializer(String.serializer(), String.serializer()),
				customTargeting
			)
		) }
		return uriBuilder.build().toString()
	}

	// Stores the request's audience parameters on the shared secure payload, then encrypts it
	private fun encodeSecureData(secure: Secure, adRequest: AdRequest): String {
		// Assigning the property changes the same Secure instance that nestAdUserField holds, so
		// later reads of it still see this request's parameters.
		secure.audienceParameters = adRequest.audienceParameters as Map<String, Array<Any>>?
		return AesCipher.aesEncode(secure)
	}
}
