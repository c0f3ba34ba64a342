package shaker.bar.com.presentation.view

import android.net.Uri
import app.api2.UserApi
import app.data.error.BannerPlacement
import app.data.error.HomeSection
import app.data.error.ProductType
import app.domain.model.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import shaker.bar.com.presentation.support.constant.ServiceType

/**
 * Turns deep-link URIs into DeepLinkAction events on one shared flow; each handler emits exactly
 * one action.
 */
class DeepLinkViewModel @Inject constructor(
	private val authRepository: UserApi,
) : BaseViewModel() {

	/**
	 * No replay and no buffer: emit suspends until current collectors take the value, and returns
	 * at once (value lost) when nobody collects.
	 */
	private val collector = MutableSharedFlow<DeepLinkAction>()

	private val events: SharedFlow<DeepLinkAction> = collector.asSharedFlow()

	/**
	 * The product type is fixed; an absent or unparseable "word" still emits a search with an
	 * empty word.
	 */
	suspend fun handleWordLink(uri: Uri) {
		val productType = ProductType.ProductTypePickupStore
		var word: String = ""

		// A stray "%%" is escaped so the URI can be parsed; a failed parse leaves the default.
		val correctedUri = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
		if (correctedUri != null) {
			// getQueryParameter already percent-decodes and URLDecoder decodes again, so "a+b"
			// becomes "a b" and "x%2520" ends as "x "; a decode failure keeps the value as
			// returned.
			correctedUri.getQueryParameter("word")?.let { decoded ->
				word = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
			}
		}
		collector.emit(
			DeepLinkAction.SearchSeller(productType, word)
		)
	}

	suspend fun handleServiceTypeLink(uri: Uri) {
		// -1 means "absent", so an explicit page_type=-1 is treated like a missing key and
		// pageType is tried.
		val fallback = -1

		// "page_type" is read first, "pageType" only when the first gives nothing.
		val correctedUri = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
		// Non-numeric or out-of-range text falls back: "2147483648" fails toIntOrNull and leaves
		// -1.
		var parsed = fallback
		if (correctedUri != null) {
			correctedUri.getQueryParameter("page_type")?.let { decoded ->
				parsed = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
					.toIntOrNull() ?: fallback
			}
		}
		var pageType = fallback
		if (parsed != fallback) {
			pageType = parsed
		} else {
			val correctedUri1 = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
			var camel = fallback
			if (correctedUri1 != null) {
				correctedUri1.getQueryParameter("pageType")?.let { decoded ->
					camel = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
						.toIntOrNull() ?: fallback
				}
			}
			if (camel != fallback) {
				pageType = camel
			}
		}

		// Only a known banner placement opens a banner page; any other value finishes.
		when (pageType) {
			BannerPlacement.HOME.value,
			BannerPlacement.PARTNER.value,
			BannerPlacement.STORE.value,
			BannerPlacement.SHIPMENT.value,
			BannerPlacement.GLOBAL_SHIPMENT.value,
			BannerPlacement.TELVATRO.value,
			BannerPlacement.CU_BAR.value,
			-> collector.emit(DeepLinkAction.BannerPage(pageType))
			else -> collector.emit(DeepLinkAction.Finish)
		}
	}

	suspend fun handleSectionLink(uri: Uri) {
		// 0 means "absent", so section_id=0 falls through to sectionId; with neither key the event
		// still carries section 0.
		val fallback = 0

		val correctedUri = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
		var parsed = fallback
		if (correctedUri != null) {
			correctedUri.getQueryParameter("section_id")?.let { decoded ->
				parsed = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
					.toIntOrNull() ?: fallback
			}
		}
		var value = fallback
		if (parsed != fallback) {
			value = parsed
		} else {
			val correctedUri1 = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
			var camel = fallback
			if (correctedUri1 != null) {
				correctedUri1.getQueryParameter("sectionId")?.let { decoded ->
					camel = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
						.toIntOrNull() ?: fallback
				}
			}
			if (camel != fallback) {
				value = camel
			}
		}
		collector.emit(DeepLinkAction.Section(value, false))
	}

	suspend fun handleTokenLink(uri: Uri) {

		// A missing token is still emitted, as an empty string.
		var token = ""

		val correctedUri = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
		if (correctedUri != null) {
			correctedUri.getQueryParameter("token")?.let { decoded ->
				token = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
			}
		}

		collector.emit(DeepLinkAction.Token(token))
	}

	suspend fun handleSellerLink(uri: Uri) {

		// As with sections, seller_id=0 or a missing key falls through to sellerId, and 0 is
		// emitted when both give nothing.
		val fallback = 0

		val correctedUri = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
		var parsed = fallback
		if (correctedUri != null) {
			correctedUri.getQueryParameter("seller_id")?.let { decoded ->
				parsed = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
					.toIntOrNull() ?: fallback
			}
		}
		var value = fallback
		if (parsed != fallback) {
			value = parsed
		} else {
			val correctedUri1 = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
			var camel = fallback
			if (correctedUri1 != null) {
				correctedUri1.getQueryParameter("sellerId")?.let { decoded ->
					camel = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
						.toIntOrNull() ?: fallback
				}
			}
			if (camel != fallback) {
				value = camel
			}
		}
		collector.emit(DeepLinkAction.Seller2(value))

	}

	suspend fun handleCategoryLink(uri: Uri) {

		// The category id always goes out with HomeSection.BestSection, whatever the link holds.
		val fallback = 0

		val correctedUri = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
		var parsed = fallback
		if (correctedUri != null) {
			correctedUri.getQueryParameter("category_id")?.let { decoded ->
				parsed = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
					.toIntOrNull() ?: fallback
			}
		}
		var value = fallback
		if (parsed != fallback) {
			value = parsed
		} else {
			val correctedUri1 = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
			var camel = fallback
			if (correctedUri1 != null) {
				correctedUri1.getQueryParameter("categoryId")?.let { decoded ->
					camel = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
						.toIntOrNull() ?: fallback
				}
			}
			if (camel != fallback) {
				value = camel
			}
		}
		collector.emit(
			DeepLinkAction.DismissEvent(value, HomeSection.BestSection)
		)
	}

	suspend fun handleItemLink(uri: Uri) {

		// Both ids share this 0 sentinel, so a missing id is emitted as 0 rather than skipped.
		var fallback = 0

		// Item and seller ids are each read from the snake_case key, then the camelCase one.
		val correctedUri = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
		var rawItem = fallback
		if (correctedUri != null) {
			correctedUri.getQueryParameter("item_id")?.let { decoded ->
				rawItem = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
					.toIntOrNull() ?: fallback
			}
		}
		// Each id picks its key on its own: "item_id=12&sellerId=7" yields item 12 and seller 7.
		var itemId = rawItem
		if (itemId == fallback) {
			val correctedUri1 = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
			var camel = fallback
			if (correctedUri1 != null) {
				correctedUri1.getQueryParameter("itemId")?.let { decoded ->
					camel = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
						.toIntOrNull() ?: fallback
				}
			}
			if (camel != fallback) {
				itemId = camel
			}
		}

		val correctedUri2 = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
		var rawSeller = fallback
		if (correctedUri2 != null) {
			correctedUri2.getQueryParameter("seller_id")?.let { decoded ->
				rawSeller = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
					.toIntOrNull() ?: fallback
			}
		}
		var sellerId = rawSeller
		if (sellerId == fallback) {
			val correctedUri3 = try { Uri.parse(uri.toString().replace("%%", "%25%")) } catch (e: Exception) { null }
			var camelSeller = fallback
			if (correctedUri3 != null) {
				correctedUri3.getQueryParameter("sellerId")?.let { decoded ->
					camelSeller = try { java.net.URLDecoder.decode(decoded, "UTF-8") } catch (e: Exception) { decoded }
						.toIntOrNull() ?: fallback
				}
			}
			if (camelSeller != fallback) {
				sellerId = camelSeller
			}
		}
		// The third argument is always empty here.
		collector.emit(DeepLinkAction.SellerPriceComparison(itemId, sellerId, ""))
	}

	/**
	 * Logged-in users go straight to the Partner service type; others get LoggedOutEvent instead.
	 */
	suspend fun routeByLoginState2() {
		if (authRepository.isLogIn()) {
			collector.emit(DeepLinkAction.ServiceTypeSelected(ServiceType.Partner))
		} else {
			collector.emit(DeepLinkAction.LoggedOutEvent)
		}
	}

}
