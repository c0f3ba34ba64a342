/*
 * Holds the catalogue of typed DataStore preference keys: each static field pairs a stored name
 * with a value type (String, Integer, Boolean or Long), and code reads or writes an entry by
 * passing that field to a preferences lookup or edit. A singleton INSTANCE exposes most keys a
 * second time through getters whose names often differ from both the field and the stored name. No
 * values are held here; the keys only identify entries, and two keys with the same name refer to
 * the same stored entry.
 */
package app.prefs;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import org.jetbrains.annotations.NotNull;

public final class UserPreferenceKeys {

    /**
     * Created during static initialisation, before the key fields below are assigned; this works
     * because the private constructor is empty, and a constructor that read any key field would
     * see null.
     */
    @NotNull
    public static final UserPreferenceKeys INSTANCE = new UserPreferenceKeys();

    /**
     * Private, so INSTANCE stays the only instance; the getters are instance methods and are
     * reached as UserPreferenceKeys.INSTANCE.getX().
     */
    private UserPreferenceKeys() {
    }

    /**
     * The string passed to each factory is the stored identity: changing it leaves values written
     * under the old name unread, and reusing a name with another value type puts two key types on
     * one stored entry.
     */
    @NotNull
    public static final Preferences.Key<String> SEARCH_HISTORY = PreferencesKeys.stringKey("search_history");

    /**
     * Int key, so an id above 2,147,483,647 cannot be kept under it.
     */
    @NotNull
    public static final Preferences.Key<Integer> userId = PreferencesKeys.intKey("user_id");

    /**
     * Field is userLoginId but the stored name is "UserName" and its getter is getUSER_LOGIN_ID;
     * the getter named getUSER_NAME returns realName instead.
     */
    @NotNull
    public static final Preferences.Key<String> userLoginId = PreferencesKeys.stringKey("UserName");

    /**
     * Stored names mix styles ("SessionToken", "is_staff", "IsValidated") and string matching is
     * case-sensitive, so each must be copied exactly.
     */
    @NotNull
    public static final Preferences.Key<String> sessionToken = PreferencesKeys.stringKey("SessionToken");

    /**
     * A Boolean entry stores only true or false; when the entry is absent, the reading code
     * decides what counts as the default, not this class.
     */
    @NotNull
    public static final Preferences.Key<Boolean> isStaff = PreferencesKeys.booleanKey("is_staff");

    /**
     * Lowercase "realname", a different entry from "UserName" above; exposed as getUSER_NAME.
     */
    @NotNull
    public static final Preferences.Key<String> realName = PreferencesKeys.stringKey("realname");

    @NotNull
    public static final Preferences.Key<Boolean> isValidated = PreferencesKeys.booleanKey("IsValidated");

    @NotNull
    public static final Preferences.Key<Boolean> isOptionalPrivacyAgreed = PreferencesKeys.booleanKey("is_optional_privacy_agreed");

    /**
     * "is_advertise" and "is_night_advertise" are two separate flags; writing one leaves the other
     * unchanged.
     */
    @NotNull
    public static final Preferences.Key<Boolean> isAdvertise = PreferencesKeys.booleanKey("is_advertise");

    @NotNull
    public static final Preferences.Key<Boolean> isNightAdvertise = PreferencesKeys.booleanKey("is_night_advertise");

    @NotNull
    public static final Preferences.Key<Boolean> hasServiceProcessExperience = PreferencesKeys.booleanKey("has_service_process_experience");

    /**
     * Capitalised "Phone"; a key built elsewhere as "phone" would point at a different entry.
     */
    @NotNull
    public static final Preferences.Key<String> phone = PreferencesKeys.stringKey("Phone");

    /**
     * This key and the next five, through SHOW_PRODUCT_DETAIL_GIFT_TOOLTIP, have no getter on
     * INSTANCE and are reached through their static fields.
     */
    @NotNull
    public static final Preferences.Key<String> SEARCH_MAP_NOW_HISTORY = PreferencesKeys.stringKey("search_map_now_history");

    @NotNull
    public static final Preferences.Key<String> SEARCH_MAP_PICKUP_HISTORY = PreferencesKeys.stringKey("search_map_pickup_history");

    @NotNull
    public static final Preferences.Key<String> KEY_WRITING_REVIEW_CONTENT = PreferencesKeys.stringKey("key_writing_review_content");

    @NotNull
    public static final Preferences.Key<Boolean> KEY_IS_FIRST_OPEN_GENTOO_PAGE = PreferencesKeys.booleanKey("key_is_first_open_gentoo_page");

    /**
     * Int entry holding a single id, so each write replaces the previous value.
     */
    @NotNull
    public static final Preferences.Key<Integer> KEY_EVENT_POPUP_ID = PreferencesKeys.intKey("key_event_popup_id");

    @NotNull
    public static final Preferences.Key<Boolean> SHOW_PRODUCT_DETAIL_GIFT_TOOLTIP = PreferencesKeys.booleanKey("show_product_detail_gift_tooltip");

    /**
     * createdAt and validatedAt ("created_at", "validated_at") are separate from userCreated and
     * userValidated ("user_created", "user_validated"); only the latter two have getters,
     * getUSER_CREATED and getUSER_VALIDATED.
     */
    @NotNull
    public static final Preferences.Key<String> createdAt = PreferencesKeys.stringKey("created_at");

    @NotNull
    public static final Preferences.Key<String> validatedAt = PreferencesKeys.stringKey("validated_at");

    @NotNull
    public static final Preferences.Key<String> userBirth = PreferencesKeys.stringKey("user_birth");

    @NotNull
    public static final Preferences.Key<String> userGender = PreferencesKeys.stringKey("user_gender");

    @NotNull
    public static final Preferences.Key<Boolean> isSocial = PreferencesKeys.booleanKey("IsSocial");

    @NotNull
    public static final Preferences.Key<String> viral = PreferencesKeys.stringKey("Viral");

    @NotNull
    public static final Preferences.Key<String> lastPaymentAdminUrl = PreferencesKeys.stringKey("last_payment_admin_url");

    @NotNull
    public static final Preferences.Key<String> referrer = PreferencesKeys.stringKey("referrer");

    /**
     * Int key: the largest amount it can hold is 2,147,483,647.
     */
    @NotNull
    public static final Preferences.Key<Integer> totalPaymentAmount = PreferencesKeys.intKey("total_payment_amount");

    @NotNull
    public static final Preferences.Key<String> avatar = PreferencesKeys.stringKey("avatar");

    @NotNull
    public static final Preferences.Key<String> personalCustomsClearanceCode = PreferencesKeys.stringKey("personal_customs_clearance_code");

    @NotNull
    public static final Preferences.Key<String> userCreated = PreferencesKeys.stringKey("user_created");

    @NotNull
    public static final Preferences.Key<String> userValidated = PreferencesKeys.stringKey("user_validated");

    /**
     * The stored name has a "user_" prefix that the field name lacks; getUSER_IS_PUSH_ENABLED
     * returns it.
     */
    @NotNull
    public static final Preferences.Key<Boolean> isPushEnabled = PreferencesKeys.booleanKey("user_is_push_enabled");

    @NotNull
    public static final Preferences.Key<String> socialPlatform = PreferencesKeys.stringKey("SocialPlatform");

    /**
     * Stored as "IsUserLoggedIn" and returned by getUSER_IS_LOGIN, so the field, getter and stored
     * name all differ.
     */
    @NotNull
    public static final Preferences.Key<Boolean> isUserLoggedIn = PreferencesKeys.booleanKey("IsUserLoggedIn");

    @NotNull
    public static final Preferences.Key<String> KEY_LOCATION = PreferencesKeys.stringKey("key_location");

    /**
     * The four RECENT_REGION_AND_SELLER keys are separate String entries; the "_by_CU" suffix
     * keeps its uppercase, so it does not match a lowercase spelling.
     */
    @NotNull
    public static final Preferences.Key<String> RECENT_REGION_AND_SELLER = PreferencesKeys.stringKey("recent_region_and_seller");

    @NotNull
    public static final Preferences.Key<String> RECENT_REGION_AND_SELLER_BY_SEARCH = PreferencesKeys.stringKey("recent_region_and_seller_by_search");

    @NotNull
    public static final Preferences.Key<String> RECENT_REGION_AND_SELLER_BY_CU = PreferencesKeys.stringKey("recent_region_and_seller_by_CU");

    @NotNull
    public static final Preferences.Key<String> RECENT_REGION_AND_SELLER_BY_BRAND = PreferencesKeys.stringKey("recent_region_and_seller_by_brand");

    /**
     * Like the other history and list keys here, this is a single String entry, so a list has to
     * be flattened into one string before writing and split again after reading.
     */
    @NotNull
    public static final Preferences.Key<String> RECENT_NOW_PRODUCT_SEARCHES = PreferencesKeys.stringKey("recent_now_product_searches");

    /**
     * Stored as "key_latest_login" and returned by getKEY_LATESET_LOGIN, whose spelling differs
     * from the stored name.
     */
    @NotNull
    public static final Preferences.Key<String> keyLatestLogin = PreferencesKeys.stringKey("key_latest_login");

    @NotNull
    public static final Preferences.Key<Integer> lastId = PreferencesKeys.intKey("last_id");

    @NotNull
    public static final Preferences.Key<String> recentKeywords = PreferencesKeys.stringKey("recent_keywords");

    @NotNull
    public static final Preferences.Key<Integer> savedPayType = PreferencesKeys.intKey("saved_pay_type");

    /**
     * Unlike most keys, these two stored names are upper case while their fields are camelCase;
     * the type is an Integer entry and the number is a String entry.
     */
    @NotNull
    public static final Preferences.Key<Integer> benepiaCashReceiptsType = PreferencesKeys.intKey("KEY_BENEPIA_CASH_RECEIPTS_TYPE");

    @NotNull
    public static final Preferences.Key<String> benepiaCashReceiptsNum = PreferencesKeys.stringKey("KEY_BENEPIA_CASH_RECEIPTS_NUM");

    @NotNull
    public static final Preferences.Key<Boolean> showPickupReviewPopup = PreferencesKeys.booleanKey("show_pickup_review_popup");

    /**
     * Field firstPickupBuyIds is exposed as getFIRST_PICKUP_BY_IDS, while the stored name keeps
     * "buy".
     */
    @NotNull
    public static final Preferences.Key<String> firstPickupBuyIds = PreferencesKeys.stringKey("first_pickup_buy_ids");

    /**
     * Int key returned by getSWITCH_TYPE; the code that writes it decides what each number means.
     */
    @NotNull
    public static final Preferences.Key<Integer> SWITCH_TYPE = PreferencesKeys.intKey("switch_type");

    @NotNull
    public static final Preferences.Key<String> RECENT_ITEM = PreferencesKeys.stringKey("recent_item");

    /**
     * NOTIFICATION_LIST and RECENT_ITEM are also single String entries, so an update to either
     * rewrites the whole stored value.
     */
    @NotNull
    public static final Preferences.Key<String> NOTIFICATION_LIST = PreferencesKeys.stringKey("notification_list");

    @NotNull
    public static final Preferences.Key<String> KEY_LAST_SENT_AD_ID = PreferencesKeys.stringKey("key_last_sent_ad_id");

    @NotNull
    public static final Preferences.Key<Boolean> IS_FIRST_APP_OPEN = PreferencesKeys.booleanKey("is_first_app_open");

    @NotNull
    public static final Preferences.Key<Boolean> SHOW_SWITCH_TOOLTIP = PreferencesKeys.booleanKey("show_switch_tooltip");

    @NotNull
    public static final Preferences.Key<Boolean> SHOW_LOCATION_POPUP = PreferencesKeys.booleanKey("show_location_popup");

    @NotNull
    public static final Preferences.Key<Boolean> SHOW_LOCATION_GUIDE_POPUP = PreferencesKeys.booleanKey("show_location_guide_popup");

    @NotNull
    public static final Preferences.Key<Boolean> IS_SHOW_PICKUP_GUIDE_BOTTOM_SHEET = PreferencesKeys.booleanKey("is_show_pickup_guide_bottom_sheet");

    @NotNull
    public static final Preferences.Key<Boolean> IS_SHOW_NOTIFICATION_GUIDE_BOTTOM_SHEET = PreferencesKeys.booleanKey("is_show_notification_guide_bottom_sheet");

    @NotNull
    public static final Preferences.Key<String> KEY_FILTER_SELECTED = PreferencesKeys.stringKey("key_filter_selected");

    /**
     * The field says DETAIL but the stored name is "key_review_input_form" without it; search by
     * the stored string when tracing this entry.
     */
    @NotNull
    public static final Preferences.Key<String> KEY_REVIEW_DETAIL_INPUT_FORM = PreferencesKeys.stringKey("key_review_input_form");

    @NotNull
    public static final Preferences.Key<String> KEY_REVIEW_SERVICE_EXPERIENCE_INPUT_FORM = PreferencesKeys.stringKey("key_review_service_experience_input_form");

    @NotNull
    public static final Preferences.Key<Integer> KEY_WRITING_REVIEW_ORDER_ID = PreferencesKeys.intKey("key_writing_review_order_id");

    /**
     * The only Long key: its date is a 64-bit number, while KEY_OBLERIA_POPUP_DISMISS_DATE keeps
     * its date as a String, so reading the two needs different handling.
     */
    @NotNull
    public static final Preferences.Key<Long> KEY_REVIEW_EXPANDABLE_TOOLTIP_LAST_SHOW_DATE = PreferencesKeys.longKey("key_review_expandable_tooltip_last_show_date");

    @NotNull
    public static final Preferences.Key<String> KEY_SELLER_OF_PRODUCT_COMPARE_SORTING = PreferencesKeys.stringKey("key_seller_of_product_compare_sorting");

    @NotNull
    public static final Preferences.Key<String> KEY_OBLERIA_POPUP_DISMISS_DATE = PreferencesKeys.stringKey("key_obleria_popup_dismiss_date");

    @NotNull
    public static final Preferences.Key<String> KEY_WISH_LIST_SORT = PreferencesKeys.stringKey("key_wish_list_sort");

    @NotNull
    public static final Preferences.Key<Boolean> KEY_WISH_LIST_FOLDER_TOOLTIP = PreferencesKeys.booleanKey("key_wish_list_folder_tooltip");

    /**
     * Lowercase "cu" in this stored name, against "CU" in RECENT_REGION_AND_SELLER_BY_CU.
     */
    @NotNull
    public static final Preferences.Key<Boolean> KEY_CU_COACH_MARK = PreferencesKeys.booleanKey("key_cu_coach_mark");

    /**
     * Each getter returns its static field as the raw Preferences.Key type, so reads and writes
     * through it lose the value type at the call site; the static field keeps the generic type.
     */
    @NotNull
    public final Preferences.Key getSEARCH_HISTORY() {
        return SEARCH_HISTORY;
    }

    /**
     * Getter names follow an UPPER_SNAKE scheme that often differs from the field: this one
     * returns userId, stored as "user_id".
     */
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
     * Returns realName ("realname"), not userLoginId, despite the USER_NAME in its name.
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

    /**
     * The raw return type hides that this key is Integer-typed.
     */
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

    /**
     * Returns userCreated ("user_created"), not createdAt.
     */
    @NotNull
    public final Preferences.Key getUSER_CREATED() {
        return userCreated;
    }

    /**
     * Returns userValidated ("user_validated"), not validatedAt.
     */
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
        return KEY_LOCATION;
    }

    @NotNull
    public final Preferences.Key getRECENT_REGION_AND_SELLER() {
        return RECENT_REGION_AND_SELLER;
    }

    @NotNull
    public final Preferences.Key getRECENT_REGION_AND_SELLER_BY_SEARCH() {
        return RECENT_REGION_AND_SELLER_BY_SEARCH;
    }

    @NotNull
    public final Preferences.Key getRECENT_REGION_AND_SELLER_BY_CU() {
        return RECENT_REGION_AND_SELLER_BY_CU;
    }

    @NotNull
    public final Preferences.Key getRECENT_REGION_AND_SELLER_BY_BRAND() {
        return RECENT_REGION_AND_SELLER_BY_BRAND;
    }

    @NotNull
    public final Preferences.Key getRECENT_NOW_PRODUCT_SEARCHES() {
        return RECENT_NOW_PRODUCT_SEARCHES;
    }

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
        return SWITCH_TYPE;
    }

    @NotNull
    public final Preferences.Key getRECENT_ITEM() {
        return RECENT_ITEM;
    }

    @NotNull
    public final Preferences.Key getNOTIFICATION_LIST() {
        return NOTIFICATION_LIST;
    }

    @NotNull
    public final Preferences.Key getKEY_LAST_SENT_AD_ID() {
        return KEY_LAST_SENT_AD_ID;
    }

    @NotNull
    public final Preferences.Key getIS_FIRST_APP_OPEN() {
        return IS_FIRST_APP_OPEN;
    }

    @NotNull
    public final Preferences.Key getSHOW_SWITCH_TOOLTIP() {
        return SHOW_SWITCH_TOOLTIP;
    }

    @NotNull
    public final Preferences.Key getSHOW_LOCATION_POPUP() {
        return SHOW_LOCATION_POPUP;
    }

    @NotNull
    public final Preferences.Key getSHOW_LOCATION_GUIDE_POPUP() {
        return SHOW_LOCATION_GUIDE_POPUP;
    }

    @NotNull
    public final Preferences.Key getIS_SHOW_PICKUP_GUIDE_BOTTOM_SHEET() {
        return IS_SHOW_PICKUP_GUIDE_BOTTOM_SHEET;
    }

    @NotNull
    public final Preferences.Key getIS_SHOW_NOTIFICATION_GUIDE_BOTTOM_SHEET() {
        return IS_SHOW_NOTIFICATION_GUIDE_BOTTOM_SHEET;
    }

    @NotNull
    public final Preferences.Key getKEY_FILTER_SELECTED() {
        return KEY_FILTER_SELECTED;
    }

    /**
     * Returns the entry stored as "key_review_input_form".
     */
    @NotNull
    public final Preferences.Key getKEY_REVIEW_DETAIL_INPUT_FORM() {
        return KEY_REVIEW_DETAIL_INPUT_FORM;
    }

    @NotNull
    public final Preferences.Key getKEY_REVIEW_SERVICE_EXPERIENCE_INPUT_FORM() {
        return KEY_REVIEW_SERVICE_EXPERIENCE_INPUT_FORM;
    }

    @NotNull
    public final Preferences.Key getKEY_WRITING_REVIEW_ORDER_ID() {
        return KEY_WRITING_REVIEW_ORDER_ID;
    }

    /**
     * The only getter backed by a Long key.
     */
    @NotNull
    public final Preferences.Key getKEY_REVIEW_EXPANDABLE_TOOLTIP_LAST_SHOW_DATE() {
        return KEY_REVIEW_EXPANDABLE_TOOLTIP_LAST_SHOW_DATE;
    }

    @NotNull
    public final Preferences.Key getKEY_SELLER_OF_PRODUCT_COMPARE_SORTING() {
        return KEY_SELLER_OF_PRODUCT_COMPARE_SORTING;
    }

    @NotNull
    public final Preferences.Key getKEY_OBLERIA_POPUP_DISMISS_DATE() {
        return KEY_OBLERIA_POPUP_DISMISS_DATE;
    }

    @NotNull
    public final Preferences.Key getKEY_WISH_LIST_SORT() {
        return KEY_WISH_LIST_SORT;
    }

    @NotNull
    public final Preferences.Key getKEY_WISH_LIST_FOLDER_TOOLTIP() {
        return KEY_WISH_LIST_FOLDER_TOOLTIP;
    }

    /**
     * Like every getter here, it returns the same static key object on each call, so a key from
     * the getter and the field compare equal.
     */
    @NotNull
    public final Preferences.Key getKEY_CU_COACH_MARK() {
        return KEY_CU_COACH_MARK;
    }

    public static final int $stable = 8;
}
