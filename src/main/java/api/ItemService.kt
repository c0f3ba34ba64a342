/*
 * Retrofit declarations for the product catalogue: item lists, counts and details, filters, search
 * and autocomplete, categories, curated sections, item groups, and the sellers of an item by page
 * or map area. Paged calls take page and page_size and return a BasePageRes. Retrofit drops any
 * null @Query argument, so optional filters go out only when set. The paths /items/, /items/count/
 * and /items/filters/ are each declared twice, and each pair differs in how filters are passed.
 */
package api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.CountRes
import shaker.bar.com.data.model.response.category.CategoryRes
import shaker.bar.com.data.model.response.filter.FilterNewRes
import shaker.bar.com.data.model.response.filter.FilterRes
import shaker.bar.com.data.model.response.group.ItemGroupRes
import shaker.bar.com.data.model.response.product.ItemRes
import shaker.bar.com.data.model.response.product.ItemSellerCountRes
import shaker.bar.com.data.model.response.product.ItemSellerRes
import shaker.bar.com.data.model.response.product.SellerPriceCompareRes
import shaker.bar.com.data.model.response.review.BestReviewRes
import shaker.bar.com.data.model.response.search.AutoCompleteRes
import shaker.bar.com.data.model.response.search.SearchPlaceHolderRes
import shaker.bar.com.data.model.response.section.SectionRes
import shaker.bar.com.data.network.ApiResponse

interface ItemService {
    /**
     * Fixed filter set. The nullable ids narrow the list, while filters is a non-null string that
     * is always sent, even when empty.
     */
    @GET("/items/")
    suspend fun fetchItems(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("ordering") ordering: String,
        @Query("category_id") categoryId: Int?,
        @Query("subcategory_id") subcategoryId: Int?,
        @Query("seller_id") sellerId: Int?,
        @Query("service_type") serviceType: Int?,
        @Query("coupon_id") couponId: Int?,
        @Query("discount_group") discountGroupId: Int?,
        @Query("filters") filterQuery: String,
    ): ApiResponse<BasePageRes<ItemRes>>

    /**
     * Counts with the same id filters as fetchItems, plus is_search, which is always sent because
     * it is a non-null Boolean.
     */
    @GET("/items/count/")
    suspend fun fetchItemsCount(
        @Query("category_id") categoryId: Int?,
        @Query("subcategory_id") subCategoryId: Int?,
        @Query("seller_id") sellerId: Int?,
        @Query("service_type") serviceType: Int?,
        @Query("filters") filterQuery: String,
        @Query("is_search") isSearch: Boolean,
    ): ApiResponse<CountRes>

    /**
     * sellerId, isLegacy and isTopProduct are optional. isLegacy is an Int, not a Boolean, so the
     * caller chooses its numeric value.
     */
    @GET("/items/{item_id}/")
    suspend fun fetchItem(
        @Path("item_id") itemId: Int,
        @Query("seller_id") sellerId: Int?,
        @Query("is_legacy") isLegacy: Int?,
        @Query("is_top_product") isTopProduct: Boolean?,
    ): ApiResponse<ItemRes>

    @GET("/items/filters/")
    suspend fun fetchItemsFilters(): ApiResponse<List<FilterRes>>

    /**
     * limit is optional and separate from page_size, and it is sent only when non-null.
     */
    @GET("/items/autocomplete/")
    suspend fun fetchAutoComplete(
        @Query("q") keyword: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("limit") limit: Int?,
    ): ApiResponse<BasePageRes<AutoCompleteRes>>

    /**
     * The default nulls let callers search without a category or seller; Retrofit then leaves
     * those keys out.
     */
    @GET("/items/search/")
    suspend fun fetchSearch(
        @Query("q") keyword: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("category_id") categoryId: Int? = null,
        @Query("seller_id") sellerId: Int? = null,
    ): ApiResponse<BasePageRes<ItemRes>>

    @GET("/items/{item_id}/detail/seller-count/")
    suspend fun getSellerPriceCompare(@Path("item_id") itemId: Int): ApiResponse<SellerPriceCompareRes>

    @GET("/items/{item_id}/detail/best-review/")
    suspend fun getBestReview(@Path("item_id") itemId: Int): ApiResponse<BestReviewRes>

    @GET("/items/categories/")
    suspend fun fetchCategories(
        @Query("page") page: Int?,
        @Query("page_size") pageSize: Int?,
        @Query("parent") parent: Int?,
    ): ApiResponse<List<CategoryRes>>

    /**
     * Same path as fetchItems, but with open-ended filters. Every map entry becomes a query
     * parameter, and has_service_filter is always sent.
     */
    @GET("/items/")
    suspend fun fetchItemsWithFilter(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("ordering") ordering: String,
        @Query("has_service_filter") isSale: Boolean,
        @QueryMap options: Map<String, String>,
    ): ApiResponse<BasePageRes<ItemRes>>

    /**
     * Count counterpart of fetchItemsWithFilter; passing the same map keeps the list and its count
     * in step.
     */
    @GET("/items/count/")
    suspend fun fetchItemsCountWithFilter(
        @Query("has_service_filter") hasServiceFilter: Boolean,
        @QueryMap options: Map<String, String>,
    ): ApiResponse<CountRes>

    /**
     * Same path as fetchItemsFilters, but narrowed by the map's query parameters and decoded into
     * FilterNewRes.
     */
    @GET("/items/filters/")
    suspend fun fetchItemsFiltersNew(@QueryMap options: Map<String, String>): ApiResponse<List<FilterNewRes>>

    /**
     * The value passed as categoryId is sent under the item_id key.
     */
    @GET("/item-sections/category-popular/")
    suspend fun getCategoryPopularItems(
        @Query("item_id") categoryId: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): ApiResponse<BasePageRes<ItemRes>>

    @GET("/item-sections/")
    suspend fun fetchSections(): ApiResponse<List<SectionRes>>

    /**
     * alcoholType defaults to null, which leaves the parameter out.
     */
    @GET("/item-sections/{section_id}/")
    suspend fun fetchSectionDetail(
        @Path("section_id") id: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("alcohol_type") alcoholType: String? = null,
    ): ApiResponse<SectionRes>

    /**
     * Like fetchSectionDetail, but with no section id in the path.
     */
    @GET("/item-sections/related-section/")
    suspend fun fetchRelatedSectionDetail(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("alcohol_type") alcoholType: String? = null,
    ): ApiResponse<SectionRes>

    @GET("/items/search/placeholder/")
    suspend fun getSearchPlaceHolder(): ApiResponse<SearchPlaceHolderRes>

    // The box is sent as its top-left and bottom-right corners.
    @GET("/item-sellers/map/")
    suspend fun fetchItemSellersMap(
        @Query("item_id") itemId: Int,
        @Query("top_left_lat") topLeftLat: Double,
        @Query("top_left_lon") topLeftLon: Double,
        @Query("bottom_right_lat") bottomRightLat: Double,
        @Query("bottom_right_lon") bottomRightLon: Double,
        @Query("is_gift") isGift: Boolean?,
    ): ApiResponse<List<ItemSellerRes>>

    /**
     * Not paged; returns a list of ItemSellerCountRes for the one item.
     */
    @GET("/item-sellers/count/")
    suspend fun fetchItemSellersCount(@Query("item_id") itemId: Int): ApiResponse<List<ItemSellerCountRes>>

    /**
     * ordering is required, while price and isGift are optional.
     */
    @GET("/item-sellers/")
    suspend fun fetchItemSellers(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("item_id") itemId: Int,
        @Query("price") price: Int?,
        @Query("is_gift") isGift: Boolean?,
        @Query("ordering") ordering: String,
    ): ApiResponse<BasePageRes<ItemSellerRes>>

    @GET("/items/groups/{group_id}/")
    suspend fun getItemGroup(
        @Path("group_id") groupId: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): ApiResponse<ItemGroupRes>

    /**
     * Takes the same arguments and returns the same ItemGroupRes as getItemGroup; only the path
     * differs.
     */
    @GET("/items/top-product-groups/{group_id}/")
    suspend fun getItemTopProductGroup(
        @Path("group_id") groupId: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): ApiResponse<ItemGroupRes>
}
