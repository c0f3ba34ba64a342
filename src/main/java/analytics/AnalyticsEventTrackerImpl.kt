/*
 * Turns screen views and user actions into named analytics events and hands each one to the
 * injected trackers. Each public method fixes an event name and assembles a list of key/value
 * pairs, either inline or from the private item, seller and service-type builders. It then calls
 * track on the trackers. Item-based events join their pieces with + in a set order: six item keys,
 * then seller_id and seller_name, then service_type, then the event's own keys. The class keeps no
 * state besides the tracker list, and no method here needs another to run first.
 */
package analytics

import account.dto.UserProfile
import analytics2.AnalyticsTracker
import analytics2.MixpanelTracker
import analytics2.JalsanoTracker
import itemseller.ItemSeller
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.review.Review
import shaker.bar.com.domain.model.review.ReviewOptions
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType

/**
 * Sends each event to every tracker in analyticsSdks, in list order. An empty list sends nothing.
 * A few methods pick out only Mixpanel or only Jalsano trackers. An exception from one tracker
 * escapes forEach and stops the loop, so trackers later in the list miss that event.
 */
class AnalyticsEventTrackerImpl(private val analyticsSdks: List<AnalyticsTracker>) :
    TrackEventUseCase {

    /**
     * A null profile is forwarded as is rather than skipped, so each tracker's setUser decides
     * what null means.
     */
    override fun setUseProfile(userProfile: UserProfile?) {
        analyticsSdks.forEach { sdk -> sdk.setUser(userProfile) }
    }

    /**
     * track is called with the event name alone, so the property list comes from a default value
     * or an overload of track that takes only the name. Every property-less event in this class
     * works the same way.
     */
    override fun splashViewEvent() {
        analyticsSdks.forEach {
            it.track(event = "splash_view")
        }
    }

    /**
     * isObleRia is sent under the key is_obleria.
     */
    override fun splashPlayCompleteEvent(
        splashId: Int,
        mediaType: String,
        splashName: String,
        isObleRia: Boolean
    ) {
        // The listOf call sits inside the loop, so each tracker gets its own freshly built
        // four-pair list rather than one shared instance.
        analyticsSdks.forEach {
            it.track(
                event = "splash_play_complete",
                listOf(
                    "splash_id" to splashId,
                    "media_type" to mediaType,
                    "splash_name" to splashName,
                    "is_obleria" to isObleRia
                )
            )
        }
    }

    /**
     * All five values are sent as strings exactly as received. sentTime is not parsed or
     * reformatted, and deepLink goes under the key deeplink.
     */
    override fun alarmClickEvent(
        title: String,
        body: String,
        campaignId: String,
        deepLink: String,
        sentTime: String
    ) {
        analyticsSdks.forEach {
            it.track(
                event = "alarm_click", listOf(
                    "title" to title, "body" to body,
                    "campaign_id" to campaignId,
                    "deeplink" to deepLink,
                    "sent_time" to sentTime
                )
            )
        }
    }

    override fun alarmHistoryButtonClickEvent(
        pageType: String,
        isPush: Boolean,
        isAdvertise: Boolean
    ) {
        analyticsSdks.forEach {
            it.track(
                event = "alarm_history_button_click", listOf(
                    "page_type" to pageType,
                    "is_push" to isPush,
                    "is_advertise" to isAdvertise
                )
            )
        }
    }

    /**
     * Uses the same title, body and deeplink keys as alarm_click, but without campaign_id or
     * sent_time.
     */
    override fun alarmHistoryListClickEvent(title: String, body: String, deepLink: String) {
        analyticsSdks.forEach {
            it.track(
                event = "alarm_history_list_click",
                listOf(
                    "title" to title,
                    "body" to body,
                    "deeplink" to deepLink
                )
            )
        }
    }

    /**
     * Only trackers that are MixpanelTracker instances receive alarm_history_receive_complete, and
     * the others get no call at all. Inside the is check, it is smart-cast to MixpanelTracker, and
     * the call uses the eventName parameter name rather than event.
     */
    override fun alarmHistoryReceiveCompleteEvent(title: String) {
        analyticsSdks.forEach {
            if (it is MixpanelTracker) {
                it.track(
                    eventName = "alarm_history_receive_complete",
                    listOf("title" to title)
                )
            }
        }
    }

    /**
     * has_value is the caller's flag. It is sent alongside the same is_push and is_advertise keys
     * that mypage_setting_alarm_view uses.
     */
    override fun alarmHistoryViewEvent(isPush: Boolean, isAdvertise: Boolean, hasValue: Boolean) {
        analyticsSdks.forEach {
            it.track(
                event = "alarm_history_view", listOf(
                    "is_push" to isPush,
                    "is_advertise" to isAdvertise,
                    "has_value" to hasValue
                )
            )
        }
    }

    /**
     * bannerType is sent under the key type, not banner_type. The three banner events share this
     * four-key layout and differ only in event name.
     */
    override fun bannerClickEvent(
        bannerId: Int,
        bannerName: String,
        bannerType: String,
        isObleRia: Boolean
    ) {
        analyticsSdks.forEach {
            it.track(
                event = "banner_click",
                listOf(
                    "banner_id" to bannerId,
                    "banner_name" to bannerName,
                    "type" to bannerType,
                    "is_obleria" to isObleRia
                )
            )
        }
    }

    /**
     * Sends the same keys as banner_click and banner_view, so renaming a key here and not there
     * would make the three events disagree.
     */
    override fun bannerPartViewEvent(
        bannerId: Int,
        bannerName: String,
        bannerType: String,
        isObleRia: Boolean
    ) {
        analyticsSdks.forEach {
            it.track(
                event = "banner_part_view",
                listOf(
                    "banner_id" to bannerId,
                    "banner_name" to bannerName,
                    "type" to bannerType,
                    "is_obleria" to isObleRia
                )
            )
        }
    }

    override fun bannerViewEvent(
        bannerId: Int,
        bannerName: String,
        bannerType: String,
        isObleRia: Boolean
    ) {
        analyticsSdks.forEach {
            it.track(
                event = "banner_view",
                listOf(
                    "banner_id" to bannerId,
                    "banner_name" to bannerName,
                    "type" to bannerType,
                    "is_obleria" to isObleRia
                )
            )
        }
    }

    override fun cartButtonClickEvent(pageType: String) {
        analyticsSdks.forEach {
            it.track(
                event = "cart_button_click",
                listOf("page_type" to pageType)
            )
        }
    }

    /**
     * Sends twelve pairs in order: six item keys, seller_id and seller_name, service_type, then
     * distribution_id, quantity and amount.
     */
    override fun cartDeletedItemEvent(
        item: Item,
        seller: Seller,
        quantity: Int,
        price: Int
    ) {
        // Each + returns a new list, so no builder's list is changed. A null distributionId
        // becomes -1, so distribution_id is always present as a number. amount is the price
        // argument exactly as passed, with no multiplication by quantity in this method.
        val properties = buildItemProperties(item) + buildSellerProperties(seller) + itemServiceTypeProperty(item) +
                ("distribution_id" to (item.distributionId ?: -1)) + ("quantity" to quantity) +
                ("amount" to price)
        // The list is built once before the loop, and the same instance goes to every tracker.
        analyticsSdks.forEach { it.track(event = "cart_deleted_item", properties) }
    }

    /**
     * service_type here is the enum's brandName. Item and seller events fill the same key through
     * ServiceType.getServiceTypeNameById, so the value comes from a different ServiceType
     * accessor.
     */
    override fun cartViewEvent(serviceType: ServiceType) {
        analyticsSdks.forEach {
            it.track(
                event = "cart_view",
                listOf("service_type" to serviceType.brandName)
            )
        }
    }

    override fun cuMainViewEvent() {
        analyticsSdks.forEach {
            it.track(event = "cu_main_view")
        }
    }

    /**
     * Only the six item keys are sent, with no service_type or seller data, unlike
     * home_section_item_click.
     */
    override fun cubarMainItemClickEvent(
        item: Item
    ) {
        val properties = buildItemProperties(item)

        analyticsSdks.forEach {
            it.track(
                event = "cubar_main_item_click",
                properties
            )
        }
    }

    override fun cubarMainViewEvent() {
        analyticsSdks.forEach {
            it.track(event = "cubar_main_view")
        }
    }

    /**
     * The event name sent is dutyfreeshop_main_item_click, so a search for that string leads here
     * and to telvaTroShopMainViewEvent. Only the six item keys are included.
     */
    override fun telvaTroShopMainItemClickEvent(item: Item) {
        val properties = buildItemProperties(item)

        analyticsSdks.forEach {
            it.track(
                event = "dutyfreeshop_main_item_click",
                properties
            )
        }
    }

    override fun telvaTroShopMainViewEvent() {
        analyticsSdks.forEach {
            it.track(event = "dutyfreeshop_main_view")
        }
    }

    /**
     * The caller builds every property, and the list is forwarded untouched. No item, seller or
     * service_type keys are added, and an empty list gives an event with no properties.
     */
    override fun eventViewEvent(
        properties: List<Pair<String, Any?>>
    ) {
        analyticsSdks.forEach {
            it.track(
                event = "event_view",
                properties
            )
        }
    }

    /**
     * The exit and home popup events all use the same popup_id, popup_name and is_obleria keys;
     * only the event name tells them apart.
     */
    override fun exitPopupClickEvent(
        popupId: Int,
        popupName: String,
        isObleRia: Boolean
    ) {
        analyticsSdks.forEach {
            it.track(
                event = "exit_popup_click",
                listOf(
                    "popup_id" to popupId,
                    "popup_name" to popupName,
                    "is_obleria" to isObleRia
                )
            )
        }
    }

    override fun exitPopupViewEvent(
        popupId: Int,
        popupName: String,
        isObleRia: Boolean
    ) {
        analyticsSdks.forEach {
            it.track(
                event = "exit_popup_view",
                listOf(
                    "popup_id" to popupId,
                    "popup_name" to popupName,
                    "is_obleria" to isObleRia
                )
            )
        }
    }

    /**
     * isClick is sent under is_clicked. The group-same-price and both sold-out filter events use
     * that same key.
     */
    override fun filterBundleClickEvent(isClick: Boolean) {
        analyticsSdks.forEach {
            it.track(
                event = "filter_bundle_click",
                listOf("is_clicked" to isClick)
            )
        }
    }

    override fun filterClickEvent(pageType: String, menuName: String) {
        analyticsSdks.forEach {
            it.track(
                event = "filter_click",
                listOf("page_type" to pageType, "menu_name" to menuName)
            )
        }
    }

    override fun filterGroupSamePriceClickEvent(isClick: Boolean) {
        analyticsSdks.forEach {
            it.track(
                event = "filter_group_same_price_click",
                listOf("is_clicked" to isClick)
            )
        }
    }

    /**
     * Differs from filter_sold_out_click only in event name; both send page_type and is_clicked.
     */
    override fun filterModalSoldOutClickEvent(pageType: String, isClick: Boolean) {
        analyticsSdks.forEach {
            it.track(
                event = "filter_modal_sold_out_click",
                listOf(
                    "page_type" to pageType,
                    "is_clicked" to isClick
                )
            )
        }
    }

    /**
     * As with eventViewEvent, the caller supplies every property, and the list goes to each
     * tracker unchanged.
     */
    override fun filterSaveClickEvent(properties: List<Pair<String, Any?>>) {
        analyticsSdks.forEach {
            it.track(
                event = "filter_save_click",
                properties
            )
        }
    }

    override fun filterSoldOutClickEvent(pageType: String, isClick: Boolean) {
        analyticsSdks.forEach {
            it.track(
                event = "filter_sold_out_click",
                listOf(
                    "page_type" to pageType,
                    "is_clicked" to isClick
                )
            )
        }
    }

    /**
     * Sends the six item keys only, with no seller or service_type.
     */
    override fun globalShipmentMainItemClickEvent(item: Item) {
        val properties = buildItemProperties(item)

        analyticsSdks.forEach {
            it.track(
                event = "global_shipment_main_item_click",
                properties
            )
        }
    }

    override fun globalShipmentMainViewEvent() {
        analyticsSdks.forEach {
            it.track(event = "global_shipment_main_view")
        }
    }

    override fun homeAreaRadiusClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "home_area_radius_click")
        }
    }

    override fun homeAreaRadiusViewEvent() {
        analyticsSdks.forEach {
            it.track(event = "home_area_radius_view")
        }
    }

    override fun homeAreaViewEvent() {
        analyticsSdks.forEach {
            it.track(event = "home_area_view")
        }
    }

    /**
     * adId stays a Long under ad_id, the same key and type the video banner events use.
     */
    override fun homeBottomPopupClickEvent(adId: Long) {
        analyticsSdks.forEach {
            it.track(
                event = "home_bottom_popup_click",
                listOf("ad_id" to adId)
            )
        }
    }

    override fun homeBottomPopupViewEvent(adId: Long) {
        analyticsSdks.forEach {
            it.track(
                event = "home_bottom_popup_view",
                listOf("ad_id" to adId)
            )
        }
    }

    override fun homeFloatingSwitchClickEvent(type: String) {
        analyticsSdks.forEach {
            it.track(
                event = "home_floating_switch_click",
                listOf("type" to type)
            )
        }
    }

    override fun homeMainViewEvent() {
        analyticsSdks.forEach {
            it.track(event = "home_main_view")
        }
    }

    override fun homePopupClickEvent(
        popupId: Int,
        popupName: String,
        isObleRia: Boolean
    ) {
        analyticsSdks.forEach {
            it.track(
                event = "home_popup_click",
                listOf(
                    "popup_id" to popupId,
                    "popup_name" to popupName,
                    "is_obleria" to isObleRia
                )
            )
        }
    }

    override fun homePopupViewEvent(
        popupId: Int,
        popupName: String,
        isObleRia: Boolean
    ) {
        analyticsSdks.forEach {
            it.track(
                event = "home_popup_view",
                listOf(
                    "popup_id" to popupId,
                    "popup_name" to popupName,
                    "is_obleria" to isObleRia
                )
            )
        }
    }

    override fun homeSearchClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "home_search_click")
        }
    }

    /**
     * Sends only the section's id and title; no item data is attached.
     */
    override fun homeSectionDetailViewEvent(
        sectionId: Int,
        sectionTitle: String
    ) {
        // The element type is stated explicitly, so the list is ArrayList<Pair<String, Any?>>, the
        // same element type the builders return.
        val properties = arrayListOf<Pair<String, Any?>>(
            "section_id" to sectionId,
            "section_title" to sectionTitle
        )

        analyticsSdks.forEach {
            it.track(
                event = "home_section_detail_view",
                properties
            )
        }
    }

    /**
     * Sends nine pairs and no seller data: item keys, then service_type taken from the item, then
     * section_id and section_title.
     */
    override fun homeSectionItemClickEvent(
        item: Item,
        sectionId: Int,
        sectionTitle: String
    ) {
        val properties = buildItemProperties(item) + itemServiceTypeProperty(item) +
                ("section_id" to sectionId) +
                ("section_title" to sectionTitle)

        analyticsSdks.forEach {
            it.track(
                event = "home_section_item_click",
                properties
            )
        }
    }

    override fun homeSectionMoreClickEvent(sectionId: Int, sectionTitle: String) {
        analyticsSdks.forEach {
            it.track(
                event = "home_section_more_click",
                listOf("section_id" to sectionId, "section_title" to sectionTitle)
            )
        }
    }

    /**
     * Both lists are sent whole as single values under the singular keys section_id and
     * section_title. They go in one event rather than one per section, and nothing here checks
     * that the two lists have the same length.
     */
    override fun homeSectionScrollViewEvent(
        pageId: Int,
        sectionIds: List<Int>,
        sectionTitles: List<String>
    ) {
        analyticsSdks.forEach {
            it.track(
                event = "home_section_scroll_view",
                listOf(
                    "page_id" to pageId,
                    "section_id" to sectionIds,
                    "section_title" to sectionTitles
                )
            )
        }
    }

    /**
     * As in cart_view, service_type comes from the enum's brandName rather than from
     * getServiceTypeNameById.
     */
    override fun homeServiceShortcutClickEvent(serviceType: ServiceType) {
        analyticsSdks.forEach {
            it.track(
                event = "home_service_shortcut_click",
                listOf("service_type" to serviceType.brandName)
            )
        }
    }

    override fun homeShortcutClickEvent(shortcutId: Int, shortcutName: String) {
        analyticsSdks.forEach {
            it.track(
                event = "home_shortcut_click",
                listOf(
                    "shortcut_id" to shortcutId,
                    "shortcut_name" to shortcutName
                )
            )
        }
    }

    /**
     * tabName goes under the key tab, which seller_catalog_service_tab_click also uses.
     */
    override fun homeUpperTabClickEvent(tabName: String) {
        analyticsSdks.forEach {
            it.track(
                event = "home_upper_tab_click",
                listOf("tab" to tabName)
            )
        }
    }

    override fun inviteButtonClickEvent(buttonId: Int) {
        analyticsSdks.forEach {
            it.track(
                event = "invite_button_click",
                listOf("button_id" to buttonId)
            )
        }
    }

    /**
     * Sends eleven pairs: item keys, seller keys and service_type, then distribution_id (-1 when
     * null) and item_entry_path.
     */
    override fun itemGiftClickEvent(item: Item, seller: Seller, itemEntryPath:String) {
        val properties = buildItemProperties(item) + buildSellerProperties(seller) + itemServiceTypeProperty(item)+
                ("distribution_id" to (item.distributionId ?: -1)) +
                ("item_entry_path" to itemEntryPath)
        analyticsSdks.forEach {
            it.track(
                event = "item_gift_click",
                properties
            )
        }
    }

    /**
     * subTitle goes under subtitle. item_top_group_detail_view sends the same three keys.
     */
    override fun itemGroupDetailViewEvent(
        groupId: Int,
        title: String,
        subTitle: String
    ) {
        analyticsSdks.forEach {
            it.track(
                event = "item_group_detail_view",
                listOf(
                    "group_id" to groupId,
                    "title" to title,
                    "subtitle" to subTitle
                )
            )
        }
    }

    override fun itemOrderBaroClickEvent(
        item: Item,
        seller: Seller,
        itemEntryPath: String,
        quantity: Int
    ) {
        // Sends thirteen pairs ending in distribution_id, item_entry_path, quantity and amount.
        // amount is computed here as quantity times item.price, so quantity 3 at price 12000 gives
        // 36000.
        val properties = buildItemProperties(item) + buildSellerProperties(seller) + itemServiceTypeProperty(item) +
                ("distribution_id" to (item.distributionId ?: -1)) +
                ("item_entry_path" to itemEntryPath) +
                ("quantity" to quantity) +
                ("amount" to (quantity * item.price))

        analyticsSdks.forEach {
            it.track(
                event = "item_order_baro_click",
                properties
            )
        }
    }

    /**
     * Builds the same thirteen pairs as itemOrderBaroClickEvent, amount included, and only the
     * event name differs.
     */
    override fun itemOrderCartClickEvent(
        item: Item,
        seller: Seller,
        itemEntryPath: String,
        quantity: Int
    ) {
        val properties = buildItemProperties(item) + buildSellerProperties(seller) + itemServiceTypeProperty(item) +
                ("distribution_id" to (item.distributionId ?: -1)) +
                ("item_entry_path" to itemEntryPath) + ("quantity" to quantity) +
                ("amount" to (quantity * item.price))

        analyticsSdks.forEach {
            it.track(
                event = "item_order_cart_click",
                properties
            )
        }
    }

    /**
     * Like the two order-button events but without quantity and amount, giving eleven pairs.
     */
    override fun itemOrderClickEvent(item: Item, seller: Seller, itemEntryPath: String) {
        val properties = buildItemProperties(item) + buildSellerProperties(seller) + itemServiceTypeProperty(item) +
                ("distribution_id" to (item.distributionId ?: -1))+ ("item_entry_path" to itemEntryPath)

        analyticsSdks.forEach {
            it.track(
                event = "item_order_click",
                properties
            )
        }
    }

    override fun itemOrderMapServiceFilterClickEvent(serviceType: String) {
        analyticsSdks.forEach {
            it.track(
                event = "item_order_map_service_filter_click",
                listOf("service_type" to serviceType)
            )
        }
    }

    /**
     * Sends ten pairs ending with item_entry_path. Unlike the order clicks, no distribution_id is
     * included.
     */
    override fun itemOrderMapViewEvent(item: Item, seller: Seller, itemEntryPath: String) {
        val properties = buildItemProperties(item) + buildSellerProperties(seller) +
                itemServiceTypeProperty(item) + ("item_entry_path" to itemEntryPath)

        analyticsSdks.forEach {
            it.track(
                event = "item_order_map_view",
                properties
            )
        }
    }

    /**
     * seller_location carries seller.region, and no distribution_id or entry path is included.
     * item_review_restock_complete builds the identical ten-pair list.
     */
    override fun itemRestockCompleteEvent(
        item: Item,
        seller: Seller
    ) {
        val properties = buildItemProperties(item) + buildSellerProperties(seller) +
                itemServiceTypeProperty(item) +
                ("seller_location" to seller.region)

        analyticsSdks.forEach {
            it.track(
                event = "item_restock_complete",
                properties
            )
        }
    }

    override fun itemReviewDetailViewEvent(
        review: Review,
        itemEntryPath: String
    ) {
        // Item and seller are taken from the review rather than from separate arguments. has_photo
        // is true only when reviewImages has at least one entry. tasting_keywords and
        // wine_characteristics hold whatever the Review mapping methods return, giving fifteen
        // pairs in all.
        val properties = buildItemProperties(review.item) + buildSellerProperties(review.seller) +
                itemServiceTypeProperty(review.item) +
                ("text" to review.text) +
                ("rate" to review.rate) +
                ("has_photo" to review.reviewImages.isNotEmpty()) +
                ("item_entry_path" to itemEntryPath) +
                ("tasting_keywords" to review.mapReviewTastingNoteToEventProperty()) +
                ("wine_characteristics" to review.mapReviewWineTasteToEventProperty())

        analyticsSdks.forEach {
            it.track(
                event = "item_review_detail_view",
                properties
            )
        }
    }

    /**
     * Builds the same eleven pairs as item_order_click but sends them as item_review_order_click.
     */
    override fun itemReviewOrderClickEvent(
        item: Item,
        seller: Seller,
        itemEntryPath: String
    ) {
        val properties = buildItemProperties(item) + buildSellerProperties(seller) +
                itemServiceTypeProperty(item) +
                ("distribution_id" to (item.distributionId ?: -1)) +
                ("item_entry_path" to itemEntryPath)

        analyticsSdks.forEach {
            it.track(
                event = "item_review_order_click",
                properties
            )
        }
    }

    /**
     * The property list matches itemRestockCompleteEvent key for key, so changes to one should be
     * mirrored in the other.
     */
    override fun itemReviewRestockCompleteEvent(
        item: Item,
        seller: Seller
    ) {
        val properties = buildItemProperties(item) + buildSellerProperties(seller) +
                itemServiceTypeProperty(item) +
                ("seller_location" to seller.region)

        analyticsSdks.forEach {
            it.track(
                event = "item_review_restock_complete",
                properties
            )
        }
    }

    /**
     * Sends the six item keys only.
     */
    override fun itemReviewViewEvent(
        item: Item
    ) {
        val properties = buildItemProperties(item)

        analyticsSdks.forEach {
            it.track(
                event = "item_review_view",
                properties
            )
        }
    }

    override fun itemTopGroupDetailViewEvent(
        groupId: Int,
        title: String,
        subTitle: String
    ) {
        analyticsSdks.forEach {
            it.track(
                event = "item_top_group_detail_view",
                listOf(
                    "group_id" to groupId,
                    "title" to title,
                    "subtitle" to subTitle,
                )
            )
        }
    }

    /**
     * This overload forwards caller-built properties as item_view. The other itemViewEvent
     * overload builds its own list for the same event name, so item_view can carry different key
     * sets depending on which overload runs.
     */
    override fun itemViewEvent(properties: List<Pair<String, Any?>>) {
        analyticsSdks.forEach {
            it.track(event = "item_view", properties)
        }
    }

    /**
     * Sends twelve pairs. is_wish, the caller's wish state, sits between service_type and
     * distribution_id, and distribution_id becomes -1 when null.
     */
    override fun itemWishClickEvent(item: Item, seller: Seller, isWish: Boolean, itemEntryPath: String) {
        val properties = buildItemProperties(item) + buildSellerProperties(seller) +
                itemServiceTypeProperty(item) +
                ("is_wish" to isWish) +
                ("distribution_id" to (item.distributionId ?: -1))+
                ("item_entry_path" to itemEntryPath)

        analyticsSdks.forEach {
            it.track(
                event = "item_wish_click",
                properties
            )
        }
    }

    /**
     * Sends item_wish_folder_complete with no properties.
     */
    override fun itemRenleRiaCompleteEvent() {
        analyticsSdks.forEach {
            it.track(event = "item_wish_folder_complete")
        }
    }

    override fun itemWishSelectClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "item_wish_select_click")
        }
    }

    override fun loginCloseClick() {
        analyticsSdks.forEach {
            it.track(event = "login_close_click")
        }
    }

    override fun loginViewEvent() {
        analyticsSdks.forEach {
            it.track(event = "login_view")
        }
    }

    /**
     * The event name and properties come from the caller, and only Mixpanel trackers receive them.
     * The emptiness check runs inside the loop once per tracker, with the same result each time.
     * An empty name sends nothing, and any other name is passed on without further checks.
     */
    override fun mixpanelEventFromWeb(
        eventName: String,
        properties: List<Pair<String, Any?>>
    ) {
        analyticsSdks.filterIsInstance<MixpanelTracker>().forEach { sdk ->
            if (eventName.isNotEmpty()) {
                sdk.track(eventName = eventName, properties)
            }
        }
    }

    override fun jalsanoEventFromWeb(
        eventName: String,
        properties: List<Pair<String, Any?>>,
        segmentationEventParamKeys: List<String>
    ) {
        // Only Jalsano trackers are used here, through their own params call rather than track, so
        // segmentationEventParamKeys reaches Jalsano alone. An empty eventName sends nothing.
        analyticsSdks.filterIsInstance<JalsanoTracker>().forEach { sdk ->
            if (eventName.isNotEmpty()) {
                sdk.trackJalsanoEventWithParams(eventName, properties, segmentationEventParamKeys)
            }
        }
    }

    override fun myPageInviteClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "mypage_invite_click")
        }
    }

    override fun myPageMainViewEvent() {
        analyticsSdks.forEach {
            it.track(event = "mypage_main_view")
        }
    }

    override fun myPageMenuClickEvent(menuName: String) {
        analyticsSdks.forEach {
            it.track(
                event = "mypage_menu_click",
                listOf("menu_name" to menuName)
            )
        }
    }

    /**
     * status is forwarded as given. mypage_repurchase_more_item_click sends the same single key.
     */
    override fun myPageRepurchaseItemClickEvent(status: String) {
        analyticsSdks.forEach {
            it.track(
                event = "mypage_repurchase_item_click",
                listOf("status" to status)
            )
        }
    }

    override fun myPageRepurchaseItemMoreClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "mypage_repurchase_item_more_click")
        }
    }

    override fun myPageRepurchaseMoreItemClickEvent(status: String) {
        analyticsSdks.forEach {
            it.track(
                event = "mypage_repurchase_more_item_click",
                listOf("status" to status)
            )
        }
    }

    override fun myPageRepurchaseMoreViewEvent() {
        analyticsSdks.forEach {
            it.track(event = "mypage_repurchase_more_view")
        }
    }

    override fun myPageRestockHistoryViewEvent() {
        analyticsSdks.forEach {
            it.track(event = "mypage_restock_history_view")
        }
    }

    override fun myPageSettingAlarmPushOnEvent() {
        analyticsSdks.forEach {
            it.track(event = "mypage_setting_alarm_push_on")
        }
    }

    /**
     * Sends is_push and is_advertise without the has_value key that alarm_history_view adds.
     */
    override fun myPageSettingAlarmViewEvent(isPush: Boolean, isAdvertise: Boolean) {
        analyticsSdks.forEach {
            it.track(
                event = "mypage_setting_alarm_view",
                listOf(
                    "is_push" to isPush,
                    "is_advertise" to isAdvertise
                )
            )
        }
    }

    override fun myPageSettingClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "mypage_setting_click")
        }
    }

    override fun myPageTapClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "mypage_tap_click")
        }
    }

    override fun pageViewEvent(pageType: String) {
        analyticsSdks.forEach {
            it.track(
                event = "page_view",
                listOf("page_type" to pageType)
            )
        }
    }

    /**
     * Sends the six item keys only.
     */
    override fun partnerMainItemClickEvent(item: Item) {
        val properties = buildItemProperties(item)

        analyticsSdks.forEach {
            it.track(
                event = "partner_main_item_click",
                properties
            )
        }
    }

    override fun partnerMainViewEvent() {
        analyticsSdks.forEach {
            it.track(event = "partner_main_view")
        }
    }

    override fun paymentSuccessOnlyJalsanoSDK(properties: List<Pair<String, Any?>>) {
        // payment_success goes only to Jalsano trackers. No other tracker receives it from this
        // method.
        analyticsSdks.forEach { tracker ->
            if (tracker is JalsanoTracker) {
                // As in alarmHistoryReceiveCompleteEvent, the smart-cast tracker is called with
                // the eventName parameter name.
                tracker.track(
                    eventName = "payment_success",
                    properties
                )
            }
        }
    }

    /**
     * The properties are forwarded unchanged to all trackers, unlike payment_success, which goes
     * only to Jalsano.
     */
    override fun paymentViewEvent(properties: List<Pair<String, Any?>>) {
        analyticsSdks.forEach {
            it.track(
                event = "payment_view",
                properties
            )
        }
    }

    override fun pickupDateSelectionChangeDateCompleteEvent() {
        analyticsSdks.forEach {
            it.track(event = "pickup_date_selection_change_date_complete")
        }
    }

    override fun pickupDateSelectionViewEvent() {
        analyticsSdks.forEach {
            it.track(event = "pickup_date_selection_view")
        }
    }

    override fun reviewFeedViewEvent() {
        analyticsSdks.forEach {
            it.track(event = "review_feed_view")
        }
    }

    override fun reviewWriteSaveCompleteEvent(
        review: Review,
        reviewType: String,
        reviewOption: ReviewOptions
    ) {
        // Sends seventeen pairs. reviewType goes under type. satisfaction and satisfaction_detail
        // come from the review's service-experience mappings, and the latter also takes
        // reviewOption. tasting_keywords and wine_characteristics reuse the mappings from
        // item_review_detail_view.
        val properties = buildItemProperties(review.item) + buildSellerProperties(review.seller) +
                itemServiceTypeProperty(review.item) +
                ("type" to reviewType) +
                ("text" to review.text) +
                ("rate" to review.rate) +
                ("has_photo" to review.reviewImages.isNotEmpty()) +
                ("satisfaction" to review.mapServiceExperienceToEventProperty()) +
                ("satisfaction_detail" to review.mapReviewServiceExperienceOptionsToEventProperty(reviewOption)) +
                ("tasting_keywords" to review.mapReviewTastingNoteToEventProperty()) +
                ("wine_characteristics" to review.mapReviewWineTasteToEventProperty())

        analyticsSdks.forEach {
            it.track(
                event = "review_write_save_complete",
                properties
            )
        }
    }

    override fun reviewWriteTastingKeywordClickEvent(categoryName: String) {
        analyticsSdks.forEach {
            it.track(
                event = "review_write_tasting_keyword_click",
                listOf("category_name" to categoryName)
            )
        }
    }

    override fun reviewWriteTastingReviewClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "review_write_tasting_review_click")
        }
    }

    /**
     * reviewType goes under type, the same key reviewWriteSaveCompleteEvent uses for it.
     */
    override fun reviewWriteViewEvent(reviewType: String) {
        analyticsSdks.forEach {
            it.track(
                event = "review_write_view",
                listOf("type" to reviewType)
            )
        }
    }

    override fun searchButtonClickEvent(pageType: String) {
        analyticsSdks.forEach {
            it.track(
                event = "search_button_click",
                listOf("page_type" to pageType)
            )
        }
    }

    /**
     * Sends eight pairs and no seller data: item keys, service_type from the item, then
     * search_keyword.
     */
    override fun searchResultClickEvent(item: Item, searchKeyword: String) {
        val properties = buildItemProperties(item) + itemServiceTypeProperty(item)+
                ("search_keyword" to searchKeyword)

        analyticsSdks.forEach {
            it.track(
                event = "search_result_click",
                properties
            )
        }
    }

    /**
     * isEmpty goes under is_empty. seller_search_result_complete uses the same search_keyword and
     * is_empty keys.
     */
    override fun searchResultCompleteEvent(searchKeyword: String, isEmpty: Boolean) {
        analyticsSdks.forEach {
            it.track(
                event = "search_result_complete",
                listOf(
                    "search_keyword" to searchKeyword,
                    "is_empty" to isEmpty
                )
            )
        }
    }

    override fun searchResultSimilarItemClickEvent(searchKeyword: String) {
        analyticsSdks.forEach {
            it.track(
                event = "search_result_similar_item_click",
                listOf("search_keyword" to searchKeyword)
            )
        }
    }

    override fun searchResultSimilarScrollCompleteEvent(searchKeyword: String) {
        analyticsSdks.forEach {
            it.track(
                event = "search_result_similar_scroll_complete",
                listOf("search_keyword" to searchKeyword)
            )
        }
    }

    override fun searchResultSimilarViewEvent(searchKeyword: String) {
        analyticsSdks.forEach {
            it.track(
                event = "search_result_similar_view",
                listOf("search_keyword" to searchKeyword)
            )
        }
    }

    override fun searchResultStoreSearchClickEvent(searchKeyword: String) {
        analyticsSdks.forEach {
            it.track(
                event = "search_result_store_search_click",
                listOf("search_keyword" to searchKeyword)
            )
        }
    }

    override fun searchResultTodayBestClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "search_result_today_best_click")
        }
    }

    override fun searchSellerRecentKeywordClickEvent(searchKeyword: String) {
        analyticsSdks.forEach {
            it.track(
                event = "search_seller_recent_keyword_click",
                listOf("search_keyword" to searchKeyword)
            )
        }
    }

    /**
     * type is a free string from the caller and is sent unchanged.
     */
    override fun searchSellerResultClickEvent(searchKeyword: String, type: String) {
        analyticsSdks.forEach {
            it.track(
                event = "search_seller_result_click",
                listOf(
                    "search_keyword" to searchKeyword,
                    "type" to type
                )
            )
        }
    }

    override fun searchSellerResultCorkageClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "search_seller_result_corkage_click")
        }
    }

    override fun searchSellerResultInputEvent(searchKeyword: String) {
        analyticsSdks.forEach {
            it.track(
                event = "search_seller_result_input",
                listOf("search_keyword" to searchKeyword)
            )
        }
    }

    override fun searchSellerResultItemSearchClickEvent(searchKeyword: String) {
        analyticsSdks.forEach {
            it.track(
                event = "search_seller_result_item_search_click",
                listOf("search_keyword" to searchKeyword)
            )
        }
    }

    override fun searchSellerResultServiceFilterClickEvent(serviceType: String) {
        analyticsSdks.forEach {
            it.track(
                event = "search_seller_result_service_filter_click",
                listOf("service_type" to serviceType)
            )
        }
    }

    override fun searchSellerViewEvent() {
        analyticsSdks.forEach {
            it.track(event = "search_seller_view")
        }
    }

    override fun searchTapClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "search_tap_click")
        }
    }

    override fun searchViewEvent() {
        analyticsSdks.forEach {
            it.track(event = "search_view")
        }
    }

    /**
     * serviceType here is a String, not the ServiceType enum, so it is sent exactly as the caller
     * formats it.
     */
    override fun sellerBrandBranchChangeClickEvent(sellerBrand: String, serviceType: String) {
        analyticsSdks.forEach {
            it.track(
                event = "seller_brand_branch_change_click",
                listOf(
                    "seller_brand" to sellerBrand,
                    "service_type" to serviceType
                )
            )
        }
    }

    override fun sellerBrandBranchChangeComplete(sellerBrand: String, sellerId: Int, sellerName: String) {
        analyticsSdks.forEach {
            it.track(
                event = "seller_brand_branch_change_complete",
                listOf(
                    "seller_brand" to sellerBrand,
                    "seller_id" to sellerId,
                    "seller_name" to sellerName
                )
            )
        }
    }

    /**
     * Adds seller_id and seller_name to the seller_brand and service_type pair sent by the
     * change-click event.
     */
    override fun sellerBrandBranchChangePinClickEvent(
        sellerBrand: String,
        sellerId: Int,
        sellerName: String,
        serviceType: String
    ) {
        analyticsSdks.forEach {
            it.track(
                event = "seller_brand_branch_change_pin_click",
                listOf(
                    "seller_brand" to sellerBrand,
                    "seller_id" to sellerId,
                    "seller_name" to sellerName,
                    "service_type" to serviceType
                )
            )
        }
    }

    override fun sellerBrandBranchChangeSearchClickEvent(sellerBrand: String, serviceType: String) {
        analyticsSdks.forEach {
            it.track(
                event = "seller_brand_branch_change_search_click",
                listOf(
                    "seller_brand" to sellerBrand,
                    "service_type" to serviceType
                )
            )
        }
    }

    override fun sellerBrandBranchSearchResultClickEvent(searchKeyword: String, type: String) {
        analyticsSdks.forEach {
            it.track(
                event = "seller_brand_branch_search_result_click",
                listOf(
                    "search_keyword" to searchKeyword,
                    "type" to type
                )
            )
        }
    }

    /**
     * Compares the item on screen with one listed alongside it. The item and seller data reported
     * are those of the listed entry.
     */
    override fun sellerCatalogCardClickEvent(
        currentItemSeller: ItemSeller,
        listItemSeller: ItemSeller,
        userAddress: String,
        isUserSelectedAllLocation: Boolean,
    ) {
        // True when the current item's serviceType id is the Partner, Store or CU id.
        val isCurrentServicePartnerOrStore = listOf(
            ServiceType.Partner.id,
            ServiceType.Store.id,
            ServiceType.CU.id
        ).contains(currentItemSeller.item.serviceType)

        // The same three-id test, applied to the listed item.
        val isListServicePartnerOrStore = listOf(
            ServiceType.Partner.id,
            ServiceType.Store.id,
            ServiceType.CU.id
        ).contains(listItemSeller.item.serviceType)

        // The listed item is reported under the current item's category and subcategory.
        val properties = buildItemProperties(listItemSeller.item.copy(category = currentItemSeller.item.category, subcategory = currentItemSeller.item.subcategory)) + buildSellerProperties(listItemSeller.seller) +
                itemServiceTypeProperty(listItemSeller.item) +
                ("item_supplier_name" to listItemSeller.item.supplierName) +
                ("status" to listItemSeller.item.statusEventText) +
                ("user_address" to userAddress) +
                ("is_user_selected_all_location" to isUserSelectedAllLocation) +
                ("price_gap" to (currentItemSeller.item.price - listItemSeller.item.price)) +
                ("distance_gap" to (currentItemSeller.seller.distance - listItemSeller.seller.distance)) +
                ("is_enabled_distance_gap" to (isCurrentServicePartnerOrStore && isListServicePartnerOrStore))

        // price_gap is current minus listed price, so 15000 and 12000 give 3000, and a pricier
        // listed item gives a negative gap. distance_gap is computed the same way and is sent even
        // when is_enabled_distance_gap is false. That flag is true only when both items pass the
        // three-id test. The copy changes only category and subcategory, so the listed item object
        // itself is left unchanged.
        analyticsSdks.forEach {
            it.track(
                event = "seller_catalog_card_click",
                properties
            )
        }
    }

    /**
     * Builds the same property list as sellerCatalogCardClickEvent, and only the event name
     * differs. Keep the two lists in step when either changes.
     */
    override fun sellerCatalogMapCardClickEvent(
        currentItemSeller: ItemSeller,
        listItemSeller: ItemSeller,
        userAddress: String,
        isUserSelectedAllLocation: Boolean,
    ) {
        val isCurrentServicePartnerOrStore = listOf(
            ServiceType.Partner.id,
            ServiceType.Store.id,
            ServiceType.CU.id
        ).contains(currentItemSeller.item.serviceType)

        val isListServicePartnerOrStore = listOf(
            ServiceType.Partner.id,
            ServiceType.Store.id,
            ServiceType.CU.id
        ).contains(listItemSeller.item.serviceType)

        // The listed item is reported under the current item's category and subcategory.
        val properties = buildItemProperties(listItemSeller.item.copy(category = currentItemSeller.item.category, subcategory = currentItemSeller.item.subcategory)) + buildSellerProperties(listItemSeller.seller) +
                itemServiceTypeProperty(listItemSeller.item) +
                ("item_supplier_name" to listItemSeller.item.supplierName) +
                ("status" to listItemSeller.item.statusEventText) +
                ("user_address" to userAddress) +
                ("is_user_selected_all_location" to isUserSelectedAllLocation) +
                ("price_gap" to (currentItemSeller.item.price - listItemSeller.item.price)) +
                ("distance_gap" to (currentItemSeller.seller.distance - listItemSeller.seller.distance)) +
                ("is_enabled_distance_gap" to (isCurrentServicePartnerOrStore && isListServicePartnerOrStore))

        analyticsSdks.forEach {
            it.track(
                event = "seller_catalog_map_card_click",
                properties
            )
        }
    }

    override fun sellerCatalogMapServiceFilterClickEvent(serviceType: String) {
        analyticsSdks.forEach {
            it.track(
                event = "seller_catalog_map_service_filter_click",
                listOf("service_type" to serviceType)
            )
        }
    }

    /**
     * Sends eight pairs and no seller data: item keys, service_type and item_entry_path.
     * seller_catalog_view sends the same eight.
     */
    override fun sellerCatalogMapViewEvent(item: Item, itemEntryPath: String) {
        val properties = buildItemProperties(item) + itemServiceTypeProperty(item) + ("item_entry_path" to itemEntryPath)

        analyticsSdks.forEach {
            it.track(
                event = "seller_catalog_map_view",
                properties
            )
        }
    }

    override fun sellerCatalogServiceTabClickEvent(tabName: String) {
        analyticsSdks.forEach {
            it.track(
                event = "seller_catalog_service_tab_click",
                listOf("tab" to tabName)
            )
        }
    }

    override fun sellerCatalogViewEvent(item: Item, itemEntryPath: String) {
        val properties = buildItemProperties(item) + itemServiceTypeProperty(item) + ("item_entry_path" to itemEntryPath)

        analyticsSdks.forEach {
            it.track(
                event = "seller_catalog_view",
                properties
            )
        }
    }

    override fun sellerCategoryClickEvent(categoryId: Int, categoryName: String) {
        analyticsSdks.forEach {
            it.track(
                event = "seller_category_click",
                listOf(
                    "category_id" to categoryId,
                    "category_name" to categoryName
                )
            )
        }
    }

    /**
     * service_type comes from the seller's serviceType here, not the item's, so it follows the
     * seller when the two differ.
     */
    override fun sellerItemClickEvent(item: Item, seller: Seller) {
        val properties = buildItemProperties(item) + buildSellerProperties(seller) +
                sellerServiceTypeProperty(seller)

        analyticsSdks.forEach {
            it.track(
                event = "seller_item_click",
                properties
            )
        }
    }

    override fun sellerLowSearchClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "seller_low_search_click")
        }
    }

    override fun sellerMapCorkageClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "sellermap_corkage_click")
        }
    }

    override fun sellerMapMainViewEvent() {
        analyticsSdks.forEach {
            it.track(event = "sellermap_main_view")
        }
    }

    /**
     * service_type comes from the seller. The set_corkage_filter key is present in both branches,
     * so every pin click carries it.
     */
    override fun sellerMapPinClickEvent(
        seller: Seller,
        corkageFilter: String
    ) {
        val properties = buildSellerProperties(seller) + sellerServiceTypeProperty(seller)
        // CU and CU bar sellers are reported without a corkage filter.
        val finalProperties = if (seller.serviceType == ServiceType.CU.id || seller.serviceType == ServiceType.CuBar.id){
            properties + ("set_corkage_filter" to "")
        } else {
            properties + ("set_corkage_filter" to corkageFilter)
        }

        analyticsSdks.forEach {
            it.track(
                event = "sellermap_pin_click",
                finalProperties
            )
        }
    }

    override fun sellerMapSearchClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "sellermap_search_click")
        }
    }

    override fun sellerMapSearchResultClickEvent(searchKeyword: String, type: String) {
        analyticsSdks.forEach {
            it.track(
                event = "sellermap_search_result_click",
                listOf(
                    "search_keyword" to searchKeyword,
                    "type" to type
                )
            )
        }
    }

    override fun sellerMapSearchResultInputEvent(searchKeyword: String) {
        analyticsSdks.forEach {
            it.track(
                event = "sellermap_search_result_input",
                listOf("search_keyword" to searchKeyword)
            )
        }
    }

    override fun sellerMapTapClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "sellermap_tap_click")
        }
    }

    /**
     * service_type is taken from the item even though a seller is also passed. The list has ten
     * pairs and ends in search_keyword.
     */
    override fun sellerSearchResultClickEvent(
        item: Item,
        seller: Seller,
        searchKeyword: String
    ) {
        val properties = buildItemProperties(item) + buildSellerProperties(seller) +
                itemServiceTypeProperty(item) + ("search_keyword" to searchKeyword)

        analyticsSdks.forEach {
            it.track(
                event = "seller_search_result_click",
                properties
            )
        }
    }

    /**
     * Sends no item keys: seller keys, service_type from the seller, search_keyword and is_empty.
     */
    override fun sellerSearchResultCompleteEvent(
        seller: Seller,
        searchKeyword: String,
        isEmpty: Boolean
    ) {
        val properties = buildSellerProperties(seller) + sellerServiceTypeProperty(seller) +
                ("search_keyword" to searchKeyword) + ("is_empty" to isEmpty)

        analyticsSdks.forEach {
            it.track(
                event = "seller_search_result_complete",
                properties
            )
        }
    }

    override fun sellerSearchViewEvent(seller: Seller) {
        val properties = buildSellerProperties(seller) + sellerServiceTypeProperty(seller)

        analyticsSdks.forEach {
            it.track(
                event = "seller_search_view",
                properties
            )
        }
    }

    override fun sellerSortClickEvent(sortName: String) {
        analyticsSdks.forEach {
            it.track(
                event = "seller_sort_click",
                listOf("sort_name" to sortName)
            )
        }
    }

    override fun sellerUpSearchClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "seller_up_search_click")
        }
    }

    /**
     * Sends three pairs: seller keys plus the seller's service_type. seller_search_view sends the
     * same three.
     */
    override fun sellerViewEvent(seller: Seller) {
        val properties = buildSellerProperties(seller) +
                sellerServiceTypeProperty(seller)

        analyticsSdks.forEach {
            it.track(
                event = "seller_view",
                properties
            )
        }
    }

    override fun sellermapSearchResultItemSearchClickEvent(searchKeyword: String) {
        analyticsSdks.forEach {
            it.track(
                event = "sellermap_search_result_item_search_click",
                listOf("search_keyword" to searchKeyword)
            )
        }
    }

    override fun sellermapServiceFilterClickEvent(serviceType: String) {
        analyticsSdks.forEach {
            it.track(
                event = "sellermap_service_filter_click",
                listOf("service_type" to serviceType)
            )
        }
    }

    /**
     * Sends the six item keys only.
     */
    override fun shipmentMainItemClickEvent(
        item: Item
    ) {
        val properties =
            buildItemProperties(item)

        analyticsSdks.forEach {
            it.track(
                event = "shipment_main_item_click",
                properties
            )
        }
    }

    override fun shipmentMainViewEvent() {
        analyticsSdks.forEach {
            it.track(event = "shipment_main_view")
        }
    }

    override fun sortModalOptionClickEvent(pageType: String, option: String) {
        analyticsSdks.forEach {
            it.track(
                event = "sort_modal_option_click",
                listOf(
                    "page_type" to pageType,
                    "option" to option
                )
            )
        }
    }

    override fun splashUpdatePopupButtonClickEvent(type: String) {
        analyticsSdks.forEach {
            it.track(
                event = "splash_update_popup_button_click",
                listOf("type" to type)
            )
        }
    }

    override fun splashUpdatePopupViewEvent(isForce: Boolean) {
        analyticsSdks.forEach {
            it.track(
                event = "splash_update_popup_view",
                listOf("is_force" to isForce)
            )
        }
    }

    /**
     * Sends eight pairs: item and seller keys only. Unlike most item events, no service_type is
     * added.
     */
    override fun storeMainItemClickEvent(
        item: Item,
        seller: Seller
    ) {
        val properties = buildItemProperties(item) + buildSellerProperties(seller)

        analyticsSdks.forEach {
            it.track(
                event = "store_main_item_click",
                properties
            )
        }
    }

    override fun storeMainScrollViewEvent(pageId: Int) {
        analyticsSdks.forEach {
            it.track(
                event = "store_main_scroll_view",
                listOf("page_id" to pageId)
            )
        }
    }

    /**
     * Sends just seller_id and seller_name. store_map_pin_click sends the same two.
     */
    override fun storeMainSellerClickEvent(
        seller: Seller
    ) {
        val properties = buildSellerProperties(seller)

        analyticsSdks.forEach {
            it.track(
                event = "store_main_seller_click",
                properties
            )
        }
    }

    override fun storeMainViewEvent() {
        analyticsSdks.forEach {
            it.track(event = "store_main_view")
        }
    }

    override fun storeMapPinClickEvent(seller: Seller) {
        val properties = buildSellerProperties(seller)

        analyticsSdks.forEach {
            it.track(
                event = "store_map_pin_click",
                properties
            )
        }
    }

    override fun storeMapViewEvent() {
        analyticsSdks.forEach {
            it.track(event = "store_map_view")
        }
    }

    /**
     * All video banner events share type and ad_id. The more-click, play-complete and play-stop
     * events add the caller's duration under played_duration.
     */
    override fun videoBannerClickEvent(type: String, adId: Long) {
        analyticsSdks.forEach {
            it.track(
                event = "video_banner_click",
                listOf(
                    "type" to type,
                    "ad_id" to adId
                )
            )
        }
    }

    override fun videoBannerMoreClickEvent(type: String, adId: Long, duration: Int) {
        analyticsSdks.forEach {
            it.track(
                event = "video_banner_more_click",
                listOf(
                    "type" to type,
                    "ad_id" to adId,
                    "played_duration" to duration
                )
            )
        }
    }

    override fun videoBannerPlayCompleteEvent(type: String, adId: Long, duration: Int) {
        analyticsSdks.forEach {
            it.track(
                event = "video_banner_play_complete",
                listOf(
                    "type" to type,
                    "ad_id" to adId,
                    "played_duration" to duration
                )
            )
        }
    }

    override fun videoBannerPlayEvent(type: String, adId: Long) {
        analyticsSdks.forEach {
            it.track(
                event = "video_banner_play",
                listOf(
                    "type" to type,
                    "ad_id" to adId
                )
            )
        }
    }

    override fun videoBannerPlayStopEvent(type: String, adId: Long, duration: Int) {
        analyticsSdks.forEach {
            it.track(
                event = "video_banner_play_stop",
                listOf(
                    "type" to type,
                    "ad_id" to adId,
                    "played_duration" to duration
                )
            )
        }
    }

    override fun videoBannerViewEvent(type: String, adId: Long) {
        analyticsSdks.forEach {
            it.track(
                event = "video_banner_view",
                listOf(
                    "type" to type,
                    "ad_id" to adId
                )
            )
        }
    }

    override fun widgetBestClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "widget_best_click")
        }
    }

    override fun widgetEventClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "widget_event_click")
        }
    }

    override fun widgetGroupClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "widget_group_click")
        }
    }

    override fun widgetPurchaseClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "widget_purchase_click")
        }
    }

    override fun widgetSearchClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "widget_search_click")
        }
    }

    override fun widgetSettingCompleteEvent() {
        analyticsSdks.forEach {
            it.track(event = "widget_setting_complete")
        }
    }

    /**
     * categoryName goes under category_name, as in review_write_tasting_keyword_click.
     */
    override fun wishListCategoryClickEvent(categoryName: String) {
        analyticsSdks.forEach {
            it.track(
                event = "wishlist_category_click",
                listOf("category_name" to categoryName)
            )
        }
    }

    override fun wishListEditClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "wishlist_edit_click")
        }
    }

    override fun wishListEditDeleteCompleteEvent() {
        analyticsSdks.forEach {
            it.track(event = "wishlist_edit_delete_complete")
        }
    }

    override fun wishListEditFolderCompleteEvent() {
        analyticsSdks.forEach {
            it.track(event = "wishlist_edit_folder_complete")
        }
    }

    override fun wishListFolderAddCompleteEvent(pageType: String) {
        analyticsSdks.forEach {
            it.track(
                event = "wishlist_folder_add_complete",
                listOf("page_type" to pageType)
            )
        }
    }

    override fun wishListFolderClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "wishlist_folder_click")
        }
    }

    override fun wishListFolderEditChangeCompleteEvent() {
        analyticsSdks.forEach {
            it.track(event = "wishlist_folder_edit_change_complete")
        }
    }

    override fun wishListFolderEditClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "wishlist_folder_edit_click")
        }
    }

    override fun wishListFolderEditDeleteCompleteEvent() {
        analyticsSdks.forEach {
            it.track(event = "wishlist_folder_edit_delete_complete")
        }
    }

    override fun wishListFolderSaveCompleteEvent() {
        analyticsSdks.forEach {
            it.track(event = "wishlist_folder_save_complete")
        }
    }

    override fun wishListMainViewEvent() {
        analyticsSdks.forEach {
            it.track(event = "wishlist_main_view")
        }
    }

    /**
     * Sends nine pairs: item keys, seller keys and the item's service_type, with no
     * distribution_id.
     */
    override fun wishListOrderClickEvent(
        item: Item,
        seller: Seller
    ) {
        val properties =
            buildItemProperties(item) + buildSellerProperties(seller) +
                    itemServiceTypeProperty(item)

        analyticsSdks.forEach {
            it.track(
                event = "wishlist_order_click",
                properties
            )
        }
    }

    override fun wishListSortClickEvent(sortName: String) {
        analyticsSdks.forEach {
            it.track(
                event = "wishlist_sort_click",
                listOf("sort_name" to sortName)
            )
        }
    }

    override fun wishListTapClickEvent() {
        analyticsSdks.forEach {
            it.track(event = "wishlist_tap_click")
        }
    }

    /**
     * Builds the full item_view list of fifteen pairs. After the item, seller and service_type
     * keys come supplier name, status text, distribution_id (-1 when null), entry path, user
     * address and the all-location flag.
     */
    override fun itemViewEvent(
        item: Item,
        seller: Seller,
        userAddress: String,
        isUserSelectedAllLocation: Boolean,
        itemEntryPath:String
    ) {
        val properties = buildItemProperties(item) + buildSellerProperties(seller) + itemServiceTypeProperty(item) +
                ("item_supplier_name" to item.supplierName) +
                ("status" to item.statusEventText)+
                ("distribution_id" to (item.distributionId ?: -1))+
                ("item_entry_path" to itemEntryPath)+
                ("user_address" to userAddress) +
                ("is_user_selected_all_location" to isUserSelectedAllLocation)

        analyticsSdks.forEach {
            it.track(
                event = "item_view",
                properties
            )
        }
    }

    /**
     * Returns a new ArrayList of six pairs: id, topProductName, nameTag, category, subcategory and
     * tag names. item_tag_list holds only each tag's name, in tag order, and an item with no tags
     * gives an empty list.
     */
    private fun buildItemProperties(item: Item): ArrayList<Pair<String, Any?>> {
        return arrayListOf(
            "item_id" to item.id,
            "item_name" to item.topProductName,
            "item_name_tag" to item.nameTag,
            "item_ctgy_title" to item.category,
            "item_subctgy_title" to item.subcategory,
            "item_tag_list" to item.tags.map { it.name }
        )
    }

    /**
     * Returns seller_id and seller_name as a new two-element ArrayList. Callers join it with +, so
     * each call starts from a fresh list.
     */
    private fun buildSellerProperties(seller: Seller): ArrayList<Pair<String, Any?>> {
        return arrayListOf(
            "seller_id" to seller.id,
            "seller_name" to seller.name
        )
    }

    /**
     * Converts the item's serviceType id to a name with ServiceType.getServiceTypeNameById. The
     * value is typed String?, so the pair may hold null, but the service_type key is added either
     * way.
     */
    private fun itemServiceTypeProperty(item: Item): Pair<String, String?> {
        return "service_type" to ServiceType.getServiceTypeNameById(item.serviceType)
    }

    /**
     * Does the same lookup as itemServiceTypeProperty but on the seller's serviceType id, for
     * events whose service_type follows the seller.
     */
    private fun sellerServiceTypeProperty(seller: Seller): Pair<String, String?> {
        return "service_type" to ServiceType.getServiceTypeNameById(seller.serviceType)
    }
}
