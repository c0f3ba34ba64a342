package app.data.error

/** Where a seller search was started; recent searches are kept apart for each. */
enum class SearchSellerType {
    NONE, CU, SEARCH, BRAND, CHANGE, STORE, MAP
}
