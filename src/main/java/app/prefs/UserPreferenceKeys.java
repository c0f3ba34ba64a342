package app.prefs;

import androidx.datastore.preferences.core.Preferences;
import datastore.PreferencesKeys;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the typed preference keys. The string passed to each factory is the name stored on disk.
 * Renaming one makes values already saved under the old name unreachable.
 */
public final class UserPreferenceKeys {

    /**
     * Created before the key fields below are initialized. The constructor must stay empty:
     * reading any key from it would see null.
     */
    @NotNull
    public static final UserPreferenceKeys INSTANCE = new UserPreferenceKeys();

    /**
     * Private so INSTANCE stays the only instance.
     */
    private UserPreferenceKeys() {
    }

    /**
     * Every name in this file must stay unique. Two keys with the same name would read and write
     * the same stored entry.
     */
    @NotNull
    private static final Preferences.Key searchHistory = PreferencesKeys.stringKey("search_history");

    /**
     * The factory fixes the value type. Changing an existing name from intKey to stringKey, or the
     * reverse, leaves values already on disk in the old type.
     */
    @NotNull
    private static final Preferences.Key userId = PreferencesKeys.intKey("user_id");

    /**
     * The stored name is "UserName", but this key backs getUSER_LOGIN_ID, not getUSER_NAME. Keep
     * the pairing when editing either.
     */
    @NotNull
    private static final Preferences.Key userLoginId = PreferencesKeys.stringKey("UserName");

    /**
     * Names mix PascalCase, snake_case and upper case. Match each exactly, since case is part of
     * the stored name.
     */
    @NotNull
    private static final Preferences.Key sessionToken = PreferencesKeys.stringKey("SessionToken");

    @NotNull
    private static final Preferences.Key isStaff = PreferencesKeys.booleanKey("is_staff");

    @NotNull
    private static final Preferences.Key realName = PreferencesKeys.stringKey("realname");

    @NotNull
    private static final Preferences.Key isValidated = PreferencesKeys.booleanKey("IsValidated");

    @NotNull
    private static final Preferences.Key isOptionalPrivacyAgreed = PreferencesKeys.booleanKey("is_optional_privacy_agreed");

    @NotNull
    private static final Preferences.Key isAdvertise = PreferencesKeys.booleanKey("is_advertise");

    @NotNull
    private static final Preferences.Key isNightAdvertise = PreferencesKeys.booleanKey("is_night_advertise");

    @NotNull
    private static final Preferences.Key hasServiceProcessExperience = PreferencesKeys.booleanKey("has_service_process_experience");

    @NotNull
    private static final Preferences.Key phone = PreferencesKeys.stringKey("Phone");

    @NotNull
    private static final Preferences.Key userBirth = PreferencesKeys.stringKey("user_birth");

    @NotNull
    private static final Preferences.Key userGender = PreferencesKeys.stringKey("user_gender");

    @NotNull
    private static final Preferences.Key isSocial = PreferencesKeys.booleanKey("IsSocial");

    @NotNull
    private static final Preferences.Key viral = PreferencesKeys.stringKey("Viral");

    @NotNull
    private static final Preferences.Key lastPaymentAdminUrl = PreferencesKeys.stringKey("last_payment_admin_url");

    @NotNull
    private static final Preferences.Key referrer = PreferencesKeys.stringKey("referrer");

    /**
     * Stored as int, so the amount cannot exceed 2,147,483,647. Anything larger needs a new long
     * key under a new name.
     */
    @NotNull
    private static final Preferences.Key totalPaymentAmount = PreferencesKeys.intKey("total_payment_amount");

    @NotNull
    private static final Preferences.Key avatar = PreferencesKeys.stringKey("avatar");

    @NotNull
    private static final Preferences.Key personalCustomsClearanceCode = PreferencesKeys.stringKey("personal_customs_clearance_code");

    @NotNull
    private static final Preferences.Key userCreated = PreferencesKeys.stringKey("user_created");

    @NotNull
    private static final Preferences.Key userValidated = PreferencesKeys.stringKey("user_validated");

    @NotNull
    private static final Preferences.Key isPushEnabled = PreferencesKeys.booleanKey("user_is_push_enabled");

    @NotNull
    private static final Preferences.Key socialPlatform = PreferencesKeys.stringKey("SocialPlatform");

    @NotNull
    private static final Preferences.Key isUserLoggedIn = PreferencesKeys.booleanKey("IsUserLoggedIn");

    @NotNull
    private static final Preferences.Key keyLocation = PreferencesKeys.stringKey("key_location");

    @NotNull
    private static final Preferences.Key recentRegionAndSeller = PreferencesKeys.stringKey("recent_region_and_seller");

    @NotNull
    private static final Preferences.Key recentRegionAndSellerBySearch = PreferencesKeys.stringKey("recent_region_and_seller_by_search");

    /**
     * The upper-case "CU" suffix is part of the stored name and differs from the lower-case
     * sibling keys.
     */
    @NotNull
    private static final Preferences.Key recentRegionAndSellerByCu = PreferencesKeys.stringKey("recent_region_and_seller_by_CU");

    @NotNull
    private static final Preferences.Key recentRegionAndSellerByBrand = PreferencesKeys.stringKey("recent_region_and_seller_by_brand");

    @NotNull
    private static final Preferences.Key recentNowProductSearches = PreferencesKeys.stringKey("recent_now_product_searches");

    @NotNull
    private static final Preferences.Key keyLatestLogin = PreferencesKeys.stringKey("key_latest_login");

    @NotNull
    private static final Preferences.Key lastId = PreferencesKeys.intKey("last_id");

    @NotNull
    private static final Preferences.Key recentKeywords = PreferencesKeys.stringKey("recent_keywords");

    @NotNull
    private static final Preferences.Key savedPayType = PreferencesKeys.intKey("saved_pay_type");

    /**
     * Stored as an int, while its companion number key below is stored as a string.
     */
    @NotNull
    private static final Preferences.Key benepiaCashReceiptsType = PreferencesKeys.intKey("KEY_BENEPIA_CASH_RECEIPTS_TYPE");

    @NotNull
    private static final Preferences.Key benepiaCashReceiptsNum = PreferencesKeys.stringKey("KEY_BENEPIA_CASH_RECEIPTS_NUM");

    @NotNull
    private static final Preferences.Key showPickupReviewPopup = PreferencesKeys.booleanKey("show_pickup_review_popup");

    /**
     * The stored name says "buy_ids", while the getter is named FIRST_PICKUP_BY_IDS. Only the
     * string here decides storage.
     */
    @NotNull
    private static final Preferences.Key firstPickupBuyIds = PreferencesKeys.stringKey("first_pickup_buy_ids");

    @NotNull
    private static final Preferences.Key switchType = PreferencesKeys.intKey("switch_type");

    @NotNull
    private static final Preferences.Key recentItem = PreferencesKeys.stringKey("recent_item");

    @NotNull
    private static final Preferences.Key notificationList = PreferencesKeys.stringKey("notification_list");

    @NotNull
    private static final Preferences.Key keyLastSentAdId = PreferencesKeys.stringKey("key_last_sent_ad_id");

    @NotNull
    private static final Preferences.Key isFirstAppOpen = PreferencesKeys.booleanKey("is_first_app_open");

    @NotNull
    private static final Preferences.Key showSwitchTooltip = PreferencesKeys.booleanKey("show_switch_tooltip");

    @NotNull
    private static final Preferences.Key showLocationPopup = PreferencesKeys.booleanKey("show_location_popup");

    @NotNull
    private static final Preferences.Key showLocationGuidePopup = PreferencesKeys.booleanKey("show_location_guide_popup");

    @NotNull
    private static final Preferences.Key isShowPickupGuideBottomSheet = PreferencesKeys.booleanKey("is_show_pickup_guide_bottom_sheet");

    @NotNull
    private static final Preferences.Key isShowNotificationGuideBottomSheet = PreferencesKeys.booleanKey("is_show_notification_guide_bottom_sheet");

    @NotNull
    private static final Preferences.Key keyFilterSelected = PreferencesKeys.stringKey("key_filter_selected");

    @NotNull
    private static final Preferences.Key keyReviewInputForm = PreferencesKeys.stringKey("key_review_input_form");

    @NotNull
    private static final Preferences.Key keyReviewServiceExperienceInputForm = PreferencesKeys.stringKey("key_review_service_experience_input_form");

    @NotNull
    private static final Preferences.Key keyWritingReviewOrderId = PreferencesKeys.intKey("key_writing_review_order_id");

    /**
     * Stored as a long. The similar dismiss-date key below is a string, so date values in the two
     * cannot be read the same way.
     */
    @NotNull
    private static final Preferences.Key keyReviewExpandableTooltipLastShowDate = PreferencesKeys.longKey("key_review_expandable_tooltip_last_show_date");

    @NotNull
    private static final Preferences.Key keySellerOfProductCompareSorting = PreferencesKeys.stringKey("key_seller_of_product_compare_sorting");

    @NotNull
    private static final Preferences.Key keyObleriaPopupDismissDate = PreferencesKeys.stringKey("key_obleria_popup_dismiss_date");

    @NotNull
    private static final Preferences.Key keyWishListSort = PreferencesKeys.stringKey("key_wish_list_sort");

    @NotNull
    private static final Preferences.Key keyWishListFolderTooltip = PreferencesKeys.booleanKey("key_wish_list_folder_tooltip");

    @NotNull
    private static final Preferences.Key keyCuCoachMark = PreferencesKeys.booleanKey("key_cu_coach_mark");

    /**
     * Getter names are what callers use. They do not always match the field name or the stored
     * name, so look up the field a getter returns before relying on it.
     */
    @NotNull
    public final Preferences.Key getSEARCH_HISTORY() {
        return searchHistory;
    }

    @NotNull
    public final Preferences.Key getUSER_ID() {
        return userId;
    }

    @NotNull
    public final Preferences.Key getUSER_LOGIN_ID() {
        return userLoginId;
    }

    @NotNull
    public final Preferences.Key getUSER_SESSION_TOKEN() {
        return sessionToken;
    }

    @NotNull
    public final Preferences.Key getUSER_IS_STAFF() {
        return isStaff;
    }

    /**
     * Returns the "realname" key. The "UserName" key is returned by getUSER_LOGIN_ID.
     */
    @NotNull
    public final Preferences.Key getUSER_NAME() {
        return realName;
    }

    @NotNull
    public final Preferences.Key getUSER_IS_VALIDATED() {
        return isValidated;
    }

    @NotNull
    public final Preferences.Key getUSER_IS_OPTIONAL_PRIVACY_AGREED() {
        return isOptionalPrivacyAgreed;
    }

    @NotNull
    public final Preferences.Key getUSER_IS_ADVERTISE() {
        return isAdvertise;
    }

    @NotNull
    public final Preferences.Key getUSER_IS_NIGHT_ADVERTISE() {
        return isNightAdvertise;
    }

    @NotNull
    public final Preferences.Key getUSER_HAS_SERVICE_PROCESS_EXPERIENCE() {
        return hasServiceProcessExperience;
    }

    @NotNull
    public final Preferences.Key getUSER_PHONE() {
        return phone;
    }

    @NotNull
    public final Preferences.Key getUSER_BIRTH() {
        return userBirth;
    }

    @NotNull
    public final Preferences.Key getUSER_GENDER() {
        return userGender;
    }

    @NotNull
    public final Preferences.Key getUSER_IS_SOCIAL() {
        return isSocial;
    }

    @NotNull
    public final Preferences.Key getUSER_VIRAL() {
        return viral;
    }

    @NotNull
    public final Preferences.Key getUSER_LAST_PAYMENT_ADMIN_URL() {
        return lastPaymentAdminUrl;
    }

    @NotNull
    public final Preferences.Key getUSER_REFERRER() {
        return referrer;
    }

    @NotNull
    public final Preferences.Key getUSER_TOTAL_PAYMENT_AMOUNT() {
        return totalPaymentAmount;
    }

    @NotNull
    public final Preferences.Key getUSER_AVATAR() {
        return avatar;
    }

    @NotNull
    public final Preferences.Key getUSER_PERSONAL_CUSTOMS_CLEARANCE_CODE() {
        return personalCustomsClearanceCode;
    }

    @NotNull
    public final Preferences.Key getUSER_CREATED() {
        return userCreated;
    }

    @NotNull
    public final Preferences.Key getUSER_VALIDATED() {
        return userValidated;
    }

    @NotNull
    public final Preferences.Key getUSER_IS_PUSH_ENABLED() {
        return isPushEnabled;
    }

    @NotNull
    public final Preferences.Key getUSER_SOCIAL_PLATFORM() {
        return socialPlatform;
    }

    @NotNull
    public final Preferences.Key getUSER_IS_LOGIN() {
        return isUserLoggedIn;
    }

    @NotNull
    public final Preferences.Key getKEY_LOCATION() {
        return keyLocation;
    }

    @NotNull
    public final Preferences.Key getRECENT_REGION_AND_SELLER() {
        return recentRegionAndSeller;
    }

    @NotNull
    public final Preferences.Key getRECENT_REGION_AND_SELLER_BY_SEARCH() {
        return recentRegionAndSellerBySearch;
    }

    @NotNull
    public final Preferences.Key getRECENT_REGION_AND_SELLER_BY_CU() {
        return recentRegionAndSellerByCu;
    }

    @NotNull
    public final Preferences.Key getRECENT_REGION_AND_SELLER_BY_BRAND() {
        return recentRegionAndSellerByBrand;
    }

    @NotNull
    public final Preferences.Key getRECENT_NOW_PRODUCT_SEARCHES() {
        return recentNowProductSearches;
    }

    /**
     * Callers depend on the spelling "LATESET" in this getter name. The stored name is
     * "key_latest_login".
     */
    @NotNull
    public final Preferences.Key getKEY_LATESET_LOGIN() {
        return keyLatestLogin;
    }

    @NotNull
    public final Preferences.Key getLAST_ID() {
        return lastId;
    }

    @NotNull
    public final Preferences.Key getRECENT_KEYWORDS() {
        return recentKeywords;
    }

    @NotNull
    public final Preferences.Key getSAVED_PAY_TYPE() {
        return savedPayType;
    }

    @NotNull
    public final Preferences.Key getKEY_BENEPIA_CASH_RECEIPTS_TYPE() {
        return benepiaCashReceiptsType;
    }

    @NotNull
    public final Preferences.Key getKEY_BENEPIA_CASH_RECEIPTS_NUM() {
        return benepiaCashReceiptsNum;
    }

    @NotNull
    public final Preferences.Key getSHOW_PICKUP_REVIEW_POPUP() {
        return showPickupReviewPopup;
    }

    @NotNull
    public final Preferences.Key getFIRST_PICKUP_BY_IDS() {
        return firstPickupBuyIds;
    }

    @NotNull
    public final Preferences.Key getSWITCH_TYPE() {
        return switchType;
    }

    @NotNull
    public final Preferences.Key getRECENT_ITEM() {
        return recentItem;
    }

    @NotNull
    public final Preferences.Key getNOTIFICATION_LIST() {
        return notificationList;
    }

    @NotNull
    public final Preferences.Key getKEY_LAST_SENT_AD_ID() {
        return keyLastSentAdId;
    }

    @NotNull
    public final Preferences.Key getIS_FIRST_APP_OPEN() {
        return isFirstAppOpen;
    }

    @NotNull
    public final Preferences.Key getSHOW_SWITCH_TOOLTIP() {
        return showSwitchTooltip;
    }

    @NotNull
    public final Preferences.Key getSHOW_LOCATION_POPUP() {
        return showLocationPopup;
    }

    @NotNull
    public final Preferences.Key getSHOW_LOCATION_GUIDE_POPUP() {
        return showLocationGuidePopup;
    }

    @NotNull
    public final Preferences.Key getIS_SHOW_PICKUP_GUIDE_BOTTOM_SHEET() {
        return isShowPickupGuideBottomSheet;
    }

    @NotNull
    public final Preferences.Key getIS_SHOW_NOTIFICATION_GUIDE_BOTTOM_SHEET() {
        return isShowNotificationGuideBottomSheet;
    }

    @NotNull
    public final Preferences.Key getKEY_FILTER_SELECTED() {
        return keyFilterSelected;
    }

    /**
     * The getter says DETAIL, but the stored name is "key_review_input_form".
     */
    @NotNull
    public final Preferences.Key getKEY_REVIEW_DETAIL_INPUT_FORM() {
        return keyReviewInputForm;
    }

    @NotNull
    public final Preferences.Key getKEY_REVIEW_SERVICE_EXPERIENCE_INPUT_FORM() {
        return keyReviewServiceExperienceInputForm;
    }

    @NotNull
    public final Preferences.Key getKEY_WRITING_REVIEW_ORDER_ID() {
        return keyWritingReviewOrderId;
    }

    @NotNull
    public final Preferences.Key getKEY_REVIEW_EXPANDABLE_TOOLTIP_LAST_SHOW_DATE() {
        return keyReviewExpandableTooltipLastShowDate;
    }

    @NotNull
    public final Preferences.Key getKEY_SELLER_OF_PRODUCT_COMPARE_SORTING() {
        return keySellerOfProductCompareSorting;
    }

    @NotNull
    public final Preferences.Key getKEY_OBLERIA_POPUP_DISMISS_DATE() {
        return keyObleriaPopupDismissDate;
    }

    @NotNull
    public final Preferences.Key getKEY_WISH_LIST_SORT() {
        return keyWishListSort;
    }

    @NotNull
    public final Preferences.Key getKEY_WISH_LIST_FOLDER_TOOLTIP() {
        return keyWishListFolderTooltip;
    }

    @NotNull
    public final Preferences.Key getKEY_CU_COACH_MARK() {
        return keyCuCoachMark;
    }

    public static final int $stable = 8;
}
