/*
 * Saves the review being written for one order as two JSON drafts, a detail form and a
 * service-experience form, in PreferenceStore under the order id they belong to. Updates encode
 * the data class with one shared Json instance. When the order id changes, both drafts are cleared
 * before the new one is stored, so the store never holds drafts for two orders. Fetches read the
 * stored id and one draft and decode it, and return -1 with "{}" when nothing was saved.
 */
package app.prefs

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import shaker.bar.com.data.model.request.review.ReviewDetailData
import shaker.bar.com.data.model.request.review.ServiceExperienceData

class ReviewDataRepository @Inject constructor(
    private val dataStoreManager: PreferenceStore
) {

    /**
     * encodeDefaults writes fields that still hold their default values, and ignoreUnknownKeys
     * lets a stored draft with extra fields still decode into the current class.
     */
    private val json = Json {
        configuration(this)
    }

    private fun configuration(builder: JsonBuilder) {
        builder.encodeDefaults = true
        builder.prettyPrint = false
        builder.ignoreUnknownKeys = true
    }

    /**
     * Puts the store back in its empty state, with order id -1 and both forms "{}". A failure is
     * only printed, so callers don't see it.
     */
    suspend fun clear() {
        try {
            dataStoreManager.setInt(UserPreferenceKeys.KEY_WRITING_REVIEW_ORDER_ID, -1)
            dataStoreManager.setString(UserPreferenceKeys.KEY_REVIEW_SERVICE_EXPERIENCE_INPUT_FORM, "{}")
            dataStoreManager.setString(UserPreferenceKeys.KEY_REVIEW_DETAIL_INPUT_FORM, "{}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * No try block here, so a stored string that doesn't decode into ReviewDetailData throws to
     * the caller.
     */
    suspend fun fetchReviewDetailData(): Pair<Int, ReviewDetailData> {
        val key = dataStoreManager.getIntOrDefault(UserPreferenceKeys.KEY_WRITING_REVIEW_ORDER_ID, -1).first()
        val json = dataStoreManager.getStringOrDefault(UserPreferenceKeys.KEY_REVIEW_DETAIL_INPUT_FORM, "{}").first()

        val data = json.let {
            with(this@ReviewDataRepository.json) {
                decodeFromString(ReviewDetailData.serializer(), json)
            }
        }
        return key to data
    }

    /**
     * Reads the same shared order id as fetchReviewDetailData, so both drafts are always reported
     * against one order.
     */
    suspend fun fetchServiceExperienceData(): Pair<Int, ServiceExperienceData> {
        val key = dataStoreManager.getIntOrDefault(UserPreferenceKeys.KEY_WRITING_REVIEW_ORDER_ID, -1).first()
        val json = dataStoreManager.getStringOrDefault(UserPreferenceKeys.KEY_REVIEW_SERVICE_EXPERIENCE_INPUT_FORM, "{}").first()
        val data = json.let {
            with(this@ReviewDataRepository.json) {
                decodeFromString(ServiceExperienceData.serializer(), json)
            }
        }
        return key to data
    }

    /**
     * Any exception from encoding or storage is printed and dropped, so a failed save leaves
     * earlier values in place without telling the caller.
     */
    suspend fun updateReviewDetailData(orderId: Int, data: ReviewDetailData) {
        try {
            val json = with(this@ReviewDataRepository.json) {
                encodeToString(ReviewDetailData.serializer(), data)
            }
            val currentOrderId = dataStoreManager.getIntOrDefault(UserPreferenceKeys.KEY_WRITING_REVIEW_ORDER_ID, -1).first()
            // A new order drops both drafts. With order 5 stored and a detail draft saved,
            // updating order 7 clears it, so fetchServiceExperienceData afterwards returns 7 with
            // the "{}" form.
            if (orderId != currentOrderId) {
                clear()
            }
            // The id is written after clear, which would otherwise have reset it back to -1.
            dataStoreManager.setInt(UserPreferenceKeys.KEY_WRITING_REVIEW_ORDER_ID, orderId)
            dataStoreManager.setString(UserPreferenceKeys.KEY_REVIEW_DETAIL_INPUT_FORM, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun updateServiceExperienceData(orderId: Int, data: ServiceExperienceData) {
        try {
            val json = with(this@ReviewDataRepository.json) {
                encodeToString(ServiceExperienceData.serializer(), data)
            }
            // Same order check as updateReviewDetailData, so saving this form for another order
            // also discards that order's detail draft.
            val currentOrderId = dataStoreManager.getIntOrDefault(UserPreferenceKeys.KEY_WRITING_REVIEW_ORDER_ID, -1).first()
            if (orderId != currentOrderId) {
                clear()
            }
            dataStoreManager.setInt(UserPreferenceKeys.KEY_WRITING_REVIEW_ORDER_ID, orderId)
            dataStoreManager.setString(UserPreferenceKeys.KEY_REVIEW_SERVICE_EXPERIENCE_INPUT_FORM, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
