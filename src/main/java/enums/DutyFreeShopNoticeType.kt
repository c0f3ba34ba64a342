package enums

/** Duty-free shop notice kinds; value is the notice API's type code. */
enum class DutyFreeShopNoticeType(val value: Int) {
    PICKUP(1),
    LIMIT(2),
    DEPARTURE(3),
    PASSPORT(4),
}
