/*
 * Holds the decoded body of an ad response read with kotlinx.serialization. The top level carries
 * whether ads exist and a list of creatives. Each creative holds tracking URLs, a layout and typed
 * asset lists. Asset classes implement shared interfaces so callers can treat them generically.
 * customAdActions indexes the coded assets by code, and imageResources gathers the two image lists
 * whose drawables are set after decoding. The response-level checks compare the number of
 * creatives with the count the caller asked for. They report success only when the server flagged
 * ads as existing and enough creatives arrived.
 */
package com.obleria.sdk.model.response

import android.graphics.drawable.Drawable
import app.nest.ads.AdAction
import app.nest.ads.VastModelResponse
import com.obleria.sdk.model.Layout
import app.ads.cache.StringAsLongSerializer
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only type and exist lack defaults, so decoding fails when either is absent, while every other
 * field falls back to null. creativeSpecCode is a String in Kotlin but is read and written through
 * StringAsLongSerializer.
 */
@Serializable
data class ObleRiaResponse(
    @SerialName("creative_spec_code") @Serializable(with = StringAsLongSerializer::class) val creativeSpecCode: String? = null,
    @SerialName("ad_title") val adTitle: String? = null,
    val type: String,
    val exist: Boolean,
    val creatives: List<Creative>? = null,
    val status: String? = null
) {
    @Serializable
    data class Creative(
        val type: String? = null,
        @SerialName("ad_product_id") val adProductId: Long? = null,
        @SerialName("campaign_id") val campaignId: Long? = null,
        @SerialName("ad_group_id") val adGroupId: Long? = null,
        @SerialName("ad_id") val adId: Long? = null,
        @SerialName("send_duplicate_click_log") val sendDuplicateClickLog: Boolean? = null,
        @SerialName("send_duplicate_impression_log") val sendDuplicateImpressionLog: Boolean? = null,
        @SerialName("send_duplicate_video_playback_status_log") val sendDuplicateVideoPlaybackStatusLog: Boolean? = null,
        val layout: Layout? = null,
        @SerialName("creative_spec_code") @Serializable(with = StringAsLongSerializer::class) val creativeSpecCode: String? = null,
        @SerialName("impression_urls") val impressionUrls: List<String>? = null,
        @SerialName("error_urls") val errorUrls: List<String>? = null,
        val images: List<ImageInfo>? = null,
        val texts: List<TextInfo>? = null,
        @SerialName("profile_images") val profileImages: List<ProfileImageInfo>? = null,
        @SerialName("cta_buttons") val ctaButtons: List<CtaButtonInfo>? = null,
        @SerialName("adbadges") val adBadges: List<AdBadgeInfo>? = null,
        @SerialName("hint_assets") val hintAssets: List<HintAssetInfo>? = null,
        val vast: String? = null,
        @Contextual val vastModelResponse: VastModelResponse? = null
    ) {
        /**
         * value has no default, so a text entry without it fails decoding of the whole response.
         */
        @Serializable
        data class TextInfo(
            override val code: String? = null,
            override val value: String,
            @SerialName("landing_url_type") override val landingUrlType: String? = null,
            @SerialName("landing_url") override val landingUrl: String? = null,
            @SerialName("impression_urls") override val impressionUrls: List<String>? = null,
            @SerialName("click_urls") override val clickUrls: List<String>? = null
        ) : CustomText, AdAction

        /**
         * resourceUrl, backgroundColor, width and height have no defaults and must all be present
         * in the JSON.
         */
        @Serializable
        data class ImageInfo(
            override val code: String? = null,
            @SerialName("resource_url") override val resourceUrl: String,
            @SerialName("background_color") override val backgroundColor: String,
            override val width: Int,
            override val height: Int,
            @SerialName("landing_url_type") override val landingUrlType: String? = null,
            @SerialName("landing_url") override val landingUrl: String? = null,
            @SerialName("click_urls") override val clickUrls: List<String>? = null,
            @SerialName("impression_urls") override val impressionUrls: List<String>? = null
        ) : CustomImage, AdAction {
            /**
             * Declared in the class body rather than the constructor, so it takes no part in
             * equals, hashCode, toString or copy. A copied ImageInfo starts again with a null
             * drawable.
             */
            @Contextual
            override var drawable: Drawable? = null
        }

        @Serializable
        data class ProfileImageInfo(
            override val code: String? = null,
            @SerialName("resource_url") override val resourceUrl: String,
            override val width: Int,
            override val height: Int,
            @SerialName("landing_url_type") override val landingUrlType: String? = null,
            @SerialName("landing_url") override val landingUrl: String? = null,
            @SerialName("impression_urls") override val impressionUrls: List<String>? = null,
            @SerialName("click_urls") override val clickUrls: List<String>? = null
        ) : CustomProfileImage, AdAction {
            /**
             * Follows the same body-declared rule as ImageInfo.drawable, so it is outside equality
             * and is lost on copy.
             */
            @Contextual
            override var drawable: Drawable? = null
        }

        @Serializable
        data class CtaButtonInfo(
            override val code: String? = null,
            override val value: String,
            @SerialName("landing_url_type") override val landingUrlType: String? = null,
            @SerialName("landing_url") override val landingUrl: String? = null,
            @SerialName("impression_urls") override val impressionUrls: List<String>? = null,
            @SerialName("click_urls") override val clickUrls: List<String>? = null
        ) : CustomCtaButton, AdAction

        @Serializable
        data class AdBadgeInfo(
            override val code: String? = null,
            override val value: String,
            @SerialName("landing_url_type") override val landingUrlType: String? = null,
            @SerialName("landing_url") override val landingUrl: String? = null,
            @SerialName("impression_urls") override val impressionUrls: List<String>? = null,
            @SerialName("click_urls") override val clickUrls: List<String>? = null
        ) : CustomAdBadge, AdAction

        /**
         * This type implements no AdAction interface, so hint assets never reach customAdActions
         * or imageResources. In customAdActions the maps are joined with +, so on a shared code
         * the later source wins: images, then texts, profile images, CTA buttons, badges, and last
         * the VAST model. Within one list, associateBy keeps the last asset with a given code.
         */
        @Serializable
        data class HintAssetInfo(
            val code: String? = null,
            val value: String,
            @SerialName("click_urls") val clickUrls: List<String>? = null
        )

        // Maps every asset that has a code to itself, keyed by that code; assets without a code are skipped.
        internal fun customAdActions(): Map<String, AdAction> =
            images.orEmpty().filter { it.code != null }.associateBy { it.code!! } +
                    texts.orEmpty().filter { it.code != null }.associateBy { it.code!! } +
                    profileImages.orEmpty().filter { it.code != null }.associateBy { it.code!! } +
                    ctaButtons.orEmpty().filter { it.code != null }.associateBy { it.code!! } +
                    adBadges.orEmpty().filter { it.code != null }.associateBy { it.code!! } +
                    vastModelResponse?.takeIf { it.code != null }?.let { mapOf(it.code!! to it) }.orEmpty()

        /**
         * Image entries come first, then profile images, and the result is an empty list when both
         * are null.
         */
        internal val imageResources: List<ImageResource>
            get() = images.orEmpty() + profileImages.orEmpty()
    }

    /**
     * When exist is false, this and isSuccess are both false, so a response without ads is neither
     * insufficient nor successful. For example, exist true with 2 creatives and adCount 3 gives
     * true here and false in isSuccess.
     */
    internal fun isInsufficientAds(adCount: Int) = exist && !isSufficientAdsReceived(adCount)
    /**
     * A null creatives list counts as 0. With adCount 0 or below, the size check always passes and
     * this returns exist alone.
     */
    internal fun isSuccess(adCount: Int) = exist && isSufficientAdsReceived(adCount)

    /**
     * @return Creativeを「指定の数」受け取れたかどうかを判定します。
     */
    private fun isSufficientAdsReceived(adCount: Int) = (creatives?.size ?: 0) >= adCount
}
