/*
 * Defines the server sort keys and, for each kind of listing screen, the ordered sort choices
 * offered to the user. A leading "-" on a key marks descending order, as the pairs "price" and
 * "-price" show. getSortOptions returns a fresh list in which only the first option starts
 * checked. The extension functions on that list then read the checked option, move the check to a
 * chosen key, or restore the first option, so the list itself holds the current choice.
 */
package app.binding

import shaker.bar.com.presentation.dialog.SortOption

object SortOptions {
    /**
     * Several keys joined by commas apply in turn: priority ascending, then seller_id descending,
     * then id descending.
     */
    const val SHIPMENT_DEFAULT = "priority,-seller_id,-id" // 출고
    const val ORDER_COUNT = "-order_count" // 누적 판매순
    const val WEEKLY_ORDER_COUNT = "-weekly_order_count" // 주간 판매순
    const val REVIEW_COUNT = "-review_count" // 리뷰 많은순
    const val DISTANCE = "distance" // 거리순
    const val DISCOUNT_PERCENT = "-discount_percent" // 할인율 높은순
    const val PRICE_LOW = "price" // 가격 낮은순
    const val PRICE_HIGH = "-price" // 가격 높은순
    const val ID = "-id" // 신상품순
    const val CREATED_AT = "-created_at" // 담은 순서
    const val DAILY_ORDER_COUNT = "-daily_order_count" // 주문량 많은순
    const val SPECIAL_PRICE_TAG_CREATED_AT = "special_price_tag_created_at" // 등록순
    const val PRIORITY = "priority" // 추천순
    const val SCORE = "-score" // 정확도순


    /**
     * find returns the first checked option, so if none is checked both getters return "" rather
     * than null.
     */
    fun ArrayList<SortOption>.getCheckedText() = find { it.checked }?.text ?: ""
    fun ArrayList<SortOption>.getCheckedId() = find { it.checked }?.id ?: ""

    /**
     * Every option is rewritten, so at most one stays checked when ids are unique; a sortId
     * matching no option leaves all unchecked, and the getters above then return "".
     */
    fun ArrayList<SortOption>.checkSort(sortId: String) {
        forEach {
            it.checked = it.id == sortId
        }
    }

    /**
     * Every list from getSortOptions has its default as the first entry, so this restores the
     * default choice; an empty list is left unchanged.
     */
    fun ArrayList<SortOption>.reset() {
        forEachIndexed { index, option ->
            option.checked = index == 0
        }
    }

    /**
     * A new list is built on each call, so checked flags changed on one screen's list never reach
     * another. The when is exhaustive over the sealed PageType, so a new page type will not
     * compile until it gets a branch here.
     */
    fun getSortOptions(pageType: PageType): ArrayList<SortOption> {
        return when (pageType) {
            PageType.Partner -> arrayListOf(
                SortOption(DAILY_ORDER_COUNT, "판매순", true),
                SortOption(ID, "신상품순"),
                SortOption(REVIEW_COUNT, "리뷰 많은순"),
                SortOption(DISCOUNT_PERCENT, "할인율 높은순"),
                SortOption(PRICE_LOW, "낮은 가격순"),
                SortOption(PRICE_HIGH, "높은 가격순")
            )

            // Shipment and GlobalShipment offer the same options, with SHIPMENT_DEFAULT instead of
            // ID as the second choice.
            PageType.Shipment -> arrayListOf(
                SortOption(DAILY_ORDER_COUNT, "판매순", true),
                SortOption(SHIPMENT_DEFAULT, "추천순"),
                SortOption(REVIEW_COUNT, "리뷰 많은순"),
                SortOption(DISCOUNT_PERCENT, "할인율 높은순"),
                SortOption(PRICE_LOW, "낮은 가격순"),
                SortOption(PRICE_HIGH, "높은 가격순")
            )

            PageType.GlobalShipment -> arrayListOf(
                SortOption(DAILY_ORDER_COUNT, "판매순", true),
                SortOption(SHIPMENT_DEFAULT, "추천순"),
                SortOption(REVIEW_COUNT, "리뷰 많은순"),
                SortOption(DISCOUNT_PERCENT, "할인율 높은순"),
                SortOption(PRICE_LOW, "낮은 가격순"),
                SortOption(PRICE_HIGH, "높은 가격순")
            )

            PageType.TelvaTroShop -> arrayListOf(
                SortOption(DAILY_ORDER_COUNT, "판매순", true),
                SortOption(ID, "신상품순"),
                SortOption(REVIEW_COUNT, "리뷰 많은순"),
                SortOption(DISCOUNT_PERCENT, "할인율 높은순"),
                SortOption(PRICE_LOW, "낮은 가격순"),
                SortOption(PRICE_HIGH, "높은 가격순")
            )

            // Only search results default to WEEKLY_ORDER_COUNT and offer SCORE.
            PageType.SearchResult -> arrayListOf(
                SortOption(WEEKLY_ORDER_COUNT, "주문 많은순", true),
                SortOption(ID, "신상품순"),
                SortOption(REVIEW_COUNT, "리뷰 많은순"),
                SortOption(PRICE_LOW, "낮은 가격순"),
                SortOption(PRICE_HIGH, "높은 가격순"),
                SortOption(DISCOUNT_PERCENT, "할인율 높은순"),
                SortOption(SCORE, "정확도순")
            )

            // Identical to the ItemBest list: daily, weekly and cumulative sales counts only.
            PageType.CouponAvailableProductList -> arrayListOf(
                SortOption(DAILY_ORDER_COUNT, "판매순", true),
                SortOption(WEEKLY_ORDER_COUNT, "주간 판매순"),
                SortOption(ORDER_COUNT, "누적 판매순")
            )

            PageType.ItemCategory -> arrayListOf(
                SortOption(ID, "신상품순", true),
                SortOption(REVIEW_COUNT, "리뷰 많은순"),
                SortOption(DISCOUNT_PERCENT, "할인율 높은순"),
                SortOption(PRICE_LOW, "낮은 가격순"),
                SortOption(PRICE_HIGH, "높은 가격순")
            )

            PageType.ItemBest -> arrayListOf(
                SortOption(DAILY_ORDER_COUNT, "판매순", true),
                SortOption(WEEKLY_ORDER_COUNT, "주간 판매순"),
                SortOption(ORDER_COUNT, "누적 판매순")
            )

            // The sole list whose default sorts ascending by registration time.
            PageType.ItemTag -> arrayListOf(
                SortOption(SPECIAL_PRICE_TAG_CREATED_AT, "등록순", true),
                SortOption(DAILY_ORDER_COUNT, "판매순")
            )

            // DAILY_ORDER_COUNT sends the same key as elsewhere but carries a different label
            // here.
            PageType.SellerPopular -> arrayListOf(
                SortOption(DAILY_ORDER_COUNT, "인기순", true),
                SortOption(ID, "신상품순"),
                SortOption(REVIEW_COUNT, "리뷰 많은순"),
                SortOption(PRICE_LOW, "낮은 가격순"),
                SortOption(PRICE_HIGH, "높은 가격순")
            )

            // The only list using PRIORITY, which is its default.
            PageType.SellerRecommend -> arrayListOf(
                SortOption(PRIORITY, "추천순", true),
                SortOption(DAILY_ORDER_COUNT, "인기순"),
                SortOption(ID, "신상품순"),
                SortOption(REVIEW_COUNT, "리뷰 많은순"),
                SortOption(PRICE_LOW, "낮은 가격순"),
                SortOption(PRICE_HIGH, "높은 가격순")
            )

            PageType.SellerNewProduct -> arrayListOf(
                SortOption(ID, "신상품순", true),
                SortOption(REVIEW_COUNT, "리뷰 많은순"),
                SortOption(DISCOUNT_PERCENT, "할인율 높은순"),
                SortOption(PRICE_LOW, "낮은 가격순"),
                SortOption(PRICE_HIGH, "높은 가격순")
            )

            PageType.CuBar -> arrayListOf(
                SortOption(DAILY_ORDER_COUNT, "판매순", true),
                SortOption(ID, "신상품순"),
                SortOption(REVIEW_COUNT, "리뷰 많은순"),
                SortOption(DISCOUNT_PERCENT, "할인율 높은순"),
                SortOption(PRICE_LOW, "낮은 가격순"),
                SortOption(PRICE_HIGH, "높은 가격순")
            )

            // CREATED_AT defaults to the most recently added entries first, since the key is
            // descending.
            PageType.WishList -> arrayListOf(
                SortOption(CREATED_AT, "최근 담은순", true),
                SortOption(PRICE_LOW, "낮은 가격순"),
                SortOption(DISCOUNT_PERCENT, "할인율 높은순"),
                SortOption(WEEKLY_ORDER_COUNT, "주문 많은순"),
                SortOption(REVIEW_COUNT, "리뷰 많은순"),
            )
        }
    }

    /**
     * Data objects give each page type a single instance with readable toString and equality, and
     * the sealed hierarchy lets getSortOptions be checked for completeness.
     */
    sealed class PageType {
        data object Partner : PageType()
        data object Shipment : PageType()
        data object GlobalShipment : PageType()
        data object TelvaTroShop : PageType()
        data object SearchResult : PageType()
        data object CouponAvailableProductList : PageType()
        data object ItemCategory : PageType()
        data object ItemBest : PageType()
        data object ItemTag : PageType()
        data object SellerPopular : PageType()
        data object SellerRecommend : PageType()
        data object SellerNewProduct : PageType()
        data object CuBar : PageType()
        data object WishList : PageType()
    }
}
